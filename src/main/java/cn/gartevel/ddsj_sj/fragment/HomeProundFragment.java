/*
 * Loads the merchant's product list from the server and shows it in a pull-to-refresh list, one of
 * the pages of HomeSelectFragment's pager. A fetch starts on every onResume and after each
 * pull-down, but only when SharePreferenceUtil reports a login; otherwise an error dialog is shown
 * instead. QueryReleaseProduct posts a Volley form request, and a successful reply is passed as a
 * Message to the handler. The handler rebuilds the shared list and sets a new adapter on it.
 * Tapping a row opens ProundDetailsActivity with that row's ReleaseProduct.
 */
package cn.gartevel.ddsj_sj.fragment;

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
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.release.ProundDetailsActivity;
import cn.gartevel.ddsj_sj.adapter.ProductListAdapter;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.entity.ReleaseProduct;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;
import cn.gartevel.ddsj_sj.view.DialogAlertView;
import cn.prirarel.listview.pulltorefresh.RefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeProundFragment extends Fragment{
	private Context mContext;
	private ListView mlistview;
	private SharePreferenceUtil mSpUtil;
	/**
	 * Backs both the adapter and the click listener; it is cleared and refilled in place on each
	 * successful reply, so a list position indexes straight into it.
	 */
	private ArrayList<ReleaseProduct> list;
	private RefreshLayout refreshLayout;
	
	private ArrayList<Fragment> mFraments;
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.fragment_homepage, null);
		mContext = getActivity();
		// Supplies the login flag, user id and user key read by onResume, the refresh callback and
		// getParams.
		mSpUtil = Application.getInstance().getSpUtil();
		list = new ArrayList<ReleaseProduct>();
		initViews(view);
		return view;
	}
	
	private void initViews(View v) {
		mlistview = (ListView)v.findViewById(R.id.listview);
		mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// arg2 is the clicked position, which matches the index in list because the
				// adapter is built directly over this list.
				ReleaseProduct product = list.get(arg2);
				Intent intent = new Intent();
				intent.setClass(mContext,ProundDetailsActivity.class);
				Bundle bundle = new Bundle();
				// The whole row travels as a Serializable extra under the key "product" for the
				// details screen to read.
				bundle.putSerializable("product", product);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		refreshLayout = (RefreshLayout) v.findViewById(R.id.refreshLayout);
		// Keeps horizontal drags, such as swiping the enclosing ViewPager, from starting a pull.
		refreshLayout.disableWhenHorizontalMove(true);
		refreshLayout.setPtrHandler(new PtrHandler() {

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The Handler is created on the UI thread, so after the 2000 ms delay the login
				// check and the query also run there.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if(mSpUtil.getIsLogin()){
							QueryReleaseProduct();
						}else{
							showErrorDialog("您还没有登录,查询失败~");
						}
						// The refresh header is dismissed as soon as the request is queued, before
						// any reply arrives; the loading dialog covers the wait.
						refreshLayout.refreshComplete();
					}
				}, 2000);
			}

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame,
					View content, View header) {
				// Allows a pull only when the list content is already at its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
	}

	private void QueryReleaseProduct() {
		String url = AccessTools.getCommonIP()+"/DDSJ/merchantproductServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url,
				  new Response.Listener<String>() {
				      @Override
				      public void onResponse(String json) {
				    	  // Closes the loading dialog that was opened right after the request was
				    	  // queued.
				    	  AppInfo.closeDialog();
				    	  try {
							JSONObject jsonObject = new JSONObject(json);
							// Only a code of "0" moves on to the handler; any other code ends here
							// silently. A reply with no code, or one that is not JSON, throws
							// JSONException and lands in the toast below.
							if(jsonObject.getString("code").equals("0")){
								Message msg = Message.obtain();
								msg.obj = jsonObject;
								msg.what = 0;
								handler.sendMessage(msg);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							Toast.makeText(mContext, mContext.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
						}
				      }
				  }, new Response.ErrorListener() {
				      @Override
				      public void onErrorResponse(VolleyError arg0) {
				    	System.out.println(""+arg0);
				    	AppInfo.closeDialog();
				    	Toast.makeText(mContext, "请检查网络", Toast.LENGTH_SHORT).show();
				      }
				  }) {
			// These values are sent as the form-encoded POST body. TYPE "1" marks this list, while
			// the service list sends "2". The request asks only for page "1" with a pageCount of
			// "500", and nothing here fetches later pages.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				 Map<String, String> map = new HashMap<String, String>();
				 map.put("FunCode","4");
				 map.put("MERCHANTID",mSpUtil.getUserId());
				 map.put("USERKEY",mSpUtil.getUserPswd());
				 map.put("TYPE","1");
				 map.put("page","1");
				 map.put("pageCount","500");
				 return map;
				}
			};
			// A shared tag lets the queue cancel by tag; HomeServiceActivity uses the same tag, so
			// cancelling by it affects both lists.
			request.setTag("abcPost");
			Application.getRequestQueue().add(request);
			// Shown after add(); Volley delivers the reply later on the main thread, so the close
			// in either listener always comes after this call.
			AppInfo.showDialog(mContext, "正在加载");
	}
	/**
	 * 错误对话框
	 */
	public void showErrorDialog(String errorStr){
		// Builds the dialog and shows it first. The text and cancel views are looked up through
		// the dialog window only after show(), once that window holds the dialog_error layout.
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
	/**
	 * Created when the fragment is constructed on the UI thread, so handleMessage runs there and
	 * can touch the list and the ListView.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Clearing first means each reply replaces the rows instead of adding to them. For
				// example, two refreshes that each return 3 rows leave 3 rows, not 6.
				list.clear();
				JSONObject obj = (JSONObject)msg.obj;
				try {
					JSONArray data = obj.getJSONArray("data");
					for(int i = 0;i<data.length();i++){
						JSONObject info = data.getJSONObject(i);
						ReleaseProduct product  = new ReleaseProduct();
						// isNull is true both for a missing key and for JSON null, so such fields
						// leave that setter uncalled.
						if(!info.isNull("BRAND"))
							product.setBRAND(info.getString("BRAND"));
						if(!info.isNull("USERNICKNAME"))
							product.setUSERNICKNAME(info.getString("USERNICKNAME"));
						if(!info.isNull("CONTENT"))
							product.setCONTENT(info.getString("CONTENT"));
						if(!info.isNull("LOWPRICE"))
							product.setLOWPRICE(info.getString("LOWPRICE"));
						if(!info.isNull("HIGHPRICE"))
							product.setHIGHPRICE(info.getString("HIGHPRICE"));
						if(!info.isNull("GRABCOUNT"))
							product.setGRABCOUNT(info.getString("GRABCOUNT"));
						if(!info.isNull("KEYWORD"))
							product.setKEYWORD(info.getString("KEYWORD"));
						if(!info.isNull("PHONE"))
							product.setPHONE(info.getString("PHONE"));
						if(!info.isNull("PHONENO"))
							product.setPHONENO(info.getString("PHONENO"));
						
						if(!info.isNull("RELEASEDATE"))
							product.setRELEASEDATE(info.getString("RELEASEDATE"));
						if(!info.isNull("SERVICETIME"))
							product.setRELEASEDATE(info.getString("SERVICETIME"));
						if(!info.isNull("RELEASEPEOPLEID"))
							product.setRELEASEPEOPLEID(info.getString("RELEASEPEOPLEID"));
						if(!info.isNull("USERNEEDPRODUCTID"))
							product.setUSERNEEDPRODUCTID(info.getString("USERNEEDPRODUCTID"));
						if(!info.isNull("USERHEADIMAGENAME"))
							product.setUSERHEADIMAGENAME(info.getString("USERHEADIMAGENAME"));
						if(!info.isNull("MERCHANTPRODUCTID"))
							product.setMERCHANTPRODUCTID(info.getString("MERCHANTPRODUCTID"));
						
						list.add(product);
					}
					// A fresh adapter is set over the same list on every reply, rather than
					// notifying the old one.
					ProductListAdapter listAdapter = new ProductListAdapter(list,mContext);
					mlistview.setAdapter(listAdapter);
				} catch (JSONException e) {
					// If a row fails to parse, the rows added before it stay in list, but no new
					// adapter is set.
					e.printStackTrace();
				}
				
				break;
			}
		};
	};
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including coming back from the details screen, so the list is
		// fetched again each time.
		if(mSpUtil.getIsLogin()){
			QueryReleaseProduct();
		}else{
			showErrorDialog("您还没未登录，查询失败！");
		}
		
	}
}
