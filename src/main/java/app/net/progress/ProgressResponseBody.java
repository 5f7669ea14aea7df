/*
 * Response body that passes length and media type straight through and wraps the source so that
 * each read reports progress. source() builds the buffered, wrapped source once and caches it. The
 * anonymous ForwardingSource keeps the running byte count that goes to the listener.
 */
package app.net.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public final ProgressListener listener;
    /**
     * Set on the first call to source() and returned on every later call, so the running count
     * carries on and the underlying source is wrapped only once.
     */
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalBytes;
            public long bytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream returns -1, which is counted as 0. For example, an 8692-byte body
                // read as 8192 and then 500 bytes, followed by the end, gives update (8192, 8192,
                // 8692), then (500, 8692, 8692), then (0, 8692, 8692).
                long fullLength = -1L == read ? 0L : read;
                totalBytes = responseBody.contentLength();
                bytesRead += fullLength;
                // 加进度条信息
                listener.update(fullLength, bytesRead, totalBytes);
                return read;
            }
        };
    }

    @Override
    public BufferedSource source() {
        try {
            BufferedSource bufferedSource = this.bufferedSource;
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
                this.bufferedSource = bufferedSource;
            }
            return bufferedSource;
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the source without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves as it is, without being
        // wrapped.
        throw (T) thrown;
    }
}
