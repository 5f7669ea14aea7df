/*
 * Lambda that supplies the Gson held by the ConfigManager singleton; WXManager passes INSTANCE to
 * LazyKt.lazy, so the lookup runs once, on first use.
 */
package com.mc.cpyr.wxsdk;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.ConfigManager;

public final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public final Gson invoke() {
        return ConfigManager.Companion.getInstance().getGson();
    }

    public GsonProvider() {
        super(0);
    }
}
