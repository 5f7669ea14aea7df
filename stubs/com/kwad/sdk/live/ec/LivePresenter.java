package com.kwad.sdk.live.ec;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Kuaishou SDK's live-page presenter base: the page host creates it on its root
 * view, binds it to the page's caller context, then unbinds and destroys it.
 */
public class LivePresenter {
    public LiveCallerContext callerContext;
    private View rootView;

    public final void create(View root) {
        rootView = root;
        onCreate();
    }

    public final void bind(LiveCallerContext context) {
        callerContext = context;
        onBind();
    }

    public final void unbind() {
        onUnbind();
    }

    public final void destroy() {
        onDestroy();
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView.getContext();
    }
}
