/*
 * Builds a bottom tab bar in code: a vertical layout holding a one-pixel divider and then a
 * horizontal row of inflated bottom_item views of equal weight. Each item view carries its
 * BottomItem as its tag and its index as its content description. A click swaps the icon and text
 * colour between the newly checked item and the previous one, then reports the parsed index to the
 * listener. setPoint, delPoint and setCheckedItem reach the row as child 1, so they need init to
 * have run first.
 */
package cn.gartevel.ddsj_sj.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;

import java.util.ArrayList;

/**
 * 底部菜单
 */
public class PageBottom extends LinearLayout implements View.OnClickListener {
	/** 上次checkItem */
	private View checkedView;
	/** item集合 */
	private ArrayList<BottomItem> items;
	/** 点击监听回调 */
	private OnCheckedChangeListener listener;
	/**
	 * The row of item views built in init; it is child 1 of this layout, after the divider.
	 */
	public LinearLayout parent;
	private LayoutInflater inflater;

	public PageBottom(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
	}

	public PageBottom(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 初始化操作 1.分割线View生成 2.item生成
	 * 
	 * @param items
	 *            itemList
	 * @param bgColor
	 *            底部条背景
	 * @param index
	 *            默认选中项
	 */
	public void init(ArrayList<BottomItem> items,
			OnCheckedChangeListener listener, int bgColor, int index) {
		// Kept so setPoint, delPoint and setCheckedItem can range-check their index.
		this.items = items;
		this.listener = listener;
		this.setOrientation(VERTICAL);
		/** 分割线 */
		View line = new View(getContext());
		// A grey divider one pixel tall, added as child 0.
		line.setBackgroundColor(0xffbebebe);
		this.addView(line, LayoutParams.MATCH_PARENT, 1);

		parent = new LinearLayout(getContext());
		parent.setBackgroundColor(bgColor);
		parent.setOrientation(LinearLayout.HORIZONTAL);
		this.addView(parent, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		// One params object shared by all items; equal weight 1 gives each item an equal share of
		// the row.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		p.weight = 1;
		for (int i = 0; i < items.size(); i++) {
			BottomItem item = items.get(i);
			View v = inflater.inflate(R.layout.bottom_item, null);
			v.setOnClickListener(this);
			v.setTag(item);
			// The index is stored as text and parsed back for the callback, so the third item
			// carries "2".
			v.setContentDescription(i + "");
			View iv = v.findViewById(R.id.bottom_img);
			TextView tv = (TextView) v.findViewById(R.id.bottom_tv);
			tv.setText(item.text);
			// The default item is drawn checked and reported at once, so the listener fires during
			// init before later items are added. If index matches no item, nothing is checked.
			if (i == index) {
				iv.setBackgroundResource(item.checkImgResId);
				tv.setTextColor(item.checkTextColor);
				if (listener != null)
					listener.onCheckedChange(Integer.parseInt(v
							.getContentDescription().toString()));
				checkedView = v;
			} else {
				iv.setBackgroundResource(item.uncheckImgResId);
				tv.setTextColor(item.uncheckTextColor);
			}
			parent.addView(v, p);
		}
	}

	/**
	 * 添加小红点
	 * 
	 * @param index
	 *            itemId
	 */
	public void setPoint(int index) {
		// Indexes outside the item list are ignored.
		if (index > -1 && index < items.size()) {
			// Child 0 is the divider, so the item row is child 1.
			LinearLayout layout = (LinearLayout) this.getChildAt(1);
			layout.getChildAt(index).findViewById(R.id.bottom_point)
					.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 删除小红点
	 * 
	 * @param index
	 *            itemId
	 */
	public void delPoint(int index) {
		if (index > -1 && index < items.size()) {
			LinearLayout layout = (LinearLayout) this.getChildAt(1);
			layout.getChildAt(index).findViewById(R.id.bottom_point)
					.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置选中项
	 * 
	 * @param index
	 *            itemId
	 */
	public void setCheckedItem(int index) {
		if (index > -1 && index < items.size()) {
			LinearLayout layout = (LinearLayout) this.getChildAt(1);
			// Goes through the click path, so the listener fires as if the item were tapped;
			// picking the current item does nothing.
			onClick(layout.getChildAt(index));
		}
	}

	@Override
	public void onClick(View v) {
		// A tap on the item that is already checked is ignored.
		if (v != checkedView) {
			// Null when no item has been checked yet, so there is nothing to restore.
			if (checkedView != null) {
				BottomItem item = (BottomItem) checkedView.getTag();
				View iv = checkedView.findViewById(R.id.bottom_img);
				TextView tv = (TextView) checkedView.findViewById(R.id.bottom_tv);
				iv.setBackgroundResource(item.uncheckImgResId);
				tv.setTextColor(item.uncheckTextColor);
			}
			BottomItem item = (BottomItem) v.getTag();
			View iv = v.findViewById(R.id.bottom_img);
			TextView tv = (TextView) v.findViewById(R.id.bottom_tv);
			iv.setBackgroundResource(item.checkImgResId);
			tv.setTextColor(item.checkTextColor);
			checkedView = v;
			if (listener != null)
				listener.onCheckedChange(Integer.parseInt(v
						.getContentDescription().toString()));
		}
	}

	/**
	 * Implemented by FragmentMainActivity, which receives the index of the checked item.
	 */
	public interface OnCheckedChangeListener {
		/**
		 * 监听选中项
		 * 
		 * @param position
		 *            选中itemId
		 */
		void onCheckedChange(int position);
	}
}
