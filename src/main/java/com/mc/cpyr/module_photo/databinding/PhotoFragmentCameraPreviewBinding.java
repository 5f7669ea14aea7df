package com.mc.cpyr.module_photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.mc.cpyr.module_photo.R;

/** View binding of photo_fragment_camera_preview. */
public final class PhotoFragmentCameraPreviewBinding implements ViewBinding {
    private final View root;
    public final FrameLayout previewContainer;
    public final TextView title;
    public final AppCompatImageButton btnBack;
    public final ImageButton splashLight;
    public final ImageButton cameraSwitchButton;
    public final ImageButton galleryButton;
    public final ImageButton cameraCaptureButton;
    public final View beautyButton;
    public final SeekBar beautySeek;

    /**
     * findViewById gives null for any id this layout lacks, and the fields take that null
     * unchecked.
     */
    private PhotoFragmentCameraPreviewBinding(View root) {
        this.root = root;
        previewContainer = root.findViewById(R.id.preview_container);
        title = root.findViewById(R.id.title);
        btnBack = root.findViewById(R.id.btn_back);
        splashLight = root.findViewById(R.id.splash_light);
        cameraSwitchButton = root.findViewById(R.id.camera_switch_button);
        galleryButton = root.findViewById(R.id.gallery_button);
        cameraCaptureButton = root.findViewById(R.id.camera_capture_button);
        beautyButton = root.findViewById(R.id.beauty_button);
        beautySeek = root.findViewById(R.id.beauty_seek);
    }

    public static PhotoFragmentCameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This inflates without attaching and adds the view itself, so root is always the inflated
        // view. Passing true here would return the parent instead.
        View root = inflater.inflate(R.layout.photo_fragment_camera_preview, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return new PhotoFragmentCameraPreviewBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
