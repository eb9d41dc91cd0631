/*
 * Sets up shared services once when the app process starts and hands them to other classes through
 * the static getInstance and the getters. onCreate first publishes the instance, then stores the
 * screen size in AppInfo, builds the preferences helper, a Volley request queue with a Volley
 * image loader on top of it, configures Universal Image Loader and starts JPush. The static
 * instance and request queue stay null until onCreate has run. setAlias registers a push alias and
 * schedules itself again on the main thread whenever registration does not report success.
 */
package cn.gartevel.ddsj_sj.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.comon.BitmapCache;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Set;

public class Application extends FrontiaApplication {
	
	public static final String SP_FILE_NAME = "td_sp";
	private static Application instance;
	private SharePreferenceUtil mSpUtil;
	public static RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;
	  private com.android.volley.toolbox.ImageLoader mVolleyImageLoader ;
	
	@Override
	public void onCreate() {
		super.onCreate();
		// getInstance returns null until this assignment, so code that runs before
		// Application.onCreate cannot use it.
		instance = this;
		// 获取手机的宽高
		getScreenWH();
		mSpUtil = new SharePreferenceUtil(this, SP_FILE_NAME);
		mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		// The Volley image loader sends its requests through the same queue as every other Volley
		// request, and BitmapCache serves as its in-memory cache.
		mVolleyImageLoader = new com.android.volley.toolbox.ImageLoader(mRequestQueue,new BitmapCache());
		// 初始化图片加载器
		initImageLoader(this);
		// 初始化极光推送
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}
	
	/**
	 * 获取当前应用对象
	 * 
	 * @return
	 */
	public static synchronized Application getInstance() {
		return instance;
	}
	/**
     * 获取Sp工具类
     */
    public synchronized SharePreferenceUtil getSpUtil() {
        // Rebuilds the helper if it is null; synchronized, so two threads making the first call at
        // once still share one helper.
        if (mSpUtil == null) {
            mSpUtil = new SharePreferenceUtil(this,SP_FILE_NAME);
        }
        return mSpUtil;
    }
	public static RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
	public ImageLoader getImageLoader() {
		return mImageLoader;
	}
	 public  com.android.volley.toolbox.ImageLoader getVolleyImageLoader() {
		return mVolleyImageLoader;
	}
	/**
	 * 获取屏幕宽高
	 */
	private void getScreenWH() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The smaller side always becomes the width, so the values describe portrait orientation.
		// For example, 1920x1080 metrics in landscape give screenWidth 1080 and screenHeight 1920.
		// When both sides are equal, the swap in the else branch makes no difference.
		if (dm.widthPixels < dm.heightPixels) {
			AppInfo.screenWidth = dm.widthPixels;
			AppInfo.screenHeight = dm.heightPixels;
		} else {
			AppInfo.screenHeight = dm.widthPixels;
			AppInfo.screenWidth = dm.heightPixels;
		}
	}
	/**
	 * 设置极光推送别名，失败时重试
	 * 
	 * @param phone
	 *            别名
	 */
	 public void setAlias(final String phone) {
	  JPushInterface.setAlias(getApplicationContext(), phone, new TagAliasCallback() {
	   
	   @Override
	   public void gotResult(int responseCode, String alias, Set<String> tags) {
	    // Any non-zero code submits the same alias again a minute later, and this repeats until
	    // code 0 comes back.
	    switch (responseCode) {
	    case 0:
	     Log.e("111","设置别名成功");
	     break;

	    default:
	     // The retry is posted to a Handler on the main looper, so it runs on the main thread
	     // whatever thread delivered the callback; 60 * 1000 is 60000 ms.
	     new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
	      @Override
	      public void run() {
	       setAlias(phone);
	      }
	     }, 60 * 1000);
	     break;
	    }
	   }
	  });
	  
	 }
	/**
	 * 初始化图库图片加载配置
	 * 
	 * @param mContext
	 */
	private void initImageLoader(Context mContext) {
		// 图片缓存目录
		File cacheDir = StorageUtils.getOwnCacheDirectory(mContext,"td/image/");
		
		// 显示图片配置
		DisplayImageOptions.Builder oBuilder = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisc(true)
				.showImageOnLoading(R.drawable.default_image)
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.default_image)
				.bitmapConfig(Bitmap.Config.RGB_565);
		// IN_SAMPLE_INT decodes images downscaled by a whole-number factor, and RGB_565 stores 2
		// bytes per pixel instead of 4, which keeps decoded bitmaps small.
		DisplayImageOptions options = oBuilder.build();

		// 图库配置
		ImageLoaderConfiguration.Builder cBuilder = new ImageLoaderConfiguration.Builder(
				mContext).defaultDisplayImageOptions(options);
		// Caps images kept in the memory cache at 400x400 px. With LIFO order the most recently
		// requested image loads first. Thread priority NORM_PRIORITY - 2 is 3.
		ImageLoaderConfiguration config = cBuilder.memoryCacheExtraOptions( // 内存缓存范围
				400, 400) // width, height
				.threadPoolSize(5) // 线程池内线程的数量
				.threadPriority(Thread.NORM_PRIORITY - 2)// 显示图片的线程优先级
				.memoryCache(new WeakMemoryCache()) // 弱引用缓存
				.denyCacheImageMultipleSizesInMemory() // 不缓存相同内容的多分辨率图片
				.discCache(new UnlimitedDiscCache(cacheDir)) // 自定义缓存路径
				.tasksProcessingOrder(QueueProcessingType.LIFO)// 图片加载顺序
				.build();

		// 初始化图库管理工具
		mImageLoader = ImageLoader.getInstance();
		L.disableLogging();// 关闭打印Universal Image Loader报错信息
		// init must run before any displayImage call; getImageLoader returns this configured
		// singleton.
		mImageLoader.init(config);
	}
}
