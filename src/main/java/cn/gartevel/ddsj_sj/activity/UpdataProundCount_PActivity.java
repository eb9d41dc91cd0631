/*
 * Shows a released product in editable fields and sends either the edited values or an
 * on/off-shelf toggle to merchantproductServlet. The product arrives as the Serializable "product"
 * intent extra, which setContentView reads. initView copies its fields into the EditTexts. onClick
 * builds a parameter map, and Post completes it with the merchant's stored id and password and
 * submits it through the shared Volley queue. A reply with code "0" shows a toast and closes the
 * screen; any other code shows the server's message and leaves the screen open.
 */
package cn.gartevel.ddsj_sj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.ProundData;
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
 * 修改已发布的产品或服务，右上角 下架/上架
 */
public class UpdataProundCount_PActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Only read here: edits go into the request map, so this object keeps the values it arrived
	 * with.
	 */
	private ProundData product;
	private EditText product_name, product_brand, product_price, product_explain,
			merchant_explain, product_keyword, merchant_address, contact_person, merchant_phone;
	private Button btn_release;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("修改发布信息", R.drawable.jiantou_zuo, Color.WHITE);
		// product must already be set at this point, so this line depends on super.onCreate having
		// run setContentView; ISUSABLE "1" offers 下架, and any other value, null included, offers
		// 上架.
		setTvRightTitle("1".equals(product.getISUSABLE()) ? "下架" : "上架", Color.WHITE, 14);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_uptataproundcount);
		product = (ProundData) getIntent().getSerializableExtra("product");
	}

	@Override
	public void initView() {
		super.initView();
		product_name = (EditText) findViewById(R.id.product_name);
		product_brand = (EditText) findViewById(R.id.product_brand);
		product_price = (EditText) findViewById(R.id.product_price);
		product_explain = (EditText) findViewById(R.id.product_explain);
		merchant_explain = (EditText) findViewById(R.id.merchant_explain);
		product_keyword = (EditText) findViewById(R.id.product_keyword);
		merchant_address = (EditText) findViewById(R.id.merchant_address);
		contact_person = (EditText) findViewById(R.id.contact_person);
		merchant_phone = (EditText) findViewById(R.id.merchant_phone);
		btn_release = (Button) findViewById(R.id.btn_release);

		// The name field is filled from MERCHANTNAME and saved back under the same key, so the two
		// stay paired.
		product_name.setText(product.getMERCHANTNAME());
		product_brand.setText(product.getBRAND());
		product_price.setText(product.getPRICE());
		product_explain.setText(product.getPRODUCTINTRODUCTION());
		merchant_explain.setText(product.getMERCHANTINTRODUCTION());
		product_keyword.setText(product.getKEYWORD());
		merchant_address.setText(product.getMERCHANTADDR());
		contact_person.setText(product.getCONTACTPERSONNAME());
		merchant_phone.setText(product.getMERCHANTPHONE());
	}

	@Override
	public void setListener() {
		super.setListener();
		btn_release.setOnClickListener(this);
		tvRightTitle.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Map<String, String> map = new HashMap<String, String>();
		// Both actions identify the product by its id; FunCode then tells the servlet which action
		// to run.
		map.put("MERCHANTPRODUCTID", product.getMERCHANTPRODUCTID());
		switch (v.getId()) {
		case R.id.btn_release:// 保存修改
			// FunCode 2 sends every field, trimmed, so a field left blank goes out as an empty
			// string rather than being omitted.
			map.put("FunCode", "2");
			map.put("MERCHANTNAME", product_name.getText().toString().trim());
			map.put("BRAND", product_brand.getText().toString().trim());
			map.put("PRICE", product_price.getText().toString().trim());
			map.put("PRODUCTINTRODUCTION", product_explain.getText().toString().trim());
			map.put("MERCHANTINTRODUCTION", merchant_explain.getText().toString().trim());
			map.put("KEYWORD", product_keyword.getText().toString().trim());
			map.put("MERCHANTADDR", merchant_address.getText().toString().trim());
			map.put("CONTACTPERSONNAME", contact_person.getText().toString().trim());
			map.put("MERCHANTPHONE", merchant_phone.getText().toString().trim());
			Post(map, "修改成功");
			break;
		case R.id.base_tv_rightTitle:// 下架或上架
			// The new state is the opposite of the one the product arrived with: ISUSABLE "1"
			// sends "0" and shows 下架成功, and anything else sends "1" and shows 上架成功.
			boolean onShelf = "1".equals(product.getISUSABLE());
			map.put("FunCode", "3");
			map.put("ISUSABLE", onShelf ? "0" : "1");
			Post(map, onShelf ? "下架成功" : "上架成功");
			break;
		default:
			break;
		}
	}

	/**
	 * 提交到 merchantproductServlet，成功后提示并关闭
	 */
	private void Post(final Map<String, String> map, final String success) {
		// Credentials are added here so both callers share them; the same map is then returned
		// from getParams as the form body.
		map.put("MERCHANTID", mSpUtil.getUserId());
		map.put("USERKEY", mSpUtil.getUserPswd());
		String url = AccessTools.getCommonIP() + "/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						closeDialog();
						try {
							JSONObject jsonObject = new JSONObject(response);
							if (jsonObject.getString("code").equals("0")) {
								showToast(success);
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
				return map;
			}
		};
		request.setTag("abcPost");
		showDialog("正在提交");
		Application.getRequestQueue().add(request);
	}
}
