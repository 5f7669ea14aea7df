package app.ads.news.embed.model.position;

import org.json.JSONException;
import org.json.JSONObject;

/** Where the page wants an embedded ad: its params are JSON such as {"top":120,"left":0}. */
public final class EmbedPosition {
    public int top;
    public int left;

    /**
     * Both keys are required. A missing or non-integer one throws JSONException, and top may
     * already be set by then.
     */
    public void parse(String params) throws JSONException {
        JSONObject json = new JSONObject(params);
        top = json.getInt("top");
        left = json.getInt("left");
    }
}
