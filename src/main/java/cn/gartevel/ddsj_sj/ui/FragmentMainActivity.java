/*
 * Hosts one fragment per bottom tab in R.id.parent and switches between them by hiding and showing
 * rather than replacing. After onCreate, a caller passes a list of Tab to initItems, which turns
 * each into a BottomItem and starts the PageBottom bar. The bar reports the default index and
 * later taps back through onCheckedChange. That method creates a tab's fragment by its tag the
 * first time, shows it again later, hides the previous tab, and tells any OnStateListener
 * registered for either index.
 */
package cn.gartevel.ddsj_sj.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cn.gartevel.ddsj_sj.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentMainActivity extends FragmentActivity implements
		PageBottom.OnCheckedChangeListener {
	/** 底部集合 */
	private ArrayList<BottomItem> items;
	/** 底部 */
	private PageBottom bottom;
	/** 上次选中的ID */
	private int position = -1;
	/** 管理者 */
	private FragmentManager manager;
	/**
	 * Tabs from initItems; their indexes match the bottom items and the index passed to
	 * onCheckedChange.
	 */
	private ArrayList<Tab> tabs;
	/**
	 * Listeners keyed by tab index, created on the first setStateListener call.
	 */
	private HashMap<Integer, OnStateListener> ls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		manager = getSupportFragmentManager();
		items = new ArrayList<BottomItem>();
		bottom = (PageBottom) findViewById(R.id.bottom);
	}

	/**
	 * 生成底部标签
	 * 
	 * @param tabs
	 *            fragment 集合对象(包括名称，指定排序的图片，tag 顾名思义)
	 * @param bg
	 *            底部背景
	 * @param index
	 *            默认转到的标签
	 */
	public void initItems(ArrayList<Tab> tabs, int bg, int index) {
		// Stored before bottom.init, because init calls onCheckedChange for the default index and
		// that reads tabs.
		this.tabs = tabs;
		items.clear();
		for (Tab tab : tabs) {
			// resIds[0] is the unchecked icon and resIds[1] the checked one.
			items.add(new BottomItem(tab.resIds[0], tab.resIds[1], tab.text));
		}
		// A bg of 0 is taken to mean a white bar.
		bottom.init(items, this, bg == 0 ? Color.WHITE : bg, index);
	}

	/**
	 * tab 选中时得到的监听方法
	 */
	@Override
	public void onCheckedChange(int index) {
		// Choosing the tab that is already current does nothing.
		if (index != position) {
			Tab t = tabs.get(index);
			// Looking up by tag lets an existing fragment be reused instead of created again.
			Fragment f = manager.findFragmentByTag(t.tag);
			if (f == null) {
				Class<? extends Fragment> cls = tabs.get(index).cls;
				try {
					// newInstance needs a public no-argument constructor; if it throws, the trace
					// is printed and no fragment is added.
					manager.beginTransaction()
							.add(R.id.parent, cls.newInstance(), t.tag)
							.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (f.isHidden()) {
				// The listener hears true only when an existing hidden fragment is shown again,
				// not when the fragment is first created.
				manager.beginTransaction().show(f).commit();
				if (ls != null && ls.get(index) != null)
					ls.get(index).stateListener(true);
			}
			if (position != -1) {// 如果当前位置为-1，则上次位置也为-1，不存在隐藏
				if (ls != null && ls.get(position) != null)
					ls.get(position).stateListener(false);
				Fragment hidefragment = manager.findFragmentByTag(tabs.get(position).tag);
				// The previous fragment is hidden, not removed, so it stays in the manager and
				// keeps its state.
				manager.beginTransaction().hide(hidefragment).commit();
			}
			position = index;
		}
	}

	/**
	 * Registering the same id again replaces the earlier listener.
	 */
	@SuppressLint("UseSparseArrays")
	public void setStateListener(int id, OnStateListener listener) {
		if (ls == null)
			ls = new HashMap<Integer, OnStateListener>();
		ls.put(id, listener);
	}

	/**
	 * 外部跳转使用
	 */
	public interface OnStateListener {
		/**
		 * Receives true when its tab is shown again and false when another tab is chosen.
		 */
		public void stateListener(boolean isExposure);
	}

	/**
	 * 生成底部标签规则
	 */
	public class Tab {
		public String text;
		/**
		 * Must hold at least two resource ids for initItems.
		 */
		public int[] resIds;
		public String tag;
		/**
		 * Instantiated by reflection the first time its tab is chosen.
		 */
		public Class<? extends Fragment> cls;

		public Tab(String text, int[] resIds, String tag,
				Class<? extends Fragment> cls) {
			super();
			this.text = text;
			this.resIds = resIds;
			this.tag = tag;
			this.cls = cls;
		}
	}
}
