/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * then submits the phone and code together. The send button checks the number locally and then
 * posts FunCode 6. On a "0" reply it starts a 120-second MyCount that relabels the button and
 * keeps it unclickable until it ends. The next button posts FunCode 7 with the phone and code. On
 * "0" it opens FindPswdSubmitActivity with the phone as the "phone" extra and closes itself. Both
 * requests post form fields to the same UserServlet URL on the shared request queue, tagged
 * "abcPost".
 */
package cn.gartevel.ddsj_sj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPswdActivity extends BaseActivity implements View.OnClickListener {

	private EditText ed_phone;// 手机
	private EditText pkey;// 手机验证码
	private Button sendkey;
	private Button mnext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("找回密码", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_findpswd);
	}

	@Override
	public void initView() {
		super.initView();
		mnext = (Button) findViewById(R.id.reg_next);// 下一步
		mnext.setOnClickListener(this);

		ed_phone = (EditText) findViewById(R.id.ed_phone);
		sendkey = (Button) findViewById(R.id.sendkey);
		sendkey.setOnClickListener(this);
		pkey = (EditText) findViewById(R.id.pkey);

	}

	/**
	 * Both buttons are registered with this listener in initView, and the view id picks the
	 * action.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sendkey:
			// 获取验证码
			userPhone(ed_phone.getText().toString().trim());
			break;

		case R.id.reg_next:

			// Both fields must be non-empty after trimming, but the phone format is not checked
			// again here, so a code can be submitted for any non-empty phone text.
			if (TextUtils.isEmpty(ed_phone.getText().toString().trim())
					|| TextUtils.isEmpty(pkey.getText().toString().trim())) {
				showErrorDialog("数据不能为空");
			} else {
				Check_PhoneKey();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 校验手机号，通过后获取验证码
	 */

	public void userPhone(String userphone) {
		// The emptiness test runs first, so AppInfo.isPhoneNumber only ever receives a non-empty
		// string.
		if (TextUtils.isEmpty(userphone)) {
			showErrorDialog("手机号不能为空");
		} else {
			if (!AppInfo.isPhoneNumber(userphone)) {
				showErrorDialog("手机格式不正确");
			} else {
				Get_PhoneKey();
			}
		}

	}

	/**
	 * 获取手机验证码
	 */
	private void Get_PhoneKey() {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest myReq = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						System.out.println(response);

						try {

							// The reply must be JSON with a "code" field; a missing field or
							// non-JSON body throws JSONException and falls to the generic error
							// toast.
							JSONObject jsonObject = new JSONObject(response);
							String code = jsonObject.getString("code");
							if (code.equals("0")) {
								// Cancelling the old timer before starting a new one keeps two
								// countdowns from writing the button label at the same time.
								if (mc != null) {
									mc.cancel();
								}
								// 120000 ms total with a tick every 1000 ms, so the label counts
								// down roughly once a second until onFinish.
								mc = new MyCount(120000, 1000);
								mc.start();

							} else {

								// On a non-zero code the server's own "message" text is shown, and
								// no countdown starts.
								showErrorDialog(jsonObject.getString("message"));
							}

						} catch (JSONException e) {
							e.printStackTrace();
							showToast(getString(R.string.generic_error));
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("" + error);
						showToast("请检查网络");
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				// getParams runs when Volley builds the request body, so the phone is read from
				// the field at that moment rather than passed in from userPhone.
				map.put("FunCode", "6");
				map.put("PHONENO", ed_phone.getText().toString().trim());// 手机号

				return map;
			}
		};
		myReq.setTag("abcPost");
		Application.getRequestQueue().add(myReq);
	}

	/**
	 * 判断手机验证码是否对
	 */
	private void Check_PhoneKey() {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest myReq = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						System.out.println(response);

						try {

							JSONObject jsonObject = new JSONObject(response);
							String code = jsonObject.getString("code");
							// Only code "0" moves on; the trimmed phone is forwarded because the
							// next screen has no phone field of its own.
							if (code.equals("0")) {

								Intent intent=new Intent();
								intent.setClass(mContext, FindPswdSubmitActivity.class);
								intent.putExtra("phone", ed_phone.getText().toString().trim());
								startActivity(intent);
								// Finishing drops this screen from the back stack, so going back
								// from the password screen does not return here.
								finish();
								
							} else {

								// Any non-zero code is reported as a wrong code, and the server's
								// message is not read.
								showErrorDialog("验证码错误");
							}

						} catch (JSONException e) {
							e.printStackTrace();
							showToast(getString(R.string.generic_error));
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						System.out.println("" + error);
						showToast("请检查网络");
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "7");
				map.put("PHONENO", ed_phone.getText().toString().trim());
				map.put("CODE", pkey.getText().toString().trim());//验证码
				return map;
			}
		};
		myReq.setTag("abcPost");
		Application.getRequestQueue().add(myReq);
	}

    /**
     * Null until the first successful code request; shared by the response handler, which replaces
     * it, and by onDestroy, which cancels it.
     */
    private MyCount mc;
    //倒计时120秒
	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		// 计时过程，显示
		@Override
		public void onTick(long millisUntilFinished) {

			// Integer division gives whole seconds; values below 10 get a leading zero, so 9500 ms
			// becomes 9 and shows "重新发送09秒".
			if (millisUntilFinished / 1000 < 10) {
				sendkey.setText("重新发送0" + millisUntilFinished / 1000 + "秒");
			} else {
				sendkey.setText("重新发送" + millisUntilFinished / 1000 + "秒");
			}

			// Called on every tick, so the button cannot be used to request another code while the
			// countdown runs.
			sendkey.setClickable(false);

		}

		// 计时完成
		@Override
		public void onFinish() {
			// Restores the label and clickability so a new code can be requested; the text colour
			// is also forced to white.
			sendkey.setText("获取验证码");
			sendkey.setClickable(true);
			sendkey.setTextColor(Color.WHITE);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops pending ticks so they do not update the button after the activity is destroyed.
		if (mc != null) {
			mc.cancel();
		}
	}
}
