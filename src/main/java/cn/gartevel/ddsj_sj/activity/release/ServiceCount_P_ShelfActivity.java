/*
 * Shows one list of the merchant's released products, reloading it from the server every time the
 * fragment resumes. onResume checks the stored login flag, then QueryReleaseProduct_Sheif posts a
 * Volley request with ISUSABLE set to "0" and shows the shared AppInfo progress dialog. A success
 * response goes through the Handler, which parses each item into a ProundData in list and binds a
 * new ProductCountListAdapter. The click listener reads the same list by position and opens
 * UpdataProundCount_PActivity for the tapped item. onCreateView must run first, because it creates
 * list and, through initViews, sets mSpUtil.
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

/**
 * 发布的商品列表
 *
 */
public class ServiceCount_P_ShelfActivity extends Fragment {
	private ListView proundcount_shelf_listview;
	private Context mContext ;
	private SharePreferenceUtil mSpUtil;
	/**
	 * Rows from the latest successful response. The handler refills this list and the click
	 * listener indexes into it, so both must use the single instance created in onCreateView.
	 */
	private ArrayList<ProundData> list;
	/**
	 * Holds the MERCHANTIMAGE string of the last parsed item that had one. Each such item
	 * overwrites it.
	 */
	private String strtemp;
	
	/**
	 * @return the strtemp
	 */
	public String getStrtemp() {
		return strtemp;
	}

