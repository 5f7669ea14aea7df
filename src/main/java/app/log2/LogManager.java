/*
 * Routes log calls to a LogService found through ARouter at /log_biz/api, while implementing
 * LogService itself so LogHelper can call it directly. A public enabled flag, true by default,
 * gates every call; when it is off, or no service is found, the message is dropped silently. One
 * instance is created lazily by LogManagerFactory and shared through companion.getInstance().
 */
package app.log2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.provider.ServiceFacade;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogManager extends ServiceFacade<LogService> implements LogService {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public static final Lazy instanceLazy = LazyKt.lazy(LogManagerFactory.instance);
    public boolean enabled = true;

    public static final Lazy access$getInstanceLazy$cp() {
        return instanceLazy;
    }

    @Override
    public void log(int i, String tag, String msg, Throwable th) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The flag is checked before the service lookup, so setEnabled(false) also skips resolving
        // the service.
        if (this.enabled) {
            LogService logService = getService();
            if (logService != null) {
                logService.log(i, tag, msg, th);
            }
        }
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public LogService loadService() {
        Object navigation = ARouter.getInstance().build("/log_biz/api").navigation();
        // Anything that is not a LogService, including null, becomes null, and log then skips the
        // call.
        if (!(navigation instanceof LogService)) {
            navigation = null;
        }
        return (LogService) navigation;
    }

    public static final class Companion {
        public Companion() {
        }

        public final LogManager getInstance() {
            return getInstanceFromLazy();
        }

        public Companion(DefaultConstructorMarker r1) {
            this();
        }

        public final LogManager getInstanceFromLazy() {
            Lazy access$getInstanceLazy$cp = LogManager.access$getInstanceLazy$cp();
            Companion companion = LogManager.companion;
            return (LogManager) access$getInstanceLazy$cp.getValue();
        }
    }
}
