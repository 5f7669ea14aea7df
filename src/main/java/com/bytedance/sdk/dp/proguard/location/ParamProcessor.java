/*
 * Produces a string value for a key from a provider and a parameter map.
 */
package com.bytedance.sdk.dp.proguard.location;

import java.util.Map;

public interface ParamProcessor {

    String process(LocationProvider provider, String key, Map<String, String> params);

}
