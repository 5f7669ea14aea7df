package app.core.common.util.http;

/**
 * A reply's status code and body; code 0 and an empty body when no reply came.
 */
public class HttpResponse {
    /**
     * 0 means no reply came; otherwise the server's status, which may be an error status with a
     * body.
     */
    private final int statusCode;
    private final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
