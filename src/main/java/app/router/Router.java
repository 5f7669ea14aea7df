package app.router;

/** Opens a url of the given type, with a message about the request. */
public interface Router {
    /**
     * The meaning of type is left to implementations; nothing checks it here.
     */
    void navigate(int type, String url, String message);
}
