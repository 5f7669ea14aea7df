package com.bytedance.sdk.dp.proguard.thread;

/** Stand-in for the DP content SDK's background task (outside code). */
public abstract class Task implements Runnable {
}
