/*
 * Builds upload requests: each method appends a fixed servlet path to the configured server
 * address and posts the given parameters through the shared HTTP helper, reporting to the callback
 * stored at construction.
 */
package cn.gartevel.ddsj_sj.utils;

import android.content.Context;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class Api {

	private Context context;
	private AjaxCallBack<?> callBack;	
	
	public Api(){  }
	
	public Api(Context context, AjaxCallBack<?> cb){
		this.context = context;
		callBack = cb;
	}
	
	public void UserUpdataData(AjaxParams params){
		// If the address lookup returns null, string concatenation puts the text "null" in front
		// of the path.
		String url = AccessTools.getCommonIP() + "/DDSJ/ImageServlet";
		ApiClientUtil.Post(url, params, callBack);
	}
	

    public void ReleaseProduct(AjaxParams params){
		String url =AccessTools.getCommonIP()+"/DDSJ/ImageServlet";
    	ApiClientUtil.Post(url, params, callBack);
 }
}
