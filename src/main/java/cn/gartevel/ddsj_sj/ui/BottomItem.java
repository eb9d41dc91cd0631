package cn.gartevel.ddsj_sj.ui;

import android.graphics.Color;

/**
 * bottom item 的设置
 * 
 * 
 */
public class BottomItem {
	/** uncheck状态下的图片id */
	public int uncheckImgResId;
	/** check状态下的图片id */
	public int checkImgResId;
	/** check状态下的文字颜色 */
	public int checkTextColor = Color.parseColor("#ef5854");
	/** uncheck状态下的文字颜色 */
	public int uncheckTextColor = 0xff666666;
	/** item上的文字 */
	public String text;

	/**
	 * 构造的方式实例化
	 * 
	 * @param uncheckImgResId
	 *            uncheck条件下的图片id
	 * @param checkImgResId
	 *            check条件下的图片id
	 * @param text
	 *            生成tab 上面的文字
	 */
	public BottomItem(int uncheckImgResId, int checkImgResId, String text) {
		// The text colors keep their defaults until setTextColor is called.
		this.uncheckImgResId = uncheckImgResId;
		this.checkImgResId = checkImgResId;
		this.text = text;
	}

	/**
	 * 设置非当前状态下的文字的颜色和当前状态下的文字颜色
	 * 
	 * @param uncheckTextColor
	 *            非当前状态下的文字颜色
	 * @param checkTextColor
	 *            当前状态下的文字颜色
	 */
	public void setTextColor(int uncheckTextColor, int checkTextColor) {
		// Both colors are always replaced together; the defaults are #ef5854 when checked and
		// 0xff666666 when unchecked.
		this.uncheckTextColor = uncheckTextColor;
		this.checkTextColor = checkTextColor;
	}
}
