/*
 * Holds Runnables and runs them in insertion order once the owner's lifecycle allows it. enqueue
 * adds a task under the list's lock and drains the whole queue at once if the owner is RESUMED.
 * Queued tasks are also drained when the observer sees onCreate, and when rebindLifecycle finds a
 * new Lifecycle that is already resumed. The running flag allows one drain at a time, and the
 * observer keeps a weak reference to the observed Lifecycle so that rebindLifecycle can detect a
 * replaced lifecycle.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * 基于生命周期的任务队列。
 * <p>
 * - Lifecycle 处于 RESUMED 时入队的任务会立刻执行。
 * - 其余任务留在队列中，等待之后再执行。
 */
public final class LifecycleTaskQueue {

    public final LifecycleOwner owner;

    /**
     * Every add and poll locks this list's own monitor, while tasks run outside the lock.
     */
    public final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();
    /**
     * True while a drain is in progress; guards against concurrent and re-entrant drains.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final QueueObserver observer = new QueueObserver();

    public LifecycleTaskQueue(LifecycleOwner lifecycleOwner) {
        super();
        owner = lifecycleOwner;
        observeLifecycle(lifecycleOwner);
    }

    public final void observeLifecycle(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleHelper.addObserver(lifecycle, observer);
        // Recorded after registration so rebindLifecycle can compare the owner's current Lifecycle
        // against it.
        observer.setLifecycle(lifecycle);
    }

    public final class QueueObserver implements StateObserver {

        /**
         * Weak, so the observer does not keep the Lifecycle alive; null until setLifecycle is
         * called.
         */
        public WeakReference<Lifecycle> ownerRef;

        @Override
        public void onCreate(LifecycleOwner owner) {
            StateObserver.DefaultImpls.onCreate(this, owner);

            // This drain does not check for RESUMED, so tasks queued before creation run here.
            triggerDrain(LifecycleTaskQueue.this);
        }

        public final void setLifecycle(Lifecycle lifecycle) {
            if (lifecycle != null) {
                ownerRef = new WeakReference<Lifecycle>(lifecycle);
            } else {
                WeakReference<Lifecycle> ref = ownerRef;
                if (ref != null) {
                    ref.clear();
                }
                ownerRef = null;
            }
        }

        public final Lifecycle getLifecycle() {
            WeakReference<Lifecycle> ref = ownerRef;
            return ref != null ? ref.get() : null;
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            StateObserver.DefaultImpls.onResume(this, owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            StateObserver.DefaultImpls.onPause(this, owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            StateObserver.DefaultImpls.onDestroy(this, owner);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            StateObserver.DefaultImpls.onStart(this, owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            StateObserver.DefaultImpls.onStop(this, owner);
        }
    }

    public static final void triggerDrain(LifecycleTaskQueue receiver) {
        receiver.drainIfIdle();
    }

    public final boolean isResumed() {
        Lifecycle lifecycle = owner.getLifecycle();
        // RESUMED is the highest state, so this is true only while the owner is resumed.
        return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public final void drainIfIdle() {
        // 同一时间只允许一个清队过程，避免重入
        if (running.compareAndSet(false, true)) {
            try {
                drainTasks();
            } finally {
                // Reset in finally, so an exception thrown by a task does not block later drains;
                // the tasks left in the queue wait for the next trigger.
                running.compareAndSet(true, false);
            }
        }
    }

    public final void drainTasks() {
        synchronized (pendingTasks) {
            if (pendingTasks.isEmpty()) {
                return;
            }
        }

        while (true) {
            Runnable r = null;
            try {
                synchronized (pendingTasks) {
                    // poll returns null on an empty list, which ends the loop.
                    r = pendingTasks.poll();
                }
            } catch (Exception e) {
                // Any exception from polling ends this drain as though the queue were empty.
                r = null;
            }
            Runnable task = r;
            if (task == null) {
                return;
            }
            // Runs outside the lock, so a task can call enqueue without deadlocking; an exception
            // here propagates out and stops the drain.
            task.run();
        }
    }

    public final void enqueue(Runnable run) {
        synchronized (pendingTasks) {
            pendingTasks.add(run);
        }
        // Adding before draining keeps the order: with A and B queued while paused, enqueuing C
        // while resumed runs A, B, then C.
        if (isResumed()) {
            drainIfIdle();
        }
    }

    /**
     * 若 Lifecycle 已变化，则重新绑定，并在已处于 RESUMED 时触发清队。
     */
    public final void rebindLifecycle() {
        Lifecycle lifecycle = owner.getLifecycle();
        // areEqual is null-safe; the check also fails when the weak reference has been cleared,
        // and then the observer is registered again on the owner's current Lifecycle.
        if (!Intrinsics.areEqual(lifecycle, observer.getLifecycle())) {
            observeLifecycle(owner);
            if (isResumed()) {
                drainIfIdle();
            }
        }
    }
}
