package com.tz.gg.pipe.web;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Service /dialog/web_dialog_fragment: makes the dialog that shows a web page. */
public interface WebDialogFragmentProvider extends IProvider {
    /**
     * Any argument may be null; WebDialogService passes all three straight to the fragment.
     */
    DialogFragment createWebDialog(String url, String title, String extJs);
}
