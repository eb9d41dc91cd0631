/*
 * Hosts the publishing screen and toggles between the product and service forms inside the ll
 * container. onCreateView reuses a product fragment found by its tag, or adds one, and shows it. A
 * click on the switch label flips flag, shows or adds the other form by tag and hides the current
 * one. Both fragments then stay in the activity's manager, so each keeps its input while hidden.
 */
package cn.gartevel.ddsj_sj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.grab.GrabSingleActivity;

public class ReleaseFragment extends Fragment {
	private ProductFragment product;
	private ServiceFragment service;
	private TextView tv_title;
	private TextView tv_switch;
	private LinearLayout mReleaseList;
	private FragmentManager fm;
	private GrabSingleActivity grablist;
	private LinearLayout mll;
	private int flag = 0; // 0为产品 1为服务
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_release, null);
		initViews(view);
		// Lookup by tag in the activity's manager keeps a single product form across view
		// recreation instead of adding a second one.
		product = (ProductFragment) fm.findFragmentByTag("product");
		if (product == null) {
			product = new ProductFragment();
			fm.beginTransaction().add(R.id.ll, product, "product").commit();
		} else {
			if (product.isHidden()) {
				fm.beginTransaction().show(product).commit();
			}
		}

		return view;
	}
	
	private void initViews(View v){
		grablist = new GrabSingleActivity();
		// These fresh instances are replaced by tag lookups before either is added or shown.
		product = new ProductFragment();
		service = new ServiceFragment();
		fm = getActivity().getSupportFragmentManager();
		tv_title = (TextView)v.findViewById(R.id.tv_title);
		tv_title.setText("发布中心");
		tv_switch = (TextView)v.findViewById(R.id.btn_class);
		mll = (LinearLayout)v.findViewById(R.id.ll);
		mReleaseList = (LinearLayout)v.findViewById(R.id.ll_releaselist);
		mReleaseList.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		tv_switch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// flag 0 means the product form is showing, so this branch brings in the service
				// form; the label is then set to name the form now shown.
				if (flag==0) {
					tv_switch.setText("服务");
					flag = 1;
					service = (ServiceFragment) fm.findFragmentByTag("service");
					if (service==null) {
						service = new ServiceFragment();
						fm.beginTransaction().add(R.id.ll, service, "service").commit();
					}else{
						if (service.isHidden()) {
							fm.beginTransaction().show(service).commit();
						}
					}
					// Looked up again by tag because the field may still hold the unattached
					// instance made in initViews.
					product = (ProductFragment) fm.findFragmentByTag("product");
					if (product != null) {
						if (product.isVisible()) {
							fm.beginTransaction().hide(product).commit();
						}
					}
				}else if (flag==1) {
					tv_switch.setText("产品");
					flag = 0;
					product = (ProductFragment) fm.findFragmentByTag("product");
					if (product == null) {
						product = new ProductFragment();
						fm.beginTransaction().add(R.id.ll, product, "product").commit();
					}else{
						if (product.isHidden()) {
							fm.beginTransaction().show(product).commit();
						}
					}
					
					service = (ServiceFragment) fm.findFragmentByTag("service");
					if (service != null) {
						if (service.isVisible()) {
							fm.beginTransaction().hide(service).commit();
						}
					}
				}	
			}
		});
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}	
}
