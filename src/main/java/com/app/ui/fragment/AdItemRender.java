package com.app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Puts a child fragment into a container of its parent. */
public final class AdItemRender {
    public static final AdItemRender INSTANCE = new AdItemRender();

    public void showFragment(FragmentManager manager, Fragment fragment, int containerId, String tag) {
        // This removes whatever is in containerId. It does not throw after the state is saved, but
        // the change may then be lost on restore.
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
