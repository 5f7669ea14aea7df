/*
 * Builds the view that shows an ad's media. createView sends material type 2 to a media2 VideoView
 * with its own MediaPlayer and sends every other type to an ImageView filled through ImageManager.
 * The video path prepares the player asynchronously and starts it through StartPlayback once
 * preparation completes. When a LifecycleOwner is given, it also ties pause, resume and close of
 * that player to the owner's lifecycle.
 */
package com.vellafen.apiimpl.ad.support.media;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.media2.common.MediaMetadata;
import androidx.media2.common.UriMediaItem;
import androidx.media2.player.MediaPlayer;
import androidx.media2.widget.VideoView;

import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.image.manager.ImageManager;

public final class MediaViewSupport {

    public final View createVideoView(Context context, String url, LifecycleOwner lifecycle) {
        VideoView videoView = new VideoView(context);
        MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, "Video");
        MediaMetadata metadata = metadataBuilder.build();
        Intrinsics.checkNotNullExpressionValue(metadata, "MediaMetadata.Builder()\n…eo\")\n            .build()");
        Uri uri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(this)");
        // The item carries a fixed title of "Video" and plays the parsed url.
        UriMediaItem item = new UriMediaItem.Builder(uri).setMetadata(metadata).build();
        Intrinsics.checkNotNullExpressionValue(item, "UriMediaItem.Builder(url…eta)\n            .build()");
        MediaPlayer player = new MediaPlayer(context);
        videoView.setPlayer(player);
        player.setMediaItem(item);
        // prepare returns a future; StartPlayback runs when that future completes, on a new
        // single-thread executor created for each call.
        player.prepare()
                .addListener(new StartPlayback(player), Executors.newSingleThreadExecutor());
        // Without a lifecycle owner, the player is never paused, resumed or closed here.
        if (lifecycle != null) {
            Lifecycle lg = lifecycle.getLifecycle();
            if (lg != null) {
                lg.addObserver(new LifecycleObserver() {

                    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    public final void onPause() {
                        player.pause();
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                    public final void onResume() {
                        player.play();
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public final void onDestroy() {
                        // Errors while closing are printed and swallowed, so destruction carries
                        // on.
                        try {
                            player.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        return videoView;
    }

    public final View createView(Context context, String url, int materialType, LifecycleOwner lifecycle) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        // Example: materialType 2 gives a video view, while 1, 0 or any other value gives an image
        // view.
        return materialType != 2 ? createImageView(context, url, lifecycle) : createVideoView(context, url, lifecycle);
    }

    public final View createImageView(Context context, final String url, LifecycleOwner lifecycle) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole image to fit inside the view and keeps its proportions.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageManager.showAtDefault(ImageManager.companion.getInstance(), imageView, url, 0, 0, 0, 28, null);
        return imageView;
    }
}