	/**
	 * @param strtemp the strtemp to set
	 */
	public void setStrtemp(String strtemp) {
		this.strtemp = strtemp;
	}
	private DialogProgressView dialog;
	/**
	 * Only what == 0 is handled, with msg.obj holding the whole response JSONObject. Any other
	 * code is ignored.
	 */
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The list is cleared first so a reload on resume replaces the previous rows
				// instead of adding to them.
				list.clear();
				JSONObject obj = (JSONObject)msg.obj;
				try {
					JSONArray data = obj.getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						JSONObject jo = data.getJSONObject(i);
						ProundData pd = new ProundData();
						// isNull is true both for a missing key and for a JSON null, so absent
						// fields stay unset on the ProundData.
						if(!jo.isNull("AREACODE")){
							pd.setAREACODE(jo.getString("AREACODE"));
						}
						if(!jo.isNull("BRAND")){
							pd.setBRAND(jo.getString("BRAND"));
						}
						if(!jo.isNull("CONTACTPERSONNAME")){
							pd.setCONTACTPERSONNAME(jo.getString("CONTACTPERSONNAME"));
						}
						if(!jo.isNull("ISUSABLE")){
							pd.setISUSABLE(jo.getString("ISUSABLE"));
						}
						if(!jo.isNull("KEYWORD")){
							pd.setKEYWORD(jo.getString("KEYWORD"));
						}
						if(!jo.isNull("MERCHANTADDR")){
							pd.setMERCHANTADDR(jo.getString("MERCHANTADDR"));
						}
						if(!jo.isNull("MERCHANTINTRODUCTION")){
							pd.setMERCHANTINTRODUCTION(jo.getString("MERCHANTINTRODUCTION"));
						}
						if(!jo.isNull("MERCHANTNAME")){
							pd.setMERCHANTNAME(jo.getString("MERCHANTNAME"));
						}
						if(!jo.isNull("MERCHANTPHONE")){
							pd.setMERCHANTPHONE(jo.getString("MERCHANTPHONE"));
						}
						if(!jo.isNull("MERCHANTPRODUCTID")){
							pd.setMERCHANTPRODUCTID(jo.getString("MERCHANTPRODUCTID"));
						}
						if(!jo.isNull("PRICE")){
							pd.setPRICE(jo.getString("PRICE"));
						}
						if(!jo.isNull("PRODUCTINTRODUCTION")){
							pd.setPRODUCTINTRODUCTION(jo.getString("PRODUCTINTRODUCTION"));
						}
						if(!jo.isNull("RELEASEDATE")){
							pd.setRELEASEDATE(jo.getString("RELEASEDATE"));
						}
						if(!jo.isNull("SEARCHCOUNT")){
							pd.setSEARCHCOUNT(jo.getString("SEARCHCOUNT"));
						}else {
							// A missing or null count becomes "0", so every row carries a count
							// string.
							pd.setSEARCHCOUNT("0");
						}
					
						if(!jo.isNull("SERVICETIME")){
							pd.setSERVICETIME(jo.getString("SERVICETIME"));
						}
						if(!jo.isNull("MERCHANTIMAGE")){
							strtemp =jo.getString("MERCHANTIMAGE");
							System.out.println("图片路径："+strtemp);
							// Comma-separated paths become a list. For example, "a.jpg,b.jpg"
							// gives ["a.jpg", "b.jpg"], and because split drops trailing empty
							// pieces, "a.jpg," gives ["a.jpg"].
							String[] strArray = strtemp.split(",");    
							List<String> imgpath = new ArrayList<String>();
							for(int j=0; j<strArray.length; j++){
								imgpath.add(strArray[j]);
							}
							pd.setMERCHANTIMAGEList(imgpath);
						}
						list.add(pd);
					}
					// A new adapter is built over the refilled list on each successful response.
					ProductCountListAdapter adapter = new ProductCountListAdapter(list, mContext);
					proundcount_shelf_listview.setAdapter(adapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
			};
	};

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_proundcount_p_shelf, null);
		list = new ArrayList<ProundData>();
		mContext = getActivity();
		initViews(view);
		return view;
	}
	
	private  void initViews(View view){
		  mSpUtil = Application.getInstance().getSpUtil();
		  proundcount_shelf_listview = (ListView)view.findViewById(R.id.proundcount_shelf_listview);
		  proundcount_shelf_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the clicked position. It indexes list directly because the adapter was
				// built over that same list.
				ProundData pd = list.get(arg2);
				Intent mIntent = new Intent();
				mIntent.setClass(mContext, UpdataProundCount_PActivity.class);
				Bundle bd = new Bundle();   
				// The item travels as a Serializable extra under the key "product".
				bd.putSerializable("product", pd);
				mIntent.putExtras(bd);
				startActivity(mIntent);
				
			}
		});
	}
	
	private void QueryReleaseProduct_Sheif(){
		String url = AccessTools.getCommonIP()+"/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {

			@Override
			public void onResponse(String arg0) {
				// The AppInfo dialog opened at the end of QueryReleaseProduct_Sheif is closed here
				// and in the error listener, so it goes away on either outcome.
				AppInfo.closeDialog();
				JSONObject jo;
				try {
					jo = new JSONObject(arg0);
					// Only code "0" reaches the handler, and any other code leaves the current
					// rows as they are. A missing code field makes getString throw, which ends in
					// the catch.
					if(jo.getString("code").equals("0")){
						Message msg = Message.obtain();
						msg.obj = jo;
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
				System.out.println(""+arg0);
				AppInfo.closeDialog();
			}
		}){
			@Override
			protected Map<String,String> getParams() throws AuthFailureError {
				Map<String,String> map = new HashMap<String,String>();
				map.put("FunCode", "5");
				map.put("MERCHANTID",mSpUtil.getUserId());
				map.put("USERKEY",mSpUtil.getUserPswd());
				map.put("TYPE","2");
				// Only page 1 with a page size of 500 is requested. No further page is fetched.
				map.put("page","1");
				// This value is the only parameter that differs from the companion list fragment,
				// which sends "1".
				map.put("ISUSABLE", "0");
				map.put("pageCount", "500");
				return map;
			}
		};
		// The tag lets the shared queue cancel requests carrying this value as a group.
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
		// The dialog is opened after the request is queued. Volley posts its responses back to the
		// main thread, so the dialog is already showing when a listener closes it.
		AppInfo.showDialog(mContext, "正在加载");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so coming back from the edit screen reloads the list. mSpUtil
		// is already set at this point because onCreateView runs before onResume.
		if (mSpUtil.getIsLogin()) {
			QueryReleaseProduct_Sheif();
		} else {
			showErrorDialog("检测到您还没未登录，查询失败！");
		}
	}

	public void showErrorDialog(String errorStr) {
		final DialogAlertView dialog = new DialogAlertView(mContext,
				R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		// The error text and the cancel button are looked up through the dialog's window after
		// show(). Tapping the cancel area cancels the dialog.
		dialog.show();
		TextView tv_error = (TextView) dialog.getWindow().findViewById(
				R.id.tv_error);
		LinearLayout ll_cancel = (LinearLayout) dialog.getWindow().findViewById(
				R.id.ll_cancel);
		tv_error.setText(errorStr);
		ll_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}
	
	private void showDialog(String msg){
    	dialog = new DialogProgressView(mContext);
    	dialog.showDialog(msg);
    }
    
    private void closeDialog(){
    	dialog.closeDialog();
    }
	
}
