/*
 * Shows picked photos, one ImageView for each ProductFragment.PhotoData, and loads each photo's
 * uri with Glide. A recycled view is cast straight back to ImageView, because the root of the item
 * layout is the ImageView itself.
 */
package cn.gartevel.ddsj_sj.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.fragment.ProductFragment;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdatper extends BaseAdapter{
	
	private List<ProductFragment.PhotoData> datas;
	private LayoutInflater inflater;
	private Activity activity;
	
	/**
	 * datas must not be null, because getCount calls size on it. The activity is kept for
	 * Glide.with, so image loads follow that activity's lifecycle.
	 */
	public ImageAdatper(Activity activity,List<ProductFragment.PhotoData> datas) {
		this.datas = datas;
		inflater = LayoutInflater.from(activity);
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the PhotoData, so callers must index datas themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView myImageView;
		if (convertView == null) {
			myImageView = (ImageView) inflater.inflate(R.layout.item,
					parent, false);
		} else {
			myImageView = (ImageView) convertView;
		}
		ProductFragment.PhotoData photo = datas.get(position);
		Log.i("TAG", "path=" + photo.uri.replace("file://", ""));

		// Center-crops the image into the view and shows add_image until the load finishes, then
		// cross-fades the photo in.
		Glide.with(activity).load(photo.uri).centerCrop()
				.placeholder(R.drawable.add_image).crossFade().into(myImageView);
		return myImageView;
	}

	static class ViewHolder {
		ImageView image;
	}
}
