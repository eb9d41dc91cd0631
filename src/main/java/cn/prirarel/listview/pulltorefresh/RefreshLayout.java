/*
 * Every constructor funnels into the three-argument one. That constructor installs a
 * RefreshHeadView both as the header view and as a UI handler, so the header is drawn and also
 * receives the pull-to-refresh state changes that PtrFrameLayout reports.
 */
package cn.prirarel.listview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新布局，头部为 RefreshHeadView
 */
public class RefreshLayout extends PtrFrameLayout {

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        RefreshHeadView header = new RefreshHeadView(context);
        setHeaderView(header);
        addPtrUIHandler(header);
    }
}
