/*
 * Base class for screens that share one frame layout holding a title bar, a content area and a
 * dimming overlay. onCreate inflates that frame, binds its views, and then calls the no-argument
 * setContentView, initView and setListener in that order, so subclasses override those hooks to
 * add their own layout and wiring. Because findViewById is overridden to search only the content
 * area, title-bar views are bound with super.findViewById. Each instance registers a receiver for
 * SYSTEM_EXIT and unregisters it in onDestroy, so one broadcast of that action finishes every
 * registered screen. Further helpers show toasts, a progress dialog, error and login dialogs, and
 * a full-screen boot image overlay.
 */
package cn.gartevel.ddsj_sj.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.MainActivity;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.comon.Constants;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;
import cn.gartevel.ddsj_sj.utils.SoftInputUtils;
import cn.gartevel.ddsj_sj.view.DialogAlertView;
import cn.gartevel.ddsj_sj.view.DialogProgressView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BaseActivity extends Activity {
	
	protected RelativeLayout rlActionBar;
	protected LinearLayout llLeftTitle;
	protected ImageView ivBack;
	protected TextView tvLeftTitle;
	protected TextView tvTitle;
	protected Context mContext;
	protected LayoutInflater inflater;
	private RelativeLayout rlSeach;
	protected EditText etSearch;
	private LinearLayout llRightTitle;
	protected ImageView ivMore;
	protected TextView tvRightTitle;
	protected ImageView ivBackHome;
	
	protected SharePreferenceUtil mSpUtil;
	
	//底部t的黑色背景
	protected View mBlackBackground;
	
	private LinearLayout llContent;
	private ImageView ivBoot;
	
	//标题的线条
	protected View titleLine;
	//屏幕管理类
	protected WindowManager mWindowManager;

	
	private MyReceiver receiver;
	/**
	 * Sending a broadcast with this action finishes each BaseActivity whose receiver is registered
	 * at that moment.
	 */
	public static final String SYSTEM_EXIT = "com.exitsystem.system_exit";
	
	
	/**
	 *  给左侧的文字设置
	 * @param leftTitle
	 */
	public void setLeftTitle(String leftTitle){
		tvLeftTitle.setText(leftTitle);
		
	}
	/**
	 *  给左侧的文字设置
	 * @param leftTitle
	 */
	public void setLeftTitle(String leftTitle , boolean isBack){
		tvLeftTitle.setText(leftTitle);
		ivBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
	}
	/**
	 * Hides the whole left group, including the back icon and its click handler.
	 */
	public void setLlLeftTitle(){
		llLeftTitle.setVisibility(View.GONE);
	}
	/**
	 * 给左侧的文字设置
	 * @param leftTitle 左侧的文字
	 * @param isBack 是否显示返回键
	 * @param isSearch 是否显示搜索框
	 */
	public void setLiftTitle(String leftTitle , boolean isBack ,boolean isSearch){
		tvLeftTitle.setText(leftTitle);
		ivBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
		rlSeach.setVisibility(isSearch ? View.VISIBLE : View.GONE);
	}
	/**
	 * 决定搜索是否可见
	 */
	public void setRlSeach(boolean visiblit){
		// Swaps the search box and the centred title: true shows search and hides the title, false
		// does the reverse.
		rlSeach.setVisibility(visiblit ? View.VISIBLE : View.GONE);
		tvTitle.setVisibility(visiblit ? View.GONE : View.VISIBLE);
	}
	public void setRlSeachisVisiblie(boolean visiblit){
		// With false nothing changes, so this method only ever shows the search box.
		if(visiblit){
			rlSeach.setVisibility(visiblit ? View.VISIBLE : View.GONE);
			tvTitle.setVisibility(View.GONE);
			llRightTitle.setVisibility(View.GONE);
		}
	}
	/**
	 * 修改标题栏文字和左上角图标
	 * 
	 * @param title
	 *            标题文字
	 * @param imageId
	 *            图片资源ID
	 */
	public void setTitle(String title, int imageId) {
		// Leaves ivBack's visibility untouched, so the icon appears only if it is already visible.
		rlSeach.setVisibility(View.GONE);
		llRightTitle.setVisibility(View.GONE);
		tvLeftTitle.setVisibility(View.GONE);
		ivBack.setImageResource(imageId);
		tvTitle.setText(title);
	}
	/**
	 * 修改标题栏文字和左上角图标
	 * 
	 * @param title
	 *            标题文字
	 * @param imageId
	 *            图片资源ID
	 */
	public void setTitle(String title, int imageId,int color) {
		rlSeach.setVisibility(View.GONE);
		llRightTitle.setVisibility(View.GONE);
		tvLeftTitle.setVisibility(View.GONE);
		ivBack.setImageResource(imageId);
		tvTitle.setTextColor(color);
		tvTitle.setText(title);
	}
	/**
	 * Shows the right-hand text but leaves ivMore's visibility as it is.
	 */
	public void setTitle(String title,String strRight,int color){
		rlSeach.setVisibility(View.GONE);
		llRightTitle.setVisibility(View.VISIBLE);
		tvLeftTitle.setVisibility(View.GONE);
		tvRightTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
		tvTitle.setTextColor(color);
		tvRightTitle.setText(strRight);
	}
	/**
	 * 
	 * @param rightTitle
	 * @param color
	 * @param size
	 */
	public void setTvRightTitle(String rightTitle, int color, float size) {
		// Hides ivMore, while setRightImageResource does not hide the text, so these calls
		// interact depending on their order.
		llRightTitle.setVisibility(View.VISIBLE);
		tvRightTitle.setVisibility(View.VISIBLE);
		tvRightTitle.setText(rightTitle);
		tvRightTitle.setTextColor(color);
		tvRightTitle.setTextSize(size);
		ivMore.setVisibility(View.GONE);
	}
	/**
	 * 给右侧设置一个图片
	 * @param resId
	 */
	public void setRightImageResource(int resId) {
		llRightTitle.setVisibility(View.VISIBLE);
		ivMore.setVisibility(View.VISIBLE);
		ivMore.setImageResource(resId);

	}
	/**
	 * 修改标题栏文字
	 * 
	 * @param title
	 *            标题文字
	 */
	public void setTitle(String title) {
		// Unlike the other overloads, this one leaves the left text and the back icon as they are.
		rlSeach.setVisibility(View.GONE);
		llRightTitle.setVisibility(View.GONE);
		tvTitle.setText(title);
	}

	/**
	 * 修改标题栏文字、右侧文字和左上角图标 /
	 * 
	 * @param title
	 *            标题文本 /
	 * @param strRight
	 *            右上方提示字符 /
	 * @param isRight
	 *            右侧是否可见 /
	 * @param image
	 *            左上角图片资源ID /
	 */
	public void setTitle(String title, String strRight,
			boolean isRight, int image) {
		rlSeach.setVisibility(View.GONE);
		// isRight controls the whole right group, while tvRightTitle itself is always made
		// visible, so the text shows whenever the group does.
		llRightTitle.setVisibility(isRight ? View.VISIBLE : View.GONE);
		tvRightTitle.setVisibility(View.VISIBLE);
		tvLeftTitle.setVisibility(View.GONE);
		tvTitle.setText(title);
		ivBack.setImageResource(image);
		tvTitle.setTextColor(Color.WHITE);
		tvRightTitle.setText(strRight);
		tvRightTitle.setTextColor(Color.WHITE);
	}
	public void setBackHome(){
          ivBackHome.setVisibility(View.VISIBLE);          
	}
	/**
	 * 扩展findViewById()方法，通过R.id.xxx可以直接获取内容区域的布局文件
	 */
	public View findViewById(int id) {
		// Searches only llContent, so title-bar ids are not found here. Calling this before
		// onCreate binds llContent throws NullPointerException.
		return llContent.findViewById(id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super is required here because the overrides below add views into llContent, which is
		// not bound yet at this point.
		super.setContentView(R.layout.activity_base);
		//注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction(SYSTEM_EXIT);
		receiver = new MyReceiver();
		this.registerReceiver(receiver, filter);
		//获取管理类
		mWindowManager = getWindowManager();
		
		// This first dialog is built with this because mContext is only set later, in initView.
		dialog = new DialogProgressView(this);
		
		//初始化SharePreferenceUtil
		mSpUtil = Application.getInstance().getSpUtil();
		
		rlActionBar = (RelativeLayout) super.findViewById(R.id.base_rl_title);
		llLeftTitle = (LinearLayout) super.findViewById(R.id.base_ll_leftTitle);
		ivBack = (ImageView) super.findViewById(R.id.base_iv_back);
		tvLeftTitle = (TextView) super.findViewById(R.id.base_tv_leftTitle);
		tvTitle = (TextView) super.findViewById(R.id.base_tv_title);
		rlSeach = (RelativeLayout) super.findViewById(R.id.base_rl_seach);
		etSearch = (EditText) super.findViewById(R.id.base_et_search);
		llRightTitle = (LinearLayout) super.findViewById(R.id.base_ll_rightTitle);
		tvRightTitle = (TextView) super.findViewById(R.id.base_tv_rightTitle);
		ivMore = (ImageView) super.findViewById(R.id.base_iv_more);
		ivBackHome = (ImageView) super.findViewById(R.id.base_iv_backHome);
	
		titleLine = super.findViewById(R.id.base_title_line);
		llContent = (LinearLayout) super.findViewById(R.id.base_ll_content);
		mBlackBackground = (LinearLayout) super.findViewById(R.id.all_choice_layout);
		// Subclasses override this hook to call setContentView(layoutId). It runs after every
		// frame view is bound and before initView and setListener.
		setContentView();
		//调用初始化布局方法，
		initView();
		//添加监听
		setListener();
	}
	/**
	 * Non-static inner class, so onReceive finishes the enclosing activity; the Intent's contents
	 * are ignored.
	 */
	public class MyReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			//销毁Activtiy
		  BaseActivity.this.finish();
		  
		}
		
	}

	public void setContentView() {
		
	}
	
	/**
	 * 将布局文件添加到内容区域
	 */
	public void setContentView(int layoutResID) {
		// Inflating with a null root drops the layout's own root parameters; the overload below
		// replaces them with fill-parent for both width and height.
		setContentView(View.inflate(this, layoutResID, null));
	}
	
	/**
	 * 将布局文件添加到内容区域
	 */
	public void setContentView(View view) {
		// Each call appends to llContent, so calling it twice stacks both layouts.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
		llContent.addView(view, params);
	}
	
	/**
	 * 初始化布局
	 */
	public void initView() {
		
		// mContext and inflater are set only here. A subclass that overrides initView without
		// calling super leaves them null, which breaks showDialog, errorListener, the error and
		// login dialogs, showBootView and the home button.
		mContext = this;
		inflater = this.getLayoutInflater();
	}
	
	/**
	 * 添加事件监听
	 */
	public void setListener() {
		// The keyboard is closed before finish so it does not stay open over the previous screen.
		llLeftTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoftInputUtils.closedSoftInput(BaseActivity.this);
				finish();
			}
		});
		ivBackHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts MainActivity without flags, so this activity remains on the back stack.
				Intent intent = new Intent(mContext, MainActivity.class);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 打开底部的筛选布局，半透明背景
	 */
	public void startAnim() {
		// Fades the overlay from transparent to 0.8 alpha over 500 ms.
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 0.8f);
		alphaAnimation.setDuration(500);
		mBlackBackground.setVisibility(View.VISIBLE);
		mBlackBackground.setAnimation(alphaAnimation);
	}
	
	/**
	 * 关闭底部的筛选布局，半透明背景
	 */
	public void endAnim() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.8f, 0f);
		alphaAnimation.setDuration(500);
		mBlackBackground.setVisibility(View.GONE);
		mBlackBackground.setAnimation(alphaAnimation);
	}
	/**
	 * 显示开机图片
	 * @param imgId
	 */
	public void showBootView(int imgId){
		// Kept in a field so onDestroy can remove it if it is still attached.
		ivBoot = new ImageView(mContext);
		ivBoot.setLayoutParams(new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
		
		
		ivBoot.setScaleType(ImageView.ScaleType.FIT_XY);
		ivBoot.setImageResource(imgId);
		//配置类
		WindowManager.LayoutParams paramsWm = new WindowManager.LayoutParams();
		// TYPE_PHONE places the image in a system-level window above application windows; the
		// platform allows this only when the app holds the system-alert-window permission.
		paramsWm.type = WindowManager.LayoutParams.TYPE_PHONE;
		paramsWm.format = PixelFormat.RGBA_8888;
		paramsWm.gravity = Gravity.LEFT|Gravity.TOP;
		// Sized from AppInfo, which holds portrait values (the smaller side as width), so in
		// landscape the image is still sized for portrait.
		paramsWm.width = AppInfo.screenWidth;
        paramsWm.height = AppInfo.screenHeight;
		
		// The view stays in the window until it is tapped or the activity is destroyed.
		mWindowManager.addView(ivBoot, paramsWm);
		
		// 点击后移除开机图片
		ivBoot.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// After removal getParent returns null, so onDestroy skips this view.
				mWindowManager.removeView(ivBoot);
			}
		});
		
	}
	
	/**
	 * 显示Toast消息
	 * @param message
	 */
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	/**
	 * 网络请求数据加载提示框
	 */
	private DialogProgressView dialog;
	/**
	 * dialog is created in onCreate, so it is non-null for the rest of the activity's life.
	 */
	protected void closeDialog() {
		dialog.closeDialog();
	}
	/**
	 * 手动调用开启提示框
	 * 
	 * @param msg 提示信息
	 */
	protected void showDialog(String msg) {
		// Closes the previous dialog before replacing it, so none is left showing.
		dialog.closeDialog();
		dialog = new DialogProgressView(mContext);
		dialog.showDialog(msg);
	}
	/**
	 * Any Volley request can use this field. The message comes from VolleyErrorHelper: a timeout
	 * gives the server-down string, and for example a 401 whose body is {"error":"x"} shows "x".
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			showToast(VolleyErrorHelper.getMessage(error, mContext));
			if (dialog != null)
				closeDialog();
		}
	};
	/**
	 * Each call creates a new dialog, so repeated calls stack dialogs. Views are looked up through
	 * the dialog window because this class's findViewById searches only the activity's content
	 * area.
	 */
	public void showErrorDialog(String errorStr) {
		
		final DialogAlertView dialog = new DialogAlertView(mContext, R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		final TextView error = (TextView) dialog.getWindow().findViewById(R.id.tv_error);
		final LinearLayout cancel=(LinearLayout) dialog.getWindow().findViewById(R.id.ll_cancel);
		error.setText(errorStr);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	/**
	 * Same dialog as the single-argument version; when isfinish is true, cancelling it also
	 * finishes the activity.
	 */
	public void showErrorDialog(String errorStr,final boolean isfinish) {
		
		final DialogAlertView dialog = new DialogAlertView(mContext, R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		final TextView error = (TextView) dialog.getWindow().findViewById(R.id.tv_error);
		final LinearLayout cancel=(LinearLayout) dialog.getWindow().findViewById(R.id.ll_cancel);
		error.setText(errorStr);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
				if (isfinish) {
					finish();
				}
			}
		});
	}

	public void showLoginDialog() {
		
		final DialogAlertView dialog = new DialogAlertView(mContext, R.style.Dialog);
		dialog.setView(R.layout.dialog_unlogin);
		dialog.show();
		final TextView cancel = (TextView) dialog.getWindow().findViewById(R.id.txt_cancel);
		final TextView login=(TextView) dialog.getWindow().findViewById(R.id.txt_login);
		login.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	public void getItemImage(String url,ImageView imageView){
		// url must be a path relative to Constants.plat_filehost, because it is appended to that
		// host as is. The default display options from Application apply, including the
		// placeholder image and both caches.
		url = Constants.plat_filehost+url;
		Application.getInstance().getImageLoader().displayImage(url,imageView);
	}
	@Override
	protected void onDestroy() {
		// The view may already have been removed by a tap; removing a view that is no longer
		// attached makes WindowManager throw IllegalArgumentException.
		if (ivBoot != null && ivBoot.getParent() != null) {
			mWindowManager.removeView(ivBoot);
		}
		// onCreate registers exactly once, so this single unregister balances it and runs before
		// super.onDestroy.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
