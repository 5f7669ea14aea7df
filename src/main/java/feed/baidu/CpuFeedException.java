/*
 * A checked exception whose message is the given text, unchanged.
 */
package feed.baidu;

/**
 * Carries the SDK error text, which includes message, status code and app id, to the subscriber's
 * onError.
 */
public final class CpuFeedException extends Exception {
    public CpuFeedException(String errMsg) {
        super(errMsg);
    }
}
