/*
 * OkHttp interceptor that sends each request on unchanged and swaps the response body for a
 * ProgressResponseBody. The listener is then called as the caller reads the bytes, not when the
 * headers arrive.
 */
package app.net.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ProgressInterceptor implements Interceptor {

    public final ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener listener) {
        progressListener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // newBuilder keeps the status and headers, so only the body is replaced.
        Response.Builder builder = response.newBuilder();
        ResponseBody body = response.body();
        ProgressListener progressListener = this.progressListener;
        return builder.body(new ProgressResponseBody(body, progressListener)).build();
    }
}
