/*
 * Hosts two fragment pages in a ViewPager under a title bar, with a RadioGroup acting as tabs.
 * onCreate builds the fragment list first and then wires the views, so the adapter already has
 * both pages when it is attached. Selecting the rb_learn or rb_live button moves the pager to page
 * 0 or 1, and swiping the pager checks the matching button, keeping the two in step. The left icon
 * closes the activity.
 */
package cn.gartevel.ddsj_sj.activity.release;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;

import java.util.ArrayList;

public class ProundCountActivity extends FragmentActivity {

	private RadioGroup mRadioGroup;
	private ViewPager grab_viewpage;
	private TextView tv_title;
	private ImageView iv_menu;
	private TextView txt_address;
	private ArrayList<Fragment> mFraments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_proundcount);
		// The order matters: the adapter created in initView answers getCount and getItem from
		// mFraments, so with the calls swapped the list would still be null and the pager would
		// report zero pages.
		initData();
		initView();
	}

	public void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("发布产品列表");
		iv_menu = (ImageView) findViewById(R.id.iv_menu);
		iv_menu.setBackgroundResource(R.drawable.jiantou_zuo);
		iv_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_address = (TextView) findViewById(R.id.txt_address);
		txt_address.setVisibility(View.GONE);

		grab_viewpage = (ViewPager) findViewById(R.id.grab_viewpage);
		mRadioGroup = (RadioGroup) findViewById(R.id.main_radiogroup);

		FragmentManager fm = getSupportFragmentManager();
		MyAdapter adapter = new MyAdapter(fm);
		grab_viewpage.setAdapter(adapter);

		mRadioGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Maps each tab button to a pager index; any other id leaves the page
						// unchanged.
						switch (checkedId) {
						case R.id.rb_learn:
							grab_viewpage.setCurrentItem(0);
							break;

						case R.id.rb_live:
							grab_viewpage.setCurrentItem(1);
							break;

						default:
							break;
						}
					}
				});

		grab_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Mirrors the tab switch in reverse: page 0 checks rb_learn, page 1 checks
				// rb_live. Checking a button fires the listener above, which asks for the page
				// that is already showing.
				switch (position) {
				case 0:
					mRadioGroup.check(R.id.rb_learn);
					break;

				case 1:
					mRadioGroup.check(R.id.rb_live);
					break;

				default:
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

		// List order fixes the page index: the first fragment is page 0 (rb_learn), the second
		// page 1 (rb_live).
		mFraments.add(new ProundCount_P_ShelvesActivity());
		mFraments.add(new ProductCount_P_ShelfActivity());

	}

	/**
	 * Serves the prebuilt fragments by position, so the page count is the list size, two here.
	 */
	class MyAdapter extends FragmentPagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			return mFraments != null ? mFraments.get(position) : null;
		}

		@Override
		public int getCount() {
			return mFraments != null ? mFraments.size() : 0;
		}

	}
}
