/*
 * Scales the text of a view tree by a shared factor without compounding. It walks the tree,
 * records each TextView's pixel size as a base, and on each scale change sets every recorded view
 * to base times factor. The factor comes from TextScaleManager's LiveData through scaleObserver,
 * which is attached while the bound view is in a window and removed on detach. Listener callbacks
 * report each resized view, then the end of the pass.
 */
package app.textsize.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.client.core.common.text.scale.TextScaleManager;

/**
 * 字体缩放通用辅助类
 * 封装 View 树遍历、缩放应用、监听注册等通用逻辑。
 */
/**
 * 文字缩放辅助类
 *  - 遍历控件树，记录并动态调整文字大小
 *  - 监听屏幕附着状态，及时注册/注销缩放回调
 */
public final class TextScaleHelper {

    /**
     * Bases are multiplied afresh on each change, so factors never stack: on a 40px base, 1.2 then
     * 1.5 gives 48px then 60px.
     */
    public final LinkedHashMap<View, Float> fontSizeBase = new LinkedHashMap();
    public float scaleFactor = 1.0F;
    /**
     * Raised by each top-level traversal and cleared only by reset(), so after the first
     * applyToView, applyIfTopLevel does nothing until reset().
     */
    public int suppressDepth;
    public TextScaleHelper.Listener listener;
    public Function<View, Integer> idResolver;
    public TextScaleHelper.AttachListener attachListener;
    public final Observer<Float> scaleObserver = new Observer<Float>() {
        @Override
        public void onChanged(Float scale) {
            float current = TextScaleHelper.this.scaleFactor;
            // An equal factor is skipped, so re-delivery does not resize views or fire the
            // listener.
            if (!Intrinsics.areEqual(current, scale)) {
                TextScaleHelper.this.scaleFactor = scale.floatValue();
                TextScaleHelper.this.applyScaleToAll();
            }
        }
    };

    /**
     * 从控件树根开始记录文字大小
     */
    public final void applyToView(View view) {
        this.traverseViews(view, false);
    }

    public final void setListener(TextScaleHelper.Listener listener) {
        this.listener = listener;
    }

    /**
     * 监听缩放变化
     */
    public final void observeScale(View view) {
        Context context = view.getContext();
        LifecycleOwner host = this.findScaleHost(context);
        // With an activity host the observer is removed when it is destroyed; otherwise
        // observeForever keeps it until unobserveScale runs on detach.
        if (host != null) {
            TextScaleManager.getInst().getScaleLiveData().observe(host, this.scaleObserver);
        } else {
            TextScaleManager.getInst().getScaleLiveData().observeForever(this.scaleObserver);
        }

    }

    public final void refreshScale() {
        Float value = (Float) TextScaleManager.getInst().getScaleLiveData().getValue();
        // With nothing published yet, 1.0 is used, which against the initial scaleFactor of 1.0
        // changes nothing.
        float current = value != null ? value.floatValue() : 1.0F;
        this.scaleObserver.onChanged(current);
    }

    public final void applyIfTopLevel(View view) {
        if (this.suppressDepth > 0) {
            return;
        }
        this.applyToView(view);
    }

    public final void recordTextSize(TextView text) {
        // getTextSize returns pixels, matching setTextSize(0, ...) later; re-recording a view
        // replaces its base with its present, possibly already scaled, size.
        float size = text.getTextSize();
        Function<View, Integer> r = this.idResolver;
        if (r != null) {
            Integer id = (Integer) r.apply(text);
            if (id != null) {
                id.intValue();
                this.fontSizeBase.put(text, Float.valueOf(size));
                return;
            }
        }

        text.getId();
        this.fontSizeBase.put(text, Float.valueOf(size));
    }

