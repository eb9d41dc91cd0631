/*
 * Fills the product_item layout from ReleaseProduct records with nickname, grab count, release
 * time cut at the first '.', and the head image loaded through the application image loader.
 * Unlike GrabProductListAdapter, it leaves the layout's caption text as the layout defines it and
 * reads the release date instead of the grab date.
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

public class ProductListAdapter extends BaseAdapter{

	private List<ReleaseProduct> list;
	private LayoutInflater inflater;
	/**
	 * Only the record bound last is held here, and each getView call overwrites it.
	 */
	private ReleaseProduct releaseproduct;
	
	
	public ProductListAdapter() {
		super();
	}
	/**
	 * Only this constructor sets the inflater; the empty constructor leaves the list null, which
	 * makes getCount 0.
	 */
	public ProductListAdapter(List<ReleaseProduct> list,Context context) {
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


		releaseproduct=list.get(position);
		usernickname.setText(releaseproduct.getUSERNICKNAME());
		grabcontent.setText(releaseproduct.getGRABCOUNT());
		// Shows the text before the first '.', so '09:05:00.0' becomes '09:05:00'. The date must
		// contain a '.', or substring receives -1 and throws.
		tv_product_time.setText(releaseproduct.getRELEASEDATE().substring(0, releaseproduct.getRELEASEDATE().indexOf(".")));
		// Builds the image URL from the common address, a '/', and the head image name with its
		// commas stripped, so 'x,y.jpg' becomes '<common>/xy.jpg'.
		Application.getInstance().getImageLoader().displayImage(AccessTools.getCommonIP()+"/"+releaseproduct.getUSERHEADIMAGENAME().replace(",",""),user_img);

		return convertView;
	}


}
