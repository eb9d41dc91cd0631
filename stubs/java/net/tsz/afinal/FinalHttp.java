// Stand-in for afinal's FinalHttp (not served by any registry): sends the request with HttpURLConnection on a
// background thread (a multipart POST when files are attached) and answers the callback on the main thread.
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

public class FinalHttp {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private int timeout = 10 * 1000;

	public void configTimeout(int timeout) {
		this.timeout = timeout;
	}

	public static String getUrlWithQueryString(String url, AjaxParams params) {
		return params == null ? url : url + "?" + params.getParamString();
	}

	public void get(String url, AjaxCallBack<?> cb) {
		get(url, null, cb);
	}

	public void get(String url, AjaxParams params, AjaxCallBack<?> cb) {
		send("GET", getUrlWithQueryString(url, params), null, cb);
	}

	public void post(String url, AjaxCallBack<?> cb) {
		post(url, new AjaxParams(), cb);
	}

	public void post(String url, AjaxParams params, AjaxCallBack<?> cb) {
		send("POST", url, params, cb);
	}

	@SuppressWarnings("unchecked")
	private void send(final String method, final String url, final AjaxParams params, AjaxCallBack<?> callBack) {
		final AjaxCallBack<Object> cb = (AjaxCallBack<Object>) callBack;
		// Each request runs on its own new thread here, with no cap on how many run at once;
		// afinal's FinalHttp runs its requests on a shared fixed-size thread pool.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String body = request(method, url, params);
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							cb.onSuccess(body);
						}
					});
				} catch (final Exception e) {
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							// The errorNo argument is always 0 here; afinal passes the HTTP status
							// code there when the server answers with an error status.
							cb.onFailure(e, 0, String.valueOf(e.getMessage()));
						}
					});
				}
			}
		}).start();
	}

	private String request(String method, String url, AjaxParams params) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);
		conn.setRequestMethod(method);
		if (params != null) {
			conn.setDoOutput(true);
			byte[] body;
			if (params.fileParams.isEmpty()) {
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				body = params.getParamString().getBytes("UTF-8");
			} else {
				String boundary = "----AjaxParams" + System.nanoTime();
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				body = multipart(params, boundary);
			}
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
		}
		int status = conn.getResponseCode();
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		if (status >= 400) {
			throw new IllegalStateException("HTTP " + status);
		}
		return bytes.toString("UTF-8");
	}

	private static byte[] multipart(AjaxParams params, String boundary) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
					+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
					+ e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			out.write(Files.readAllBytes(e.getValue().toPath()));
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		return out.toByteArray();
	}
}
