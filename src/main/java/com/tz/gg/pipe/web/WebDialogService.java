package com.tz.gg.pipe.web;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

/** The web dialog service: an article dialog for the page. */
public final class WebDialogService implements WebDialogFragmentProvider {
    /**
     * Nothing to set up; each createWebDialog call returns a new fragment.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public DialogFragment createWebDialog(String url, String title, String extJs) {
        return WebDialogFragment.newInstance(url, title, extJs);
    }
}
