package app.news.category.tab;

/** Holds a value that may be replaced. */
public class ObservableValue<T> {
    /**
     * No listeners or locking; setValue only replaces the field.
     */
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
