/*
 * Abstract base for a home tab: a subclass supplies the fragment, a fragment provider, a title, an
 * icon and an enabled flag, and createTabItem packs them into a TabModel keyed by the tab's type
 * as a string.
 */
package app.tab.model;

import androidx.fragment.app.Fragment;

import com.base.common.ui.home.tab.TabModel;

import io.reactivex.rxjava3.core.Observable;
import com.app.main.tab.config.TabItem;

public abstract class BaseTab implements Tab {

    public abstract Fragment getFragment();

    public abstract Observable<Fragment> getFragmentProvider();

    public abstract String getTitle();

    public abstract int getIconRes();

    public boolean isEnabled() {
        return true;
    }

    @Override
    public TabModel createTabItem(TabItem item) {
        // A null item, or a configured title that is null or empty, falls back to getTitle(); for
        // example, an item title of "" gives the subclass's own title.
        CharSequence title = item == null ? null : item.getTitle();
        if (title == null || title.length() == 0) {
            title = getTitle();
        }
        return new TabModel(String.valueOf(getType()), getIconRes(), title, getFragmentProvider(), getFragment(), isEnabled());
    }
}
