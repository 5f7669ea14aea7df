package app.news.category.tab;

import androidx.fragment.app.Fragment;

/** Carries a loaded fragment. */
public final class FragmentHolder {
    /**
     * Only carries the fragment; it never attaches it.
     */
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
