/*
 * Inflates a fullscreen ad layout, binds one NativeData onto its views and forwards close taps to
 * a listener. The constructors inflate the layout into this FrameLayout, then findViews caches the
 * child views so the fields are ready before bindData runs. bindData sizes the big image and the
 * call-to-action button from the screen width, loads the icon asynchronously, and rounds each
 * bitmap it sets through createRoundedBitmap. The close button reads closeListener only when
 * clicked, so setClickCloseListener may be called before or after bindData.
 */
package ad.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilavan.ad.nat.NativeData;
import ad.sdk.res.ui.values.AdColorRes;
import ad.sdk.res.ui.values.AdLayoutRes;
import ad.sdk.res.ui.values.AdViewIds;
import ad.sdk.common.base.utils.DpUtil;
import ad.sdk.common.utils.image.ImageLoader;
import app.utils.DeviceInfo;
import ad.sdk.manager.core.AdSdkManager;

/**
 * 全屏原生广告视图
 */
public class FullscreenNativeView extends FrameLayout {

   public ImageView iconView;//应用图标
   public ImageView bigImageView;//大图模式的大图
   public FrameLayout mediaContainer;//视频容器
   public TextView titleView;//标题
   public TextView descView;//内容
   public TextView ctaButton;//下载按钮
   public ImageView logoView;//广告平台或穿山甲的logo
   public ImageView closeButton;//关闭按钮

   /**
    * Null until setClickCloseListener is called; a close tap with no listener does nothing.
    */
   public CloseListener closeListener;

   public FullscreenNativeView(Context context) {
      this(context, null);
   }

