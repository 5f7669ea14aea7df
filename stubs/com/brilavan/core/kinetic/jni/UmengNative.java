package com.brilavan.core.kinetic.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stand-in for the vigame core SDK's Umeng event bridge (outside code): keeps the events in memory. */
public final class UmengNative {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void event(String name, Map<String, String> values) {
        events.add(name + values);
    }
}
