package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Fragment whose view is the root of the binding that inflateBinding makes. */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    private B binding;

    public abstract B inflateBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /** Where a screen sets up its views, once the binding's view is created. */
    public void initView() {
    }

    public final B getBinding() {
        return binding;
    }

    public final boolean hasBinding() {
        return binding != null;
    }

    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
