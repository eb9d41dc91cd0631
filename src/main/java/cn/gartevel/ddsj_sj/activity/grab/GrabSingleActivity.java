/*
 * Hosts two list fragments in a ViewPager under a title bar, with a RadioGroup acting as two tabs.
 * Page 0 is GrabProundActivity and page 1 is GrabServiceActivity. A listener on each side keeps
 * the checked button and the current page in step.
 */
package cn.gartevel.ddsj_sj.activity.grab;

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

public class GrabSingleActivity extends FragmentActivity {
	private ViewPager grab_viewpage;
	private TextView tv_title, txt_address;
	private RadioGroup mRadioGroup;
	private ArrayList<Fragment> mFraments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grabsingle);
		// initData must run before initView, because the adapter created there reads mFraments for
		// its count and pages.
		initData();
		initView();
	}

	private ImageView iv_menu;

	public void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("抢单列表");
		iv_menu = (ImageView) findViewById(R.id.iv_menu);
		// The menu icon is reused as a back arrow, and tapping it simply finishes the activity.
		iv_menu.setBackgroundResource(R.drawable.jiantou_zuo);
		iv_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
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

		// Checking a button moves the pager. The pager's listener then checks that same button,
		// and RadioGroup does not fire again for an id that is already checked, so the two
		// listeners do not loop.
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

				default:
					break;
				}

			}
		});

		grab_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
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
		// The order here fixes the page indices: index 0 pairs with rb_learn and index 1 with
		// rb_live in both listeners.
		mFraments.add(new GrabProundActivity());
		mFraments.add(new GrabServiceActivity());
	}

	class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {

			// FragmentPagerAdapter asks getItem only for positions whose fragment the
			// FragmentManager does not already hold, so each instance in mFraments is handed over
			// once.
			return mFraments != null ? mFraments.get(arg0) : null;
		}

		@Override
		public int getCount() {
			return mFraments != null ? mFraments.size() : 0;
		}
	}

}
