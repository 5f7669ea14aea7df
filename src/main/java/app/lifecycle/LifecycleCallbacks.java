package app.lifecycle;

/** A screen that is told when it leaves the foreground. */
public interface LifecycleCallbacks {
    void onBackgrounded();
}
