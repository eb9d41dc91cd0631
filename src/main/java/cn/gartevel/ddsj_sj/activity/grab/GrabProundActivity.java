/*
 * Lists the grab orders for the logged-in merchant, using a fragment. onCreateView prepares the
 * list and its click handler, then starts QueryGrabProduct, which posts the merchant's id and
 * password with Volley and shows a loading dialog. A successful response is handed as a JSONObject
 * in message 0 to handler. The handler rebuilds list from the "data" array and installs a new
 * GrabProductListAdapter. Tapping a row sends that ReleaseProduct to GrabDetailsActivity as the
 * Serializable extra "grab". Both the adapter and the click listener use the same list, so row
 * positions match list indexes.
 */
package cn.gartevel.ddsj_sj.activity.grab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.adapter.GrabProductListAdapter;
import cn.gartevel.ddsj_sj.comon.AppInfo;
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

public class GrabProundActivity extends Fragment
{
	private Context mContext;
	private SharePreferenceUtil mSpUtil;
	private ListView grab_listview;

	/**
	 * Backs both the adapter and the click lookup. It is replaced in place on each load, not
	 * reassigned.
	 */
	private ArrayList<ReleaseProduct> list;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_grabpround, null);
		
		mContext = getActivity();
		mSpUtil = Application.getInstance().getSpUtil();
		list = new ArrayList<>();
		
		initViews(view);
		return view;
	}
	
	private void initViews(View view) 
	{
		grab_listview = (ListView) view.findViewById(R.id.grab_listview);
		grab_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) 
			{
				
				// arg2 is the clicked row's position. It indexes list directly because the adapter
				// was built from this same list.
				ReleaseProduct grab = list.get(arg2);
				
				Intent intent = new Intent();
				intent.setClass(mContext, GrabDetailsActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("grab", grab);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		// The query runs each time the view is created, so a recreated view reloads from the
		// server.
		QueryGrabProduct();
		
	}

	private void QueryGrabProduct() 
	{
		
		String url = AccessTools.getCommonIP() + "/DDSJ/merchantproductServlet";
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String arg0) {
						// The dialog is closed before parsing, so it is dismissed even when the
						// JSON turns out to be malformed.
						AppInfo.closeDialog();
						Log.i("111", arg0);
						try {
							JSONObject jsonObject = new JSONObject(arg0);
							// A code other than "0" sends no message, so the list keeps whatever
							// it showed before and no message is shown to the user.
							if (jsonObject.getString("code").equals("0")) 
							{
								Message msg = Message.obtain();
								msg.obj = jsonObject;
								msg.what = 0;
								handler.sendMessage(msg);
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						
						System.out.println("" + arg0);
						AppInfo.closeDialog();
						Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// Page 1 with a page size of 50000 asks for everything in one response. TYPE "1"
				// goes along with the merchant id and the stored password.
				map.put("FunCode", "8");// 抢单数据查询
				map.put("MERCHANTID", mSpUtil.getUserId());
				map.put("USERKEY", mSpUtil.getUserPswd());
				map.put("TYPE", "1");
				map.put("page", "1");
				map.put("pageCount", "50000");

				return map;
			}
		};
		stringRequest.setTag("abcPost");
		Application.getRequestQueue().add(stringRequest);
		// Volley delivers responses by posting to the main thread, so the close in either callback
		// cannot run before this show call returns.
		AppInfo.showDialog(mContext, "正在加载");
	}

	/**
	 * Runs on the main thread, which makes it the place to mutate list and set the ListView
	 * adapter.
	 */
	private Handler handler = new Handler()
	{

		public void handleMessage(android.os.Message msg) 
		{
			switch (msg.what) {
			case 0:
				// Clearing first makes each load replace the rows instead of appending duplicates.
				list.clear();
				ReleaseProduct grab;
				JSONObject obj = (JSONObject) msg.obj;
				try
				{
					JSONArray data = obj.getJSONArray("data");
					for (int i = 0; i < data.length(); i++)
					{	
						JSONObject info = data.getJSONObject(i);
						grab = new ReleaseProduct();
						if (!info.isNull("USERNICKNAME")) 
						{
							grab.setUSERNICKNAME(info.getString("USERNICKNAME"));
						}
						if (!info.isNull("BRAND")) 
						{
							grab.setBRAND(info.getString("BRAND"));
						}
						if (!info.isNull("LOWPRICE")) 
						{
							grab.setLOWPRICE(info.getString("LOWPRICE"));
						}
						if (!info.isNull("HIGHPRICE")) 
						{
							grab.setHIGHPRICE(info.getString("HIGHPRICE"));
						}
						if (!info.isNull("CONTENT")) 
						{
							grab.setCONTENT(info.getString("CONTENT"));
						}
						if (!info.isNull("GRABCOUNT")) 
						{
							grab.setGRABCOUNT(info.getString("GRABCOUNT"));
						}
						if (!info.isNull("KEYWORD")) 
						{
							grab.setKEYWORD(info.getString("KEYWORD"));
						}
						if (!info.isNull("PHONE")) 
						{
							grab.setPHONE(info.getString("PHONE"));
						}
						if (!info.isNull("RELEASEDATE")) 
						{
							grab.setRELEASEDATE(info.getString("RELEASEDATE"));
						}
						if (!info.isNull("GRABDATE")) 
						{
							grab.setGRABDATE(info.getString("GRABDATE"));
						}
						if (!info.isNull("RELEASEPEOPLEID")) 
						{
							grab.setRELEASEPEOPLEID(info.getString("RELEASEPEOPLEID"));
						}
						if (!info.isNull("USERNEEDPRODUCTID")) 
						{
							grab.setUSERNEEDPRODUCTID(info.getString("USERNEEDPRODUCTID"));
						}
						if (!info.isNull("USERHEADIMAGENAME")) 
						{
							grab.setUSERHEADIMAGENAME(info.getString("USERHEADIMAGENAME"));
						}else {
							// A null avatar becomes "0", the value GrabDetailsActivity treats as
							// no image.
							grab.setUSERHEADIMAGENAME("0");
						}
						if (!info.isNull("MERCHANTPRODUCTID")) 
						{
							grab.setMERCHANTPRODUCTID(info.getString("MERCHANTPRODUCTID"));
						}
						
						list.add(grab);
					}
					 // A fresh adapter is created on each load instead of notifying the existing
					 // one.
					 GrabProductListAdapter listAdapter = new GrabProductListAdapter(list, mContext);
					 grab_listview.setAdapter(listAdapter);
				} catch (JSONException e) 
				{
					e.printStackTrace();
				}
				
				break;

			default:
				break;
			}
		};
	};
	
	@Override
	public void onResume() 
	{
		super.onResume();
	}
	
}
