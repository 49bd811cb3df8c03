/*
 * Wraps a multipart body so that, while OkHttp writes it, an optional callback gets the running
 * byte count and the total length. Length and content type come straight from the wrapped body.
 * writeTo sends the body's output through a forwarding sink that counts each chunk before passing
 * it on.
 */
package app.net3;

import java.io.IOException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressRequestBody extends RequestBody {

    public final MultipartBody body;
    public long bytesWritten;

    public final Function2<Long, Long, Unit> callback;

    public ProgressRequestBody(@NonNull MultipartBody requestBody, @Nullable Function2<? super Long, ? super Long, Unit> callback) {
        this.body = requestBody;
        // The wildcard function type is cast to the exact Long, Long form so it can be invoked
        // with the boxed counts.
        this.callback = (Function2<Long, Long, Unit>) callback;
    }

    public long contentLength() throws IOException {
        return body.contentLength();
    }

    public MediaType contentType() {
        return body.contentType();
    }

    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before writing and passed unchanged with every report.
        long totalBytes = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count is added before forwarding, e.g. chunks of 600 and 400 bytes in a
                // 1000-byte body report (600, 1000) and then (1000, 1000).
                bytesWritten += byteCount;
                Function2<Long, Long, Unit> callback2 = ProgressRequestBody.this.callback;
                if (callback2 != null) {
                    callback2.invoke(bytesWritten, totalBytes);
                }
                super.write(source, byteCount);
            }
        });
        body.writeTo(bufferedSink);
        // Flushing pushes the last buffered bytes into the forwarding sink; without it, the final
        // chunk and its progress report could stay held in the buffer.
        bufferedSink.flush();
    }
}
