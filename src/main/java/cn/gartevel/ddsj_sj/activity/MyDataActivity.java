/*
 * Shows a merchant's profile from the values stored in mSpUtil and lets the user edit and save it.
 * The right title button switches between view and edit mode. isEdit records the mode, and
 * onResume re-applies the clickability that goes with it. In edit mode the user sets sex from a
 * popup list, the birthday from a date picker, two addresses through AddressSelectActivity, and a
 * head image from the camera or the album; onActivityResult writes picked values back into the
 * views and into the fields file and imagePath. Leaving edit mode calls UpdataData, which posts
 * every field. Its success callback sends message 1 to mHandler, and Login then fetches the
 * profile again with the stored phone and key, copies it into mSpUtil and finishes the activity.
 */
package cn.gartevel.ddsj_sj.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.entity.Address;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.Api;
import cn.gartevel.ddsj_sj.utils.ImageUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家信息页面
 */
public class MyDataActivity extends BaseActivity implements OnClickListener {
	private final String TAG = MyDataActivity.class.getSimpleName();
	/**
	 * false means view mode. onClick flips it, and onResume reads it to decide whether the layouts
	 * and the head image take clicks.
	 */
	private boolean isEdit = false;// 是否是编辑，默认不是编辑
	private RelativeLayout mAddressLayout, mSexLayout, mCityLayout,
			mBirthdayLayout, rl_thisaddress;
	private TextView mBirthdayView, tv_sex, tv_jobaddress, tv_thisaddress;
	private ImageView iv_nickname, mHeadView, iv_truename, iv_sex,
			mBirthdayImage, iv_phone, iv_job, iv_fixedphone, iv_jobname,
			iv_jobaddress, iv_thisaddress;

