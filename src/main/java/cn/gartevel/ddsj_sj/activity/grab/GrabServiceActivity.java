/*
 * Loads the grab entries for the logged-in merchant and shows them in a list. QueryGrabProduct
 * posts a form request through the shared Volley queue. Its success listener checks the reply's
 * code and, for "0", hands the whole JSON object to handler. handler rebuilds list as
 * ReleaseProduct objects and installs a new ProductListAdapter. Tapping a row passes the matching
 * ReleaseProduct to GrabDetailsActivity. The query runs once, from onCreateView, so resuming the
 * fragment does not refresh the list.
 */
package cn.gartevel.ddsj_sj.activity.grab;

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
import android.widget.ListView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.adapter.ProductListAdapter;
import cn.gartevel.ddsj_sj.entity.ReleaseProduct;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrabServiceActivity extends Fragment {
	private ListView grab_listview;
	private ArrayList<ReleaseProduct> list;
	private Context mContext;
	/**
	 * Message 0 carries the parsed reply. list is cleared first, so a repeated reply replaces the
	 * rows rather than appending to them.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				list.clear();
				JSONObject obj = (JSONObject) msg.obj;
				try {
					JSONArray data = obj.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						JSONObject info = data.getJSONObject(i);
						ReleaseProduct product = new ReleaseProduct();
						// Each field is copied only when its key is present and not JSON null;
						// otherwise the setter is never called and the product keeps its default
						// value.
						if (!info.isNull("USERNICKNAME")) {
							product.setUSERNICKNAME(info.getString("USERNICKNAME"));
						}
						if (!info.isNull("BRAND")) {
							product.setBRAND(info.getString("BRAND"));
						}
						if (!info.isNull("LOWPRICE")) {
							product.setLOWPRICE(info.getString("LOWPRICE"));
						}
						if (!info.isNull("HIGHPRICE")) {
							product.setHIGHPRICE(info.getString("HIGHPRICE"));
						}
						if (!info.isNull("CONTENT")) {
							product.setCONTENT(info.getString("CONTENT"));
						}
						if (!info.isNull("GRABCOUNT")) {
							product.setGRABCOUNT(info.getString("GRABCOUNT"));
						}
						if (!info.isNull("KEYWORD")) {
							product.setKEYWORD(info.getString("KEYWORD"));
						}
						if (!info.isNull("PHONE")) {
							product.setPHONE(info.getString("PHONE"));
						}
						if (!info.isNull("RELEASEDATE")) {
							product.setRELEASEDATE(info.getString("RELEASEDATE"));
						}
						if (!info.isNull("RELEASEPEOPLEID")) {
							product.setRELEASEPEOPLEID(info.getString("RELEASEPEOPLEID"));
						}

						if (!info.isNull("USERNEEDPRODUCTID")) {
							product.setUSERNEEDPRODUCTID(info.getString("USERNEEDPRODUCTID"));
						}

						if (!info.isNull("USERHEADIMAGENAME")) {
							product.setUSERHEADIMAGENAME(info.getString("USERHEADIMAGENAME"));
						} else {
							// A missing head image name is stored as "0" rather than left unset,
							// unlike every other field here.
							product.setUSERHEADIMAGENAME("0");
						}

						if (!info.isNull("MERCHANTPRODUCTID")) {
							product.setMERCHANTPRODUCTID(info.getString("MERCHANTPRODUCTID"));
						}
						list.add(product);
					}
					// A fresh adapter is built over the same list on each successful reply. If a
					// JSONException is thrown partway, the entries parsed so far stay in list and
					// this reply sets no adapter.
					ProductListAdapter listAdapter = new ProductListAdapter(list, mContext);
					grab_listview.setAdapter(listAdapter);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			}
		};
	};
	private SharePreferenceUtil mSpUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_grabservice, null);
		mContext = this.getActivity();
		// mSpUtil must be set before initViews, because initViews starts the query and getParams
		// reads the merchant id and key from it.
		mSpUtil = Application.getInstance().getSpUtil();

		// list must exist before initViews for the same reason: the reply handler clears and fills
		// it.
		list = new ArrayList<ReleaseProduct>();
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		grab_listview = (ListView) view.findViewById(R.id.grab_listview);
		grab_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// The click position indexes list directly. This lines up because the adapter is
				// built on that same list and no header rows are added here.
				ReleaseProduct product = list.get(arg2);
				Intent intent = new Intent();
				intent.setClass(mContext, GrabDetailsActivity.class);
				Bundle bundle = new Bundle();

				bundle.putSerializable("grab", product);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});
		QueryGrabProduct();
	}

	private void QueryGrabProduct() {
		String url = AccessTools.getCommonIP() + "/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				System.out.println("返回的json:" + s);
				try {
					JSONObject jsonObject = new JSONObject(s);
					String code = jsonObject.getString("code");
					// Replies with any other code are ignored, and the list keeps its previous
					// rows. A body that is not JSON, or has no "code", ends in the catch below.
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
				// Network or server failures only show a short toast; the list is left as it was.
				Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
			}
		}) {
			// Volley calls getParams when it builds the POST body, so the id and key are read from
			// preferences at send time. Only page 1 is requested, and nothing here asks for later
			// pages.
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "8");
				map.put("MERCHANTID", mSpUtil.getUserId());
				map.put("USERKEY", mSpUtil.getUserPswd());
				map.put("TYPE", "2");
				map.put("page", "1");
				map.put("pageCount", "500");
				return map;
			};
		};
		// The shelf query in the release package uses the same tag, so cancelling by this tag on
		// the shared queue affects both.
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
