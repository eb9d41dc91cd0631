/*
 * Handles the final registration step: it takes the phone number passed as "phone", asks for a
 * password twice, and posts FunCode 3 with the phone and password. Tapping register first requires
 * a non-empty first field and two matching trimmed fields, and only then sends. A "0" reply shows
 * a toast, opens LoginActivity and closes this screen. Any other reply shows a failure toast.
 */
package cn.gartevel.ddsj_sj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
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

public class RegisteredNextActivity extends BaseActivity implements
		View.OnClickListener {

	// 注册按钮
	private Button registered;
	// 手机号
	private String mphone;
	// 密码
	private EditText muserpswd1;
	private EditText muserpswd2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("设置密码", R.drawable.jiantou_zuo, Color.WHITE);
		setRightImageResource(R.drawable.xiaoxi);
	}

	@Override
	public void setContentView() {
		super.setContentView();

		setContentView(R.layout.activity_registered_next);
	}

	@Override
	public void initView() {
		super.initView();
		registered = (Button) findViewById(R.id.registered);
		// Read once here and sent unchanged in the registration request.
		mphone = getIntent().getStringExtra("phone");
		muserpswd1 = (EditText) findViewById(R.id.et_pswd1);
		muserpswd2 = (EditText) findViewById(R.id.et_pswd2);
	}

	@Override
	public void setListener() {
		super.setListener();

		registered.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.registered:
			// Both fields are trimmed before comparing, so "abc " and "abc" count as equal; an
			// empty first field is caught here before the equality test.
			if (TextUtils.isEmpty(muserpswd1.getText().toString().trim())) {
				showErrorDialog("密码不能为空");
			} else if (muserpswd1.getText().toString().trim()
					.equals(muserpswd2.getText().toString().trim())) {
				Registered();
			} else {
				showErrorDialog("两次输入密码要一样哦，亲");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 注册
	 */
	private void Registered() {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String string) {
						System.out.println(string);
						try {
							JSONObject jsonObject = new JSONObject(string);

							String code = jsonObject.getString("code");
							if (code.equals("0")) {
								showToast("注册成功，请登录");

								startActivity(new Intent(mContext,
										LoginActivity.class));
								RegisteredNextActivity.this.finish();
							} else {
								// Shown for every non-"0" code, and no message from the server is
								// read.
								Toast.makeText(mContext, "验证码申请失败", Toast.LENGTH_LONG).show();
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
				map.put("FunCode", "3");
				map.put("PHONENO", mphone);
				// Sent trimmed, the same value that passed the comparison.
				map.put("USERKEY", muserpswd1.getText().toString().trim());

				return map;

			}
		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
	}

}
