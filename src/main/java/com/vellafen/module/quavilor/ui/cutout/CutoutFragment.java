package com.vellafen.module.quavilor.ui.cutout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Route /quavilor/fragment/cutout: an empty page; nothing in the app navigates to it. */
public class CutoutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A blank View with the inflater's context; the page shows nothing.
        return new View(inflater.getContext());
    }
}
