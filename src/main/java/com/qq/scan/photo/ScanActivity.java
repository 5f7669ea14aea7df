/*
 * Takes an image path from the "path" intent extra, hands it to CameraFaceDispatch, and then shows
 * a loading dialog. When that dialog emits a result, the screen moves to the camera result route
 * and closes itself. initView styles the window before it reads the extra. The dialog is shown
 * even when no path was given.
 */
package com.qq.scan.photo;

import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentManager;

import app.camera.dispatch.CameraFaceDispatch;
import com.camera.face.dispatch.log.core.Logger;
import com.camera.face.result.dialog.loading.LoadingResultDialogFragment;
import app.device.process.WindowUtils;
import app.lifecycle.AppActivity;
import app.ui.base.BaseDialogFragment;

@Route(path = "/photo/scan")
public final class ScanActivity extends AppActivity {
    /**
     * Starts empty, but initView replaces it with the intent extra, which is null when the extra
     * is absent.
     */
    public String path = "";

    @Override
    public void initView() {
        WindowUtils windowUtils = WindowUtils.INSTANCE;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        windowUtils.applyImmersiveMode(window);

        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        View decorView = window2.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // light status bar, content laid out behind it
        decorView.setSystemUiVisibility(9216);

        path = getIntent().getStringExtra("path");
        Logger.getInstance().log("ScanActivity path = " + path);
        if (path != null) {
            // The image is dispatched before showScanResult reads CameraFaceDispatch's current
            // type, so the dialog gets the type as it stands after this call.
            CameraFaceDispatch.INSTANCE.dispatchImage(this, path);
        }
        showScanResult();
    }

    public final void showScanResult() {
        showLoadingResultDialog(path, CameraFaceDispatch.INSTANCE.getCurrentType().getTypeName());
    }

    public final void showLoadingResultDialog(String path, String input) {
        BaseDialogFragment dialog = LoadingResultDialogFragment.newInstance(path, input);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");

        // shows the dialog and opens the result page once it reports back
        Function1<Integer, Unit> onResult = new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                onCameraResult(integer);
                return Unit.INSTANCE;
            }

            // The emitted value is ignored, so any result opens the result route and finishes this
            // activity.
            private void onCameraResult(int it) {
                ARouter.getInstance().build("/magic/camera/result/main").navigation();
                ScanActivity.this.finish();
            }
        };
        // Errors go to RxJava's default handler, as subscribeBy without onError does.
        dialog.showForResult(fragmentManager, "LoadingResultDialogFragment").subscribe(result -> onResult.invoke((Integer) result));
    }
}
