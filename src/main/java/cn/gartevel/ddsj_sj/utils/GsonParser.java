/*
 * Turns a JSON array into a typed list with Gson, using the TypeToken to keep the element type at
 * run time.
 */
package cn.gartevel.ddsj_sj.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GsonParser {
	// 基本的转化方法
	@SuppressWarnings("unchecked")
	public static <T> ArrayList<T> getBeanListFromJson(String json, TypeToken<ArrayList<T>> typeToken) {
		// If Gson throws, a message is printed and this empty list is returned instead.
		ArrayList<T> list = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			list = gson.fromJson(json, typeToken.getType());
		} catch (Exception e) {
			System.out.println(">>---解析出现问题,解错误!---<<");
		}
		return list;
	}
}