    public final LifecycleOwner findScaleHost(Context context) {
        Object host;
        // Checks the context and one ContextWrapper level only, so a wrapper around an activity is
        // unwrapped but deeper nesting returns null.
        if (context instanceof FragmentActivity) {
            host = context;
        } else {
            Context base;
            if (context instanceof ContextWrapper) {
                base = ((ContextWrapper) context).getBaseContext();
                if (base instanceof FragmentActivity) {
                    return (LifecycleOwner) base;
                }
            }

            host = null;
        }

        return (LifecycleOwner) host;
    }

    public final void traverseViews(View view, boolean isChild) {
        if (!isChild) {
            ++this.suppressDepth;
        }

        // Only leaves are recorded: groups recurse into children, and views that are neither
        // groups nor TextViews are ignored.
        if (view instanceof ViewGroup) {
            int count = ((ViewGroup) view).getChildCount();

            for (int idx = 0; idx < count; ++idx) {
                View child = ((ViewGroup) view).getChildAt(idx);
                this.traverseViews(child, true);
            }
        } else if (view instanceof TextView) {
            this.recordTextSize((TextView) view);
        }

    }

    public final void watchAttachState(View view) {
        TextScaleHelper.AttachListener old = this.attachListener;
        // An unchanged view means listeners are already installed; a cleared weak reference gives
        // null, so a new listener is made.
        if (Intrinsics.areEqual(old != null ? old.getView() : null, view)) {
            return;
        }

        TextScaleHelper.AttachListener listener = new TextScaleHelper.AttachListener(view);
        this.attachListener = listener;
        view.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) listener);
        // Attach callbacks fire only on later attachments, so an already attached view starts
        // observing here.
        if (view.isAttachedToWindow()) {
            listener.onViewAttachedToWindow(view);
        }
    }

    public final void unobserveScale(View view) {
        TextScaleManager.getInst().getScaleLiveData().removeObserver(this.scaleObserver);
    }

    /**
     * 重置记录
     */
    public final void reset() {
        this.suppressDepth = 0;
        this.fontSizeBase.clear();
    }

    /**
     * 便捷流程：记录文字大小 + 刷新缩放 + 监听附着状态
     */
    public final void bindItem(View itemView) {
        // Records only on the first bind after reset(); refreshScale then pushes the current
        // factor.
        this.applyIfTopLevel(itemView);
        this.refreshScale();
        this.watchAttachState(itemView);
    }


    public final void applyScaleToAll() {
        Iterable entries = this.fontSizeBase.entrySet();
        Iterator iterator = entries.iterator();

        while (true) {
            while (true) {
                Map.Entry entry;
                TextView text;
                do {
                    if (!iterator.hasNext()) {
                        // Runs once after the last entry, even when nothing was recorded.
                        TextScaleHelper.Listener it = this.listener;
                        if (it != null) {
                            it.onScaleChanged();
                        }

                        return;
                    }

                    entry = (Map.Entry) iterator.next();
                    Object key = entry.getKey();
                    if (!(key instanceof TextView)) {
                        key = null;
                    }

                    text = (TextView) key;
                } while (text == null);

                float fromScale = ((Number) entry.getValue()).floatValue();
                float newSize = fromScale * this.scaleFactor;
                // Unit 0 is pixels, e.g. a 42px base at factor 1.2 becomes 50.4px.
                text.setTextSize(0, newSize);
                Listener it = this.listener;
                if (it != null) {
                    it.onTextSizeSet(text, newSize);
                }
            }
        }
    }

    /**
     * View 附着状态监听（弱引用）
     */
    public final class AttachListener implements View.OnAttachStateChangeListener {
        /**
         * Weak, so this listener does not keep the view it watches alive.
         */
        public final WeakReference<View> viewRef;

        public final View getView() {
            return (View) this.viewRef.get();
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            TextScaleHelper.this.observeScale(v);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            TextScaleHelper.this.unobserveScale(v);
        }

        public AttachListener(View v) {
            super();
            this.viewRef = new WeakReference(v);
        }
    }

    /**
     * 缩放监听
     */
    public interface Listener {

        void onTextSizeSet(TextView tv, float newSize);

        void onScaleChanged();
    }
}
