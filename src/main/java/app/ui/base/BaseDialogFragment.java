/*
 * Base dialog fragment that inflates a data binding, sizes and styles its own dialog window, and
 * delivers a typed result through an observer. onCreate sets a no-title style, onCreateDialog
 * builds a WindowDialog, and that dialog's onCreate applies the width, height, background,
 * elevation and gravity hooks that subclasses may override. onCreateView stores the binding from
 * createBinding, onActivityCreated attaches the lifecycle owner on the next frame and then calls
 * onBindingReady, and onDestroyView unbinds it. showForResult and postResult share one lazily
 * created observer.
 */
package app.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver;

import java.util.HashMap;

import app.drawable.RoundedDrawable;
import app.lifecycle.LifecycleDialogFragment;
import app.lifecycle.DeviceDimensions;
import app.util.density.DensityUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentManager;
import io.reactivex.rxjava3.core.Observable;

public abstract class BaseDialogFragment<T> extends LifecycleDialogFragment {

    /**
     * The default of -1 fails the elevation >= 0 test in WindowDialog, so decor elevation is left
     * alone unless getElevation is overridden.
     */
    public final int elevation = -1;
    public ViewDataBinding binding;
    /**
     * Width-to-height ratio; the default 0 leaves the height at the wrap-content value.
     */
    public float dimRatio;
    public final int wrapContent = -2;
    public HashMap cacheMap;
    public ReactiveFragmentResultObserver<T> observer;
    public abstract ReactiveFragmentResultObserver<T> createObserver();

    /**
     * Subtracts a 72dp margin from the screen width; with no context, 72 is subtracted as raw
     * pixels. Example: 1080px at density 3 gives 1080 - 216 = 864.
     */
    public int getDialogWidth() {
        int width = DeviceDimensions.INSTANCE.getScreenWidth();
        Context context = getContext();
        return width - (context != null ? DensityUtil.instance.dpToPx(72) : 72);
    }

    /**
     * Created once on first use, so showForResult and postResult reach the same observer.
     */
    public final ReactiveFragmentResultObserver<T> getObserver() {
        if (this.observer == null) {
            this.observer = createObserver();
        }
        return this.observer;
    }

    /**
     * First read by WindowDialog.onCreate through getBackgroundDrawable.
     */
    public final Lazy<RoundedDrawable> backgroundDrawable = LazyKt.lazy(new BackgroundFactory());


    public final void bindOnFrame() {
        // Attach the lifecycle owner on the next frame, then notify subclasses.
        Choreographer.getInstance().
                postFrameCallback(new Choreographer.FrameCallback() {
                    @Override
                    public final void doFrame(long frameTimeNanos) {
                        // The binding can be null if createBinding returned null; onBindingReady
                        // still runs.
                        ViewDataBinding binding = BaseDialogFragment.this.binding;
                        if (binding != null) {
                            binding.setLifecycleOwner(BaseDialogFragment.this);
                        }
                        BaseDialogFragment.this.onBindingReady();
                    }

                });

    }


    public final Observable<T> showForResult(FragmentManager manager, String tag) {
        ReactiveFragmentResultObserver<T> observer = getObserver();
        // Passes this fragment to the observer, which shows it and emits results later sent
        // through postResult.
        return observer.show(manager, tag, this);

    }

    /**
     * Inner, not static, so it can call the fragment's overridable hooks while configuring the
     * window.
     */
    public final class WindowDialog extends AppCompatDialog {

        public WindowDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(getBackgroundDrawable());

                int width = BaseDialogFragment.this.getDialogWidth();

                int wrapContent = getWrapContent();
                // Height comes from width / dimRatio when both are positive, rounded; e.g. width
                // 864 and ratio 1.6 give 540, otherwise the wrap-content value is used.
                int actualHeight = dimRatio > 0.f && width > 0 ?
                        MathKt.roundToInt( width / dimRatio ) : wrapContent;
                window.setLayout(width, actualHeight);

                if (Build.VERSION.SDK_INT >= 0x16)
                    window.setClipToOutline(true);

                if (getElevation() >= 0) {
                    View decorView = window.getDecorView();
                    decorView.setElevation((float) getElevation());
                }
                // A gravity of 0 means the window keeps its default gravity.
                if (getGravity() != 0)
                    window.setGravity(getGravity());

                // Called last so a subclass can override any setting applied above.
                BaseDialogFragment.this.onConfigureWindow(window);
            }

        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getWindow();
            View decorView = window == null ? null : window.getDecorView();

            if (decorView != null) {
                // Clears the decor view's padding, so the layout size set in onCreate is not
                // reduced by theme padding.
                decorView.setPadding(0, 0, 0, 0);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept in a field for bindOnFrame and onDestroyView; a null binding gives a null view.
        this.binding = createBinding(inflater, container);
        ViewDataBinding viewDataBinding = this.binding;
        return viewDataBinding != null ? viewDataBinding.getRoot() : null;
    }

    public void onBindingReady() {

    }

    public int getElevation() {
        return elevation;
    }

    public int getWrapContent() {
        return wrapContent;
    }

    public final float getDimRatio() {
        return dimRatio;
    }

    public void onConfigureWindow(Window window) {
    }

    public int getGravity() {
        return 0;
    }


    public Drawable getBackgroundDrawable() {
        return (backgroundDrawable.getValue());
    }


    public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new WindowDialog(getContext(), getTheme());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 lets DialogFragment pick its default theme for this style, which getTheme then
        // returns to onCreateDialog.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Deferred to the next frame, so the lifecycle owner and onBindingReady come after the
        // view is created.
        bindOnFrame();
    }

    public void postResult(T result) {
        ReactiveFragmentResultObserver<T> observer = getObserver();
        if (observer != null) {
            observer.onResult(result);
        }
    }

    @Override
    public void clearCache() {
        if (cacheMap != null) {
            cacheMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewDataBinding binding = this.binding;
        if (binding != null) {
            // Unbinds and detaches the lifecycle owner so the binding stops observing once the
            // view is gone.
            binding.unbind();
            binding.setLifecycleOwner(null);
        }
        clearCache();
    }

    private final class BackgroundFactory extends Lambda<RoundedDrawable> implements Function0<RoundedDrawable> {
        @Override
        public final RoundedDrawable invoke() {
            RoundedDrawable drawable = new RoundedDrawable(getContext(), -0x1);
            Context ctx = getContext();
            if (ctx != null) {
                // The 8dp corner radius is set only when a context is available; otherwise the
                // drawable keeps its default corners.
                drawable.setCornerRadius(DensityUtil.instance.dpToPx(8));
            }
            return (drawable);
        }

        public BackgroundFactory() {
            super(0);
        }

    }

}
