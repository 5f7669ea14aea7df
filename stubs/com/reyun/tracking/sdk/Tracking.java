package com.reyun.tracking.sdk;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ReYun tracking SDK (outside code): keeps in memory the key it was started
 * with and each event, registration and payment it is given; nothing is sent.
 */
public class Tracking {
    public static String appKey;
    public static String channelId;
    public static boolean debugMode;
    /** Each event name with its parameters (empty when none). */
    public static final List<Map.Entry<String, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<>());
    public static final List<String> registeredAccounts = Collections.synchronizedList(new ArrayList<>());
    /** Each payment as "transactionId currency amount". */
    public static final List<String> payments = Collections.synchronizedList(new ArrayList<>());

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initWithKeyAndChannelId(Application application, String key, String channel) {
        appKey = key;
        channelId = channel;
    }

    public static void exitSdk() {
        appKey = null;
    }

    public static void setPayment(String transactionId, String paymentType, String currency, float amount) {
        payments.add(transactionId + " " + currency + " " + amount);
    }

    public static void setRegisterWithAccountID(String accountId) {
        registeredAccounts.add(accountId);
    }

    public static void setEvent(String name, Map<String, String> params) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name,
                params == null ? Collections.emptyMap() : new HashMap<>(params)));
    }
}
