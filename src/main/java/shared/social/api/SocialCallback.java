package shared.social.api;

/**
 * Answer of a social agent (login, profile update) to its caller.
 */
public interface SocialCallback {
    /**
     * Success and failure both come here, and getCode tells them apart.
     */
    void onResult(SocialResult socialResult);
}
