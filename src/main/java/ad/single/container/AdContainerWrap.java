/*
 * Adapts an IAdContainer to the ActivityHost interface by finding a hosting activity or context
 * and by placing or clearing ad views in the container's parent ViewGroup. getActivity and
 * getContext both try the container's own activity first and then fall back to the parent view's
 * context. getActivity also unwraps one ContextWrapper layer through findActivity. A string tag,
 * starting empty, lets callers mark the container and check which ad currently owns it.
 */
package ad.single.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.log2.LogHelper;
import app.ad.base.sdk.model.container.IAdContainer;
import ad.sdk.manager.core.ActivityHost;
import support.component.base.AdHostOwner;
import androidx.lifecycle.LifecycleOwner;

public final class AdContainerWrap implements ActivityHost {
    public final IAdContainer container;
    /**
     * The tag is held in an AtomicReference, so a tag set on one thread is seen by readers on
     * another; setTag rejects null, which keeps the non-null check in getTag valid.
     */
    public final AtomicReference<String> mTag = new AtomicReference<>("");

    public AdContainerWrap(IAdContainer iAdContainer) {
        Intrinsics.checkNotNullParameter(iAdContainer, "iAdContainer");
        this.container = iAdContainer;
    }

    @Override
    public Activity getActivity() {
        Context context;
        Activity it = this.container.getActivity();
        if (it != null) {
            return it;
        }
        // Fallback used when the container reports no activity: the parent view's context is
        // searched for one instead.
        ViewGroup parentView = getParentView();
        if (parentView == null || (context = parentView.getContext()) == null) {
            return null;
        }
        return findActivity(context);
    }

    public final ViewGroup getParentView() {
        return this.container.getParent();
    }

    public final LifecycleOwner getAdActivity() {
        Activity activity = getActivity();
        // Returns the activity only when it implements AdHostOwner, casting it to LifecycleOwner;
        // any other activity yields null.
        return activity instanceof AdHostOwner ? (LifecycleOwner) activity : null;
    }

    /**
     * Unlike getActivity, the parent's context is returned without unwrapping, so the result may
     * be a wrapper or a non-Activity context.
     */
    public final Context getContext() {
        Context it = this.container.getActivity();
        if (it != null) {
            return it;
        }
        ViewGroup parent = this.container.getParent();
        if (parent != null) {
            return parent.getContext();
        }
        return null;
    }

    public final String getTag() {
        Object obj = this.mTag.get();
        Intrinsics.checkNotNullExpressionValue(obj, "mTag.get()");
        return (String) obj;
    }

    public final boolean isTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The match is exact: right after construction only an empty tag matches.
        return Intrinsics.areEqual(tag, getTag());
    }

    @Override
    public void onViewEvent(View view, String tag) {
        // A null view or a missing parent is logged with the tag and ignored rather than thrown.
        if (view == null) {
            LogHelper.errorDefault(LogHelper.instance, "AdContainerWrap", "addADView error: view is null[" + tag + ']', null, 4, null);
            return;
        }
        ViewGroup parentView = getParentView();
        ViewGroup viewGroup = parentView;
        if (parentView == null) {
            LogHelper.errorDefault(LogHelper.instance, "AdContainerWrap", "addADView error: parent is null[" + tag + ']', null, 4, null);
            return;
        }
        // Clearing the parent first means it holds only the new view afterwards, and any earlier
        // ad view is dropped.
        viewGroup.removeAllViews();
        viewGroup.addView(view);
    }

    /**
     * The view is only checked for null; every child of the parent is removed, not just this view.
     */
    public final void removeView(View view, String tag) {
        if (view == null) {
            LogHelper.errorDefault(LogHelper.instance, "AdContainerWrap", "removeView error: view is null[" + tag + ']', null, 4, null);
            return;
        }
        ViewGroup parentView = getParentView();
        ViewGroup viewGroup = parentView;
        if (parentView == null) {
            LogHelper.errorDefault(LogHelper.instance, "AdContainerWrap", "removeView error: parent is null[" + tag + ']', null, 4, null);
            return;
        }
        viewGroup.removeAllViews();
    }

    public final void setTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.mTag.set(tag);
    }

    /**
     * Only one wrapper level is checked, so an Activity wrapped twice, as in a wrapper of a
     * wrapper, yields null.
     */
    public final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (!(context instanceof ContextWrapper)) {
            return null;
        }
        Context baseContext = ((ContextWrapper) context).getBaseContext();
        if (baseContext instanceof Activity) {
            return (Activity) baseContext;
        }
        return null;
    }
}
