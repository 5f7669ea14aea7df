package app.router;

import app.log.Logger;

/**
 * Routes by logging only; the logger tag is "http:" followed by the url, and nothing is opened.
 */
public class UrlRouter implements Router {

    @Override
    public void navigate(int type, String url, String message) {
        Logger.TagLogger logger = Logger.withTag("http:" + url);
        // Type 4 is logged as info, every other type as debug.
        if (type != 4) {
            logger.debug(message);
        } else {
            logger.info(message);
        }
    }

}
