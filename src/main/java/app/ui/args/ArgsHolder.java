package app.ui.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class ArgsHolder {
    public final Action toAction() {
        final Bundle bundle = createBundle();
        return new BundleAction(bundle) {
            @Override
            public int getId() {
                return ArgsHolder.this.getId();
            }

            @NonNull
            @Override
            public String getActionName() {
                return ArgsHolder.this.getActionName();
            }
        };
    }

    /**
     * The event of these arguments, ready to send.
     */
    public final Action build() {
        return toAction();
    }

    @NonNull
    public abstract Bundle createBundle();

    public abstract int getId();

    @NonNull
    public abstract String getActionName();
}
