/*
 * Fragment that loads the merchant's released products from the server each time it resumes and
 * lists them. onResume checks the login flag and either posts a Volley form request or shows an
 * error dialog. The success callback hands the parsed JSON to a Handler, which rebuilds the shared
 * list of ProundData and sets a fresh ProductCountListAdapter. Tapping a row passes that row's
 * ProundData as a serializable extra to UpdataProundCount_PActivity. A progress dialog is shown
 * while the request is queued and closed when either callback runs.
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

public class ProundCount_P_ShelvesActivity extends Fragment {

	private Context mContext;
	private ListView proundcount_listview;
	private ArrayList<ProundData> list;
	private DialogProgressView dialog;
	/**
	 * Holds the raw MERCHANTIMAGE string of the last parsed item that had one; the handler
	 * overwrites it per item, so after a load it reflects the final such row.
	 */
	private String strtemp;
	private SharePreferenceUtil mSpUtil;

	public String getStrtemp() {
		return strtemp;
	}

	public void setStrtemp(String strtemp) {
		this.strtemp = strtemp;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_proundcount_p, null);
		// The list is created here, before onResume can fill it, and the same instance backs both
		// the click handler and the adapter, so a row position indexes the entry shown in that
		// row.
		list=new ArrayList<ProundData>();
		mContext = getActivity();
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		// mSpUtil is set here, during onCreateView, which the fragment lifecycle runs before
		// onResume reads it.
		mSpUtil = Application.getInstance().getSpUtil();
		proundcount_listview = (ListView) view
				.findViewById(R.id.proundcount_listview);

		proundcount_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
				ProundData product = list.get(position);
				Intent intent = new Intent();
				intent.setClass(mContext, UpdataProundCount_PActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("product", product);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}

	/**
	 * Sends one request for page 1 with pageCount 500, so only what the server returns for that
	 * single page is listed.
	 */
	private void QueryReleaseProduct() {
		String url = AccessTools.getCommonIP()
				+ "/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String str) {
						closeDialog();
						try {

							JSONObject jsonObject = new JSONObject(str);
							// Only a code of "0" reaches the handler; any other code just closes
							// the dialog and leaves the current list as it was.
							if (jsonObject.getString("code").equals("0")) {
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
					public void onErrorResponse(VolleyError error) {
						System.out.println("" + error);
						closeDialog();
					}
				}) {
			// Volley calls getParams when it builds the POST body, so the user id and key are read
			// from SharePreferenceUtil at that moment, not when the request object is created.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "5");
				map.put("MERCHANTID", mSpUtil.getUserId());
				map.put("USERKEY", mSpUtil.getUserPswd());
				map.put("TYPE", "1");
				map.put("page", "1");
				map.put("ISUSABLE", "1");
				map.put("pageCount", "500");
				return map;
			}

		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
		showDialog("正在加载");
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				// Cleared first so a reload replaces rows instead of appending to those from the
				// previous resume.
				list.clear();
				JSONObject obj = (JSONObject) msg.obj;
				JSONArray productJsonArray;
				try {
					productJsonArray = obj.getJSONArray("data");
					for (int i = 0; i < productJsonArray.length(); i++) {
						JSONObject jsobject = productJsonArray.getJSONObject(i);
						ProundData proundData = new ProundData();
						// Each field is copied only when present and non-null, so absent keys
						// leave that ProundData property at its default.
						if (!jsobject.isNull("AREACODE"))
							proundData
									.setAREACODE(jsobject.getString("AREACODE"));
						if (!jsobject.isNull("BRAND"))
							proundData.setBRAND(jsobject.getString("BRAND"));

						if (!jsobject.isNull("CONTACTPERSONNAME"))
							proundData
									.setCONTACTPERSONNAME(jsobject
											.getString("CONTACTPERSONNAME"));
						if (!jsobject.isNull("ISUSABLE"))
							proundData
									.setISUSABLE(jsobject.getString("ISUSABLE"));
						if (!jsobject.isNull("KEYWORD"))
							proundData.setKEYWORD(jsobject.getString("KEYWORD"));

						if (!jsobject.isNull("MERCHANTADDR"))
							proundData.setMERCHANTADDR(jsobject.getString("MERCHANTADDR"));
						if (!jsobject.isNull("MERCHANTINTRODUCTION"))
							proundData.setMERCHANTINTRODUCTION(jsobject.getString("MERCHANTINTRODUCTION"));
						if (!jsobject.isNull("MERCHANTNAME"))
							proundData.setMERCHANTNAME(jsobject.getString("MERCHANTNAME"));
						
						if (!jsobject.isNull("MERCHANTPHONE"))
							proundData.setMERCHANTPHONE(jsobject.getString("MERCHANTPHONE"));
						if (!jsobject.isNull("MERCHANTPRODUCTID"))
							proundData.setMERCHANTPRODUCTID(jsobject.getString("MERCHANTPRODUCTID"));

						if (!jsobject.isNull("PRICE"))
							proundData.setPRICE(jsobject.getString("PRICE"));
						
						if (!jsobject.isNull("PRODUCTINTRODUCTION"))
							proundData.setPRODUCTINTRODUCTION(jsobject.getString("PRODUCTINTRODUCTION"));

						if (!jsobject.isNull("RELEASEDATE"))
							proundData.setRELEASEDATE(jsobject.getString("RELEASEDATE"));
						
						// SEARCHCOUNT is the one field given a fallback: a missing or null value
						// becomes "0" rather than being left unset.
						if (!jsobject.isNull("SEARCHCOUNT"))
							proundData.setSEARCHCOUNT(jsobject.getString("SEARCHCOUNT"));
						else
							proundData.setSEARCHCOUNT("0");

						if (!jsobject.isNull("SERVICETIME"))
							proundData.setSERVICETIME(jsobject.getString("SERVICETIME"));
						
						
						if (!jsobject.isNull("MERCHANTIMAGE")) {
							strtemp = jsobject.getString("MERCHANTIMAGE");
							// Splits the comma-separated image names into a list; "a.jpg,b.jpg"
							// gives [a.jpg, b.jpg], and because String.split drops trailing empty
							// strings, "a.jpg," gives just [a.jpg].
							String[] strArray = strtemp.split(",");
							List<String> imgpath = new ArrayList<String>();
							for (int k = 0; k < strArray.length; k++) {
								imgpath.add(strArray[k]);
							}
							proundData.setMERCHANTIMAGEList(imgpath);
						}
						list.add(proundData);
					}
					ProductCountListAdapter listAdapter = new ProductCountListAdapter(
							list, mContext);
					proundcount_listview.setAdapter(listAdapter);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			}
		};
	};

	@Override
	public void onResume() {

		super.onResume();
		// Runs on every resume, including coming back from the edit screen, so the list is fetched
		// again each time the page returns to view.
		if (mSpUtil.getIsLogin()) {
			QueryReleaseProduct();
		} else {
			showErrorDialog("检测到您还没未登录，查询失败！");
		}

	}

	/**
	 * The dialog is shown before tv_error and ll_cancel are looked up, since those views are found
	 * through the dialog's window; tapping the cancel area dismisses it.
	 */
	public void showErrorDialog(String errorStr) {
		final DialogAlertView dialog = new DialogAlertView(mContext,
				R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		TextView error = (TextView) dialog.getWindow().findViewById(
				R.id.tv_error);
		LinearLayout cancel = (LinearLayout) dialog.getWindow().findViewById(
				R.id.ll_cancel);
		error.setText(errorStr);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

	}

	/**
	 * Each call closes the previous progress dialog and creates a new one. closeDialog needs
	 * showDialog to have run at least once.
	 */
	private void showDialog(String msg) {
		if (dialog != null) {
			dialog.closeDialog();
		}
		dialog = new DialogProgressView(mContext);
		dialog.showDialog(msg);
	}

	private void closeDialog() {
		dialog.closeDialog();
	}
}
