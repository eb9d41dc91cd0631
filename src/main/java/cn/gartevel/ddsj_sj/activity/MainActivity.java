/*
 * Builds the main screen's three tabs and hands them to the FragmentMainActivity base through
 * initItems. Each Tab pairs a title, two icon drawables, a fragment tag and a fragment class. The
 * tags "home", "release" and "my" are how a tab's fragment is found later, as AccountTest does
 * with "my".
 */
package cn.gartevel.ddsj_sj.activity;

import android.os.Bundle;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.fragment.HomeSelectFragment;
import cn.gartevel.ddsj_sj.fragment.MyFragment;
import cn.gartevel.ddsj_sj.fragment.ReleaseFragment;
import cn.gartevel.ddsj_sj.ui.FragmentMainActivity;

import java.util.ArrayList;

/**
 * 主页：抢单、发布、我的 三个标签
 */
public class MainActivity extends FragmentMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<Tab> tabs = new ArrayList<Tab>();
		tabs.add(new Tab("抢单", new int[] { R.drawable.search_gray, R.drawable.search_red }, "home", HomeSelectFragment.class));
		tabs.add(new Tab("发布", new int[] { R.drawable.issue_gray, R.drawable.issue_red }, "release", ReleaseFragment.class));
		tabs.add(new Tab("我的", new int[] { R.drawable.personal_gray, R.drawable.personal_red }, "my", MyFragment.class));
		initItems(tabs, 0, 0);
	}
}
