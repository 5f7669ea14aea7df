package app.net.progress;

import java.io.IOException;

import o0oo00oo.o0oo00oo_2;
import o0oo00oo.oOOOO00_2;
import o0oo00oo.oOo0000_2;
import o0oo00oo.oOooo0;
import o0oo00oo.oooOOOoO_2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * Reads through this body report cumulative progress to one listener; length and type come
 * unchanged from the wrapped body.
 */
public final class ProgressResponseBody extends ResponseBody {

    public final ResponseBody responseBody;
    public final ProgressListener listener;
    public oooOOOoO_2 bufferedSource;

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

    public final oOooo0 wrapSource(oOooo0 source) {
        return new oOOOO00_2(source) {
            public long totalBytes;
            public long bytesRead;

            @Override
            public long read(oOo0000_2 sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // End of stream returns -1; it counts as zero so bytesRead never goes down, but
                // the listener still gets a final call.
                long fullLength = -1L == read ? 0L : read;
                // Read again on each call; a body of unknown length gives -1 here, so the total
                // may be -1 throughout.
                totalBytes = responseBody.contentLength();
                // Example: reads of 8192, 8192 and then -1 give bytesRead 8192, 16384, 16384.
                bytesRead += fullLength;
                // 加进度条信息
                listener.update(fullLength, bytesRead, totalBytes);
                return read;
            }
        };
    }

    @Override
    public oooOOOoO_2 source() {
        try {
            // The buffered source is built once and cached, so later calls keep the same read
            // position and running count.
            oooOOOoO_2 bufferedSource = this.bufferedSource;
            if (bufferedSource == null) {
                bufferedSource = o0oo00oo_2.oOO0OO0(wrapSource(responseBody.source()));
                // This runs on the first source() call, before the caller reads anything.
                bufferedSource.oOo0000(Long.MAX_VALUE);
                this.bufferedSource = bufferedSource;
            }
            return bufferedSource;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions of the source without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
