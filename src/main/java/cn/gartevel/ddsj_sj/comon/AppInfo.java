/*
 * Static helpers shared across screens. The loading dialog is kept in one static field, so at most
 * one dialog opened through these methods is shown at a time.
 */
package cn.gartevel.ddsj_sj.comon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.gartevel.ddsj_sj.view.DialogProgressView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用公共信息：屏幕宽高、网络状态、手机号校验、日期格式和全局加载框
 */
public class AppInfo {
	public static int screenWidth;
	public static int screenHeight;
	private static DialogProgressView dialog;

	/**
	 * 是否有可用网络
	 */
	public static boolean checkConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means there is no connection at all.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 手机号：1 开头的 11 位数字，第二位为 3 到 9
	 */
	public static boolean isPhoneNumber(String phone) {
		// matches tests the whole string: "13812345678" passes, "12345678901" fails on its second
		// digit, and a 12-digit number fails on length.
		return phone != null && phone.matches("1[3-9]\\d{9}");
	}

	public static void showDialog(Context context, String msg) {
		// Any dialog already open is dismissed first, so repeated calls replace it instead of
		// stacking.
		closeDialog();
		dialog = new DialogProgressView(context);
		dialog.showDialog(msg);
	}

	public static void closeDialog() {
		if (dialog != null) {
			dialog.closeDialog();
			// Cleared so that a second closeDialog call does nothing.
			dialog = null;
		}
	}

	/**
	 * 毫秒时间转成 yyyy-MM-dd HH:mm:ss
	 */
	public static String datesFormat(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}

	/**
	 * "1990年3月7日" 转成保存的日期格式 "1990-03-07"，无法解析时原样返回
	 */
	public static String DateFormat(String date) {
		try {
			Date d = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).parse(date);
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
		} catch (ParseException e) {
			return date;
		}
	}
}
