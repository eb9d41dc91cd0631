/*
 * Drives three NumberPickers from a region tree that Gson reads from R.raw.json at construction,
 * where each Address node has a name, a code and children. A province change refills the city and
 * county pickers, while a city change refills only the county picker. The getters read the current
 * selection path back.
 */
package cn.gartevel.ddsj_sj.ui.city;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.address.Address;
import cn.gartevel.ddsj_sj.address.Result;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.List;

/**
 * 省、市、县三级选择，数据与 AddressActivity 相同（R.raw.json）。没有县的市只显示两级。
 */
public class CityPicker extends LinearLayout implements NumberPicker.OnValueChangeListener {
	private NumberPicker province, city, couny;
	private List<Address> provinces;

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.city_picker, this);
		province = (NumberPicker) findViewById(R.id.province);
		city = (NumberPicker) findViewById(R.id.city);
		couny = (NumberPicker) findViewById(R.id.couny);
		Result result = new Gson().fromJson(new InputStreamReader(
				getResources().openRawResource(R.raw.json)), Result.class);
		provinces = result.getData();
		province.setOnValueChangedListener(this);
		city.setOnValueChangedListener(this);
		fill(province, provinces);
		// Simulates a province change so the city and county pickers are filled for the first
		// province. This assumes every province has at least one city, because selectedCity reads
		// from the city list without checking.
		onValueChange(province, 0, 0);
	}

	private void fill(NumberPicker picker, List<Address> list) {
		// An empty list hides the picker and leaves its old range in place; selectedCounty checks
		// for emptiness, so that stale value is never read.
		picker.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
		if (list.isEmpty()) {
			return;
		}
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = list.get(i).getCITY_NAME();
		}
		// Names are cleared before the range changes, so the previous array never has to fit the
		// new bounds; setValue(0) then selects the first entry after each refill.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(names.length - 1);
		picker.setDisplayedValues(names);
		picker.setValue(0);
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		if (picker == province) {
			fill(city, selectedProvince().getData());
		}
		fill(couny, selectedCity().getData());
	}

	private Address selectedProvince() {
		return provinces.get(province.getValue());
	}

	private Address selectedCity() {
		return selectedProvince().getData().get(city.getValue());
	}

	private Address selectedCounty() {
		List<Address> counties = selectedCity().getData();
		return counties.isEmpty() ? null : counties.get(couny.getValue());
	}

	/**
	 * 选中的省市县名称，如 "广东省广州市天河区"
	 */
	public String getCity_string() {
		Address county = selectedCounty();
		return selectedProvince().getCITY_NAME() + selectedCity().getCITY_NAME()
				+ (county == null ? "" : county.getCITY_NAME());
	}

	/**
	 * 最后一级地区的编码，没有县时为市的编码
	 */
	public String getCity_code_string() {
		Address county = selectedCounty();
		return county == null ? selectedCity().getCODE() : county.getCODE();
	}
}
