package app.news.category.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import app.config.model.FeedConfig;

/** One feed page a category tab. */
public final class CateTabAdapter extends FragmentStateAdapter {
    public final List<TabInfo> tabs;
    public final Object scope;
    public final FeedConfig msgCfg;
    public final boolean simpleMode;

    public CateTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, List<TabInfo> tabs,
            Object scope, FeedConfig msgCfg, Boolean simpleMode) {
        super(fragmentManager, lifecycle);
        this.tabs = tabs;
        this.scope = scope;
        this.msgCfg = msgCfg;
        this.simpleMode = simpleMode;
    }

    public List<TabInfo> getTabs() {
        return tabs;
    }

    @Override
    public Fragment createFragment(int position) {
        return InjectTarget.newInstance(tabs.get(position).getId(), msgCfg.getAppId());
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
