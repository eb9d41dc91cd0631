/*
 * Shows the merchant's product entries in a list and opens an edit screen for the tapped entry. On
 * each onResume, if the stored login flag is set, QueryReleaseProduct_Sheif posts a request and
 * shows a progress dialog through AppInfo; otherwise an error dialog appears. A reply with code
 * "0" goes to handler. handler rebuilds list as ProundData objects, splitting the image field into
 * a path list, and installs a new ProductCountListAdapter.
 */
package cn.gartevel.ddsj_sj.activity.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.UpdataProundCount_PActivity;
import cn.gartevel.ddsj_sj.adapter.ProductCountListAdapter;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.entity.ProundData;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;
import cn.gartevel.ddsj_sj.view.DialogAlertView;
import cn.gartevel.ddsj_sj.view.DialogProgressView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductCount_P_ShelfActivity extends Fragment {
	private ListView proundcount_shelf_listview;
	private ArrayList<ProundData> list;
	private Context mContext;
	private SharePreferenceUtil mSpUtil;
	private DialogProgressView dialog;
	/**
	 * Message 0 carries the parsed reply. Clearing list first makes each reload replace the rows
	 * instead of appending to them.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:

				list.clear();
				JSONObject obj = (JSONObject) msg.obj;
				try {
					JSONArray data = obj.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						JSONObject info = data.getJSONObject(i);
						ProundData proundData = new ProundData();

						// Keys that are absent or JSON null are skipped, so the matching
						// ProundData field keeps its default value.
						if (!info.isNull("AREACODE")) {
							proundData.setAREACODE(info.getString("AREACODE"));
						}
						if (!info.isNull("BRAND")) {
							proundData.setBRAND(info.getString("BRAND"));
						}
						if (!info.isNull("CONTACTPERSONNAME")) {
							proundData.setCONTACTPERSONNAME(info.getString("CONTACTPERSONNAME"));
						}
						if (!info.isNull("ISUSABLE")) {
							proundData.setISUSABLE(info.getString("ISUSABLE"));
						}
						if (!info.isNull("KEYWORD")) {
							proundData.setKEYWORD(info.getString("KEYWORD"));
						}
						if (!info.isNull("MERCHANTADDR")) {
							proundData.setMERCHANTADDR(info.getString("MERCHANTADDR"));
						}
						if (!info.isNull("MERCHANTINTRODUCTION")) {
							proundData.setMERCHANTINTRODUCTION(info.getString("MERCHANTINTRODUCTION"));
						}
						if (!info.isNull("MERCHANTNAME")) {
							proundData.setMERCHANTNAME(info.getString("MERCHANTNAME"));
						}
						if (!info.isNull("MERCHANTPHONE")) {
							proundData.setMERCHANTPHONE(info.getString("MERCHANTPHONE"));
						}
						if (!info.isNull("MERCHANTPRODUCTID")) {
							proundData.setMERCHANTPRODUCTID(info.getString("MERCHANTPRODUCTID"));
						}
						if (!info.isNull("PRICE")) {
							proundData.setPRICE(info.getString("PRICE"));
						}
						if (!info.isNull("PRODUCTINTRODUCTION")) {
							proundData.setPRODUCTINTRODUCTION(info.getString("PRODUCTINTRODUCTION"));
						}
						if (!info.isNull("RELEASEDATE")) {
							proundData.setRELEASEDATE(info.getString("RELEASEDATE"));
						}
						if (!info.isNull("SEARCHCOUNT")) {
							proundData.setSEARCHCOUNT(info.getString("SEARCHCOUNT"));
						} else {
							// SEARCHCOUNT falls back to "0", so it is set on every entry even when
							// the server omits it.
							proundData.setSEARCHCOUNT("0");
						}
						if (!info.isNull("SERVICETIME")) {
							proundData.setSERVICETIME(info.getString("SERVICETIME"));
						}
						// The image field is a comma-separated path string: "a.jpg,b.jpg" gives
						// ["a.jpg", "b.jpg"]. String.split drops trailing empty parts, so "a.jpg,"
						// gives ["a.jpg"], while "" gives a single empty entry. Without the field,
						// no image list is set at all.
						if (!info.isNull("MERCHANTIMAGE")) {
							// strtemp is a field, so after a reload it holds the image string of
							// the last entry that had one.
							strtemp = info.getString("MERCHANTIMAGE");
							System.out.println("图片路径：" + strtemp);
							String[] strArray = strtemp.split(",");
							List<String> imgpath = new ArrayList<String>();
							for (int k = 0; k < strArray.length; k++) {
								imgpath.add(strArray[k]);
							}
							proundData.setMERCHANTIMAGEList(imgpath);
						}
						list.add(proundData);
					}
					// A new adapter over the same list is set on each successful reply. If parsing
					// throws partway, the rows added so far stay in list and no adapter is set by
					// this reply.
					ProductCountListAdapter listAdapter = new ProductCountListAdapter(list, mContext);
					proundcount_shelf_listview.setAdapter(listAdapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			}
		};
	};
	private String strtemp;

	public String getStrtemp() {
		return strtemp;
	}

	public void setStrtemp(String strtemp) {
		this.strtemp = strtemp;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_proundcount_p_shelf, null);
		// No reply can arrive before this point, because the query starts only from onResume,
		// which runs after onCreateView.
		list = new ArrayList<ProundData>();
		mContext = this.getActivity();
		initViews(view);
		return view;
	}

	private void initViews(View v) {
		// mSpUtil is assigned here and later read by onResume and getParams; onCreateView runs
		// before onResume, so it is ready by then.
		mSpUtil = Application.getInstance().getSpUtil();
		proundcount_shelf_listview = (ListView) v.findViewById(R.id.proundcount_shelf_listview);
		proundcount_shelf_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				ProundData product = list.get(arg2);
				Intent intent = new Intent();
				intent.setClass(mContext, UpdataProundCount_PActivity.class);
				Bundle bundle = new Bundle();
				// The tapped entry goes to UpdataProundCount_PActivity as a Serializable extra
				// under the key "product".
				bundle.putSerializable("product", product);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	private void QueryReleaseProduct_Sheif() {
		String url = AccessTools.getCommonIP() + "/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				// The progress dialog is closed on every response before the code is checked, so
				// it also closes when the reply is rejected or cannot be parsed.
				AppInfo.closeDialog();
				try {
					JSONObject jsonObject = new JSONObject(s);
					String code = jsonObject.getString("code");
					if (code.equals("0")) {
						Message msg = Message.obtain();
						msg.obj = jsonObject;
						msg.what = 0;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				System.out.println("" + arg0);
				// On failure only the dialog is closed. No message is shown, and the list keeps
				// its earlier rows.
				AppInfo.closeDialog();

			}
		}) {
			// This uses the same servlet as the grab query, but with a different FunCode and TYPE
			// and an added ISUSABLE filter. The values are read when Volley builds the body, and
			// only page 1 is requested.
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "5");
				map.put("MERCHANTID", mSpUtil.getUserId());
				map.put("USERKEY", mSpUtil.getUserPswd());
				map.put("TYPE", "1");
				map.put("page", "1");
				map.put("ISUSABLE", "0");
				map.put("pageCount", "500");
				return map;
			};
		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
		// The dialog is shown after the request is queued. Volley delivers its callbacks on the
		// main thread, where onResume runs, so the closeDialog in a callback cannot run before
		// this line.
		AppInfo.showDialog(mContext, "正在加载");

	}

	@Override
	public void onResume() {
		super.onResume();
		// The query runs on every resume, so returning from the edit screen fetches the list
		// again.
		if (mSpUtil.getIsLogin()) {
			QueryReleaseProduct_Sheif();
		} else {
			showErrorDialog("检测到您还没未登录，查询失败！");
		}
	}

	public void showErrorDialog(String errorStr) {
		// The dialog is local and final so that the cancel listener can dismiss this particular
		// instance.
		final DialogAlertView dialog = new DialogAlertView(mContext, R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		TextView error = (TextView) dialog.getWindow().findViewById(R.id.tv_error);
		LinearLayout cancel = (LinearLayout) dialog.getWindow().findViewById(R.id.ll_cancel);
		error.setText(errorStr);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	private void showDialog(String msg) {
		dialog = new DialogProgressView(mContext);
		dialog.showDialog(msg);
	}

	private void closeDialog() {
		dialog.closeDialog();

	}
}
