package com.bytedance.sdk.dp.proguard.net;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class ParamConfigTest {
    @Test
    public void paramFallsBackToTheDefault() {
        ParamConfig config = new ParamConfig(200, Map.of("feed", "on"));
        assertEquals("on", config.getParam("feed", "off"));
        assertEquals("off", config.getParam("video", "off"));
        // A null map counts as empty, so every key falls back to the default.
        assertEquals("off", new ParamConfig(200, null).getParam("feed", "off"));
    }
}
