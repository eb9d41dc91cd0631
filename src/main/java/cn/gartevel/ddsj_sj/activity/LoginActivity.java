/*
 * Login screen: it checks that phone and password are non-empty, then posts FunCode 4 to
 * UserServlet while a progress dialog is shown. On code "0" it stores the login flag, the user id
 * and the typed password in mSpUtil. It also stores each profile and merchant field that the
 * "data" object holds with a non-null value. It then sets the push alias from the stored phone and
 * finishes. The links to registration and password recovery each open the target screen and finish
 * this one.
 */
package cn.gartevel.ddsj_sj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
	private final String TAG = LoginActivity.class.getSimpleName();

	private TextView txt_registered;// 注册
	private Button login;// 登陆
	private TextView txt_forget_pswd;// 忘记密码

	private EditText user_phone;
	private EditText user_pswd;

	/**
	 * Captured at click time; getParams and the success handler both read these fields, so the
	 * values sent and saved are the ones from that click.
	 */
	private String muser_phone;
	private String muser_pswd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setTitle("登陆", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_login);
	}

	@Override
	public void initView() {
		super.initView();
		txt_registered = (TextView) findViewById(R.id.txt_registered);

		login = (Button) findViewById(R.id.login);
		txt_forget_pswd = (TextView) findViewById(R.id.txt_forget_pswd);
		
		user_phone=(EditText) findViewById(R.id.user_phone);
		user_pswd=(EditText) findViewById(R.id.user_pswd);
	}

	/**
	 * Listeners are attached here rather than in initView, so the views must already be found
	 * before this override runs.
	 */
	@Override
	public void setListener() {
		super.setListener();
		txt_forget_pswd.setOnClickListener(this);
		txt_registered.setOnClickListener(this);
		login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 登陆
		case R.id.login:
			
			muser_phone = user_phone.getText().toString().trim();
			muser_pswd = user_pswd.getText().toString().trim();
			
			if (TextUtils.isEmpty(muser_phone) || TextUtils.isEmpty(muser_pswd)) {
				showErrorDialog("请输入账号密码！");
			} else {
			// 开始登陆
				Login();
			}
			
			
			break;
		case R.id.txt_registered:
			startActivity(new Intent(this, RegisteredActivity.class));
			// Finishing here means leaving the registration or recovery screen does not return to
			// this one.
			finish();
			break;
		case R.id.txt_forget_pswd:// 忘记密码
			startActivity(new Intent(this, FindPswdActivity.class));
			finish();
			break;
		}
	}

	/**
	 *登陆
	 * 
	 */
	private void Login() {

		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest myReq = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Closing the dialog first dismisses it on every response, including
						// replies that later fail JSON parsing.
						closeDialog();
						try {

							JSONObject jsonObject = new JSONObject(response);
							String code = jsonObject.getString("code");// 错误码
							if (code.equals("0")) {
								JSONObject data = jsonObject
										.getJSONObject("data");
								
								// USERID is required; if it is missing, getString throws before
								// setIsLogin, so nothing is saved and the screen stays open.
								String userId = data.getString("USERID");
							
							    mSpUtil.setIsLogin(true);
								mSpUtil.setUserId(userId);// 用户id
								// The password saved is the trimmed text the user typed, not a
								// value from the server.
								mSpUtil.setUserPswd(muser_pswd);// 用户密码

									// Each optional field is written only when present and
									// non-null, so absent fields keep whatever mSpUtil already
									// held.
									if (!data.isNull("ADDRESS"))
										mSpUtil.setUserAddstr(data
												.getString("ADDRESS"));// 用户地址
									
									if (!data.isNull("AGE"))
										mSpUtil.setBirthday(data.getString("AGE"));// 生日
									
									if (!data.isNull("LATITUDE"))
										mSpUtil.setLatItude(data
												.getString("LATITUDE"));// 经纬度
							
									if (!data.isNull("LONGITUDE"))
										mSpUtil.setLongItude(data
												.getString("LONGITUDE"));// 经纬度

									if (!data.isNull("NAME"))
										mSpUtil.setName(data.getString("NAME"));// 名字
				
									if (!data.isNull("OCCUPATION"))
										mSpUtil.setOCCUPATION(data
												.getString("OCCUPATION"));// 工作
									
									if (!data.isNull("PEOPLELICENSENO"))
										mSpUtil.setPEOPLELICENSENO(data
												.getString("PEOPLELICENSENO"));// 编号
								
									if (!data.isNull("PEOPLELICENSENO"))
										mSpUtil.setPEOPLELICENSENO(data
												.getString("PEOPLELICENSENO"));// 身份证编号

									if (!data.isNull("PHONENO"))
										mSpUtil.setUserPhone(data
												.getString("PHONENO"));// 手机号
											
									if (!data.isNull("SEX"))
										mSpUtil.setSex(data.getString("SEX"));// 性别
							
									if (!data.isNull("SEX"))
										mSpUtil.setSex(data.getString("SEX"));// 性别
						
									if (!data.isNull("TRUENAME"))
										mSpUtil.setTrueName(data
												.getString("TRUENAME"));// 真实姓名
							
									if (!data.isNull("USERHEADIMAGENAME"))
										mSpUtil.setUSERHEADIMAGENAME(data
												.getString("USERHEADIMAGENAME"));// 头像
							
									if (!data.isNull("USERNICKNAME"))
										mSpUtil.setUserNickName(data
												.getString("USERNICKNAME"));// 用户昵称
							
									if (!data.isNull("MERCHANTPHONE"))
										mSpUtil.setMerchantPhone(data
												.getString("MERCHANTPHONE"));// 商户号码

									if (!data.isNull("MERCHANTNAME"))
										mSpUtil.setMerchantName(data
												.getString("MERCHANTNAME"));// 商户 名称
									
									if (!data.isNull("MERCHANTADDR")){
										mSpUtil.setMerchantAddr(data
												.getString("MERCHANTADDR"));// 商户地址

									}
									
									if (!data.isNull("PEOPLELICENSENO")){
										mSpUtil.setPEOPLELICENSENO((data
												.getString("PEOPLELICENSENO")));// 商户人身份代码

									}
									if (!data.isNull("LICENSENO")){
										mSpUtil.setLICENSENO((data
												.getString("LICENSENO")));// 商户证件号码

									}
									if (!data.isNull("PRODUCTMERCHANT")){
									      String PRODUCTMERCHANT=data
												.getString("PRODUCTMERCHANT");// 商户状态

									      // Only the exact string "1" counts as true, and any
									      // other present value stores false.
									      if(PRODUCTMERCHANT.equals("1")){
									    	  mSpUtil.setPRODUCTMERCHANT(true);
									      }else{
									    	  mSpUtil.setPRODUCTMERCHANT(false);
									      }
									
									}
									if (!data.isNull("SERVIVEMERCHANT")){
									      String SERVIVEMERCHANT=data
												.getString("SERVIVEMERCHANT");// 商户状态
				
									      if(SERVIVEMERCHANT.equals("1")){
									    	  mSpUtil.setSERVIVEMERCHANT(true);
									      }else{
									    	  mSpUtil.setSERVIVEMERCHANT(false);
									      }
									}
									
									// LICENSEIMAGE is a comma-separated list read by position:
									// first and second ID images, then the business licence image.
									if (!data.isNull("LICENSEIMAGE")){
								           String strtemp=data.getString("LICENSEIMAGE");
								           
								       
											// split drops trailing empty strings, so "a.jpg,,"
											// yields one element, and entries after the third are
											// ignored.
											String[] strArray = strtemp.split(",");

											List<String> imgpath = new ArrayList<String>();
											for (int k = 0; k < strArray.length; k++) {
											
												imgpath.add(strArray[k]);
														
											}
											// Padding to three entries lets the get(0..2) calls
											// below work on short lists; "a.jpg,b.jpg" gives
											// ["a.jpg","b.jpg",""], which leaves the licence image
											// empty.
											while (imgpath.size() < 3) {
												imgpath.add("");
											}
									   // 身份证正面
									   mSpUtil.setpeopleid1(imgpath.get(0));
									   // 身份证反面
									   mSpUtil.setpeopleid2(imgpath.get(1));
									   
									   //营业执照照片
							   			Log.i("111", "登录解析营业执照照片："+imgpath.get(2));
									    mSpUtil.setMerchantLicense(imgpath.get(2));
									    
									    
									}

								// 以用户手机号设置别名
								Application.getInstance().setAlias(mSpUtil.getUserPhone());
								// The alias is set from the phone just stored in mSpUtil;
								// finishing then returns to whichever screen opened login.
								LoginActivity.this.finish();
							
				
							} else {
								// Any non-zero code gets the same message regardless of cause.
								showErrorDialog("登陆失败,请检查用户名跟密码");
							}

						} catch (JSONException e) {
							// A parse failure is only printed; the dialog is already closed and
							// the user sees no message.
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("" + error);
						// The dialog must also be closed on network errors, or it would stay up
						// after a failed request.
						closeDialog();
						showToast("请检查网络");
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "4");
				map.put("PHONENO", muser_phone);
				map.put("USERKEY", muser_pswd);

				return map;
			}
		};
		myReq.setTag("abcPost");
		// The dialog is shown before the request is queued, so it is already up when either
		// listener closes it.
		showDialog("登陆中...");
		Application.getRequestQueue().add(myReq);

	}

}
