/*
 * Hosts two swipeable pages in a ViewPager, HomeProundFragment at index 0 and HomeServiceActivity
 * at index 1, under a title bar showing a fixed title. A RadioGroup and the pager mirror each
 * other: checking a button moves the pager, and settling on a page checks its button. initData
 * must fill mFraments before the adapter is asked for pages.
 */
package cn.gartevel.ddsj_sj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;

import java.util.ArrayList;

public class HomeSelectFragment extends Fragment {
	private TextView txt_address,tv_title;
	private ViewPager grab_viewpage;
	private RadioGroup mRadioGroup;
	/**
	 * Page order here fixes the index mapping used by both listeners: 0 for rb_learn and 1 for
	 * rb_live.
	 */
	private ArrayList<Fragment> mFraments;
	private ImageView iv_menu;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view =  inflater.inflate(R.layout.fragment_homepround, null);
		// Runs before initView so mFraments exists when the pager adapter first calls getItem and
		// getCount.
		initData();
		initView(view);
		return view;
	}

	public void initView(View v) {
		this.tv_title = (TextView) v.findViewById(R.id.tv_title);
		tv_title.setText("抢");
		this.iv_menu = (ImageView) v.findViewById(R.id.iv_menu);
		txt_address = (TextView) v.findViewById(R.id.txt_address);
		txt_address.setVisibility(View.GONE);
		this.grab_viewpage = (ViewPager) v.findViewById(R.id.grab_viewpage);
		this.mRadioGroup = (RadioGroup) v.findViewById(R.id.main_radiogroup);
		FragmentManager fm = getFragmentManager();
		MyAdapter adapter = new MyAdapter(fm);
		grab_viewpage.setAdapter(adapter);
		// Maps each button id to its page index; any other id leaves the page unchanged.
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_learn:
					grab_viewpage.setCurrentItem(0);
					break;
				case R.id.rb_live:
					grab_viewpage.setCurrentItem(1);
					break;
				}
			}
		});

		grab_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					// check() fires the group listener above, which calls setCurrentItem with the
					// page already shown.
					mRadioGroup.check(R.id.rb_learn);
					break;
				case 1:
					mRadioGroup.check(R.id.rb_live);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void initData() {
		mFraments = new ArrayList<Fragment>();
		mFraments.add(new HomeProundFragment());
		mFraments.add(new HomeServiceActivity());
	}

	class MyAdapter extends FragmentPagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			// FragmentPagerAdapter calls this only when its FragmentManager does not already hold
			// the page, so each fragment instance in mFraments is handed out once per position.
			return mFraments != null ? mFraments.get(arg0) : null;
		}

		@Override
		public int getCount() {
			return mFraments != null ? mFraments.size() : 0;
		}

	}
}
