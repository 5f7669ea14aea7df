package com.bumptech.glide;

import android.content.Context;

import app.imaging.request.ImageRequests;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * What Glide's annotation processor generates: every request manager is an ImageRequests, so
 * Images.forContext / forView hand out the app's typed requests.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Every RequestManager Glide builds is an ImageRequests, so casting a request manager to
        // ImageRequests holds.
        return new ImageRequests(glide, lifecycle, treeNode, context);
    }
}
