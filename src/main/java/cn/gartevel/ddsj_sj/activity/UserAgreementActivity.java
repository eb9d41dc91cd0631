/*
 * Shows the user service agreement: a fixed layout under a titled bar with a back arrow, and no
 * other behavior.
 */
package cn.gartevel.ddsj_sj.activity;

import android.graphics.Color;
import android.os.Bundle;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;

/**
 * 用户服务协议
 */
public class UserAgreementActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("用户服务协议", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_agreement);
	}
}
