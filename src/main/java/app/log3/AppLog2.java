/*
 * Prefixes each message with its tag and a space, then logs it under the "App" tag.
 */
package app.log3;

import app.dispatch.DeepLinkDispatcher.Logger;

public final class AppLog2 {

    public static final AppLog2 INSTANCE = new AppLog2();
    public static final Logger.TagLogger logger = Logger.forTag("App");

    public void log(String tag, String msg) {
        logger.log(tag + " " + msg);
    }
}
