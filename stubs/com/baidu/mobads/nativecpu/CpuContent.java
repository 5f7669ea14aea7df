// Stand-in for the Baidu Mobads SDK (not served by Maven Central): a content item built from the
// channel and page it was asked for (nothing goes over the network). A click opens the SDK's
// article page with the item's text.
package com.baidu.mobads.nativecpu;

import android.content.Intent;
import android.view.View;

import java.util.Collections;
import java.util.List;

final class CpuContent implements IBasicCPUData {
    final int channel;
    final int page;
    final int index;
    final NativeCPUManager manager;
    final NativeCPUManager.CPUAdListener listener;
    boolean impressed;

    CpuContent(int channel, int page, int index, NativeCPUManager manager, NativeCPUManager.CPUAdListener listener) {
        this.channel = channel;
        this.page = page;
        this.index = index;
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public String getType() {
        return "news";
    }

    @Override
    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return Collections.emptyList();
    }

    @Override
    public String getThumbUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return "频道 " + channel + " · 第 " + page + " 页 · 第 " + (index + 1) + " 条";
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getAuthor() {
        return "频道 " + channel;
    }

    @Override
    public String getUpdateTime() {
        return "";
    }

    @Override
    public void handleClick(View view) {
        Intent intent = new Intent(view.getContext(), CpuArticleActivity.class)
                .putExtra(CpuArticleActivity.EXTRA_TITLE, getTitle())
                .putExtra(CpuArticleActivity.EXTRA_AUTHOR, getAuthor())
                .putExtra(CpuArticleActivity.EXTRA_FONT, manager.fontSize.name());
        if (!(view.getContext() instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
        listener.onContentClick();
    }

    @Override
    public void onImpression(View view) {
        if (impressed) return;
        impressed = true;
        listener.onContentImpression();
    }
}