   public FullscreenNativeView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FullscreenNativeView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflating into this view makes the layout's children its descendants, which findViews
      // needs in order to find them by id.
      LayoutInflater.from(context).inflate(AdLayoutRes.native_all_msg_fullscreen, this);
      findViews();
   }

   /**
    * Each cast assumes the layout declares that id with a matching view type; a mismatch throws
    * ClassCastException, and a missing id leaves the field null.
    */
   public final void findViews() {
      iconView = (ImageView) findViewById(AdViewIds.img_icon);
      bigImageView = (ImageView) findViewById(AdViewIds.img_big);
      mediaContainer = (FrameLayout) findViewById(AdViewIds.media_container);
      titleView = (TextView) findViewById(AdViewIds.tv_tittle);
      descView = (TextView) findViewById(AdViewIds.tv_desc);
      ctaButton = (TextView) findViewById(AdViewIds.tv_btn);
      logoView = (ImageView) findViewById(AdViewIds.img_logo);
      closeButton = (ImageView) findViewById(AdViewIds.img_close);
   }

   /**
    * 创建新的圆角矩形位图
    */
   public final Bitmap createRoundedBitmap(Bitmap source, int targetWidth, int targetHeight, int cornerRadius, int borderWidth) {
      // A null source yields null, so the caller's setImageBitmap clears the image instead of
      // failing.
      if (source == null) {
         return null;
      }
      int sourceHeight = source.getHeight();
      float scale = targetWidth * 1.0f / (source.getWidth());//计算缩放比例
      Matrix matrix = new Matrix();
      // Width and height scale independently, so the source is stretched to fill the target; e.g.
      // a 200x100 source drawn into a 100x100 target gives scales 0.5 and 1.0. Bitmap.createBitmap
      // below throws if either target size is zero or negative.
      matrix.setScale(scale, targetHeight * 1.0f / sourceHeight);
      // 创建新的位图
      Bitmap roundedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(roundedBitmap);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      bitmapShader.setLocalMatrix(matrix);
      paint.setShader(bitmapShader);
      // 创建圆角矩形
      RectF rect = new RectF(borderWidth, borderWidth, targetWidth - borderWidth, targetHeight - borderWidth);
      canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
      // 绘制边框
      if (borderWidth > 0) {
         // The stroke is centered on the rect edge, so a 2px white border covers from 1px to 3px
         // in from the bitmap edge.
         Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         borderPaint.setColor(Color.WHITE);
         borderPaint.setStyle(Paint.Style.STROKE);
         borderPaint.setStrokeWidth(borderWidth);
         canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
      }
      return roundedBitmap;
   }

   /**
    * Expects findViews to have run and the icon to have fixed pixel layout sizes, since those
    * sizes become the bitmap size.
    */
   public void bindData(final NativeData nativeData, final Bitmap placeholder) {
      //绑定数据
      if (nativeData.getIconUrl() != null) {
         // The callback runs later, so the icon stays empty until the load finishes; success
         // rounds the loaded bitmap and failure rounds the placeholder, both with a 10dp radius
         // and a 1dp border.
         ImageLoader.getInstance().loadImage(getContext(), nativeData.getIconUrl(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadFail(String imageUrl, String failReason) {
               iconView.setImageBitmap(createRoundedBitmap(placeholder, iconView.getLayoutParams().width, iconView.getLayoutParams().height, DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 10), DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 1)));
            }

            @Override
            public void onLoadSuccess(String imageUrl, Bitmap loadedBitmap) {
               iconView.setImageBitmap(createRoundedBitmap(loadedBitmap, iconView.getLayoutParams().width, iconView.getLayoutParams().height, DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 10), DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 1)));
            }
         });
      } else {
         iconView.setImageBitmap(createRoundedBitmap(placeholder, iconView.getLayoutParams().width, iconView.getLayoutParams().height, DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 10), DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 1)));
      }
      //bigImageView 的父布局是FrameLayout
      FrameLayout.LayoutParams bigParams = (LayoutParams) bigImageView.getLayoutParams();
      int screenWidth = DeviceInfo.getScreenSize(AdSdkManager.getSdkInstance().getApplication()).getWidth();
      // E.g. a 1080px-wide screen gives a 972px width and a 972*9/16 = 546px height, a 16:9 box at
      // 90% of the screen width.
      bigParams.width = screenWidth * 9 / 10;
      bigParams.height = bigParams.width * 9 / 16;
      bigImageView.setLayoutParams(bigParams);
      // The big image shows the placeholder with a 5dp radius; a media view, if present, is given
      // the same size.
      bigImageView.setImageBitmap(createRoundedBitmap(placeholder, bigParams.width, bigParams.height, DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 5), DpUtil.dp2px(AdSdkManager.getSdkInstance().getApplication(), 1)));
      if (nativeData.getMediaView() != null) {
         //mediaContainer 也是个FrameLayout
         FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(bigParams.width, bigParams.height);
         nativeData.getMediaView().setBackgroundColor(AdSdkManager.getSdkInstance().getApplication().getResources().getColor(AdColorRes.plaque_background));
         // addView needs the media view to have no parent yet; the container is not cleared first.
         mediaContainer.addView(nativeData.getMediaView(), mediaParams);
      }
      //logo
      logoView.setImageBitmap(nativeData.getLogoBitmap());
      //标题
      titleView.setText(nativeData.getTitle() != null ? nativeData.getTitle() : "");
      //描述
      descView.setText(nativeData.getDesc() != null ? nativeData.getDesc() : "");
      //按钮
      ctaButton.setText(TextUtils.isEmpty(nativeData.getButtonText()) ? "立即下载" : nativeData.getButtonText());
      // The cast requires the button's parent to be a RelativeLayout; on a 1080px screen the
      // button becomes 864px wide.
      RelativeLayout.LayoutParams ctaParams = (RelativeLayout.LayoutParams) ctaButton.getLayoutParams();
      ctaParams.width = screenWidth * 8 / 10;
      ctaButton.setLayoutParams(ctaParams);
      closeButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            if (closeListener != null) {
               closeListener.closeClicked();
            }
         }
      });
   }

   /**
    * Replaces any earlier listener; passing null turns close taps into no-ops.
    */
   public void setClickCloseListener(CloseListener closeListener) {
      this.closeListener = closeListener;
   }

   public interface CloseListener {
      void closeClicked();
   }
}
