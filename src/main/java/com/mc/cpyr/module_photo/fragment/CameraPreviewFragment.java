/*
 * Hosts a full-screen camera preview with a capture button, lens switch, beauty slider and
 * counters for how often each effect page opens. Each onResume builds a new CameraRenderer and
 * CameraController, then asks for the camera permission. A grant starts the preview and puts a
 * fresh CameraTextureView into the preview container, whose surface listener hands the display
 * surface and its size to the renderer. Frames reaching onFrameAvailable request draws, and a
 * captured Bitmap from onPictureTaken is saved to the image cache path and passed to the
 * "/photo/scan" route. onPause clears the texture and releases the controller, and onStop quits
 * the renderer.
 */
package com.mc.cpyr.module_photo.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.BaseBindingFragment;
import com.tools.ext.permission.PermissionRequest;
import app.ui.base.util.ViewClickKt;

import app.analytics.AnalyticsEvents;
import app.camera.dispatch.CameraFaceDispatch;
import com.camera.face.dispatch.log.core.Logger;
import com.mc.cpyr.module_photo.R;
import com.mc.cpyr.module_photo.camera.CameraCallback;
import com.mc.cpyr.module_photo.camera.CameraController;
import com.mc.cpyr.module_photo.camera.CameraParam;
import com.mc.cpyr.module_photo.camera.FrameListener;
import com.mc.cpyr.module_photo.camera.PhotoCallback;
import com.mc.cpyr.module_photo.camera.AbstractCamera;
import app.camera.render.CameraRenderer;
import com.mc.cpyr.module_photo.databinding.PhotoFragmentCameraPreviewBinding;
import com.mc.cpyr.module_photo.util.BitmapSaver;
import com.mc.cpyr.module_photo.util.PathConstraints;
import com.mc.cpyr.module_photo.widget.CameraTextureView;

/**
 * Registered with ARouter under "/photo/camera"; captured photos leave through the "/photo/scan"
 * route in onPictureTaken.
 */
@Route(path = "/photo/camera")
public final class CameraPreviewFragment extends BaseBindingFragment<PhotoFragmentCameraPreviewBinding> implements CameraCallback, PhotoCallback, SurfaceTexture.OnFrameAvailableListener, FrameListener {
    /**
     * Emptied by clearCache when the view is destroyed; nothing shown here fills it.
     */
    public HashMap cache;
    /**
     * Replaced on every onResume by initCamera. Read through getRenderer, which throws an
     * uninitialized-property exception while it is still null.
     */
    public CameraRenderer renderer;
    public CameraTextureView cameraView;
    public CameraParam cameraParam;
    /**
     * Recreated on every onResume, with this fragment bound as its preview and photo callback.
     */
    public AbstractCamera cameraController;
    /**
     * Default MMKV store, taken in the constructor, that holds the page and per-effect open
     * counters.
     */
    public final MMKV mmkv;

    /**
     * 监听TextureView状态，并把SurfaceTexture及其尺寸交给渲染器
     */
    public final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // Hands over the surface before its size, so the renderer has a target when
            // onSurfaceChanged arrives.
            getRenderer().requestInitRender(surface);
            getRenderer().onSurfaceChanged(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Forwards only the new size; the renderer keeps the surface it got when the texture
            // became available.
            getRenderer().onSurfaceChanged(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself, so the
            // renderer is asked to release first, while the surface is still valid.
            getRenderer().requestRelease();
            Logger.getInstance().log("onSurfaceTextureDestroyed");
            return true;
        }

        // Left empty because drawing is driven from onFrameAvailable, not from updates of the
        // display surface.
        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {

        }
    };


