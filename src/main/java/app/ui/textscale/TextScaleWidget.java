/*
 * Scales a TextView's font by the app-wide scale LiveData of TextScaleManager. The constructor
 * records an unscaled base size in pixels, and scaleObserver sets the view to base times each new
 * scale. subscribe attaches the observer, tied to a FragmentActivity lifecycle when one is found
 * and forever otherwise; unsubscribe detaches it. applyTextSize resets the base so explicit sizes
 * keep following later scale changes.
 */
package app.ui.textscale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.fragment.app.FragmentActivity;

import app.client.core.common.text.scale.TextScaleManager;
import com.feeds.core.ui.R;
import com.app.ui.main.util.log.Logger;

public final class TextScaleWidget {
    public final TextView textView;
    /**
     * Unscaled size in pixels; the constructor overwrites the initial 1f.
     */
    public float baseTextSize = 1f;
    /**
     * Last scale received; starting at 1.0 keeps sizes unscaled until the first update arrives.
     */
    public float scale = 1.0f;

    public TextScaleWidget(
        TextView textView, Context context,
        AttributeSet attrs, int defStyleAttr) {
        this.textView = textView;
        Logger.d("TextScaleWidget", "init");
        TypedArray typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.TextScale,
            defStyleAttr, 0
        );
        // getDimension returns pixels, or the 0f default when android:textSize is not set.
        baseTextSize = typedArray.getDimension(R.styleable.TextScale_android_textSize, 0f);
        typedArray.recycle();

        // 未设置 android:textSize 时使用 TextView 当前字号
        if (baseTextSize < 1f) {
            baseTextSize = textView.getTextSize();
        }
    }


    public final TextView getTextView() {
        return this.textView;
    }

    public final Observer<Float> scaleObserver = new Observer<Float>() {
        @Override
        public final void onChanged(Float scale) {
            TextScaleWidget.this.scale = scale;
            // Pixels are used because the base is already in pixels: a base of 42px at scale 1.2
            // gives 50.4px.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                baseTextSize * scale
            );
        }
    };

    public final void subscribe() {
        Context context = textView.getContext();
        LifecycleOwner observer = findRouter(context);
        if (observer == null) {
            // Without an activity lifecycle, the observer stays registered until unsubscribe is
            // called.
            TextScaleManager.getInst().getScaleLiveData().observeForever(
                scaleObserver
            );
        } else {
            TextScaleManager.getInst().getScaleLiveData().observe(
                observer,
                scaleObserver
            );
        }
    }

    public final void unsubscribe() {
        TextScaleManager.getInst().getScaleLiveData().removeObserver(
            scaleObserver
        );
    }

    /**
     * Checks the context itself and only one level of base context; an activity wrapped twice
     * yields null.
     */
    public final LifecycleOwner findRouter(Context ctx) {
        if (ctx instanceof FragmentActivity) {
            return (LifecycleOwner) ctx;
        } else if (ctx instanceof ContextWrapper) {
            ContextWrapper cw = (ContextWrapper) ctx;
            ctx = cw.getBaseContext();
            if (ctx instanceof FragmentActivity) {
                 return (LifecycleOwner) ctx;
            }
        }
        return null;
    }

    /**
     * The size is read as sp.
     */
    public final void updateScale(float textSize) {
        applyTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Stores the unscaled size, in pixels, so later scale changes multiply from it.
     */
    public final void applyTextSize(int unit, float textSize) {
        // With 14sp at a scaled density of 3, the base becomes 42px, while the view is set to 14
        // times the current scale in sp.
        baseTextSize = TypedValue.applyDimension(unit, textSize, textView.getResources().getDisplayMetrics());
        textView.setTextSize(
            unit,
            textSize * scale
        );
    }
}
