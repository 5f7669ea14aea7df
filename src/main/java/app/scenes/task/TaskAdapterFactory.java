package app.scenes.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.scenes.lib.entity.TaskItem;
import com.app.main.scenes.adapter.TaskItemBinder;
import com.drakeet.multitype.MultiTypeAdapter;

/** Lazily builds the task list adapter with the task item binder registered. */
public final class TaskAdapterFactory extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {

    public static final TaskAdapterFactory INSTANCE = new TaskAdapterFactory();

    @Override
    public final MultiTypeAdapter invoke() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The KClass overloads are Kotlin-only (synthetic), so Java registers by Class.
        adapter.register(TaskItem.class, new TaskItemBinder());
        return adapter;
    }

    public TaskAdapterFactory() {
        super(0);
    }
}
