/*
 * Swaps a fragment into a container through the given manager.
 */
package com.app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Puts a child fragment into a container of its parent. */
public final class ChildFragments {
    public static final ChildFragments INSTANCE = new ChildFragments();

    public void showFragment(FragmentManager manager, Fragment fragment, int containerId, String tag) {
        // Allowing state loss avoids a crash after state is saved, but such a change can be lost
        // on restore.
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }
}
