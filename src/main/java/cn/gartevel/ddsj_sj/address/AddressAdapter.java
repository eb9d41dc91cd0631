/*
 * Supplies one list row per region, showing only its CITY_NAME from the address package's Address
 * type.
 */
package cn.gartevel.ddsj_sj.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;

import java.util.List;

/**
 * 省市县列表Adapter，显示每个地区的名称
 */
public class AddressAdapter extends BaseAdapter {

	private List<Address> datas;
	private LayoutInflater inflater;

	public AddressAdapter(List<Address> datas, Context context) {
		this.datas = datas;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// datas must be non-null; unlike the message adapter, there is no null guard.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its inflated layout; only the name text is rewritten for the new
		// position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_address, null);
		}
		TextView name = (TextView) convertView.findViewById(R.id.tv_item_address_name);
		name.setText(datas.get(position).getCITY_NAME());
		return convertView;
	}
}
