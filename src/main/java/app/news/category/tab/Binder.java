/*
 * Static helpers that write the injected module and listener fields onto an InjectTarget;
 * AdComponent.inject calls both.
 */
package app.news.category.tab;

public final class Binder {
    public static void setModule(InjectTarget target, InjectTarget.Module module) {
        target.module = module;
    }

    public static void setListener(InjectTarget target, AdListener.AdEvents module) {
        target.listener = module;
    }
}
