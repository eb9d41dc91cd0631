/*
 * Static image helpers: decoding a file scaled down to a base size, saving bitmaps as JPEG,
 * resolving a gallery Uri to a file path, setting up Universal Image Loader, and drawing a bitmap
 * onto a white background. The methods keep no state between calls. getBitmap delegates to
 * getResizedBitmap, and initImageLoader takes its configuration from getImageConfig.
 */
package cn.gartevel.ddsj_sj.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {
	public static final String TAG = ImageUtil.class.getSimpleName();

	public static final int BASE_SIZE_480 = 480;
	public static final int BASE_SIZE_320 = 320;
	public static final int BASE_SIZE_120 = 120;

	/**
	 * 
	 * @param path
	 *            源文件路径
	 * @param baseSize
	 *            BaseSize
	 * @return 图片的Bitmap格式
	 */
	public static Bitmap getResizedBitmap(String path, int baseSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		int length;
		// The first decode reads only the dimensions, so no pixel memory is allocated yet.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int w = options.outWidth;
		int h = options.outHeight;
		// The shorter side decides the scale factor.
		if (w < h) {
			length = w;
		} else {
			length = h;
		}
		// Integer division, e.g. a 3000x2000 photo with base 480 gives 2000/480 = 4, so about
		// 750x500 is decoded; BitmapFactory may round the factor down to a power of two.
		int inSampleSize = length / baseSize;
		// A shorter side below baseSize, or an unreadable file whose outWidth and outHeight are
		// -1, gives 0 here, so the factor falls back to 1.
		if (inSampleSize <= 0)
			inSampleSize = 1;
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		// Null when the file cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null)
			Log.i(TAG, "--img dst,w:" + bitmap.getWidth() + " h:" + bitmap.getHeight());
		return bitmap;
	}

	/**
	 * 按 480 的基准缩小读取图片
	 */
	public static Bitmap getBitmap(String path) {
		return getResizedBitmap(path, BASE_SIZE_480);
	}

	/**
	 * 把图片按给定质量压缩成 JPEG 保存到 filePath
	 */
	public static void saveImageToSD(Context context, String filePath, Bitmap bitmap, int quality)
			throws IOException {
		// A null bitmap is ignored and no file is written.
		if (bitmap != null) {
			File file = new File(filePath);
			// If the directories still cannot be created, opening the stream throws
			// FileNotFoundException to the caller.
			file.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
				fos.flush();
			} finally {
				// Closed in finally so the file handle is released even when compression or
				// flushing throws.
				fos.close();
			}
		}
	}

	public static String getAlbumImagePath(Context context, Uri selectedImage) {
		String[] filePathColumn = { MediaStore.Images.Media.DATA };
		// Queries the DATA column, which holds the file path; the value is read from the first
		// row.
		Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
		try {
			int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(index);
		} finally {
			cursor.close();
		}
	}

	public static void saveBitmap(Bitmap bitmap, String filePath, String fileName) {
		FileOutputStream fos = null;
		if (null != bitmap) {
			File file = new File(filePath);
			// Returns without saving when the directory is missing and cannot be created.
			if (!file.exists()) {
				if (!file.mkdirs()) {
					return;
				}
			}
			File newFile = new File(filePath, fileName);
			try {
				fos = new FileOutputStream(newFile);
				// Quality 100 is the highest JPEG quality; the stream is flushed only when
				// compression reports success.
				if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
					fos.flush();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				// A partly written file is deleted on failure so no broken image is left behind.
				newFile.delete();
			} catch (IOException e) {
				e.printStackTrace();
				newFile.delete();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 展示图片显示的imageLoader
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context) {

		ImageLoaderConfiguration config = getImageConfig(context);
		// 初始化ImageLoader
		ImageLoader.getInstance().init(config);
	}

	public static ImageLoaderConfiguration getImageConfig(Context context) {
		ImageLoaderConfiguration.Builder imageBuilder;
		imageBuilder = new ImageLoaderConfiguration.Builder(context);

		// Decoded images kept in memory are limited to 480x800 pixels.
		imageBuilder.memoryCacheExtraOptions(480, 800);

		imageBuilder.threadPoolSize(3);
		imageBuilder.threadPriority(Thread.NORM_PRIORITY - 1);
		// Keeps only one size of each image URI in memory.
		imageBuilder.denyCacheImageMultipleSizesInMemory();

		imageBuilder.memoryCacheSize(2 * 1024 * 1024);
		// The 2 MB cache drops the least frequently used images when full.
		imageBuilder.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));

		// LIFO loads the most recently requested images first.
		imageBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);

		imageBuilder.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000));
		// connectTimeout (5s) and readTimeout (30s)
		imageBuilder.writeDebugLogs();
		return imageBuilder.build();
	}

	/**
	 * 在白色背景上绘制图片
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Bitmap createBitmap(Bitmap bitmap) {
		Paint paint;
		Bitmap bm;
		Canvas cv;
		// A null input gives a null result.
		if (bitmap == null) {
			bm = null;
		} else {

			// 创建画笔
			paint = new Paint();
			paint.setColor(Color.WHITE);
			// 抗锯齿
			paint.setAntiAlias(true);

			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			// 背景Bitmap
			bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			cv = new Canvas(bm);

			// 绘制整体背景色
			cv.drawColor(Color.WHITE);
			cv.drawBitmap(bitmap, 0, 0, null);
			cv.save(Canvas.ALL_SAVE_FLAG);

			cv.restore();
		}
		return bm;
	}
}
