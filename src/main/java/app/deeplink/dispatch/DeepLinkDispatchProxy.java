/*
 * Maps deep-link substrings to router paths and hands the matched router to a callback. One shared
 * instance is built lazily by DispatcherFactory and reached through Companion.getInstance().
 * register adds pairs to the subscribers map and returns that shared instance for chaining.
 * dispatch scans the map for a key contained in the path, so pairs must be registered before the
 * paths they should catch are dispatched.
 */
package app.deeplink.dispatch;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.base.common.lib.util.log.VLog;

public final class DeepLinkDispatchProxy {
    public static final Companion Companion = new Companion();
    /**
     * SYNCHRONIZED mode runs DispatcherFactory at most once, even when several threads ask for the
     * instance first at the same moment.
     */
    public static final Lazy lazyInstance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, DispatcherFactory.INSTANCE);

    public final HashMap<String, String> subscribers = new HashMap<>();

    public static final class Companion {
        public Companion() {
        }

        /**
         * 获取 {@link DeepLinkDispatchProxy} 单例
         */
        public final DeepLinkDispatchProxy getInstance() {
            return (DeepLinkDispatchProxy) lazyInstance.getValue();
        }

        public final VLog.TagLogger createLogger() {
            return VLog.scoped("DeepLinkDispatchProxy");
        }
    }

    /**
     * 延迟创建单例
     */
    public static final class DispatcherFactory extends Lambda<DeepLinkDispatchProxy>
            implements Function0<DeepLinkDispatchProxy> {
        public static final DispatcherFactory INSTANCE = new DispatcherFactory();

        @Override
        public final DeepLinkDispatchProxy invoke() {
            return new DeepLinkDispatchProxy();
        }

        public DispatcherFactory() {
            super(0);
        }
    }

    /**
     * 注册深度链接与路由的对应关系
     *
     * @param deepLink 深度链接
     * @param router 路由路径
     */
    public final synchronized DeepLinkDispatchProxy register(
        String deepLink,
        String router
    ) {
        // A repeated deepLink replaces the router stored earlier for it.
        subscribers.put(deepLink, router);
        Companion companion = DeepLinkDispatchProxy.Companion;
        companion.createLogger()
            .info("register: " + subscribers);
        // Returns the lazily created singleton rather than this, so chained calls always continue
        // on the shared instance.
        return companion.getInstance();
    }

    /**
     * 分发深度链接
     *
     * @param path  原始路径
     * @param block callback，未匹配时收到空字符串
     */
    public final void dispatch(
        String path,
        Function1<? super String, Unit> block) {
        // HashMap iteration order is unspecified, so when several keys occur in the path, as "a"
        // and "ab" both do in "/ab", which key wins is not fixed.
        for (String key : subscribers.keySet()) {
            // Case-sensitive substring test.
            if (!StringsKt.contains(path, key, false)) {
                continue;
            }
            String router = subscribers.get(key);
            if (router == null) {
                router = "";
            }
            if (router.length() != 0) {
                Companion.createLogger()
                    .info(path + " intercept suc ->" + router);
                block.invoke(router);
                return;
            }
            // A matching key whose router is null or empty ends the scan at once, and the path
            // goes to the failure branch without trying other keys.
            break;
        }
        Companion.createLogger()
            .warn(path + " intercept fail: IDeepLink not found intercept path");
        block.invoke("");
    }
}
