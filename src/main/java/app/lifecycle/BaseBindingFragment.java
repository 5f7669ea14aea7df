package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Fragment whose view is the root of the binding that inflateBinding makes; once the view exists
 * it runs initView, setupViews and loadData.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    private final PublishSubject<Object> viewDestroyed = PublishSubject.create();
    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private B binding;

    /** Makes the binding; a subclass overrides this or createBinding, whichever name it uses. */
    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // The default falls through to createBinding, which throws, so a subclass must override
        // one of the two.
        return createBinding(inflater, container);
    }

    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " overrides neither inflateBinding nor createBinding");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept until onDestroyView; getBinding returns null before this runs and after the view is
        // gone, so check hasBinding.
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so these hooks may use getBinding.
        initView();
        setupViews();
        loadData();
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void loadData() {
    }

    public final B getBinding() {
        return binding;
    }

    public final boolean hasBinding() {
        return binding != null;
    }

    /** Ends a stream when the view goes. */
    public final <T> ObservableTransformer<T, T> bindToLifecycle() {
        return upstream -> upstream.takeUntil(viewDestroyed);
    }

    /** Ends a stream when the fragment is destroyed. */
    public final <T> ObservableTransformer<T, T> bindUntilDestroy() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    public void clearViewCache() {
    }

    public void clearCache() {
    }

    @Override
    public void onDestroyView() {
        // Emitted before super and before the binding is cleared, so bound streams end while the
        // views still exist.
        viewDestroyed.onNext(Boolean.TRUE);
        super.onDestroyView();
        // Cleared because the fragment can outlive its view, for example on the back stack.
        binding = null;
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }
}
