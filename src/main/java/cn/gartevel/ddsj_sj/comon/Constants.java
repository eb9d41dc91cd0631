/*
 * The host prefix is computed once, when the class loads, so later changes to getCommonIP's result
 * are not seen here.
 */
package cn.gartevel.ddsj_sj.comon;

import cn.gartevel.ddsj_sj.utils.AccessTools;

public class Constants {
	// 图片服务器地址，图片路径接在后面
	public static final String plat_filehost = AccessTools.getCommonIP() + "/";
}
