/*
 * Turns request parameters into a single encoded string.
 */
package livestream.session.listener;

import app.sdk.livestream.session.request.RequestParams;

public interface ParamsEncoder {
    String encode(RequestParams params);
}
