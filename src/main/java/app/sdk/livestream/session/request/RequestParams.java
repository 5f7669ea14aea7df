package app.sdk.livestream.session.request;

/** The parameters of a live-session request. */
public class RequestParams {
}
