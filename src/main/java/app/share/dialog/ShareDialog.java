/*
 * Shows a full-width share dialog at the bottom of the screen. Its preview image comes from an
 * activity-scoped ShareViewModel, and its two buttons send a snapshot of lineView to WXManager.
 * createBinding inflates the layout and logs the show event. onActivityCreated then blocks
 * cancelling, wires the buttons and starts observing the bitmap, so binding must be set before
 * that point. A share draws lineView into a bitmap, saves it under the app files directory and
 * passes the saved path to share2 with the chosen type. The dialog closes from contentText or
 * whenever its host pauses.
 */
package app.share.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mc.cpyr.wxsdk.WXManager;

import java.io.File;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.functions.Consumer;

import app.analytics.AnalyticsEvents;
import app.changebg.R;
import app.changebg.databinding.ChangeBgDialogShareBinding;
import app.changebg.viewmodel.ShareViewModel;
import app.lifecycle.DeviceDimensions;
import app.runtime.EventAgentHub;
import app.ui.base.ObserverFragment;

public final class ShareDialog extends ObserverFragment {

    public static final Companion Companion = new Companion();

    /**
     * Companion-style holder whose newInstance takes no arguments, so the dialog is created
     * without a bundle.
     */
    public static final class Companion {
        public final ShareDialog newInstance() {
            return new ShareDialog();
        }
    }

    /**
     * Lazy defers both providers until the first getValue, which must come after attachment
     * because they call requireContext or requireActivity.
     */
    public final Lazy<WXManager> wxManager = LazyKt.lazy(new WXManagerProvider());
    public final Lazy<ShareViewModel> viewModel = LazyKt.lazy(new ShareViewModelProvider());

    @Override
    public int getDialogWidth() {
        // Full screen width combined with bottom gravity makes the dialog span the bottom edge.
        return DeviceDimensions.INSTANCE.getScreenWidth();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * getDialog can return null, so each setter is guarded; this runs from onActivityCreated.
     */
    public final void configureDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog1 = getDialog();
        if (dialog1 != null) {
            dialog1.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Returning true for BACK swallows the key, and together with the two flags above the
            // dialog can only be closed through contentText or onPause.
            dialog2.setOnKeyListener((dialogInterface, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK // true 消耗掉按键，终止派发则表示不处理返回键，fragment不会调用onBackPressed()
            );
        }
    }

    public ChangeBgDialogShareBinding binding;

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Fires every time the view is inflated, so a recreated view logs another show event.
        AnalyticsEvents.instance.onShareDialogShow();
        binding = ChangeBgDialogShareBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        configureDialog();
        binding.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.instance.onShareCloseClick();
                // Reports -1 through postResult before closing. dismissAllowingStateLoss still
                // dismisses if the fragment state has already been saved.
                postResult(-1);
                dismissAllowingStateLoss();
            }
        });
        // The fragment is the lifecycle owner, so updates stop when it is destroyed. The image set
        // here sits inside lineView, which captureView later snapshots, so a share uses the latest
        // bitmap.
        getViewModel().getShareBitmap().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                ((ImageView) binding.lineView.findViewById(R.id.image_share)).setImageBitmap(bitmap);
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.instance.onShareWechatFriendClick();
                shareImage(0);
                // Of the two buttons, only this one also records an event through EventAgentHub.
                EventAgentHub.instance.onEvent("\u5fae\u4fe1\u597d\u53cb");
            }
        });

        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.instance.onShareMomentsClick();
                shareImage(1);
            }
        });
    }

    public final ShareViewModel getViewModel() {
        return viewModel.getValue();
    }

    private final class WXManagerProvider implements Function0<WXManager> {
        @Override
        public WXManager invoke() {
            return new WXManager(requireContext(), ShareDialog.this);
        }
    }

    private final class ShareViewModelProvider implements Function0<ShareViewModel> {
        @Override
        public ShareViewModel invoke() {
            // Scoping to the activity returns the same ShareViewModel instance that other
            // components of that activity get, so a bitmap they set appears here.
            return new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory())
                    .get(ShareViewModel.class);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, for example another activity coming to the front, closes the dialog, so it is
        // gone when the user returns.
        dismiss();
    }

    /**
     * @param type 微信分享类型。0代表微信好友，1代表微信朋友圈
     */
    public final void shareImage(final int type) {
        final WXManager instance = new WXManager(requireContext(), this);
        // The shared image is a snapshot of lineView as it is currently drawn, so it must be
        // laid out with a nonzero size; a zero width or height makes Bitmap.createBitmap throw.
        Bitmap bitmap = captureView(binding.lineView);
        String imagePath = requireContext().getFilesDir().getAbsolutePath() + File.separator + "share.jpg";
        // Sharing starts only after saveBitmap emits the saved path. Every share targets the same
        // share.jpg path.
        instance.saveBitmap(bitmap, imagePath).subscribe(new Consumer<String>() {
            @Override
            public void accept(String savedPath) {
                HashMap<String, String> params = new HashMap<>();
                params.put("imagePath", savedPath);
                // The type is passed twice: as share2's first argument and as a string in params.
                // shareType is fixed at "0".
                params.put("type", String.valueOf(type));
                params.put("shareType", "0");
                instance.share2(type, params);
            }
        });
    }

    public final Bitmap captureView(View view) {
        // RGB_565 keeps no alpha and uses two bytes per pixel, so transparency is not preserved.
        // For example, a 1080×1920 view yields 1080 × 1920 × 2 = 4,147,200 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

}
