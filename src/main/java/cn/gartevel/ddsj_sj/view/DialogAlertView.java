/*
 * Builds a dialog whose body is the layout chosen through setView. On creation its window is made
 * slightly translucent, sized to 80 percent of AppInfo.screenWidth and centered horizontally.
 * setView must run before the dialog is first shown, because onCreate passes the inflated view to
 * setContentView.
 */
package cn.gartevel.ddsj_sj.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.gartevel.ddsj_sj.comon.AppInfo;

/**
 * 通用的自定义Dialog View
 */
public class DialogAlertView extends Dialog {

    private Context mContext;
    private LayoutInflater inflater;//加载文件
    private View contentView;

    public DialogAlertView(Context context) {
        super(context);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public DialogAlertView(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }


    //设置布局控件哪个文件
    public void setView(int layoutResId) {
        // Inflating with a null parent drops the root element's layout_* attributes; the window
        // width is set in onCreate instead.
        contentView = inflater.inflate(layoutResId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.alpha = 0.9f; //0-1之间，1则完全不透明
        // For example, a screenWidth of 1080 gives 864; the cast truncates any fraction.
        lp.width = (int) (AppInfo.screenWidth * 0.8); // 宽度
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
