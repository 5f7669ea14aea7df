package common.flow;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners registered for one kind of event.
 */
public class EventFlow<T> {
    /**
     * The list is copy-on-write, so listeners can be added while another thread iterates it.
     */
    public final List<T> items = new CopyOnWriteArrayList<>();

    public void add(T item) {
        items.add(item);
    }
}
