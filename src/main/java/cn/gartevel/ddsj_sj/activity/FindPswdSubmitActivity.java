/*
 * Second step of password recovery: it takes the phone number passed as the "phone" extra and a
 * new password typed twice. Both entries must be non-empty and equal after trimming. It then posts
 * FunCode 8 with PHONENO and USERKEY to UserServlet. On code "0" it shows a toast, opens
 * LoginActivity and finishes.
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
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPswdSubmitActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText pswd1;
	private EditText pswd2;
	private Button find_submit;
	private String mphone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("设置密码", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_findpswdsubmit);

	}

	@Override
	public void initView() {
		super.initView();
		// getStringExtra returns null when the "phone" extra is absent, and that value would then
		// be sent as PHONENO.
		mphone=getIntent().getStringExtra("phone");
		find_submit = (Button) findViewById(R.id.find_submit);
		find_submit.setOnClickListener(this);
		pswd1 = (EditText) findViewById(R.id.pswd1);
		pswd2 = (EditText) findViewById(R.id.pswd2);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_submit:
			// Only the first entry is tested for emptiness; the equality check that follows means
			// a non-empty first entry also implies a non-empty second one.
			if(TextUtils.isEmpty(pswd1.getText().toString().trim())){
				showErrorDialog("密码不能为空");
			}else if(!pswd1.getText().toString().trim().equals(pswd2.getText().toString().trim())){
				showErrorDialog("两次输入密码要一样哦，亲");
			}else{
				
				// 提交新密码
				ResetPswd();
			}
		break;
		}
	}
	
	private void ResetPswd() {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest myReq = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						System.out.println(response);
						try {
							JSONObject jsonObject = new JSONObject(response);
							String code = jsonObject.getString("code");
							// On success the login screen is started fresh and this screen
							// finishes, so the user signs in again with the new password.
							if (code.equals("0")) {
													
								showToast("密码修改成功，请登录");
								startActivity(new Intent(mContext, LoginActivity.class));
								finish();
								
							} else {
								// A non-zero code shows a fixed long toast instead of the server's
								// message.
								Toast.makeText(mContext, "验证码申请失败", Toast.LENGTH_LONG)
										.show();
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
				// FunCode selects the server operation on the shared UserServlet endpoint: 8 here,
				// 6 and 7 in the recovery screen, 4 for login.
				map.put("FunCode", "8");
				map.put("PHONENO", mphone);// 手机号
				map.put("USERKEY", pswd1.getText().toString().trim());// 密码

				return map;
			}
		};
		myReq.setTag("abcPost");
		Application.getRequestQueue().add(myReq);
	}
}
