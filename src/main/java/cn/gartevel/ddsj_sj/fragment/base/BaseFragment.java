/*
 * Builds a common title bar around each subclass's own content and offers shared toast, dialog and
 * image helpers. onCreateView inflates fragment_base, looks up the bar views and the content area,
 * sets mContext, then calls the hooks setContentView(), initView() and setListener() in that
 * order; subclasses override these hooks to fill in and wire their page. The title setters switch
 * which bar parts are visible, such as the search box, back arrow, QR and more icons. The progress
 * dialog field is shared by showDialog, closeDialog and errorListener, which shows a Volley error
 * as a toast and closes any open progress dialog.
 */
package cn.gartevel.ddsj_sj.fragment.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.LoginActivity;
import cn.gartevel.ddsj_sj.comon.Constants;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.VolleyErrorHelper;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;
import cn.gartevel.ddsj_sj.view.DialogAlertView;
import cn.gartevel.ddsj_sj.view.DialogProgressView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BaseFragment extends Fragment {
	/**
	 * Preferences helper taken from the Application singleton in onCreateView, so it is null until
	 * the view is created.
	 */
	protected SharePreferenceUtil mSpUtil;
	/**
	 * 左边显示图片title
	 */
	protected ImageView ivLeftImage;
	/**
	 * 左边显示image 父布局
	 */
	protected LinearLayout llLeftTitle;
	/**
	 * 左边显示文本title
	 */
	protected TextView tVleftTitle;
	/**
	 * 左边显示返回<
	 */
	private TextView tVLeftBack;

	/**
	 * 中间显示title
	 */
	private TextView tvTitle;

	/**
	 * 右边显示title
	 */
	protected TextView tVRight;

	/**
	 * 右边显示title 父布局
	 */
	protected LinearLayout llRightTitle;

	/**
	 * 里面的搜索框 rlSearch
	 */
	protected RelativeLayout rlSearch;
	/**
	 * 搜索输入框
	 */
	protected EditText etSearch;
	/**
	 * 更多信息
	 */
	protected ImageView ivMore;
	/**
	 * 扫描二维码
	 */
	protected ImageView ivQrCode;
	/**
	 * 最上面的titlebar布局
	 */
	protected RelativeLayout rlActionBar;
	/**
	 * fragment子类布局
	 */
	private LinearLayout llContent;

	/**
	 * The inflater passed to onCreateView, kept for subclasses that build extra views.
	 */
	protected LayoutInflater inflater;

	/**
	 * Set to the host activity in onCreateView before the hooks run, so showToast, showDialog and
	 * showErrorDialog only work once the view has been created.
	 */
	protected Context mContext;

	/**
	 * Holds the dialog from the latest showDialog call; each call replaces it, so closeDialog acts
	 * on the last one shown.
	 */
	private DialogProgressView dialog;

	/**
	 * 设置左边title是否显示
	 * 
	 * @param isShow
	 */
	public void setllLeftTitle(boolean isShow) {
		// GONE rather than INVISIBLE, so a hidden left area takes no room in the bar.
		llLeftTitle.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * 设置显示的title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		// Hides the search box so the centre title shows in its place.
		rlSearch.setVisibility(View.GONE);
		tvTitle.setText(title);
	}

	/**
	 * 设置左边显示的图片
	 * 
	 * @param ResId
	 */
	public void setLiftImageResource(int ResId) {
		// Hides the left text so the image stands alone in the left area.
		tVleftTitle.setVisibility(View.GONE);
		ivLeftImage.setImageResource(ResId);
	}

	/**
	 * 设置title 是否显示右边
	 * 
	 * @param title
	 * @param isRight
	 */
	public void setTitle(String title, boolean isRight) {
		// Turns the left side into a back arrow with the return icon and shows or hides the right
		// area according to isRight.
		rlSearch.setVisibility(View.GONE);
		llRightTitle.setVisibility(isRight ? View.VISIBLE : View.GONE);
		tVleftTitle.setVisibility(View.GONE);
		tVLeftBack.setVisibility(View.VISIBLE);
		ivLeftImage.setImageResource(R.drawable.title_return_44);
		tvTitle.setText(title);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	public void setTitle(String title, String rightTitle) {
		// Like the two-argument variant, but also hides the QR icon and fills the right text; the
		// right area's visibility is left as it was.
		rlSearch.setVisibility(View.GONE);
		ivQrCode.setVisibility(View.GONE);
		tVleftTitle.setVisibility(View.GONE);
		tVLeftBack.setVisibility(View.VISIBLE);
		ivLeftImage.setImageResource(R.drawable.title_return_44);
		tvTitle.setText(title);
		tVRight.setText(rightTitle);
	}

	/**
	 * 是否显示更多菜单
	 */
	public void isMoreVisible(boolean isVisible) {
		// The more icon and the QR icon are exclusive: exactly one of them is visible after this
		// call.
		ivMore.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		ivQrCode.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Searches only the content area, so title bar views cannot be found this way; it needs
	 * onCreateView to have assigned llContent first.
	 */
	public View findViewById(int viewId) {
		return llContent.findViewById(viewId);

	}

	/**
	 * 将父布局放入content布局里面
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mSpUtil = Application.getInstance().getSpUtil();
		this.inflater = inflater;
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		contentView = inflater.inflate(R.layout.fragment_base, container, false);

		rlActionBar = (RelativeLayout) contentView
				.findViewById(R.id.base_rl_title);
		ivLeftImage = (ImageView) contentView.findViewById(R.id.base_iv_back);
		llLeftTitle = (LinearLayout) contentView
				.findViewById(R.id.base_ll_leftTitle);
		tVleftTitle = (TextView) contentView
				.findViewById(R.id.base_tv_leftTitle);
		tVLeftBack = (TextView) contentView
				.findViewById(R.id.base_tv_leftBack);
		llRightTitle = (LinearLayout) contentView
				.findViewById(R.id.base_ll_rightTitle);
		tVRight = (TextView) contentView.findViewById(R.id.base_tv_rightTitle);
		tvTitle = (TextView) contentView.findViewById(R.id.base_tv_title);
		rlSearch = (RelativeLayout) contentView
				.findViewById(R.id.base_rl_search);
		etSearch = (EditText) contentView.findViewById(R.id.base_et_search);
		ivMore = (ImageView) contentView.findViewById(R.id.base_iv_more);
		ivQrCode = (ImageView) contentView.findViewById(R.id.base_iv_qrCode);
		llContent = (LinearLayout) contentView
				.findViewById(R.id.base_ll_content);
		// Assigned before the hooks so subclass initView code can already use mContext.
		mContext = getActivity();
		// Content is added first so initView can find the subclass's views through findViewById,
		// and listeners are attached last, once the views exist.
		setContentView();
		initView();
		setListener();
		return contentView;
	}

	/**
	 * Empty hook; subclasses override it and call setContentView(int) or setContentView(View).
	 */
	public void setContentView() {

	};

	public void setContentView(int resId) {
		// Inflated with no parent, so the layout's own root params are dropped and
		// setContentView(View) supplies match-parent ones.
		setContentView(View.inflate(getActivity(), resId, null));
	};

	public void setContentView(View view) {
		// Match-parent in both directions, so the added view fills the content area; each further
		// call adds another view after it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		llContent.addView(view, lp);
	};

	/**
	 * Empty hook that runs after the content is added, for finding and setting up views.
	 */
	public void initView() {

	};

	/**
	 * 设置接口回调
	 */
	public void setListener() {
		// The default QR click handler has an empty body, so a subclass that overrides setListener
		// supplies its own handling.
		ivQrCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 显示提示信息
	 * 
	 * @param msg
	 */
	public void showToast(String msg) {
		// A short toast shown through mContext.
		Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示加载的dialog
	 */
	protected void showDialog(String message) {
		// A new progress dialog is made on every call rather than reused.
		dialog = new DialogProgressView(mContext);
		dialog.showDialog(message);
	}

	/**
	 * 关闭dialog
	 */
	protected void closeDialog() {
		// Closes only the dialog from the most recent showDialog call.
		dialog.closeDialog();
	}

	/**
	 * 未登录时显示去登陆的dialog
	 */
	public void showLoginDialog() {
		// This local dialog hides the field of the same name and is final so the click handlers
		// below can cancel it.
		final DialogAlertView dialog = new DialogAlertView(getActivity(),
				R.style.Dialog);
		dialog.setView(R.layout.dialog_unlogin);
		dialog.show();
		// The buttons are looked up through the dialog window after show() has run.
		TextView cancel = (TextView) dialog.getWindow().findViewById(
				R.id.txt_cancel);
		TextView login = (TextView) dialog.getWindow().findViewById(
				R.id.txt_login);
		login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the login screen, then dismisses the prompt.
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivity(intent);
				dialog.cancel();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.cancel();
			}
		});
	}

	public void showErrorDialog(String error) {
		// Unlike showLoginDialog, this dialog is built from mContext rather than getActivity().
		final DialogAlertView dialog = new DialogAlertView(mContext,
				R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		TextView tv_error = (TextView) dialog.getWindow().findViewById(
				R.id.tv_error);
		LinearLayout ll_cancel = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.ll_cancel);
		tv_error.setText(error);
		ll_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.cancel();
			}
		});

	}

	public void getItemImage(String image, ImageView imageview) {
		String url = Constants.plat_filehost + image;
		if (url != null && url.startsWith("http://")) {
			Application.getInstance().getImageLoader()
					.displayImage(url, imageview);
		} else {
			imageview.setImageResource(R.drawable.default_image);
		}

	}

	/**
	 * The root view built in onCreateView, which holds both the title bar and the content area.
	 */
	private View contentView;

	/**
	 * 网络请求错误回调
	 */
	public Response.ErrorListener errorListener = new Response.ErrorListener() {

		// Shared Volley error callback for subclass requests: it shows the message from
		// VolleyErrorHelper and closes the progress dialog.
		@Override
		public void onErrorResponse(VolleyError error) {
			showToast(VolleyErrorHelper.getMessage(error, mContext));
			// Skips closeDialog when showDialog has never run, because the field would still be
			// null.
			if (dialog != null) {
				closeDialog();
			}
		}
	};
}
