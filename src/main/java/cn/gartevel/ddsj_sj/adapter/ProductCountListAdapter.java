/*
 * Binds ProundData search statistics to rows of the productcount_item layout: brand, merchant
 * name, introduction, price, search count, keyword, and release time cut at the first '.'. getView
 * reuses a recycled row but looks up all seven text views on every call. With the no-argument
 * constructor the list stays null, getCount returns 0, and no rows appear.
 */
package cn.gartevel.ddsj_sj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.ProundData;

import java.util.List;

/**
 * 查询统计Adapter
 *
 */
public class ProductCountListAdapter extends BaseAdapter{

	private List<ProundData> list;
	private LayoutInflater inflater;
	/**
	 * Scratch reference to the row being bound; only the latest one is kept.
	 */
	private ProundData mproundData;
	
	
	public ProductCountListAdapter() {
		super();
	}
	/**
	 * Use this constructor, because it is the only one that creates the inflater getView relies
	 * on.
	 */
	public ProductCountListAdapter(List<ProundData> list,Context context) {
		super();
		this.list = list;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return list != null?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list != null?list.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.productcount_item, null);
		}
		TextView mProductBrand= (TextView) convertView.findViewById(R.id.tv_product_brand);
		TextView mProductName= (TextView) convertView.findViewById(R.id.tv_product_name);
		TextView mProductDetailed= (TextView) convertView.findViewById(R.id.tv_product_detailed);
		TextView mProductPrice= (TextView) convertView.findViewById(R.id.tv_product_price);
		TextView mProductCount= (TextView) convertView.findViewById(R.id.tv_product_count);
		TextView mProductKeyword= (TextView) convertView.findViewById(R.id.tv_product_keyword);
		TextView mProductTime= (TextView) convertView.findViewById(R.id.tv_product_time);

		
		// position comes from the list view and stays below getCount, so get is in range.
		mproundData=list.get(position);
		mProductBrand.setText(mproundData.getBRAND());
		mProductName.setText(mproundData.getMERCHANTNAME());
		mProductDetailed.setText(mproundData.getPRODUCTINTRODUCTION());
		mProductPrice.setText(mproundData.getPRICE());
		mProductCount.setText(mproundData.getSEARCHCOUNT());
		mProductKeyword.setText(mproundData.getKEYWORD());
		// Cuts the release date before its first '.', so '08:15:00.0' gives '08:15:00'. A value
		// with no '.' makes indexOf return -1 and substring throw.
		mProductTime.setText(mproundData.getRELEASEDATE().substring(0, mproundData.getRELEASEDATE().indexOf(".")));
		return convertView;
	}


}
