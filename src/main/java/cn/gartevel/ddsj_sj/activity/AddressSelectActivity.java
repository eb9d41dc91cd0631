/*
 * Lets the user pick a region with the city picker and type a street, then returns both to the
 * caller that started it for a result. Nothing is returned unless the OK button is pressed.
 */
package cn.gartevel.ddsj_sj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.Address;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.ui.city.CityPicker;

public class AddressSelectActivity extends BaseActivity {

	private CityPicker cityPicker;
	private EditText et_address;
	private Button btn_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("选择地址", R.drawable.jiantou_zuo, Color.WHITE);

	}

	@Override
	public void setContentView() {
		super.setContentView();
		setContentView(R.layout.activity_addressselect);
	}

	/**
	 * 初始化view
	 */
	@Override
	public void initView() {
		super.initView();

		cityPicker = (CityPicker) findViewById(R.id.citypicker);
		et_address = (EditText) findViewById(R.id.et_address);
		btn_ok = (Button) findViewById(R.id.btn_ok);

		btn_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The Address combines three inputs: the picker's display text, its region code
				// and the trimmed street text. An empty street is not rejected here.
				Address address = new Address();
				address.setAddress(cityPicker.getCity_string());// 地址
				System.out.println("地址是：" + cityPicker.getCity_string());
				address.setStreet(et_address.getText().toString().trim());// 街道
				System.out.println("街道：" + et_address.getText().toString().trim());
				address.setAreacode(cityPicker.getCity_code_string());// 地区

				System.out.println("区的Code:" + cityPicker.getCity_code_string());

				Intent intent = new Intent();
				// The caller must read the result under the key "Address". RESULT_OK is only set
				// on this path, so backing out leaves the caller with a cancelled result.
				intent.putExtra("Address", address);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
