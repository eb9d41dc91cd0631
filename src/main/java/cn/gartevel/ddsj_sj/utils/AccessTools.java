/*
 * Reads the server address from a config.properties resource on the classpath, loading the file
 * again on every call.
 */
package cn.gartevel.ddsj_sj.utils;

import java.io.InputStream;
import java.util.Properties;

public class AccessTools {

	// 读取配置文件里面的服务器地址
	public static String getCommonIP() {
		String commonIP = null;
		Properties properties = new Properties();
		ClassLoader classLoader = null;
		try {
			classLoader = AccessTools.class.getClassLoader();
			try (InputStream in = classLoader
					.getResourceAsStream("config.properties")) {
				properties.load(in);
			}
			commonIP = properties.getProperty("commonIP");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stays null when the key is absent or when anything fails, such as a missing resource,
		// because the exception is only printed.
		return commonIP;
	}
}
