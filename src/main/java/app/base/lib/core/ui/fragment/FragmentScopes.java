package app.base.lib.core.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

/** A fragment's coroutine scope: cancelled when the fragment is destroyed. */
public final class FragmentScopes {
    private FragmentScopes() {
    }

    public static LifecycleCoroutineScope of(Fragment fragment) {
        // This is the fragment's lifecycle, not its view's. Coroutines keep running after
        // onDestroyView until onDestroy.
        return LifecycleOwnerKt.getLifecycleScope(fragment);
    }
}