    /**
     * 将 surfaceTexture 传递给渲染器
     */
    @Override
    public void onTextureReady(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // This is a second texture, apart from the display surface given in
        // onSurfaceTextureAvailable; the renderer holds both.
        getRenderer().setSurfaceTexture(surfaceTexture);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
        // Each new frame only queues a draw, and the renderer decides when to render it.
        getRenderer().requestDraw();
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void initView() {
        super.initView();
        // Open counter for the whole page. The default is 1 and 1 is added before storing, so the
        // first visit stores 2, the next 3, and so on.
        int ac = mmkv.decodeInt("all_count", 1);//数量
        mmkv.encode("all_count", ac + 1);
        recordEffectCount();
        TextView textView = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.title");
        // The title comes from the effect type currently chosen in CameraFaceDispatch, not from
        // anything in this fragment.
        textView.setText(CameraFaceDispatch.INSTANCE.getCurrentType().getTypeName());
        //返回事件
        AppCompatImageButton appCompatImageButton = getBinding().btnBack;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "binding.btnBack");
        ViewClickKt.onceClick(appCompatImageButton, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "");
                AnalyticsEvents.instance.logCameraPageReturn();
                // Logs the return to both analytics sinks before finishing the host activity; if
                // the fragment is detached, getActivity is null and nothing closes.
                CameraFaceDispatch.INSTANCE.reportEvent("Z_camera_page_return");
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        //闪光灯事件
        ImageButton imageButton = getBinding().splashLight;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.splashLight");
        ViewClickKt.onceClick(imageButton, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "");
                AnalyticsEvents.instance.logCameraPageLightClick();
                // Reads the controller's flash state only to log it; the icon refresh that follows
                // depends on getSwapGenderState, not on this value.
                boolean isFlashOn = getCameraController().getFlashState();
                StringBuilder sb = new StringBuilder();
                sb.append("flash2 mode = ");
                sb.append(isFlashOn);
                Logger.getInstance().log(sb.toString());
                updateSwapGenderIcon();
            }
        });
        //相机切换事件
        ImageButton imageButton2 = getBinding().cameraSwitchButton;
        Intrinsics.checkNotNullExpressionValue(imageButton2, "binding.cameraSwitchButton");
        ViewClickKt.onceClick(imageButton2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "");
                AnalyticsEvents.instance.logCameraPageLensClick();
                ImageButton imageButton = getBinding().cameraCaptureButton;
                Intrinsics.checkNotNullExpressionValue(imageButton, "binding.cameraCaptureButton");
                // Re-enables capture, because a lens switch can follow a capture that disabled the
                // button.
                imageButton.setEnabled(true);
                getCameraController().switchCamera();
            }
        });
        //打开相册事件
        ImageButton imageButton3 = getBinding().galleryButton;
        Intrinsics.checkNotNullExpressionValue(imageButton3, "binding.galleryButton");
        ViewClickKt.onceClick(imageButton3, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "");
                AnalyticsEvents.instance.logCameraPagePhotoClick();
                PermissionRequest.INSTANCE.request(CameraPreviewFragment.this, new String[]{}, granted -> Unit.INSTANCE);
            }
        });
        //拍照事件
        ImageButton imageButton4 = getBinding().cameraCaptureButton;
        Intrinsics.checkNotNullExpressionValue(imageButton4, "binding.cameraCaptureButton");
        ViewClickKt.onceClick(imageButton4, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "");
                AnalyticsEvents.instance.logCameraPageCameraClick();
                ImageButton imageButton = getBinding().cameraCaptureButton;
                Intrinsics.checkNotNullExpressionValue(imageButton, "binding.cameraCaptureButton");
                // Disabled so a second capture can't start. Only a lens switch or the next
                // requestCameraPermission, which runs on every onResume, turns it back on.
                imageButton.setEnabled(false);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(getCameraController().getCameraId());
                Logger.getInstance().log(sb.toString());
                // Asks both the controller and the renderer for a capture; the saved Bitmap
                // arrives later in onPictureTaken.
                getCameraController().takePicture();
                getRenderer().requestCapture();
            }
        });
        //效果美肌处理
        getBinding().beautyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnalyticsEvents.instance.logCameraPageEffectClick();
                SeekBar seekBar = getBinding().beautySeek;
                Intrinsics.checkNotNullExpressionValue(seekBar, "binding.beautySeek");
                // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so each tap flips the
                // slider; INVISIBLE keeps its layout space.
                if (seekBar.getVisibility() == 0) {
                    SeekBar seekBar2 = getBinding().beautySeek;
                    Intrinsics.checkNotNullExpressionValue(seekBar2, "binding.beautySeek");
                    seekBar2.setVisibility(4);
                    return;
                }
                SeekBar seekBar2 = getBinding().beautySeek;
                Intrinsics.checkNotNullExpressionValue(seekBar2, "binding.beautySeek");
                seekBar2.setVisibility(0);
            }
        });

        getBinding().beautySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Maps progress to a fraction written to both beauty level and intensity on the
                // shared CameraParam instance: progress 35 gives 0.35 for each.
                float f = ((float) progress) / 100.0f;
                getCameraParam().beauty.level = f;
                getCameraParam().beauty.intensity = f;
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /**
     * Adds one to the counter of the current effect type, with the same default-1 rule as the page
     * counter, so a first visit stores 2. Types not named in the switch leave every counter
     * unchanged.
     */
    public final void recordEffectCount() {
        app.camera.dispatch.MagicType currentType = CameraFaceDispatch.INSTANCE.getCurrentType();
        switch (currentType) {
            case SWAP_GENDER: {
                int recordCount = mmkv.decodeInt("swap_gender_count", 1);
                mmkv.encode("swap_gender_count", recordCount + 1);
                break;
            }
            case AGE_CHANGE: {
                int recordCount = mmkv.decodeInt("age_count", 1);
                mmkv.encode("age_count", recordCount + 1);
                break;
            }
            case BACK_CHILDHOOD: {
                int recordCount = mmkv.decodeInt("back_childhood_count", 1);
                mmkv.encode("back_childhood_count", recordCount + 1);
                break;
            }
            case CARTOON: {
                int recordCount = mmkv.decodeInt("cartoon_count", 1);
                mmkv.encode("cartoon_count", recordCount + 1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public PhotoFragmentCameraPreviewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the base fragment attaches the inflated view itself.
        PhotoFragmentCameraPreviewBinding inflate = PhotoFragmentCameraPreviewBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "PhotoFragmentCameraPrevi…flater, container, false)");
        return inflate;
    }

    /**
     * Gives the renderer the preview size in display orientation. At display rotation 90 or 270,
     * width and height are swapped: a 1920x1080 preview at rotation 90 becomes resize(1080, 1920).
     * At any other rotation it becomes resize(1920, 1080). Throws while the controller or renderer
     * is still unset.
     */
    public final void updateRenderSize() {
        AbstractCamera magicFragmentMainBinding = cameraController;
        int i = 0;
        int displayRotation = magicFragmentMainBinding != null ? magicFragmentMainBinding.getDisplayRotation() : 0;
        int width = 0;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        // Only 90 and 270 fall through to the swapped branch below; 0, 180 and any other value
        // resize unswapped and return here.
        if (displayRotation != 90) {
            magicFragmentMainBinding = cameraController;
            int displayRotation2 = magicFragmentMainBinding != null ? magicFragmentMainBinding.getDisplayRotation() : 0;
            if (magicFragmentMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
            }
            if (displayRotation2 != 270) {
                if (magicFragmentMainBinding != null) {
                    width = magicFragmentMainBinding.getPreviewWidth();
                } else {
                    width = 0;
                }
                if (magicFragmentMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
                }
                if (magicFragmentMainBinding != null) {
                    i = magicFragmentMainBinding.getPreviewHeight();
                }
                if (magicFragmentMainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
                }
                CameraRenderer cameraRenderer = renderer;
                if (cameraRenderer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCameraRenderer");
                }
                cameraRenderer.resize(width, i);
                return;
            }
        }
        // Swapped branch: the preview height is used as the render width and the preview width as
        // the render height.
        if (magicFragmentMainBinding != null) {
            width = magicFragmentMainBinding.getPreviewHeight();
        }
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        if (magicFragmentMainBinding != null) {
            i = magicFragmentMainBinding.getPreviewWidth();
        }
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        CameraRenderer cameraRenderer2 = renderer;
        if (cameraRenderer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraRenderer");
        }
        cameraRenderer2.resize(width, i);
    }

    public final void setCameraView(CameraTextureView cameraView) {
        Intrinsics.checkNotNullParameter(cameraView, "<set-?>");
        // Only sets the field; the caller adds the view to the preview container.
        this.cameraView = cameraView;
    }

    /**
     * First step of each onResume. It must run before requestCameraPermission, which needs the
     * controller and cameraParam set here.
     */
    public final void initCamera() {
        CameraParam instance = CameraParam.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "CameraParam.getInstance()");
        cameraParam = instance;
        // A pause without a stop leaves the last renderer running: it ends before the new one.
        if (renderer != null) {
            renderer.quit();
        }
        // A new renderer for each resume; it starts rendering before the controller exists, so it
        // is ready when textures and frames arrive.
        renderer = new CameraRenderer(requireContext());
        CameraRenderer cameraRenderer = renderer;
        if (cameraRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraRenderer");
        }
        cameraRenderer.startRendering();
        // Camera callbacks run on the main executor, so updates to views and fields from them stay
        // on the UI thread.
        cameraController = new CameraController(this, ContextCompat.getMainExecutor(requireContext()));
        AbstractCamera magicFragmentMainBinding = cameraController;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        // The fragment is bound and set as both the preview and photo callback, which routes
        // onTextureReady and onPictureTaken back here.
        magicFragmentMainBinding.bindFragment(this);
        AbstractCamera magicFragmentMainBinding2 = cameraController;
        if (magicFragmentMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        magicFragmentMainBinding2.setPreviewCallback(this);
        AbstractCamera magicFragmentMainBinding3 = cameraController;
        if (magicFragmentMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        magicFragmentMainBinding3.setPhotoCallback(this);
    }

    /**
     * Runs right after initCamera on every resume. The preview itself starts only after a grant,
     * in PermissionResult.
     */
    public final void requestCameraPermission() {
        AbstractCamera magicFragmentMainBinding = cameraController;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        // The controller is marked ready before the permission result, so openCamera can start the
        // preview as soon as it arrives.
        magicFragmentMainBinding.setCameraReady(true);
        // The result goes to PermissionResult, which either opens the camera or closes the
        // activity.
        PermissionRequest.INSTANCE.request(this, new String[]{Manifest.permission.CAMERA}, new PermissionResult());
        updateSwapGenderIcon();
        ImageButton imageButton = getBinding().cameraCaptureButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.cameraCaptureButton");
        // Resets capture after a resume, undoing a disable left by an earlier capture.
        imageButton.setEnabled(true);
        CameraParam renderState = cameraParam;
        if (renderState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraParam");
        }
        // Registered here and cleared in onPause, so the shared CameraParam holds this fragment
        // only between resume and pause.
        renderState.listener = this;
    }

    /**
     * Called only after the camera permission is granted. The preview starts before the resize, so
     * updateRenderSize can read the preview size and display rotation.
     */
    public final void openCamera() {
        Logger.getInstance().log("openCamera");
        AbstractCamera magicFragmentMainBinding = cameraController;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        magicFragmentMainBinding.startPreview();
        updateRenderSize();
    }

    /**
     * Chooses the splashLight background from the controller's swap-gender state: 1 shows the open
     * icon, and any other value shows the closed icon.
     */
    public final void updateSwapGenderIcon() {
        AbstractCamera magicFragmentMainBinding = cameraController;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        if (magicFragmentMainBinding.getSwapGenderState() == 1) {
            getBinding().splashLight.setBackgroundResource(R.drawable.photo_icon_sg_open);
        } else {
            getBinding().splashLight.setBackgroundResource(R.drawable.photo_icon_sg_close);
        }
    }

    /**
     * Throws an uninitialized-property exception instead of returning null, so any call before the
     * first initCamera fails at once.
     */
    public final CameraRenderer getRenderer() {
        CameraRenderer cameraRenderer = renderer;
        if (cameraRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraRenderer");
        }
        return cameraRenderer;
    }

    /**
     * Same fail-fast rule for the controller that initCamera creates.
     */
    public final AbstractCamera getCameraController() {
        AbstractCamera magicFragmentMainBinding = cameraController;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        return magicFragmentMainBinding;
    }

    public final CameraParam getCameraParam() {
        CameraParam param = cameraParam;
        if (param == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraParam");
        }
        return param;
    }

    /**
     * Set only from PermissionResult after a grant, so this throws until the first grant.
     */
    public final CameraTextureView getCameraView() {
        CameraTextureView view = cameraView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cainTextureView");
        }
        return view;
    }

    public final void releaseCameraController() {
        AbstractCamera magicFragmentMainBinding = cameraController;
        if (magicFragmentMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraController");
        }
        // Called from onPause; initCamera creates a new controller on the next resume.
        magicFragmentMainBinding.release();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Logger.getInstance().log("onDetach");
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Clears the renderer's texture and releases the controller, but the renderer keeps
        // running until onStop or the next initCamera.
        super.onPause();
        Logger.getInstance().log("onPause2222");
        CameraRenderer cameraRenderer = renderer;
        if (cameraRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraRenderer");
        }
        cameraRenderer.clearTexture();
        releaseCameraController();
        CameraParam renderState = cameraParam;
        if (renderState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraParam");
        }
        // Unhooks this fragment from the shared CameraParam so nothing reaches it while paused.
        renderState.listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsEvents.instance.logCameraPageShow();
        Logger.getInstance().log("onResume2222");
        CameraFaceDispatch.INSTANCE.reportEvent("Z_camera_page_show");
        // Each resume rebuilds the renderer and controller before asking for permission, because
        // onPause released the old controller.
        initCamera();
        requestCameraPermission();
    }

    @Override
    public void onStop() {
        // Quits the renderer built in the last initCamera; the next onResume makes a new one.
        super.onStop();
        Logger.getInstance().log("onStop22222");
        CameraRenderer cameraRenderer = renderer;
        if (cameraRenderer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCameraRenderer");
        }
        cameraRenderer.quit();
    }

    public CameraPreviewFragment() {
        // The default MMKV instance is taken once here and kept in the final field.
        MMKV instance = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(instance, "");
        mmkv = instance;
    }

    /**
     * Static accessors that let code holding a fragment instance reach the listener, openCamera
     * and updateSwapGenderIcon.
     */
    public static final TextureView.SurfaceTextureListener access$listenerOf(CameraPreviewFragment fragment) {
        return fragment.surfaceTextureListener;
    }

    public static final void access$openCamera(CameraPreviewFragment fragment) {
        fragment.openCamera();
    }

    public static final void access$updateSwapGenderIcon(CameraPreviewFragment fragment) {
        fragment.updateSwapGenderIcon();
    }

    /**
     * Callback for the permission request; it receives the grant flag and passes it to
     * handleResult.
     */
    final class PermissionResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
        PermissionResult() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean granted) {
            handleResult(granted);
            return Unit.INSTANCE;
        }

        public final void handleResult(boolean granted) {
            AnalyticsEvents analytics = AnalyticsEvents.instance;
            // The agreement-shown event is logged on every result, granted or not.
            analytics.logCameraAgreementShow();
            if (granted) {
                analytics.logCameraAgreementClick();
                // The preview starts before the new CameraTextureView is added, so the render size
                // is set when the surface listener later reports the view size.
                openCamera();
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Each resume leads to a new grant and a new view, so the old view is removed
                // first to keep exactly one preview view in the container.
                if (cameraView != null) {
                    getBinding().previewContainer.removeView(cameraView);
                }
                setCameraView(new CameraTextureView(requireContext));
                getBinding().previewContainer.addView(getCameraView());
                // The listener is set after the view is added, so onSurfaceTextureAvailable
                // delivers the new surface to the renderer made in this resume.
                getCameraView().setSurfaceTextureListener(surfaceTextureListener);
                return;
            }
            // On denial the user sees a short toast (duration 0 is Toast.LENGTH_SHORT) and the
            // host activity closes.
            analytics.logCameraAgreementClose();
            Toast.makeText(requireContext(), "没有相机权限，无法预览", 0).show();
            requireActivity().finish();
        }
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The bitmap is written to the image cache path and the same path goes to the scan route,
        // which reads the file saved here. The capture button stays disabled here; a later resume
        // enables it again.
        String imgPath = PathConstraints.getImageCachePath(requireContext());
        Intrinsics.checkNotNullExpressionValue(imgPath, "PathConstraints.getImage…chePath(requireContext())");
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(imgPath);
        Logger.getInstance().log(sb.toString());
        BitmapSaver.save(imgPath, bitmap);
        ARouter.getInstance().build("/photo/scan").withString("path", imgPath).navigation();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.cache;
        // The cache may never have been created, so it is cleared only when non-null.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base class tears down the view.
        clearCache();
    }
}
