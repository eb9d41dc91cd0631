/*
 * Handles the first registration step: the user enters a phone number, requests an SMS code, then
 * submits that code for checking. The send button validates the number locally, then posts FunCode
 * 1. On success it starts a 120-second MyCount that locks the button and shows the seconds left.
 * The next button works only while isChecked is true; it posts FunCode 2 with the phone and code.
 * On code "0" it opens RegisteredNextActivity with the phone and closes this screen.
 */
package cn.gartevel.ddsj_sj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredActivity extends BaseActivity implements View.OnClickListener {

	private final String TAG = RegisteredActivity.class.getSimpleName();

	// 手机号码编辑框
	private EditText mTelPhone;

	// 下一步，校验验证码
	private Button reg_next;
	// 注册协议
	private TextView user_agreement;
	private CheckBox cb;
	/**
	 * Starts true, so Next proceeds before any checkbox change is reported; the checkbox listener
	 * keeps it updated.
	 */
	private Boolean isChecked = true;

	// 发送
	private Button mPhoneIndentifySend;
	private EditText phonekey;

	// 手机号
	private String userphone;
	// 手机验证码
	private String phoneKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("注册", R.drawable.jiantou_zuo, Color.WHITE);
		setRightImageResource(R.drawable.xiaoxi);
	}

	@Override
	public void setContentView() {
		super.setContentView();

		setContentView(R.layout.activity_registered);
	}

	@Override
	public void initView() {
		super.initView();

		mTelPhone = (EditText) findViewById(R.id.userphoto);
		reg_next = (Button) findViewById(R.id.reg_next);
		user_agreement = (TextView) findViewById(R.id.user_agreement);
		cb = (CheckBox) findViewById(R.id.cb);
		mPhoneIndentifySend = (Button) findViewById(R.id.PhoneIndentifySend);
		phonekey = (EditText) findViewById(R.id.phonekey);
	}

	@Override
	public void setListener() {
		super.setListener();

		reg_next.setOnClickListener(this);
		mPhoneIndentifySend.setOnClickListener(this);
		user_agreement.setOnClickListener(this);

		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Qualified with the outer class because the listener parameter of the same name
				// shadows the field.
				RegisteredActivity.this.isChecked = isChecked;
				Toast.makeText(RegisteredActivity.this, isChecked ? "选中了" : "取消了选中", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();

		switch (view.getId()) {
		case R.id.reg_next:// 注册
			// With the agreement unticked the tap does nothing and shows no message.
			if(isChecked) {
				Check_PhoneKey();
			}
			break;
		case R.id.PhoneIndentifySend:
			// Trimmed so that input of only spaces counts as empty and surrounding spaces do not
			// fail the format check.
			userphone = mTelPhone.getEditableText().toString().trim();
			userPhone(userphone);
			break;
		case R.id.user_agreement:// 用户服务协议
			intent.setClass(this, UserAgreementActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// 校验手机号后获取验证码
	public void userPhone(String phone) {
		
		// Checks run in order, empty first and then format; either failure shows a dialog and
		// returns before any request is sent.
		if (TextUtils.isEmpty(phone)) {
			showErrorDialog("手机号不能为空");

			return;
		}
		if (!AppInfo.isPhoneNumber(phone)) {
			showErrorDialog("手机格式不正确");
			return;
		}
		Get_PhoneKey();
	}

	/**
	 * Holds the running countdown so that a new code request and onDestroy can cancel it.
	 */
	private MyCount mc;

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stops further ticks from writing to the button after the activity is gone.
		if (mc != null) {
			mc.cancel();
		}
	}

	/**
	 * 获取验证码
	 */
	private void Get_PhoneKey() {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String string) {
				System.out.println(string);
				try {
					JSONObject jsonObject = new JSONObject(string);

					String code = jsonObject.getString("code");
					if (code.equals("0")) {
						// Cancelling any earlier timer first keeps two timers from writing the
						// button text at once.
						if (mc != null) {
							mc.cancel();
						}
						// 120000 ms in total with a tick every 1000 ms, so the label counts down
						// from about 120 seconds.
						mc = new MyCount(120000, 1000);
						mc.start();
					} else {
						// Shows the server's own message text when the request is refused.
						showErrorDialog(jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast(getString(R.string.generic_error));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				System.out.println("" + volleyError);
				showToast("请检查网络");
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "1");
				map.put("PHONENO", userphone);
				return map;
			}
		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
	}

	/**
	 * 验证验证码
	 */
	private void Check_PhoneKey() {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String string) {
				System.out.println(string);
				try {
					JSONObject jsonObject = new JSONObject(string);

					String code = jsonObject.getString("code");
					if (code.equals("0")) {
						Intent intent = new Intent();
						intent.setClass(mContext, RegisteredNextActivity.class);
						intent.putExtra("phone", userphone);
						startActivity(intent);
						finish();
					}else {
						showToast("认证失败，请重新认证");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					showToast(getString(R.string.generic_error));
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				System.out.println("" + volleyError);
				showToast("请检查网络");
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "2");
				map.put("PHONENO", userphone);
				// The code is read from the field when the request body is built, trimmed like the
				// phone number.
				map.put("CODE", phonekey.getText().toString().trim());
				return map;
			}
		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
	}

	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long l) {
			// l / 1000 is whole seconds left, and a leading zero is added below 10, e.g. l = 8500
			// gives "重新发送08秒" while l = 45000 gives "重新发送45秒".
			if ((l / 1000) < 10) {
				mPhoneIndentifySend.setText("重新发送0" + l / 1000 + "秒");
			} else {
				mPhoneIndentifySend.setText("重新发送" + l / 1000 + "秒");
			}
			// Set on every tick so the button cannot send another request during the countdown.
			mPhoneIndentifySend.setClickable(false);

		}

		@Override
		public void onFinish() {
			// Restores the label and makes the button clickable again, with white text.
			mPhoneIndentifySend.setText("获取验证码");
			mPhoneIndentifySend.setClickable(true);
			mPhoneIndentifySend.setTextColor(Color.WHITE);
		}

	}
}
