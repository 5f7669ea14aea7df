package app.common.base.service;

import com.alibaba.android.arouter.launcher.ARouter;

/** Looks services up by their route path; null when no service is registered there. */
public final class ServiceRouter {
    public static final ServiceRouter INSTANCE = new ServiceRouter();

    private ServiceRouter() {
    }

    public final Object getService(String path) {
        // ARouter must be initialised before this; the result is untyped, so callers cast it to
        // the service they expect.
        return ARouter.getInstance().build(path).navigation();
    }

    public static Object get(String path) { return INSTANCE.getService(path); }
}
