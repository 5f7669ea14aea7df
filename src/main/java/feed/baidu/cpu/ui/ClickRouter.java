/*
 * Sends clicks on Baidu items to the item itself and passes every other click to the next
 * listener, if there is one. The type check is made on FeedConverter.unwrap(feed), not on feed
 * itself.
 */
package feed.baidu.cpu.ui;

import android.view.View;

import app.news.category.tab.ClickListener;
import app.news.category.tab.FeedConverter;
import app.news.category.tab.FeedItemBase;

public final class ClickRouter implements ClickListener {
    public final ClickListener next;

    public ClickRouter(ClickListener next) {
        this.next = next;
    }

    // 百度条目自己处理点击，其余交给下一个监听器
    @Override
    public void dispatchClick(FeedItemBase feed, View v) {
        Object rawFeed = FeedConverter.unwrap(feed);
        if (rawFeed instanceof BaiduFeedItem) {
            ((BaiduFeedItem) rawFeed).onClick(v);
            return;
        }
        // With no next listener, a click on any other item is dropped.
        if (next != null) {
            next.dispatchClick(feed, v);
        }
    }

}
