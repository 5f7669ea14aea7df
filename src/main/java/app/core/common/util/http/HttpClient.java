package app.core.common.util.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking HTTP GET; call it off the main thread.
 */
public class HttpClient {
    /**
     * One client is shared by all instances, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private String url;

    public HttpClient setUrl(String url) {
        this.url = url;
        return this;
    }

    /** GETs the URL given to setUrl; "" when no reply came. */
    public String execute() {
        return get(url).getBody();
    }

    /**
     * The system property "host.<name>" (a base URL such as http://127.0.0.1:8080) points that
     * host's requests at another server, e.g. a local one in tests.
     */
    public HttpResponse get(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        String base = parsed == null ? null : System.getProperty("host." + parsed.host());
        url = base == null ? url
                : base + parsed.encodedPath() + (parsed.encodedQuery() == null ? "" : "?" + parsed.encodedQuery());
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return new HttpResponse(response.code(), response.body() == null ? "" : response.body().string());
        } catch (IOException | IllegalArgumentException e) {
            return new HttpResponse(0, "");
        }
    }
}
