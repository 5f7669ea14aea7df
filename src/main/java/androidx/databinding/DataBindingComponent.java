package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: the component handed to the bindings.
 * The app's layouts use no binding adapter instances, so it declares no getters.
 */
public interface DataBindingComponent {
}
