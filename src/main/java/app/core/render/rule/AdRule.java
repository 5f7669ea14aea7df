package app.core.render.rule;

import org.json.JSONObject;

/**
 * One reporting rule of the vendor's event-rule config: what is counted (type 1 online time,
 * 2 ad eCPM, 3 ad count, 4 custom event), the threshold, and how often it reports (mode 1-4) at
 * which sampling ratio. Each field is read from the JSON key of the same name.
 */
public class AdRule {
    /**
     * Defaults before parse match what parse leaves for absent keys: "" for text, 0 for numbers.
     */
    private String name = "";
    private int type;
    private int times;
    private int timeType;
    private int mode;
    private int ratio;
    private String customEvent = "";
    private int adType;
    private int ecpmThreshold;
    private int countMode;

    /**
     * Absent keys read as 0 or "", so a rule without type or mode matches none of 1-4; numbers
     * given as strings or decimals are coerced, so "3" and 3.9 both read as 3.
     */
    public void parse(JSONObject json) {
        name = json.optString("name");
        type = json.optInt("type");
        times = json.optInt("times");
        timeType = json.optInt("timeType");
        mode = json.optInt("mode");
        ratio = json.optInt("ratio");
        customEvent = json.optString("customEvent");
        adType = json.optInt("adType");
        ecpmThreshold = json.optInt("ecpmThreshold");
        countMode = json.optInt("countMode");
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getTimes() {
        return times;
    }

    public int getTimeType() {
        return timeType;
    }

    public int getMode() {
        return mode;
    }

    public int getRatio() {
        return ratio;
    }

    public String getCustomEvent() {
        return customEvent;
    }

    public int getAdType() {
        return adType;
    }

    public int getEcpmThreshold() {
        return ecpmThreshold;
    }

    public int getCountMode() {
        return countMode;
    }
}
