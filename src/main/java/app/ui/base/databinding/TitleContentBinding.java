/*
 * Concrete binding for a summary-style layout whose eleven id-mapped views sit under a root
 * FrameLayout; it has no variables and observes nothing. mapBindings fills a twelve-slot array.
 * The second constructor hands slots 1 to 11 to the superclass and keeps slot 0 as rootFrame.
 * invalidateAll marks the binding dirty, so hasPendingBindings stays true until executeBindings
 * clears the flag.
 */
package app.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.widget.BiTileLayout;

import app.ui.base.ViewIds;

public class TitleContentBinding extends SummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludesHolder = null;

    /**
     * Maps each view id to its slot; slot 0 is not listed and is read as the root FrameLayout.
     */
    public static final SparseIntArray sIncludes = new SparseIntArray();

    public long dirtyFlags = -1L;

    public final FrameLayout rootFrame;

    static {
        sIncludes.put(ViewIds.content, 1);
        sIncludes.put(ViewIds.header_pic, 2);
        sIncludes.put(ViewIds.close, 3);
        sIncludes.put(ViewIds.title, 4);
        sIncludes.put(ViewIds.sub_title, 5);
        sIncludes.put(ViewIds.info1, 6);
        sIncludes.put(ViewIds.info2, 7);
        sIncludes.put(ViewIds.info3, 8);
        sIncludes.put(ViewIds.info_divider_1, 9);
        sIncludes.put(ViewIds.info_divider_2, 10);
        sIncludes.put(ViewIds.next, 11);
    }

    public TitleContentBinding(DataBindingComponent bindingComponent, View inflateRoot) {
        this(bindingComponent, inflateRoot, mapBindings(bindingComponent, inflateRoot, 12, sIncludesHolder, sIncludes));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, clearing the flag is all it takes to end a pending
        // binding.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public TitleContentBinding(DataBindingComponent bindingComponent, View inflateRoot, Object[] bindings) {
        // Superclass argument order differs from slot order. For example, slot 3 (close) goes
        // first, and slots 5 and 4 (sub_title, title) go last, so any change to the id map must be
        // mirrored here.
        super(bindingComponent, inflateRoot, 0, (ImageButton) bindings[3], (ConstraintLayout) bindings[1], (ImageView) bindings[2], (BiTileLayout) bindings[6], (BiTileLayout) bindings[7], (BiTileLayout) bindings[8], (View) bindings[9], (View) bindings[10], (Button) bindings[11], (TextView) bindings[5], (TextView) bindings[4]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(inflateRoot);
        invalidateAll();
    }

    /**
     * No observable is registered (local field count 0), so no change is ever handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
