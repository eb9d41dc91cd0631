/*
 * Static helpers that send GET and POST requests through one FinalHttp instance shared by all
 * callers. Each call first sets a 10-second timeout on that shared instance, then hands the
 * callback to the library, which delivers the response. The overloads that take parameters also
 * log the full URL with its query string.
 */
package cn.gartevel.ddsj_sj.utils;

import android.util.Log;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class ApiClientUtil {
	private static final String TAG = "ClientUtil";
	/**
	 * Shared by every call, so the timeout set by one helper applies to each later request as
	 * well.
	 */
	private static FinalHttp finalHttp = new FinalHttp();
	
	public static void Get(String url, AjaxCallBack<?> cb){
		//设置连接超时时间,单位时毫秒（ms）
		finalHttp.configTimeout(10 * 1000);
		finalHttp.get(url, cb);
	}


	public static void Post(String url, AjaxCallBack<?> cb){
		//设置连接超时时间,单位时毫秒（ms）
		finalHttp.configTimeout(10 * 1000);
		finalHttp.post(url, cb);
	}
	
	public static void Get(String url, AjaxParams params, AjaxCallBack<?> cb){
		//设置连接超时时间,单位时毫秒（ms）
		finalHttp.configTimeout(10 * 1000);
		Log.i(TAG, "Get连接接口地址--->"+FinalHttp.getUrlWithQueryString(url, params));
		finalHttp.get(url, params, cb);
	}

	
	public static void Post(String url, AjaxParams params, AjaxCallBack<?> cb){
		//设置连接超时时间,单位时毫秒（ms）
		finalHttp.configTimeout(10 * 1000);
		Log.i(TAG, "Post连接接口地址--->"+FinalHttp.getUrlWithQueryString(url, params));
		finalHttp.post(url, params, cb);
	}
	

}
