/*
 * Holds process-wide static state for ad image loading: a main-thread Handler, a root view, and an
 * LruCache mapping image URLs to PNG file paths. ImageLoader hands each downloaded bitmap to
 * saveBitmap, which writes a numbered file and records its path in the cache. loadFromDisk later
 * looks a URL up there, decodes the file on a WorkerPool thread and posts the bitmap back through
 * mainHandler. getCacheSize sorts the heap limit into memory tiers used when decoding, and small
 * helpers convert dp to pixels and send a finish broadcast.
 */
package ad.imageloader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;

import app.ads.core.imageloader.ui.interstitial.render.AdItemRender;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 工具类
 * 
 */
public class AdOverlayHelper {
	/**
	 * 外部无需修改
	 */
	public static interface LoadCallback {
		public void onSuccess(Bitmap bitmap);

		public void onFailure();
	}

	/**
	 * Created when the class loads, so it binds to the Looper of the thread that loads the class;
	 * getUiHandler and getMainHandler both return it.
	 */
	public static Handler mainHandler = new Handler();
	public static ViewGroup rootView;
	/**
	 * Zero means not yet measured; getCacheSize fills it on its first call and reuses it
	 * afterwards.
	 */
	public static float maxMemoryMb = 0;// 应用可分配的最大内存(MB)

	public static int sizeSmall = 128; // 128M及以下
	public static int sizeMedium = 256; // 256M及以下
	public static int sizeLarge = 512; // 512M及以下
	public static int sizeXLarge = 1024; // 1024M及以下
	public static int sizeXXLarge = 2048; // 1024M以上

	/**
	 * 根据应用可分配的最大内存返回对应的档位
	 */
	public static int getCacheSize() {
		if (maxMemoryMb == 0) {
			long maxMem = Runtime.getRuntime().maxMemory();
			maxMemoryMb = (float) (maxMem * 1.0 / 1024.0 / 1024.0);
			Log.i("AdUtils", "maxMemory = " + maxMemoryMb);
		}
		// Returns the smallest tier at or above the heap limit: a 192 MB limit is above 128 and at
		// most 256, so 256 is returned, and anything over 1024 gives 2048.
		if (maxMemoryMb <= sizeSmall) {
			return sizeSmall;
		} else if (maxMemoryMb <= sizeMedium) {
			return sizeMedium;
		} else if (maxMemoryMb <= sizeLarge) {
			return sizeLarge;
		} else if (maxMemoryMb <= sizeXLarge) {
			return sizeXLarge;
		} else {
			return sizeXXLarge;
		}
	}

	public static Handler getUiHandler() {
		return mainHandler;
	}

	public static Handler getMainHandler() {
		return mainHandler;
	}

	// 图片地址url和缓存文件路径path
	public static LruCache<String, String> memoryCache = new LruCache<String, String>(
			300);

	// 文件的一个计数器
	public static int fileCounter = 0;

	// 缓存图片到本地硬盘

	// abc1,abc2,abc3...abc
	// 本进程首次保存时先清空目录
	public static void saveBitmap(Context context, String urlString,
			Bitmap bitmap) {
		File dir;
		FileOutputStream fos;
		int counter;
		// The counter and the first-save cleanup share one lock, so each call gets a distinct file
		// number and the directory is emptied once, before any numbered file of this process is
		// written.
		synchronized (AdOverlayHelper.class) {
			fileCounter++;
			counter = fileCounter;
			dir = context
					.getDir("appNativeBitmaps", Context.MODE_PRIVATE);
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				if (counter == 1) {
					final File[] files = dir.listFiles();
					if (files != null && files.length > 0) {
						for (File file2 : files) {
							file2.delete();
						}
					}
				}
			}
		}
		try {
			// Files are named abc plus the counter, so the third save in a process writes abc3.
			File png = new File(dir.getAbsolutePath(), "abc" + counter);
			fos = new FileOutputStream(png);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
			// The path is cached only after the file is written and closed; on IOException no
			// entry is added.
			memoryCache.put(urlString, png.getAbsolutePath());// 刚刚下载的地址和路径放入LruCache
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 转dp为px
	public static int dpToPx(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 发送结束广播
	 */
	public static void sendFinishBroadcast(Context context) {
		Intent intent = new Intent("RECEIVER_ACTION_FINISH");
		context.sendBroadcast(intent);
	}

	public static LruCache getMemoryCache() {
		return memoryCache;
	}

	/*
	 * 异步方式从硬盘缓存读取，结果回调到主线程
	 */
	public static void loadFromDisk(final String key,
			final LoadCallback callback) {
		LruCache<String, String> cache = AdOverlayHelper.memoryCache;
		// A URL with no cached path fails at once on the caller's thread; otherwise the file is
		// read on a WorkerPool thread.
		if (cache != null && cache.get(key) != null) {
			WorkerPool.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					final File imagePath = new File((String) getMemoryCache().get(
							key));
					if (imagePath.exists()) {
						try {
							FileInputStream fis = new FileInputStream(imagePath);
							final Bitmap bitmap = BitmapFactory
									.decodeStream(fis);
							fis.close();
							// Posting through the main Handler makes onSuccess run on the main
							// thread rather than the worker.
							AdOverlayHelper.getMainHandler().post(
									new Runnable() {
										@Override
										public void run() {
											callback.onSuccess(bitmap);
										}
									});
							return;
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							callback.onFailure();
							e.printStackTrace();
							return;
						}
					}
					callback.onFailure();
				}
			});
		} else {
			callback.onFailure();
		}
	}

	public static HashMap<String, AdItemRender> requests = new HashMap<String, AdItemRender>();

	public static ViewGroup getRootView() {
		return rootView;
	}

	public static void setRootView(ViewGroup vg) {
		rootView = vg;
	}
}
