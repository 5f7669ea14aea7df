package app.net.api;

/** The server's envelope around a payload: OnlineConfig reads its data. */
public final class ApiResponse<T> {
    public T data;
}