	private EditText user_nickname, et_name, et_phone, et_job, et_jobname,
			et_fixedphone;
	/**
	 * Filled by actionView with two rows, 男 then 女, under the key "sex" that the popup's
	 * SimpleAdapter maps to its text view; row 0 is male.
	 */
	private List<Map<String, Object>> dataSex = new ArrayList<Map<String, Object>>();
	private Button mPopCancelView;
	private ListView mSelectList;
	private View mPopParentView, mPopView;
	private PopupWindow mPopupWindow;
	private RelativeLayout mLayoutPopChild, mLayoutPopRoot;
	/**
	 * The popup sets 1 for male and 0 for female, while mSpUtil and the upload use the strings "1"
	 * and "2".
	 */
	private int sex;
	private String birthday;
	/** 对应revult请求返回值 */
	public static final int RG_REQUEST = 100;
	/**
	 * Request code for picking the company address; its result fills tv_jobaddress.
	 */
	public static final int DA_REQUEST = 200;
	/** 文件选择框返回值 */
	public static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Request code for a camera capture written to imagePath.
	 */
	private static final int REQ_CAMERA = 2;
	/**
	 * Request code for an album pick, whose result carries the image Uri.
	 */
	private static final int REQ_CHOOSE = 3;
	private long count = -1;
	/**
	 * Stays empty until a head click finds external storage mounted, and keeps its value after
	 * that.
	 */
	private String mSavePath = "";
	private boolean isHasSDcard = true;
	private Bitmap img;
	/**
	 * Head image to upload. It stays null until a camera or album result arrives, and UpdataData
	 * adds it only when it is non-null.
	 */
	private File file;
	/**
	 * Set in the camera click listener just before the capture starts, because the REQ_CAMERA
	 * result reads the picture from this path rather than from the returned Intent.
	 */
	private String imagePath = "";
	/**
	 * Code from getFileType: 0 to 4 for a known extension, -1 otherwise.
	 */
	private int fileType;
	// 资料修改成功后重新登陆
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1, sent from UpdataData's success callback, does anything; every other
			// value is ignored.
			switch (msg.what) {
			case 1:
				Login();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("商家信息", R.drawable.jiantou_zuo, Color.WHITE);
		setTvRightTitle("编辑", Color.WHITE, 14);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_mydata);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isEdit) {
			mSexLayout.setClickable(false);
			mBirthdayLayout.setClickable(false);
			mCityLayout.setClickable(false);
			mAddressLayout.setClickable(false);
			mHeadView.setClickable(false);
		} else {
			mSexLayout.setClickable(true);
			mBirthdayLayout.setClickable(true);
			mCityLayout.setClickable(true);
			mAddressLayout.setClickable(true);
			mHeadView.setClickable(true);
		}
	}

	@Override
	public void initView() {
		super.initView();
		mSexLayout = (RelativeLayout) findViewById(R.id.rl_account_sex);
		mCityLayout = (RelativeLayout) findViewById(R.id.rl_account_region);
		mAddressLayout = (RelativeLayout) findViewById(R.id.rl_thisaddress);
		mBirthdayLayout = (RelativeLayout) findViewById(R.id.rl_account_birthday);
		iv_nickname = (ImageView) findViewById(R.id.iv_nickname);
		mHeadView = (ImageView) findViewById(R.id.iv_head);
		iv_truename = (ImageView) findViewById(R.id.iv_truename);
		iv_sex = (ImageView) findViewById(R.id.iv_sex);
		mBirthdayImage = (ImageView) findViewById(R.id.iv_birthday);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		iv_job = (ImageView) findViewById(R.id.iv_job);
		iv_fixedphone = (ImageView) findViewById(R.id.iv_fixedphone);
		iv_jobname = (ImageView) findViewById(R.id.iv_jobname);
		iv_jobaddress = (ImageView) findViewById(R.id.iv_jobaddress);
		iv_thisaddress = (ImageView) findViewById(R.id.iv_thisaddress);

		user_nickname = (EditText) findViewById(R.id.user_nickname);
		et_name = (EditText) findViewById(R.id.et_name);
		et_phone = (EditText) findViewById(R.id.et_phone);
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		mBirthdayView = (TextView) findViewById(R.id.tv_user_birthday);
		et_job = (EditText) findViewById(R.id.et_job);
		et_fixedphone = (EditText) findViewById(R.id.et_fixedphone);
		et_jobname = (EditText) findViewById(R.id.et_jobname);
		tv_jobaddress = (TextView) findViewById(R.id.tv_jobaddress);
		tv_thisaddress = (TextView) findViewById(R.id.tv_thisaddress);
		mPopParentView = findViewById(R.id.pop_parent_container);
		actionView();
	}

	/**
	 * The head URL is the common IP, a slash, and the stored image name with every comma removed.
	 * For example, a stored name "a.jpg," loads "<common IP>/a.jpg". Commas are also stripped from
	 * the nickname.
	 */
	private void actionView() {
		Application
				.getInstance()
				.getImageLoader()
				.displayImage(
						AccessTools.getCommonIP()
								+ "/"
								+ mSpUtil.getUSERHEADIMAGENAME().replace(",",
										""), mHeadView);
		user_nickname.setText(mSpUtil.getUserNickName().replace(",", ""));// 昵称
		et_name.setText(mSpUtil.getTrueName());// 真实姓名
		et_phone.setText(mSpUtil.getUserPhone());// 手机号
		// Only "1" and "2" are mapped; any other stored value leaves the label text from the
		// layout.
		if (mSpUtil.getSex().equals("1")) {
			tv_sex.setText("男");
		}
		if (mSpUtil.getSex().equals("2")) {
			tv_sex.setText("女");
		}
		mBirthdayView.setText(mSpUtil.getBirthday());
		et_job.setText(mSpUtil.getOCCUPATION());// 职业
		et_fixedphone.setText(mSpUtil.getMerchantPhone());// 座机号
		et_jobname.setText(mSpUtil.getMerchantName());// 公司名称
		tv_thisaddress.setText(mSpUtil.getUserAddstr());// 居住地址
		tv_jobaddress.setText(mSpUtil.getMerchantAddr());// 公司地址

		// Each call appends two more rows to dataSex, in the order the popup's position check
		// expects.
		final String[] sexs = { "男", "女" };
		for (int i = 0; i < sexs.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("sex", sexs[i]);
			dataSex.add(map);
		}
	}

	@Override
	public void setListener() {
		super.setListener();
		tvRightTitle.setOnClickListener(this);
		mSexLayout.setOnClickListener(this);
		mCityLayout.setOnClickListener(this);
		mAddressLayout.setOnClickListener(this);
		mBirthdayLayout.setOnClickListener(this);
		mHeadView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Built for every click but used only by the two address cases.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.base_tv_rightTitle:
			// Pressing 完成 in edit mode: show the icons again, disable the fields, turn clicks off,
			// right-align the text, then send the save.
			if (isEdit) {
				isEdit = false;
				tvRightTitle.setText("编辑");
				iv_nickname.setVisibility(View.VISIBLE);
				iv_truename.setVisibility(View.VISIBLE);
				iv_phone.setVisibility(View.VISIBLE);
				iv_sex.setVisibility(View.VISIBLE);
				mBirthdayImage.setVisibility(View.VISIBLE);
				iv_job.setVisibility(View.VISIBLE);
				iv_fixedphone.setVisibility(View.VISIBLE);
				iv_jobname.setVisibility(View.VISIBLE);
				iv_jobaddress.setVisibility(View.VISIBLE);
				iv_thisaddress.setVisibility(View.VISIBLE);
				user_nickname.setEnabled(false);
				et_name.setEnabled(false);
				et_phone.setEnabled(false);
				mSexLayout.setClickable(false);
				et_fixedphone.setEnabled(false);
				et_jobname.setEnabled(false);
				et_job.setEnabled(false);
				mCityLayout.setClickable(false);
				mAddressLayout.setClickable(false);
				mBirthdayLayout.setClickable(false);
				mHeadView.setClickable(false);
				user_nickname.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				et_name.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				et_phone.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				tv_sex.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				et_job.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				et_fixedphone.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				et_jobname.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				tv_jobaddress.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				tv_thisaddress.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				mBirthdayView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				// The save goes out with or without a new head image.
				UpdataData();
			} else {
				// Entering edit mode: hide the icons, enable the text fields, make the layouts and
				// the head image clickable, and left-align the text. The two address labels
				// themselves stay read-only, because their layouts open AddressSelectActivity.
				isEdit = true;
				tvRightTitle.setText("完成");
				iv_nickname.setVisibility(View.GONE);
				iv_truename.setVisibility(View.GONE);
				iv_phone.setVisibility(View.GONE);
				iv_sex.setVisibility(View.GONE);
				mBirthdayImage.setVisibility(View.GONE);
				iv_job.setVisibility(View.GONE);
				iv_fixedphone.setVisibility(View.GONE);
				iv_jobname.setVisibility(View.GONE);
				iv_jobaddress.setVisibility(View.GONE);
				iv_thisaddress.setVisibility(View.GONE);
				user_nickname.setEnabled(true);
				et_name.setEnabled(true);
				et_phone.setEnabled(true);
				mSexLayout.setClickable(true);
				et_job.setEnabled(true);
				et_fixedphone.setEnabled(true);
				et_jobname.setEnabled(true);
				mCityLayout.setClickable(true);
				mAddressLayout.setClickable(true);
				mBirthdayLayout.setClickable(true);
				mHeadView.setClickable(true);
				user_nickname.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				et_name.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				et_phone.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				tv_sex.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				et_job.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				et_fixedphone.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				et_jobname.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				tv_jobaddress.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				tv_thisaddress.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
				mBirthdayView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			}
			break;
		case R.id.iv_head:
			// mSavePath is filled only when external storage is mounted.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				isHasSDcard = true;
				mSavePath = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/dyjs/image/";
				File savedir = new File(mSavePath);
				if (!savedir.exists()) {
					savedir.mkdirs();
				}
			}
			// 没有挂载SD卡，无法保存文件
			if (TextUtils.isEmpty(mSavePath)) {
				isHasSDcard = false;
			}
			// isHasSDcard turns true again on a later click once storage is mounted, so the
			// chooser opens as soon as mSavePath is known.
			if (isHasSDcard) {
				onUpLoad();
			} else {
				showToast("SD卡不存在，无法上传图片！");
			}
			break;
		case R.id.rl_account_sex:
			// inflater comes from the base activity; a new popup is built on every tap.
			addPop(inflater);
			break;
		case R.id.btn_cancel:
		// These ids belong only to the popup views registered in initPopView. Tapping the cancel
		// button or the root outside the list closes the popup.
		case R.id.layout_pop_root:
			mPopupWindow.dismiss();
			break;
		case R.id.rl_account_birthday:
			showDateDailog();
			break;
		case R.id.rl_thisaddress:// 居住地址
			intent.setClass(mContext, AddressSelectActivity.class);
			startActivityForResult(intent, RG_REQUEST);
			break;
		case R.id.rl_account_region:// 公司地址
			intent.setClass(mContext, AddressSelectActivity.class);
			startActivityForResult(intent, DA_REQUEST);
			break;
		default:
			break;
		}
	}

	/**
	 * The popup covers the whole screen and is focusable. A background drawable is set together
	 * with outside touchable so that touches outside can dismiss it. It is shown at the bottom of
	 * mPopParentView before initPopView binds its list, so it must exist before its child views
	 * are looked up.
	 */
	private void addPop(LayoutInflater inflater) {
		mPopView = inflater.inflate(R.layout.pop_select, null);
		mPopupWindow = new PopupWindow(mPopView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setAnimationStyle(R.style.SelectMethodAnimation);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.update();
		mPopupWindow.showAtLocation(mPopParentView, Gravity.BOTTOM, 0, 0);
		initPopView();
	}

	private void initPopView() {
		mLayoutPopRoot = (RelativeLayout) mPopView
				.findViewById(R.id.layout_pop_root);
		mLayoutPopChild = (RelativeLayout) mPopView
				.findViewById(R.id.layout_pop_child);
		mPopCancelView = (Button) mPopView.findViewById(R.id.btn_cancel);
		mSelectList = (ListView) mPopView.findViewById(R.id.lv_select);
		SimpleAdapter adapter = new SimpleAdapter(this, dataSex,
				R.layout.pop_item_list_select, new String[] { "sex" },
				new int[] { R.id.tv_select_name });
		mSelectList.setAdapter(adapter);
		startSelectAnim();
		mLayoutPopRoot.setOnClickListener(this);
		// 取消
		mPopCancelView.setOnClickListener(this);
		// 选择
		mSelectList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The choice is written to mSpUtil at once, before any save is sent. UpdataData,
				// however, reads the sex back from tv_sex.
				if (position == 0) {
					sex = 1;
					tv_sex.setText("男");
					mSpUtil.setSex("1");
					mPopupWindow.dismiss();
				} else {
					sex = 0;
					tv_sex.setText("女");
					mSpUtil.setSex("2");
					mPopupWindow.dismiss();
				}
			}
		});
	}

	/**
	 * Slides the list panel up from one parent height below to its own place over 500 ms. X stays
	 * at 0, Y goes from 1 relative to the parent to 0 relative to itself.
	 */
	private void startSelectAnim() {
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_SELF, 0);
		translateAnimation.setDuration(500);
		mLayoutPopChild.setAnimation(translateAnimation);
	}

	/**
	 * Builds form parameters for function code 200 from the current view text, plus the stored
	 * user id and key. Longitude and latitude are fixed strings, not taken from the picked
	 * address.
	 */
	private void UpdataData() {
		AjaxParams params = new AjaxParams();
		params.put("FunCode", "200");// 功能代码
		params.put("USERNICKNAME", user_nickname.getText().toString().trim());// 昵称
		params.put("ADDRESS", tv_thisaddress.getText().toString().trim());// 居住地址
		params.put("LONGITUDE", "55.000");// 地址所在经度
		params.put("LATITUDE", "55.000");// 地址所在纬度
		params.put("USERID", mSpUtil.getUserId());
		params.put("USERKEY", mSpUtil.getUserPswd());
		params.put("AGE", mBirthdayView.getText().toString().trim());// 生日
		// The sex code comes from the shown label: a label equal to 男 sends "1", and any other
		// label, including an empty one, sends "2".
		if (tv_sex.getText().equals("男")) {
			params.put("SEX", "1");// 性别
		} else {
			params.put("SEX", "2");// 性别
		}
		params.put("TRUENAME", et_name.getText().toString().trim());
		params.put("OCCUPATION", et_job.getText().toString().trim());
		params.put("MERCHANTPHONE", et_fixedphone.getText().toString().trim());// 固话
		params.put("MERCHANTNAME", et_jobname.getText().toString().trim());// 公司名
		params.put("MERCHANTADDR", tv_jobaddress.getText().toString().trim());// 公司地址
		// If the file cannot be opened, the exception is printed and the request goes out without
		// the head image.
		if (file != null) {
			try {
				params.put("Headimages", file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		// Both callbacks close the progress dialog and show a toast. Only success triggers the
		// re-login through mHandler.
		final Api api = new Api(this, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				closeDialog();
				String json = t.toString();
				Log.i("111", "json数据：" + json);
				Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
				// The fields are saved on the server but mSpUtil still holds the old values.
				// Message 1 makes Login fetch them again so the stored profile matches.
				mHandler.sendEmptyMessage(1);
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				closeDialog();
				Toast.makeText(MyDataActivity.this, "修改资料失败",
						Toast.LENGTH_SHORT).show();
				super.onFailure(t, errorNo, strMsg);
			}
		});
		api.UserUpdataData(params);
		// The progress dialog is closed when the answer arrives, and again when the re-login answer
		// arrives.
		showDialog("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case DA_REQUEST:
				if (data != null) {
					Address addstr = (Address) data
							.getSerializableExtra("Address");
					// The shown address is the Address's address followed directly by its street,
					// with no separator.
					tv_jobaddress.setText(addstr.getAddress() + addstr.getStreet());
				}
				break;
			case RG_REQUEST:
				if (data != null) {
					Address addstr = (Address) data
							.getSerializableExtra("Address");
					tv_thisaddress.setText(addstr.getAddress() + addstr.getStreet());
				}
				break;
			case REQ_CAMERA:
				// The camera wrote to the EXTRA_OUTPUT Uri, so the Intent data is not read. The
				// picture is loaded from imagePath, passed to ImageUtil.saveImageToSD with 100,
				// and a 120-sized copy becomes the preview.
				Bitmap bmCapture = ImageUtil
						.getBitmap(new File(imagePath).getAbsolutePath());
				fileType = getFileType(new File(imagePath));
				System.out.println("相机" + imagePath);
				try {
					ImageUtil.saveImageToSD(mContext, imagePath, bmCapture, 100);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				img = ImageUtil.getResizedBitmap(imagePath, 120);
				if (img != null) {
					mHeadView.setImageBitmap(img);
				}
				// From here on, the next save uploads this capture.
				file = new File(imagePath);
				break;
			case REQ_CHOOSE:
				// The picked Uri is resolved to a file path, because the upload and ImageUtil both
				// work on paths.
				Uri uri = data.getData();
				String path = ImageUtil.getAlbumImagePath(mContext, uri);
				Bitmap bmAlbum = ImageUtil.getBitmap(path);
				// When no bitmap can be read, this returns early and keeps the previous preview
				// and file.
				if (bmAlbum == null) {
					System.out.println("null");
					return;
				}
				try {
					ImageUtil.saveImageToSD(mContext, path, bmAlbum, 100);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				System.out.println("相册" + path);
				img = ImageUtil.getResizedBitmap(path, 120);
				if (img != null) {
					mHeadView.setImageBitmap(img);
				}
				fileType = getFileType(new File(path));
				file = new File(path);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showDateDailog() {
		// Takes today's date as a string from AppInfo.datesFormat and cuts it at fixed offsets:
		// characters 0–3 are the year, 5–6 the month and 8–9 the day. A format with other offsets
		// would make parseInt read the wrong digits or throw.
		String date = AppInfo.datesFormat(System.currentTimeMillis());
		int year = Integer.parseInt(date.substring(0, 4));
		int month = Integer.parseInt(date.substring(5, 7));
		int day = Integer.parseInt(date.substring(8, 10));
		DatePickerDialog datePicker = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Example: monthOfYear 2 and dayOfMonth 7 give month 3, shown as
						// "<year>-3-7" with no zero padding. The stored form is built from the 年月日
						// string through AppInfo.DateFormat.
						birthday = year + "年" + (monthOfYear + 1) + "月"
								+ dayOfMonth + "日";
						mBirthdayView.setText(year + "-" + (monthOfYear + 1)
								+ "-" + dayOfMonth);
						mSpUtil.setBirthday(AppInfo.DateFormat(birthday));
					}

				}, year, (month - 1), day);
		datePicker.show();
	}

	public void onUpLoad() {
		// Dialog at 80% of the screen width with alpha 0.9, offering capture or album. Each choice
		// dismisses the dialog before it starts its activity.
		final Dialog dialog = new Dialog(mContext, R.style.Dialog);
		View view = inflater.inflate(R.layout.dialog_upload_photo, null);
		// 设置布局
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		LayoutParams lp = dialogWindow.getAttributes();
		lp.alpha = 0.9f;
		lp.width = (int) (AppInfo.screenWidth * 0.8);
		dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
		dialogWindow.setAttributes(lp);
		dialog.show();
		LinearLayout mPhotographLayout = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.layout_upload_photograph);
		LinearLayout mPhotoNativeLayout = (LinearLayout) dialog.getWindow()
				.findViewById(R.id.layout_upload_native);
		mPhotographLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				// The name is the current time in milliseconds, so each capture gets a new file
				// under /DDJS/image/. This is a different folder from the mSavePath prepared in
				// onClick.
				imagePath = Environment.getExternalStorageDirectory().getPath()
						+ "/DDJS/image/" + System.currentTimeMillis() + ".jpg";
				Log.i("111", "图片路劲：" + imagePath);
				showToast(imagePath);
				File file = new File(imagePath);
				// A missing file gets its parent folders created; an existing one with the same
				// name is deleted so the camera writes a fresh file.
				if (!file.exists()) {
					File vDirPath = file.getParentFile();
					vDirPath.mkdirs();
				} else {
					file.delete();
				}
				Uri camerUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, camerUri);
				startActivityForResult(intent, REQ_CAMERA);
			}
		});
		mPhotoNativeLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent();
				// ACTION_PICK on external images returns the chosen image's Uri in the result
				// data, which REQ_CHOOSE reads.
				intent.setAction(Intent.ACTION_PICK);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(intent, REQ_CHOOSE);
			}
		});
	}

	/**
	 * Takes the text after the last dot, upper-cased. With no dot, lastIndexOf gives -1 and the
	 * whole name is used. For example, "123.jpg" gives "JPG" and 0, while "a.jpeg" gives "JPEG"
	 * and -1.
	 */
	private int getFileType(File file) {
		int typeIndex = file.getName().lastIndexOf(".");
		String fileType = file.getName().substring(typeIndex + 1).toUpperCase();
		System.out.println("文件类型：" + fileType);
		if ("JPG".equals(fileType)) {
			return 0;
		} else if ("PNG".equals(fileType)) {
			return 1;
		} else if ("PSD".equals(fileType)) {
			return 2;
		} else if ("BMP".equals(fileType)) {
			return 3;
		} else if ("GIF".equals(fileType)) {
			return 4;
		}
		return -1;
	}

	/**
	 * Reads the whole file in 1024-byte chunks into memory. It returns null for a null file or for
	 * any open or read error.
	 */
	private byte[] getBytesFromFile(File file) {
		if (file == null) {
			return null;
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			return bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	// 重新登陆
	public void Login() {
		// Posts through Volley to /DDSJ/UserServlet. The form body comes from getParams: function
		// code 4 with the stored phone and key.
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest stringRequest = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						closeDialog();
						try {
							JSONObject jsonObject = new JSONObject(response);
							// Code "0" copies each non-null field of data into mSpUtil. USERID is
							// read without a null check, so if it is missing a JSONException is
							// thrown before any field is stored, and it is only printed.
							String code = jsonObject.getString("code");
							if (code.equals("0")) {
								JSONObject mJs = jsonObject.getJSONObject("data");
								mSpUtil.setUserId(mJs.getString("USERID"));
								if (!mJs.isNull("USERNICKNAME")) {
									mSpUtil.setUserNickName(mJs
											.getString("USERNICKNAME"));
								}
								if (!mJs.isNull("ADDRESS")) {
									mSpUtil.setUserAddstr(mJs
											.getString("ADDRESS"));
								}

								if (!mJs.isNull("LONGITUDE")) {
									mSpUtil.setLongItude(mJs
											.getString("LONGITUDE"));
								}
								if (!mJs.isNull("LATITUDE")) {
									mSpUtil.setLatItude(mJs
											.getString("LATITUDE"));
								}
								if (!mJs.isNull("AGE")) {
									mSpUtil.setBirthday(mJs.getString("AGE"));
								}
								if (!mJs.isNull("SEX")) {
									mSpUtil.setSex(mJs.getString("SEX"));
								}
								if (!mJs.isNull("TRUENAME")) {
									mSpUtil.setTrueName(mJs
											.getString("TRUENAME"));
								}
								if (!mJs.isNull("OCCUPATION")) {
									mSpUtil.setOCCUPATION(mJs
											.getString("OCCUPATION"));
								}
								if (!mJs.isNull("MERCHANTPHONE")) {
									mSpUtil.setMerchantPhone(mJs
											.getString("MERCHANTPHONE"));
								}
								if (!mJs.isNull("MERCHANTNAME")) {
									mSpUtil.setMerchantName(mJs
											.getString("MERCHANTNAME"));
								}
								if (!mJs.isNull("MERCHANTADDR")) {
									mSpUtil.setMerchantAddr(mJs
											.getString("MERCHANTADDR"));
								}
								// A null head image name is stored as an empty string, so
								// actionView then builds the URL from the IP and a slash alone.
								if (!mJs.isNull("USERHEADIMAGENAME")) {
									mSpUtil.setUSERHEADIMAGENAME(mJs
											.getString("USERHEADIMAGENAME"));
								} else {
									mSpUtil.setUSERHEADIMAGENAME("");
								}
								// After the fields are stored, the user is marked logged in, the
								// alias is set to the stored phone, and the activity finishes. Any
								// code other than "0" shows the error dialog instead.
								mSpUtil.setIsLogin(true);
								Application.getInstance().setAlias(
										mSpUtil.getUserPhone());
								finish();
							} else {
								showErrorDialog("登陆失败,请检查用户名跟密码");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("" + error);
						closeDialog();
						showToast("请检查网络");
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("FunCode", "4");
				hashMap.put("PHONENO", mSpUtil.getUserPhone());
				hashMap.put("USERKEY", mSpUtil.getUserPswd());
				return hashMap;
			}
		};
		// The tag lets the request queue cancel this request with cancelAll.
		stringRequest.setTag("abcPost");
		// The dialog is shown before the request is queued, so either Volley callback can close
		// it.
		showDialog("登陆中...");
		Application.getRequestQueue().add(stringRequest);
	}

}
