/*
 * Shows one ReleaseProduct passed in the intent under "product" and lets the merchant grab it. The
 * product is read in setContentView and used in initView, so initView depends on setContentView
 * having run first. The button first posts a grab request. When the server answers with code "0",
 * the handler shows a success dialog, relabels the button and sets isqiang to 1, after which a tap
 * opens the dialer with the product's phone number instead.
 */
package cn.gartevel.ddsj_sj.activity.release;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.ReleaseProduct;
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

public class ProundDetailsActivity extends BaseActivity {
	private ImageView user_img;
	private TextView usernickname;
	private TextView grabcount;
	private TextView releasedate;
	private TextView content;
	private Button grabasingle;
	private TextView price;
	private TextView key_word;
	private int isqiang = 0;//0：未抢单，1：已成功
	private ReleaseProduct product;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("详细信息", R.drawable.jiantou_zuo, Color.WHITE);
	}

	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_prounddetails);
		product = (ReleaseProduct) getIntent().getSerializableExtra("product");
	};

	public void initView() {
		super.initView();
		user_img = (ImageView) findViewById(R.id.user_img);
		usernickname = (TextView) findViewById(R.id.usernickname);
		grabcount = (TextView) findViewById(R.id.grabcount);
		releasedate = (TextView) findViewById(R.id.releasedate);
		content = (TextView) findViewById(R.id.content);
		grabasingle = (Button) findViewById(R.id.grabasingle);
		price = (TextView) findViewById(R.id.price);
		key_word = (TextView) findViewById(R.id.key_word);

		// Builds the avatar URL from the common server address, a slash and the head image name
		// with all commas removed; "ab.jpg," becomes ".../ab.jpg".
		Application
				.getInstance()
				.getImageLoader()
				.displayImage(
						AccessTools.getCommonIP()
								+ "/"
								+ product.getUSERHEADIMAGENAME().replace(
										",", ""), user_img);

		usernickname.setText(product.getUSERNICKNAME());
		grabcount.setText(product.getGRABCOUNT());
		releasedate.setText(product.getRELEASEDATE());
		key_word.setText(product.getKEYWORD());
		// A BRAND of "-1" is shown as the no-requirement text instead of the raw value.
		if ("-1".equals(product.getBRAND())) {
			content.setText("无要求");
		} else {
			content.setText(product.getBRAND());
		}

		// The no-requirement text appears only when both bounds are "-1"; otherwise both are
		// joined with "~", so "100" and "200" show "100~200", and "-1" with "200" shows "-1~200".
		if ("-1".equals(product.getLOWPRICE())
				&& "-1".equals(product.getHIGHPRICE())) {
			price.setText("无要求");
		} else {
			price.setText(product.getLOWPRICE() + "~" + product.getHIGHPRICE());
		}

	};

	@Override
	public void setListener() {
		super.setListener();
		grabasingle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The label and isqiang change only when the handler sees success. Until then, each
				// tap sends another grab request.
				if (isqiang == 0) {
					GrabASingle();
				}else if(isqiang == 1){
					// Builds a tel URI from the product's phone and opens the dialer with it;
					// ACTION_DIAL only fills in the number and does not place the call.
					Intent i=new Intent(Intent.ACTION_DIAL,Uri.parse("tel://"+product.getPHONE()));
					startActivity(i);
				}
			}
		});
	};

	private void GrabASingle() {

		String url = AccessTools.getCommonIP()
				+ "/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String str) {
						closeDialog();
						System.out.println("json数据：" + str);

						try {
							JSONObject jsonObject = new JSONObject(str);
							// Code "0" goes through the handler to update the button; any other
							// code shows the failure dialog directly and leaves isqiang at 0, so
							// the next tap sends the request again.
							if (jsonObject.getString("code").equals("0")) {
								Message msg = Message.obtain();
								msg.what = 0;
								handler.sendMessage(msg);
							} else {
								showErrorDialog("查询失败");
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
					}
				}) {
			// The request carries both ids taken from the passed product, along with the merchant
			// id and key read when Volley builds the body.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "1");
				map.put("MERCHANTID", mSpUtil.getUserId());
				map.put("USERKEY", mSpUtil.getUserPswd());
				System.out.println("用户需求ID：" + product.getUSERNEEDPRODUCTID());
				map.put("USERNEEDPRODUCTID", product.getUSERNEEDPRODUCTID());
				System.out.println("商家产品ID：" + product.getMERCHANTPRODUCTID());
				map.put("MERCHANTPRODUCTID", product.getMERCHANTPRODUCTID());
				return map;
			}

		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
		showDialog("正在抢单");

	}

	/**
	 * The only state change after a grab: isqiang moves to 1 here and nothing sets it back, so the
	 * button stays a dial button for this instance.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				showErrorDialog("抢单成功,可进入抢单列表查看");
				grabasingle.setText("联系用户");
				isqiang = 1;
				break;

			default:
				break;
			}
		};
	};

}
