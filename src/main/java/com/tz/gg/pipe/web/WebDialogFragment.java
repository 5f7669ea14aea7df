package com.tz.gg.pipe.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.ui.base.ObserverFragment;

/**
 * Route /open/dialog/web (webUrl, title, extJs): shows a web page in a dialog under its title and
 * runs extJs once the page has loaded. Closing reports 0 as the dialog's result.
 */
public final class WebDialogFragment extends ObserverFragment {
    /**
     * Any of the three may be null; a null or empty extJs only skips the script.
     */
    public static WebDialogFragment newInstance(String url, String title, String extJs) {
        WebDialogFragment dialog = new WebDialogFragment();
        Bundle args = new Bundle();
        args.putString("webUrl", url);
        args.putString("title", title);
        args.putString("extJs", extJs);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // No binding is made; onCreateView inflates web_dialog itself.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.web_dialog, container, false);
        Bundle args = requireArguments();
        ((TextView) root.findViewById(R.id.web_title)).setText(args.getString("title"));
        root.findViewById(R.id.web_close).setOnClickListener(v -> postResult(0));
        WebView web = root.findViewById(R.id.web);
        String extJs = args.getString("extJs");
        // JavaScript must be on both for the page and for extJs to run.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one load, for example on redirects,
                // so extJs may run more than once.
                if (extJs != null && !extJs.isEmpty()) view.evaluateJavascript(extJs, null);
            }
        });
        // The client is set before loading, so onPageFinished also sees the first load.
        web.loadUrl(args.getString("webUrl"));
        return root;
    }
}
