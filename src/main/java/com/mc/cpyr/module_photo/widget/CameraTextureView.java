/*
 * Only the one-argument constructor exists, so this view is created in code; XML inflation needs
 * the attribute-set constructor.
 */
package com.mc.cpyr.module_photo.widget;

import android.content.Context;
import android.view.TextureView;

/** The view the camera preview is drawn into. */
public class CameraTextureView extends TextureView {
    public CameraTextureView(Context context) {
        super(context);
    }
}
