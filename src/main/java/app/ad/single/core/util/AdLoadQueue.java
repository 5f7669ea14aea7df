package app.ad.single.core.util;

import java.util.LinkedList;

/** Load requests waiting their turn, first in first out (addFirst puts one at the head). */
public final class AdLoadQueue<T> {
    private final LinkedList<T> items = new LinkedList<>();

    public synchronized void add(T item) {
        items.add(item);
    }

    public synchronized void addFirst(T item) {
        items.addFirst(item);
    }

    /**
     * Returns null when the queue is empty instead of throwing.
     */
    public synchronized T poll() {
        return items.poll();
    }

    /**
     * Removes only the first equal item; does nothing if the item is absent.
     */
    public synchronized void remove(T item) {
        items.remove(item);
    }

    public synchronized int size() {
        return items.size();
    }
}
