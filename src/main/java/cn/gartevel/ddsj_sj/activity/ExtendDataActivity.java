/*
 * Collects a merchant's ID number, licence number, product/service choices and three photos (ID
 * front, ID back, business licence). It uploads them in one request, and on success refreshes the
 * cached profile by logging in again. Each image button sets flag before opening a camera-or-album
 * dialog, and onActivityResult reads flag to decide which path field and preview receive the
 * image. The three path fields start empty and are only filled in onActivityResult, so submission
 * is refused until all three photos are picked on this screen. A successful upload calls Login,
 * whose success writes the returned fields into mSpUtil and finishes the activity.
 */
package cn.gartevel.ddsj_sj.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.Api;
import cn.gartevel.ddsj_sj.utils.ImageUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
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
 * 完善数据
 */
public class ExtendDataActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Used to log the raw upload response.
	 */
	private final String TAG = ExtendDataActivity.class.getSimpleName();

	/**
	 * These request codes tell onActivityResult whether the result came from the camera or from
	 * the album.
	 */
	private static final int REQ_CAMERA = 100;// 拍照
	private static final int REQ_CHOOSE = 200;// 从相册中选择

	private EditText mUseridNumber; // 商家 用户 身份证
	private ImageView btn_userid; // 身份证正面
	private ImageView btn_userid_f; // 身份证反面
	private EditText mYingYeZhiZhao; // 商家营业执照
	private Button mComplete;

	private CheckBox cb_product;
	private CheckBox cb_service; // 产品 ，服务 选中
	/**
	 * Both start true, so fileImageLoad sends "1" for both unless a checkbox change event arrives.
	 */
	private boolean mProductIsChecked = true;
	private boolean mServiceIsChecked = true;

	/**
	 * Set just before the camera is launched. The camera result branch copies this field rather
	 * than reading anything from the returned intent.
	 */
	private String imagePath; // 照相的图片 path

	private Bitmap img;

	private ImageView btn_business_license_auth;

	/**
	 * An empty string means no photo has been chosen for that slot yet. The completion check
	 * relies on this.
	 */
	private String mUserIdImgPath = ""; // 用户-身分证图片 path
	private String mUserId_F_ImgPath = ""; // 用户-背面圖片 path
	private String mBusinessLicenseAuthImgPath = ""; // 用戶-營業執照 圖片 path
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("扩展资料", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_extenddata);
	}

	@Override
	public void initView() {
		super.initView();
		btn_userid = (ImageView) findViewById(R.id.btn_userid);
		btn_userid_f = (ImageView) findViewById(R.id.btn_userid_f);
		btn_business_license_auth = (ImageView) findViewById(R.id.btn_business_license_auth);
		mComplete = (Button) findViewById(R.id.btn_complete);

		cb_product = (CheckBox) findViewById(R.id.cb_product);
		cb_service = (CheckBox) findViewById(R.id.cb_service);

		mUseridNumber = (EditText) findViewById(R.id.et_userid_number);

		mYingYeZhiZhao = ((EditText) findViewById(R.id.et_yingyezhizhao));

		// Prefilled from values cached by an earlier Login.
		mUseridNumber.setText(mSpUtil.getPEOPLELICENSENO());
		mYingYeZhiZhao.setText(mSpUtil.getLICENSENO());
		// The previews load server-relative names from mSpUtil appended to the server base
		// address. They do not fill the path fields, so the user must still pick all three photos
		// before submitting.
		Application
				.getInstance()
				.getImageLoader()
				.displayImage(
						AccessTools.getCommonIP() + "/" + mSpUtil.getpeopleid1(),
						btn_userid);
		Application
				.getInstance()
				.getImageLoader()
				.displayImage(
						AccessTools.getCommonIP() + "/" + mSpUtil.getpeopleid2(),
						btn_userid_f);
		Application
				.getInstance()
				.getImageLoader()
				.displayImage(
						AccessTools.getCommonIP() + "/" + mSpUtil.getMerchantLicense(),
						btn_business_license_auth);
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the two booleans read by fileImageLoad change here. The toast just echoes the new
		// state.
		switch (buttonView.getId()) {
		case R.id.cb_product:
			mProductIsChecked = isChecked;
			Toast.makeText(this, isChecked ? "选中了产品" : "取消了选中产品",
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.cb_service:
			mServiceIsChecked = isChecked;
			Toast.makeText(this, isChecked ? "选中了服务" : "取消了选中服务",
					Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}

	}

	@Override
	public void setListener() {
		super.setListener();
		btn_userid.setOnClickListener(this);
		btn_userid_f.setOnClickListener(this);
		btn_business_license_auth.setOnClickListener(this);
		mComplete.setOnClickListener(this);
		cb_product.setOnCheckedChangeListener(this);
		cb_service.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Flag must be set before onUpLoad, because the image arrives later in onActivityResult
		// and is routed by this value.
		case R.id.btn_userid: // 身份证正面
			flag = 1;
			onUpLoad();
			break;
		case R.id.btn_userid_f: // 身份证反面
			flag = 2;
			onUpLoad();
			break;
		case R.id.btn_business_license_auth: // 商家营业执照
			flag = 3;
			onUpLoad();
			break;
		case R.id.btn_complete: // 完成开店
			// All five inputs must be non-empty: the two trimmed text fields and the three photo
			// paths.
			if (TextUtils.isEmpty(mUseridNumber.getText().toString().trim())
					|| TextUtils
							.isEmpty(mYingYeZhiZhao.getText().toString().trim())
					|| TextUtils.isEmpty(mUserIdImgPath)
					|| TextUtils.isEmpty(mUserId_F_ImgPath)
					|| TextUtils.isEmpty(mBusinessLicenseAuthImgPath)) {
				showErrorDialog("数据不能为空");
			} else {
				fileImageLoad();
			}
			break;
		}
	}

	/**
	 * 0 selects no slot, so a result arriving while flag is 0 matches no branch and is dropped.
	 */
	private int flag = 0;

	public void onUpLoad() {
		final Dialog dialog = new Dialog(mContext, R.style.Dialog);

		View view = inflater.inflate(R.layout.dialog_upload_photo, null);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.alpha = 0.9f;// 透明度

		// The dialog width is 80% of the screen width, e.g. 1080 px gives 864.
		lp.width = (int) (AppInfo.screenWidth * 0.8);
		dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
		dialogWindow.setAttributes(lp);
		dialog.show();

		final LinearLayout mPhotographLayout = (LinearLayout) dialog
				.getWindow().findViewById(R.id.layout_upload_photograph);
		final LinearLayout mPhotoNativeLayout = (LinearLayout) dialog
				.getWindow().findViewById(R.id.layout_upload_native);
		final LinearLayout mll = (LinearLayout) dialog.getWindow().findViewById(R.id.ll);

		// The ll section of the shared upload layout is hidden, leaving only the camera and album
		// rows.
		mll.setVisibility(View.GONE);
		mPhotographLayout.setOnClickListener(new View.OnClickListener() {// 拍照上传

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Intent intent = new Intent();
						intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

						// A millisecond timestamp gives each capture its own file name under
						// DDSJ/image on external storage.
						imagePath = Environment.getExternalStorageDirectory()
								.getPath() + "/DDSJ/image/"
								+ System.currentTimeMillis() + ".jpg";

						File file = new File(imagePath);
						// The parent directory is created when the file is new so the camera can
						// write to it. An existing file of the same name is deleted first.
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

		mPhotoNativeLayout.setOnClickListener(new View.OnClickListener() {// 从相册中选择

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_PICK);
						intent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(intent, REQ_CHOOSE);
					}
				});

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed result changes nothing, so any previously chosen paths and
		// previews remain.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQ_CAMERA:// 拍照
				if (flag == 1) {
					mUserIdImgPath = imagePath;
					showImage(btn_userid, mUserIdImgPath);
				}

				if (flag == 2) {
					mUserId_F_ImgPath = imagePath;
					showImage(btn_userid_f, mUserId_F_ImgPath);
				}

				if (flag == 3) {
					mBusinessLicenseAuthImgPath = imagePath;
					showImage(btn_business_license_auth,
							mBusinessLicenseAuthImgPath);
				}
				break;
			case REQ_CHOOSE:// 从相冊中选择
				if (flag == 1) {
					// The album returns a content URI. ImageUtil resolves it to a file path
					// because the upload sends File objects.
					Uri uri = data.getData();
					mUserIdImgPath = ImageUtil.getAlbumImagePath(mContext, uri); // 图片的实际路径
					showImage(btn_userid, mUserIdImgPath);
				}

				if (flag == 2) {
					Uri uri = data.getData();
					mUserId_F_ImgPath = ImageUtil.getAlbumImagePath(mContext,
							uri); // 图片的实际路径
					showImage(btn_userid_f, mUserId_F_ImgPath);
				}

				if (flag == 3) {
					Uri uri = data.getData();
					mBusinessLicenseAuthImgPath = ImageUtil.getAlbumImagePath(
							mContext, uri); // 图片的实际路径
					showImage(btn_business_license_auth,
							mBusinessLicenseAuthImgPath);
				}
				break;

			}
		}
		// The superclass handler runs for every result, including cancelled ones.
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void showImage(ImageView imageview, String path) {
		// An empty path is skipped. If decoding at size 120 returns null, the view keeps its
		// previous image.
		if (!TextUtils.isEmpty(path)) {
			img = ImageUtil.getResizedBitmap(path, 120);
			if (img != null) {
				imageview.setImageBitmap(img);

			}
		}
	}

	/**
	 * Sends FunCode 202 with the cached merchant id and key, both text fields, the two merchant
	 * flags ("1" when checked, otherwise "2") and the three photo files.
	 */
	private void fileImageLoad() {

		AjaxParams params = new AjaxParams();
		params.put("FunCode", "202");
		params.put("MERCHANTID", mSpUtil.getUserId());
		params.put("USERKEY", mSpUtil.getUserPswd());
		params.put("NAME", mSpUtil.getName());
		params.put("LICENSENO", mYingYeZhiZhao.getText().toString().trim());
		params.put("PEOPLELICENSENO", mUseridNumber.getText().toString().trim());
		if (mProductIsChecked) {
			params.put("PRODUCTMERCHANT", "1");
		} else {
			params.put("PRODUCTMERCHANT", "2");
		}
		if (mServiceIsChecked) {
			params.put("SERVIVEMERCHANT", "1");
		} else {
			params.put("SERVIVEMERCHANT", "2");
		}

		// Adding a File throws FileNotFoundException when it is missing. The method then returns
		// before the progress dialog is shown or any request is sent.
		try {
			params.put("peopleid1", new File(mUserIdImgPath));
			params.put("peopleid2", new File(mUserId_F_ImgPath));
			params.put("MerchantLicense", new File(
					mBusinessLicenseAuthImgPath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			showErrorDialog("图片不存在，请重新选择");
			return;
		}
		Api api = new Api(this, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				closeDialog();
				String json = t.toString();
				Log.i(TAG, json);
				try {
					JSONObject jsonObject = new JSONObject(json);
					String code = jsonObject.getString("code");
					// On code "0" the local photo paths are cached first. Login may then overwrite
					// them with server names from LICENSEIMAGE.
					if (code.equals("0")) {
						showErrorDialog("商家认证成功");
						mSpUtil.setIsSettled(true);
						mSpUtil.setpeopleid1(mUserIdImgPath);
						mSpUtil.setpeopleid2(mUserId_F_ImgPath);
						mSpUtil.setMerchantLicense(mBusinessLicenseAuthImgPath);
						Login(); // 登入用戶 商家扩展信息
						
					} else {
						showToast("商家认证失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast(getString(R.string.generic_error));
				}
				super.onSuccess(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				closeDialog();
				showErrorDialog(strMsg);
				super.onFailure(t, errorNo, strMsg);
			}
		});
		// The dialog is shown before the request starts, and both callbacks close it.
		showDialog("");
		api.UserUpdataData(params);
	}

	private byte[] getBytesFromFile(File file) {
		ByteArrayOutputStream bos = null;
		byte[] buffer = null;
		if (file == null) {
			return null;
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			bos = new ByteArrayOutputStream(1024);
			byte[] b = new byte[1024];
			int n;
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			buffer = bos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return buffer;
	}
	
	/**
	 * Logs in again with the cached phone and key (FunCode 4) so the cache reflects the server's
	 * merchant data after the upload. On code "0" it copies every non-null field of "data" into
	 * mSpUtil and finishes; any other code or a parse error keeps the screen open.
	 */
	public void Login() {

		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						
						closeDialog();
						try {
							JSONObject jsonObject = new JSONObject(response);

							String code = jsonObject.getString("code");
							if (code.equals("0")) { // 登錄成功

								// From here on, fields are read from the nested "data" object, not
								// the top-level response.
								jsonObject = jsonObject.getJSONObject("data");
								
								// If USERID is missing, getString throws, the catch shows a
								// generic error and finish is skipped.
								jsonObject.getString("USERID");
								// isNull is true for both absent keys and JSON null, so fields the
								// server omits keep their old cached values.
								if (!jsonObject.isNull("ADDRESS")) {
									mSpUtil.setUserAddstr(jsonObject
											.getString("ADDRESS"));
								}
								if (!jsonObject.isNull("AGE")) {
									mSpUtil.setBirthday(jsonObject
											.getString("AGE"));
								}
								if (!jsonObject.isNull("LATITUDE")) {
									mSpUtil.setLatItude(jsonObject
											.getString("LATITUDE"));
								}
								
								if (!jsonObject.isNull("LONGITUDE")) {
									mSpUtil.setLongItude(jsonObject
											.getString("LONGITUDE"));
								}
								
								if (!jsonObject.isNull("NAME")) {
									mSpUtil.setName(jsonObject
											.getString("NAME"));
								}
								if (!jsonObject.isNull("OCCUPATION")) {
									mSpUtil.setOCCUPATION(jsonObject
											.getString("OCCUPATION"));
								}
								if (!jsonObject.isNull("PEOPLELICENSENO")) {
									mSpUtil.setPEOPLELICENSENO(jsonObject
											.getString("PEOPLELICENSENO"));
								}
								
								if (!jsonObject.isNull("PEOPLELICENSENO")) {
									mSpUtil.setPEOPLELICENSENO(jsonObject
											.getString("PEOPLELICENSENO"));
								}
								if (!jsonObject.isNull("PHONENO")) {
									mSpUtil.setUserPhone(jsonObject
											.getString("PHONENO"));
								}
								if (!jsonObject.isNull("SEX")) {
									mSpUtil.setSex(jsonObject.getString("SEX"));
								}
								
								if (!jsonObject.isNull("SEX")) {
									mSpUtil.setSex(jsonObject.getString("SEX"));
								}
								if (!jsonObject.isNull("TRUENAME")) {
									mSpUtil.setTrueName(jsonObject
											.getString("TRUENAME"));
								}
								if (!jsonObject.isNull("USERHEADIMAGENAME")) {
									mSpUtil.setUSERHEADIMAGENAME(jsonObject
											.getString("USERHEADIMAGENAME"));
								}
								if (!jsonObject.isNull("USERNICKNAME")) {
									mSpUtil.setUserNickName(jsonObject
											.getString("USERNICKNAME"));
								}
								if (!jsonObject.isNull("MERCHANTPHONE")) {
									mSpUtil.setMerchantPhone(jsonObject
											.getString("MERCHANTPHONE"));
								}

								if (!jsonObject.isNull("MERCHANTNAME")) {
									mSpUtil.setMerchantName(jsonObject
											.getString("MERCHANTNAME"));
								}
								if (!jsonObject.isNull("MERCHANTADDR")) {
									mSpUtil.setMerchantAddr(jsonObject
											.getString("MERCHANTADDR"));
								}
								if (!jsonObject.isNull("PEOPLELICENSENO")) {
									mSpUtil.setPEOPLELICENSENO(jsonObject
											.getString("PEOPLELICENSENO"));
								}
								if (!jsonObject.isNull("LICENSENO")) {
									mSpUtil.setLICENSENO(jsonObject
											.getString("LICENSENO"));
								}
								// Only the exact string "1" maps to true; any other present value
								// stores false.
								if (!jsonObject.isNull("PRODUCTMERCHANT")) {
									if (jsonObject.getString("PRODUCTMERCHANT")
											.equals("1")) {
										mSpUtil.setPRODUCTMERCHANT(true);
									} else {
										mSpUtil.setPRODUCTMERCHANT(false);
									}
								}

								if (!jsonObject.isNull("SERVIVEMERCHANT")) {
									if (jsonObject.getString("SERVIVEMERCHANT")
											.equals("1")) {
										mSpUtil.setSERVIVEMERCHANT(true);
									} else {
										mSpUtil.setSERVIVEMERCHANT(false);
									}
								}
								
								if (!jsonObject.isNull("LICENSEIMAGE")) {// 解析 身份证照片
									String strtemp = jsonObject
											.getString("LICENSEIMAGE");

									// LICENSEIMAGE is split on commas and padded to three entries
									// so get(2) cannot fail. For example, "a.jpg,b.jpg" becomes
									// ["a.jpg","b.jpg",""], leaving the cached licence name empty.
									String[] strArray = strtemp.split(",");// 拆分字符为"," ,返回数组
									List<String> imgpath = new ArrayList<String>();
									for (int k = 0; k < strArray.length; k++) {// 循环取出数组
										imgpath.add(strArray[k]);
									}
									while (imgpath.size() < 3) {
										imgpath.add("");
									}

									mSpUtil.setpeopleid1(imgpath.get(0));// 身份证正面图片
									mSpUtil.setpeopleid2(imgpath.get(1));// 身份证反面图片

									Log.i("111", "登录解析营业执照照片："+imgpath.get(2));
									
									mSpUtil.setMerchantLicense(imgpath.get(2));
								}									
								
								// The activity closes only after a successful login response has
								// been parsed.
								finish();
							} else {

								showErrorDialog("登陆失败,请检查用户名跟密码");
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showToast(getString(R.string.generic_error));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network or server errors only log and toast; the activity stays open.
						System.out.println("" + error);
						closeDialog();
						showToast("请检查网络");

					}

				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {

				// Volley sends this map as the form body of the POST.
				Map<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "4");
				map.put("PHONENO", mSpUtil.getUserPhone());
				map.put("USERKEY", mSpUtil.getUserPswd());
				return map;
			}
		};

		// The tag lets the shared request queue cancel this request by tag.
		request.setTag("abcPost");
		showDialog("登陆中...");
		Application.getRequestQueue().add(request);
	}
}
