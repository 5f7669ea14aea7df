/*
 * Turns one Baidu CPU content record into a feed item and routes its clicks back to the SDK. The
 * nested Factory picks up to three image URLs and copies the title. It then fills source, time
 * label and type from the record's type string. The item keeps the record so that onClick can
 * forward each click to it after any app-level listener has run.
 */
package feed.baidu.cpu.ui;

import android.view.View;

import com.baidu.mobads.nativecpu.IBasicCPUData;

import java.util.List;

import app.news.category.tab.CpuItem;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import lib.view.callback.Callback;

public final class BaiduFeedItem extends CpuItem {
    public static final Factory FACTORY = new Factory(null);
    public Callback<View> clickListener;
    public IBasicCPUData baiduCpu;

    /**
     * Runs the app listener first, if one is set, and then hands the click to the SDK record; the
     * record must already be set, which create() does before it returns the item.
     */
    public final void onClick(View v) {

        Callback<View> listener = clickListener;
        if (listener != null)
            listener.call(v);

        IBasicCPUData iBasicCPUData = baiduCpu;
        iBasicCPUData.handleClick(v);
    }

    public final void setClickListener(Callback<View> clickListener) {
        this.clickListener = clickListener;
    }

    public final IBasicCPUData getBaiduCpu() {
        IBasicCPUData iBasicCPUData = baiduCpu;
        return iBasicCPUData;
    }

    public final void setBaiduCpu(IBasicCPUData baiduCpu) {
        this.baiduCpu = baiduCpu;
    }

    public static final class Factory {
        public Factory() {

        }

        /**
         * Image choice: three or more small images give the first three, otherwise the first full
         * image, otherwise the thumbnail alone. For example, 2 small and 5 full images yield a
         * one-element list holding the first full image.
         */
        public BaiduFeedItem create(IBasicCPUData baiduCpu) {
            BaiduFeedItem feedItem = new BaiduFeedItem();
            feedItem.setBaiduCpu(baiduCpu);

            List<String> imageUrls = baiduCpu.getImageUrls();
            List<String> smallImageUrls = baiduCpu.getSmallImageUrls();
            //优先使用smallImages[0,1,2]数据
            if (!(smallImageUrls == null || smallImageUrls.isEmpty()) && smallImageUrls.size() > 2) {
                feedItem.setImageUrls(CollectionsKt.listOf(smallImageUrls.get(0), smallImageUrls.get(1), smallImageUrls.get(2)));
            } else if (!(imageUrls == null || imageUrls.isEmpty())) {
                feedItem.setImageUrls(CollectionsKt.listOf(imageUrls.get(0)));
            } else {
                feedItem.setImageUrls(CollectionsKt.listOf(baiduCpu.getThumbUrl()));
            }

            String cpuTitle = baiduCpu.getTitle();
            feedItem.setTitle(cpuTitle);

            // An empty time unless the item's type sets one below.
            feedItem.setTime("");
            String itemType = baiduCpu.getType();
            if (itemType != null) {
                // The case constants are the String hash codes of the four known types, and each
                // equals() check rejects a different string that happens to share a hash. Any
                // other type, or a null type, leaves source and type unset and the time empty.
                switch (itemType.hashCode()) {
                    case 3107:
                        if (itemType.equals("ad")) {
                            CharSequence brandName = baiduCpu.getBrandName();
                            // A null or zero-length brand name falls back to the fixed
                            // recommendation label, and the time slot then shows the fixed ad
                            // label instead of an update time.
                            if ((brandName == null || brandName.length() == 0))
                                brandName = null;
                            String brandName2 = String.valueOf(brandName == null ? "精选推荐" : brandName);
                            feedItem.setSource(brandName2);
                            feedItem.setTime("广告");
                            feedItem.setType("ad");
                        }
                        break;
                    case 112202875:
                        if (itemType.equals("video")) {
                            String author = baiduCpu.getAuthor();
                            feedItem.setSource(author);
                            String updateTime = baiduCpu.getUpdateTime();
                            feedItem.setTime(updateTime);
                            feedItem.setType("video");
                        }
                        break;
                    case 100313435:
                        if (itemType.equals("image")) {
                            String author = baiduCpu.getAuthor();
                            feedItem.setSource(author);
                            String updateTime = baiduCpu.getUpdateTime();
                            feedItem.setTime(updateTime);
                            feedItem.setType("image");
                        }
                        break;
                    case 3377875:
                        if (itemType.equals("news")) {
                            String author = baiduCpu.getAuthor();
                            feedItem.setSource(author);
                            String updateTime = baiduCpu.getUpdateTime();
                            feedItem.setTime(updateTime);
                            feedItem.setType("news");
                        }
                        break;
                }
            }
            return feedItem;
        }

        /**
         * The marker argument is ignored, so FACTORY can be built by passing null.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
