/*
 * Changes the logged-in user's password through UserServlet with FunCode 5. onClick checks the
 * fields locally and only then calls UpdatePswd. UpdatePswd posts the user id with the old and new
 * passwords. On reply code "0" it stores the new password locally and closes the screen; any other
 * code shows the server's message.
 */
package cn.gartevel.ddsj_sj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class UpdatePswdActivity extends BaseActivity implements View.OnClickListener {

	private EditText old_pswd, new_pswd1, new_pswd2;
	private Button btn_update;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("修改密码", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_updatepswd);
	}

	@Override
	public void initView() {
		super.initView();
		old_pswd = (EditText) findViewById(R.id.old_pswd);
		new_pswd1 = (EditText) findViewById(R.id.new_pswd1);
		new_pswd2 = (EditText) findViewById(R.id.new_pswd2);
		btn_update = (Button) findViewById(R.id.btn_update);
	}

	@Override
	public void setListener() {
		super.setListener();
		btn_update.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Inputs are trimmed, so leading or trailing spaces never become part of a password.
		final String oldPswd = old_pswd.getText().toString().trim();
		final String newPswd = new_pswd1.getText().toString().trim();
		// The old password is not compared locally; a wrong one is rejected by the server, and its
		// message is shown.
		if (TextUtils.isEmpty(oldPswd) || TextUtils.isEmpty(newPswd)) {
			showErrorDialog("数据不能为空");
		} else if (!newPswd.equals(new_pswd2.getText().toString().trim())) {
			showErrorDialog("两次输入密码要一样哦，亲");
		} else {
			UpdatePswd(oldPswd, newPswd);
		}
	}

	/**
	 * 修改密码，成功后保存新密码
	 */
	private void UpdatePswd(final String oldPswd, final String newPswd) {
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest request = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						closeDialog();
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.getString("code").equals("0")) {
								// Saved before finishing because later requests send the stored
								// value as USERKEY, as Post in the product edit screen does, and
								// the old value would no longer be accepted.
								mSpUtil.setUserPswd(newPswd);
								showToast("密码修改成功");
								finish();
							} else {
								showErrorDialog(jsonObject.getString("message"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, errorListener) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Built when Volley asks for the body, from the final parameters captured when the
				// user submitted.
				Map<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "5");
				map.put("USERID", mSpUtil.getUserId());
				map.put("USERKEY", oldPswd);
				map.put("NEWUSERKEY", newPswd);
				return map;
			}
		};
		request.setTag("abcPost");
		showDialog("正在提交");
		Application.getRequestQueue().add(request);
	}
}
