package app.core.util.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Builds the OkHttp client of the app's API services. */
public final class HttpClientFactory {
    private HttpClientFactory() {}

    /** retry: retry on connection failure; longTimeouts: 30 s instead of 10 s per phase. */
    public static OkHttpClient createHttpClient(boolean retry, boolean longTimeouts) {
        // Each phase has its own timeout and there is no call timeout, so a whole call may take
        // longer.
        long seconds = longTimeouts ? 30 : 10;
        return new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retry)
                .build();
    }
}
