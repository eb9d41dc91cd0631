/*
 * Lets the user pick a province, then a city, then a county if there is one, all from a JSON tree
 * bundled as a raw resource and shown in one ListView. datas is shared with the adapter and
 * refilled for each level, and currentState tells onItemClick whether to go down a level or
 * return. A final pick finishes with result code 100 and extras for the chosen names and codes.
 * mflag is "1" when the city has no counties and "2" when a county was picked.
 */
package cn.gartevel.ddsj_sj.address;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.gartevel.ddsj_sj.R;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends Activity implements AdapterView.OnItemClickListener{
	
	/**
	 * Levels of the tree; currentState holds one of them, and onItemClick and onBack switch on it.
	 */
	private static final int STATE_PROVICE=1;
	private static final int STATE_CITY=2;
	private static final int STATE_COUNTY=3;
	private ActionBar actionBar;
	/**
	 * Starts at STATE_PROVICE.
	 */
	private int currentState=STATE_PROVICE;
	private ListView lists;
	private AddressAdapter adapter;
	private List<Address> datas=new ArrayList<Address>();
	private Result result;
	/**
	 * Selections from each level are kept so the final intent can carry the names and codes of all
	 * of them.
	 */
	private Address provice;
	private Address city;
	private Address county;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address);
		actionBar = getActionBar();
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		// initView must run first, because initData ends in toProvices, which uses the adapter
		// created there.
		initView();
		initData();
	}
	private void initView(){
		
		lists = (ListView) findViewById(R.id.lv_pcc_lists);
		adapter = new AddressAdapter(datas, this);
		lists.setAdapter(adapter);
		lists.setOnItemClickListener(this);
	}

	private void initData() {
		// Reads the whole raw resource into memory 100 bytes at a time, and the loop stops when
		// read returns -1 at the end.
		InputStream is = getResources().openRawResource(R.raw.json);
		ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
		byte[] buff = new byte[100];
		int rc = 0;
		try {
			while ((rc = is.read(buff, 0, 100)) > 0) {
				swapStream.write(buff, 0, rc);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// All chunks are collected before decoding, so a multi-byte UTF-8 character split across a
		// 100-byte boundary still decodes correctly.
		byte[] in2b = swapStream.toByteArray();
		try {
			String json = new String(in2b, "UTF-8");
			Gson gson = new Gson();
			result = gson.fromJson(json, Result.class);
			// Not reached if decoding or parsing throws; the error is logged and the list stays
			// empty.
			toProvices();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("111", "解析异常");
		}
	}
	private Handler hander=new Handler(){
		@Override
		public void handleMessage(Message msg) {
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		Intent intent = new Intent();
		// position indexes datas, which holds only the entries of the current level.
		switch (currentState) {
			case STATE_PROVICE:
				provice=datas.get(position);
				toCitys();
				break;
			case STATE_CITY:
				city=datas.get(position);
				// A city's data must not be null. An empty list means no counties, so the pick
				// ends here with mflag "1" and no county extras.
				if(city.getData().size()>0){
					toCounty();
				}else{
					 intent.putExtra("mflag", "1");
					 intent.putExtra("provice", provice.getCITY_NAME());
					  intent.putExtra("city", city.getCITY_NAME());
					  intent.putExtra("provicecode", provice.getCODE());
					 intent.putExtra("citycode", city.getCODE());
					 setResult(100,intent);
					 finish();
				}
				break;
			case STATE_COUNTY:
				 county=datas.get(position);
				 intent.putExtra("mflag", "2");
				  intent.putExtra("provice", provice.getCITY_NAME());
				  intent.putExtra("city", city.getCITY_NAME());
				  intent.putExtra("county", county.getCITY_NAME());
				  intent.putExtra("provicecode", provice.getCODE());
				  intent.putExtra("citycode", city.getCODE());
				  intent.putExtra("countycode", county.getCODE());
					 setResult(100,intent);
					 finish();
				break;
	
			default:
				break;
		}
	}
	/**
	 * 显示省份
	 */
	private void toProvices(){
		// Refills the same list that was handed to the adapter in initView, then notifies the
		// adapter so the view redraws.
		datas.clear();
		actionBar.setTitle("请选择省或直辖市");
		currentState=STATE_PROVICE;
	
		// The top level of the parsed tree is shown as provinces.
		List<Address> provices = result.getData();
		for(Address provice:provices){
			datas.add(provice);
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * 显示地级市
	 */
	private void toCitys(){
		datas.clear();
		actionBar.setTitle("请选择市");
		currentState=STATE_CITY;
		// Children of the province chosen in onItemClick.
		List<Address> citys = provice.getData();
		for(Address city:citys){
			datas.add(city);
		}
		adapter.notifyDataSetChanged();
	}
	/**
	 * 显示县/区
	 */
	private void toCounty(){
		datas.clear();
		actionBar.setTitle("请选择县或区");
		currentState=STATE_COUNTY;
		// Only reached when the city's data list is non-empty.
		List<Address> countys = city.getData();
		for(Address county:countys){
			datas.add(county);
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			onBack();
			break;
	
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed() {
		// On the city or county level, back goes through onBack. onBack finishes without setting a
		// result, so the activity closes instead of returning to the previous level.
		if(currentState!=STATE_PROVICE){
			onBack();
		}else{
			super.onBackPressed();
		}
	}
	private void onBack(){
		// Every case finishes the activity, so home and back never step up one level at a time.
		switch (currentState) {
		case STATE_PROVICE:
			finish();
			break;
		case STATE_CITY:
			finish();
			break;
		case STATE_COUNTY:
			finish();
			break;

		default:
			break;
		}
	}
}
