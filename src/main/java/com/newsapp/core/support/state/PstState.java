package com.newsapp.core.support.state;

/** Whether the article page service is claimed by another page; the feed then opens by route. */
public final class PstState {
    private static final PstState INSTANCE = new PstState();
    /**
     * Volatile, so a read on any thread sees the latest write without locking.
     */
    private volatile boolean claimed;

    private PstState() {
    }

    public static PstState getInstance() {
        return INSTANCE;
    }

    public boolean isClaimed() {
        return claimed;
    }
}
