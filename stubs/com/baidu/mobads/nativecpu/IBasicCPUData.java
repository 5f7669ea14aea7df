// Stand-in for the Baidu Mobads SDK (not served by Maven Central): one content item of the feed.
package com.baidu.mobads.nativecpu;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getTitle();

    String getBrandName();

    String getAuthor();

    String getUpdateTime();

    void handleClick(View view);

    void onImpression(View view);
}
