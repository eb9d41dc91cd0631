/*
 * Binds a list of ReleaseProduct records to rows of the product_item layout, showing each record's
 * nickname, grab count, grab time cut at the first '.', and a head image fetched through the
 * application's shared image loader. getView reuses a recycled row when it is given one, but looks
 * up the row's views again on every call.
 */
package cn.gartevel.ddsj_sj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.ReleaseProduct;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.AccessTools;

import java.util.List;

public class GrabProductListAdapter extends BaseAdapter{

	private List<ReleaseProduct> list;
	private LayoutInflater inflater;
	/**
	 * Holds only the record that getView bound most recently, and each call overwrites it.
	 */
	private ReleaseProduct releaseproduct;
	
	
	/**
	 * Leaves both list and inflater null, so getCount reports 0 and the list shows no rows.
	 */
	public GrabProductListAdapter() {
		super();
	}
	/**
	 * This is the only constructor that creates the inflater that getView needs.
	 */
	public GrabProductListAdapter(List<ReleaseProduct> list,Context context) {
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
			convertView = inflater.inflate(R.layout.product_item, null);
		}
		ImageView user_img= (ImageView) convertView.findViewById(R.id.user_img);
		TextView usernickname= (TextView) convertView.findViewById(R.id.usernickname);
		TextView tv_user= (TextView) convertView.findViewById(R.id.tv_user);
		TextView grabcontent= (TextView) convertView.findViewById(R.id.grabcontent);
		TextView tv_product_time= (TextView) convertView.findViewById(R.id.tv_product_time);
		TextView textView2= (TextView) convertView.findViewById(R.id.textView2);
		// This adapter relabels the caption in the shared product_item layout, so its rows show
		// the grab-time caption.
		textView2.setText("抢单时间：");
		releaseproduct=list.get(position);
		usernickname.setText(releaseproduct.getUSERNICKNAME());
		grabcontent.setText(releaseproduct.getGRABCOUNT());
		// Keeps the text before the first '.', so '10:20:30.0' shows as '10:20:30'. The value must
		// contain a '.', because indexOf returns -1 otherwise and substring then throws.
		tv_product_time.setText(releaseproduct.getGRABDATE().substring(0, releaseproduct.getGRABDATE().indexOf(".")));
		// The URL is the common address, then '/', then the head image name with every comma
		// removed, so 'a,b.png' becomes '<common>/ab.png'.
		Application.getInstance().getImageLoader().displayImage(AccessTools.getCommonIP()+"/"+releaseproduct.getUSERHEADIMAGENAME().replace(",",""),user_img);
		return convertView;
	}


}
