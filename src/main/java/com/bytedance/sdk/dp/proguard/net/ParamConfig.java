/*
 * Pairs a code with an optional map of string parameters.
 */
package com.bytedance.sdk.dp.proguard.net;

import java.util.Map;

public final class ParamConfig {

    private int code;

    private Map<String, String> params;

    public ParamConfig(int code, Map<String, String> params) {
        this.code = code;
        this.params = params;
    }

    public int getCode() {
        return code;
    }

    public String getParam(String key, String defVal) {
        // A null map, a missing key and a key mapped to null all return defVal.
        if (params == null) {
            return defVal;
        }
        String param = params.get(key);
        if (param == null) {
            return defVal;
        }
        return param;
    }

}
