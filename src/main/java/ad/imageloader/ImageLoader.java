/*
 * Loads a bitmap for a URL, trying the disk copy kept by AdOverlayHelper first and downloading
 * over HTTP when that fails. load stores the URL and callback in fields, then either delivers the
 * disk bitmap or submits this object to WorkerPool, where run fetches, decodes, saves and reports.
 * Every callback call goes through postToMain, so results arrive on the main-thread Handler.
 */
package ad.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image加载工具类
 * 
 */
public class ImageLoader implements Runnable {
	/**
	 * 图片加载回调
	 */
	public static interface ImageLoadCallback {
		public void onSuccess(Bitmap bitmap);

		public void onFailure();
	}

	public String url;
		public ImageLoadCallback callback;
	public Context context;

	public ImageLoader(Context context) {
		super();
		this.context = context;
	}

	/**
	 * 加载图片，先查硬盘缓存，没有再从网络下载
	 */
	public void load(String ur, final ImageLoadCallback callback) {
		// The fields must be set before the disk lookup, because run and the notify methods read
		// them later from other threads.
		this.url = ur;
		this.callback = callback;
		AdOverlayHelper.loadFromDisk(ur, new AdOverlayHelper.LoadCallback() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				deliverBitmap(ImageLoader.this, bitmap);
			}

			@Override
			public void onFailure() {
					// A disk miss or read failure falls back to downloading by running this loader
					// on a pool thread.
					WorkerPool.getInstance().execute(ImageLoader.this);
			}
		});
	}

	public final void notifySuccess(final Bitmap bitmap) {

		postToMain(new Runnable() {
			@Override
			public void run() {
				// An exception thrown by onSuccess is turned into an onFailure call.
				try {
					if (callback != null)
						callback.onSuccess(bitmap);
				} catch (Exception e) {
					if (callback != null)
						callback.onFailure();
				}
			}
		});

	}

	public final void notifyFailure() {
		postToMain(new Runnable() {
			@Override
			public void run() {
				if (callback != null)
					callback.onFailure();
			}
		});
	}

	@Override
	public void run() {
		InputStream ina = null;
		try {
			URL url = new URL(this.url);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setReadTimeout(5000);
			int code = conn.getResponseCode();
			// Only status 200 is decoded; any other code reports failure.
			if (code == 200) {
				ina = conn.getInputStream();
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// A sample size of 2 halves width and height, so a 1000x800 image decodes as
				// 500x400, a quarter of the pixels.
				opt.inSampleSize = 2;
				if (AdOverlayHelper.getCacheSize() == AdOverlayHelper.sizeSmall) {
					// On the smallest memory tier, RGB_565 stores two bytes per pixel instead of
					// four.
					opt.inPreferredConfig = Bitmap.Config.RGB_565;
				}
				byte[] customArray = readStream(ina);
				Bitmap bitmap = BitmapFactory.decodeByteArray(customArray, 0,
						customArray.length, opt);
				if (bitmap != null) {
					// 存到硬盘
					AdOverlayHelper.saveBitmap(context, this.url, bitmap);
					notifySuccess(bitmap);
				} else {
					notifyFailure();
				}
			} else {
				notifyFailure();
			}
		} catch (IOException e) {
			notifyFailure();
			e.printStackTrace();
		} catch (Exception e) {
			notifyFailure();
			e.printStackTrace();
		} finally {
			// Runs on every exit path: it removes this task from the pool's queue if it is still
			// waiting there, then closes the stream.
			WorkerPool.getInstance().removeTask(this);
			if (ina != null)
				try {
					ina.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	public static void deliverBitmap(ImageLoader loader, Bitmap bitmap) {
		loader.notifySuccess(bitmap);
	}

	public static ImageLoadCallback getCallback(ImageLoader loader) {
		return loader.callback;
	}

	/**
	 * 工具方法，通过输入流读取字节数组
	 */
	public static byte[] readStream(InputStream is) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int i = 0;
		// Copies in 1024-byte chunks until read returns -1; the input stream is also closed here.
		while ((i = is.read(buffer)) != -1) {
			baos.write(buffer, 0, i);
		}
		baos.close();
		is.close();
		return baos.toByteArray();
	}

	public final void postToMain(Runnable runnable) {
		AdOverlayHelper.getUiHandler().post(runnable);
	}

	
	
}
