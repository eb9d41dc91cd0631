/*
 * Shows a splash layout, waits 1.5 seconds on a background thread, then logs in again with the
 * stored phone and password, or, when there is no connection, marks the user as logged out and
 * opens MainActivity. The login POST goes through Volley's shared request queue. Its callbacks
 * copy the returned profile fields into the shared SharePreferenceUtil and post message 1
 * (success) or 2 (failure) to mHandler. The handler opens MainActivity in both cases and finishes
 * this screen. mSpUtil is the state shared by the request parameters, the response parser and the
 * handler.
 */
package cn.gartevel.ddsj_sj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.comon.AppInfo;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivtiy extends Activity 
{
	private final String TAG = WelcomeActivtiy.class.getSimpleName();
	private Context mContext;
	/**
	 * Read from the Application singleton while the activity is being constructed, so that
	 * singleton must already hold its SharePreferenceUtil at this point.
	 */
	private SharePreferenceUtil mSpUtil = Application.getInstance().getSpUtil();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_welcome);
		
		mContext = this;
		// The delay and the connection check run off the main thread, so the 1.5 second sleep does
		// not freeze the splash screen.
		new Thread(initDataRunnable).start();
	}
	
	/**
	 * Receives the outcome of Login: what 1 means a successful login with the profile already
	 * cached, and what 2 means any failure. Both cases end by opening MainActivity and finishing
	 * this activity.
	 */
	private Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
			switch (msg.what) 
			{
			case 1:
				// The push alias is the stored phone, which the login response may have just
				// replaced with its PHONENO value, because message 1 is sent only after all fields
				// are cached.
				Application.getInstance().setAlias(mSpUtil.getUserPhone());
				Intent intent = new Intent(WelcomeActivtiy.this,MainActivity.class);
				startActivity(intent);
				finish();
				break;
			case 2:
				// Clears the login flag so MainActivity starts as logged out, whether the server
				// rejected the login, the JSON failed to parse or the request failed.
				mSpUtil.setIsLogin(false);
				Intent intent1 = new Intent(WelcomeActivtiy.this,MainActivity.class);
				startActivity(intent1);
				finish();
				break;			

			default:
				break;
			}
		};
	};
	
	
	private Runnable initDataRunnable = new Runnable() 
	{
		@Override
		public void run()
		{
			try 
			{
				// If this sleep is interrupted, the catch only prints the trace, so neither branch
				// runs and nothing navigates away.
				Thread.sleep(1500);
				if(AppInfo.checkConnection(mContext))
				{	
					// Login only queues the request and returns, so navigation happens later, when
					// a callback posts to mHandler.
					Login();
				}
				else
				{
					mSpUtil.setIsLogin(false);
					Intent intent = new Intent(WelcomeActivtiy.this,MainActivity.class);
					startActivity(intent);
					finish();
				}
			} catch (InterruptedException e) 
			{
				e.printStackTrace();
			} 
		}
	};
	
	
	private void Login() 
	{
		String url = AccessTools.getCommonIP() + "/DDSJ/UserServlet";
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String arg0) {
						try {
							JSONObject jsonObject = new JSONObject(arg0);
							// Only code "0" counts as success. Any other code sends message 2, and
							// a missing "code" or "data" key raises JSONException, which also ends
							// in message 2.
							if (jsonObject.getString("code").equals("0") ) {
								
								JSONObject data = jsonObject.getJSONObject("data");
							    mSpUtil.setIsLogin(true);

								// Each field is written only when the key is present and non-null,
								// so fields the server omits keep whatever value was cached
								// before.
								if (!data.isNull("USERID")) 
								{
									 mSpUtil.setUserId(data.getString("USERID"));
								}
								 mSpUtil.setUserPswd(mSpUtil.getUserPswd());	
								if (!data.isNull("ADDRESS")) 
								{
									mSpUtil.setUserAddstr(data.getString("ADDRESS"));
								}
								if (!data.isNull("AGE")) 
								{
									mSpUtil.setBirthday(data.getString("AGE"));
								}
	                            if (!data.isNull("LATITUDE")) 
								{
									mSpUtil.setLatItude(data.getString("LATITUDE"));
								}
								if (!data.isNull("LONGITUDE")) 
								{
									mSpUtil.setLongItude(data.getString("LONGITUDE"));
								}
	                            if (!data.isNull("NAME")) 
								{
									mSpUtil.setName(data.getString("NAME"));
								}
								if (!data.isNull("OCCUPATION")) 
								{
									mSpUtil.setOCCUPATION(data.getString("OCCUPATION"));
								}
	                            if (!data.isNull("PEOPLELICENSENO")) 
								{
									mSpUtil.setPEOPLELICENSENO(data.getString("PEOPLELICENSENO"));
								}
								if (!data.isNull("PEOPLELICENSENO")) 
								{
									mSpUtil.setPEOPLELICENSENO(data.getString("PEOPLELICENSENO"));
								}
								if (!data.isNull("PHONENO")) 
								{
									mSpUtil.setUserPhone(data.getString("PHONENO"));
								}
								if (!data.isNull("SEX")) 
								{
									mSpUtil.setSex(data.getString("SEX"));
								}
								if (!data.isNull("SEX")) 
								{
									mSpUtil.setSex(data.getString("SEX"));
								}
								if (!data.isNull("TRUENAME")) 
								{
									mSpUtil.setTrueName(data.getString("TRUENAME"));
								}
								if (!data.isNull("USERHEADIMAGENAME")) 
								{
									mSpUtil.setUSERHEADIMAGENAME(data.getString("USERHEADIMAGENAME"));
								}
								if (!data.isNull("USERNICKNAME")) 
								{
									mSpUtil.setUserNickName(data.getString("USERNICKNAME"));
								}
								
								if (!data.isNull("MERCHANTPHONE")) 
								{
									mSpUtil.setMerchantPhone(data.getString("MERCHANTPHONE"));
								}
								if (!data.isNull("MERCHANTNAME")) 
								{
									mSpUtil.setMerchantName(data.getString("MERCHANTNAME"));
								}
								if (!data.isNull("MERCHANTADDR")) 
								{
									mSpUtil.setMerchantAddr(data.getString("MERCHANTADDR"));
								}
								
								if (!data.isNull("PEOPLELICENSENO")) 
								{
									mSpUtil.setPEOPLELICENSENO(data.getString("PEOPLELICENSENO"));
								}
								if (!data.isNull("LICENSENO")) 
								{
									mSpUtil.setLICENSENO(data.getString("LICENSENO"));
								}
								
								// "1" stores true and any other non-null value stores false. An
								// absent or null key leaves the previous flag untouched, and
								// SERVIVEMERCHANT below follows the same rule.
								if (!data.isNull("PRODUCTMERCHANT")) 
								{
									if (data.getString("PRODUCTMERCHANT").equals("1")) 
									{
										mSpUtil.setPRODUCTMERCHANT(true);
									}
									else
									{
										mSpUtil.setPRODUCTMERCHANT(false);
									}
								}
								if (!data.isNull("SERVIVEMERCHANT")) 
								{
									if (data.getString("SERVIVEMERCHANT").equals("1")) 
									{
										mSpUtil.setSERVIVEMERCHANT(true);
									}
									else
									{
										mSpUtil.setSERVIVEMERCHANT(false);
									}
								}
								
								// The comma list is padded to three entries with empty strings, so
								// the three setters always get a value. For example, "a.jpg,b.jpg"
								// gives a.jpg, b.jpg and "", which clears the merchant license.
								// Entries past the third are ignored.
								if (!data.isNull("LICENSEIMAGE")) 
								{
									String strtemp = data.getString("LICENSEIMAGE");
									String[] strArray = strtemp.split(",");
									List<String> imgpath = new ArrayList<>();
									for (int k = 0; k < strArray.length; k++) 
									{
										imgpath.add(strArray[k]);
									}
									while (imgpath.size() < 3)
									{
										imgpath.add("");
									}
									mSpUtil.setpeopleid1(imgpath.get(0));
									mSpUtil.setpeopleid2(imgpath.get(1));
									mSpUtil.setMerchantLicense(imgpath.get(2));
								} 
								
								mHandler.sendEmptyMessage(1);
							} else {
								mHandler.sendEmptyMessage(2);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							mHandler.sendEmptyMessage(2);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// Network and HTTP errors are handled like a rejected login.
						mHandler.sendEmptyMessage(2);
						System.out.println("" + arg0);
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("FunCode", "4");//通讯代码
				map.put("PHONENO", mSpUtil.getUserPhone());
				map.put("USERKEY", mSpUtil.getUserPswd());
				
				return map;
			}
		};
		// The tag lets callers cancel every request marked "abcPost" through the queue.
		stringRequest.setTag("abcPost");
		Application.getRequestQueue().add(stringRequest);
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Reports the activity's resume to JPush. It is paired with the onPause call below.
		JPushInterface.onResume(mContext);
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();
		JPushInterface.onPause(mContext);
	}

}
