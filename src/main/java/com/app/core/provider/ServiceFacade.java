/*
 * Caches the service that loadService returns. getService is synchronized, so concurrent first
 * calls run their lookups one at a time, and later calls get the stored result.
 */
package com.app.core.provider;

/**
 * Base of a facade over a service found at run time (an ARouter provider): the subclass says how
 * to find it in loadService, and getService looks it up once it is first needed and keeps it.
 */
public abstract class ServiceFacade<T> {
    private T service;

    public abstract T loadService();

    public final synchronized T getService() {
        // A lookup that finds nothing is tried again on the next call.
        if (service == null) {
            service = loadService();
        }
        return service;
    }
}
