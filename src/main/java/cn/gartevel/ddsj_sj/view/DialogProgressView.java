/*
 * Wraps a ProgressDialog that outside taps cannot dismiss. closeDialog checks isShowing, so
 * calling it on a dialog that is already closed is harmless.
 */
package cn.gartevel.ddsj_sj.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时的加载框
 */
public class DialogProgressView {
	private ProgressDialog dialog;

	public DialogProgressView(Context context) {
		dialog = new ProgressDialog(context);
		dialog.setCanceledOnTouchOutside(false);
	}

	public void showDialog(String msg) {
		dialog.setMessage(msg);
		dialog.show();
	}

	public void closeDialog() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
