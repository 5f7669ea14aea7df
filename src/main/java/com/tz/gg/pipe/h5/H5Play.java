package com.tz.gg.pipe.h5;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The H5 draw game, served at route /h5/play. */
public interface H5Play extends IProvider {
    void play(Context context);

    /**
     * start only forwards to play, so implementations need only provide play.
     */
    default void start(Context context) { play(context); }
}
