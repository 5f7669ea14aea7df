package app.core.common.util.http;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP GET; call it off the main thread.
 */
public class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public HttpResponse get(String url) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return new HttpResponse(response.code(), response.body() == null ? "" : response.body().string());
        } catch (IOException | IllegalArgumentException e) {
            return new HttpResponse(0, "");
        }
    }
}
