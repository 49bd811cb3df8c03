/*
 * Base parser that keeps the event holder given at construction for subclasses to read, and
 * handles a frame by consuming one short from it.
 */
package stats;

import android.content.Context;

import app.cloud.sync.ExpiringCacheGate;
import app.http.parse.FramedParser;
import base.FrameInput;
import app.core.util.Preconditions2;

import java.io.IOException;

public abstract class EventFrameParser extends FramedParser<Boolean> {
    public final ExpiringCacheGate.EventHolder holder;

    public EventFrameParser(Context context, ExpiringCacheGate.EventHolder eventHolder) {
        super(context);
        this.holder = eventHolder;
    }

    public final ExpiringCacheGate.EventHolder getHolder() {
        return this.holder;
    }

    @Override
    public void parseFrame(FrameInput frameInput) throws IOException {
        // A null frame fails through Preconditions2.throwNpe(); the throw null ends the method if
        // that call returns.
        if (frameInput == null) {
            Preconditions2.throwNpe();
            throw null;
        }
        // The short is read and discarded, which only advances the input.
        frameInput.readShort();
    }
}
