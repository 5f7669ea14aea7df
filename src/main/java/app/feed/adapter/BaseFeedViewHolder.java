/*
 * Base holder that adds one untyped tag slot, which the feed holders set to the bound item on each
 * bind and read back in their click handlers.
 */
package app.feed.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

// 不同 News Feed 的 ViewHolder 的基类，它封装了 Feed 对象的绑定
public abstract class BaseFeedViewHolder extends RecyclerView.ViewHolder {
    public Object tag;

    public BaseFeedViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public final Object getTag() {
        return this.tag;
    }

    public final void setTag(Object obj) {
        this.tag = obj;
    }
}
