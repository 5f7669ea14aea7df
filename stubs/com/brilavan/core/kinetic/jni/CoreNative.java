package com.brilavan.core.kinetic.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the vigame core SDK's native bridge (libvigame, outside code): no native core and
 * no server here, so it holds no fetched config (the getters answer "") and keeps the calls it is
 * given.
 */
public final class CoreNative {
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private static volatile int active = -1;

    public static void init() {
        calls.add("init");
    }

    public static void nativeSetActive(int state) {
        active = state;
    }

    public static int getActive() {
        return active;
    }

    public static void nativeUpdateMMChl() {
        calls.add("updateMMChl");
    }

    public static void nativeUpdateADCfg() {
        calls.add("updateADCfg");
    }

    public static void nativeRewardFunc(String json) {
        calls.add("reward:" + json);
    }

    public static void nativeJumpFunc(String json) {
        calls.add("jump:" + json);
    }

    public static String nativeGetADCfg() {
        return "";
    }

    public static String nativeGetXYXCfg() {
        return "";
    }

    public static String nativeGetMMChl() {
        return "";
    }

    public static String nativeGetGameCfg() {
        return "";
    }
}
