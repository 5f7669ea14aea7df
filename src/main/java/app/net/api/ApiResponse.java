package app.net.api;

/** The server's envelope around a payload: OnlineConfig reads its data. */
public final class ApiResponse<T> {
    public T data;

    /** The payload; a reply without one is an error. */
    public T requireData() {
        // A missing payload fails here, not later as a null.
        if (data == null) {
            throw new IllegalStateException("the reply has no data");
        }
        return data;
    }
}
