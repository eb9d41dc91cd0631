/*
 * Shows the logged-in user's received messages in a list, and tapping a row opens that message in
 * MessageDataActivity. Each onResume checks the stored login flag. When the user is logged in, it
 * posts a query and shows a loading dialog. The Volley response listener parses the reply and
 * hands the JSON object to the Handler only when code is "0". The Handler then rebuilds the shared
 * list and sets a new adapter on the ListView. The click listener reads the same list by position.
 */
package cn.gartevel.ddsj_sj.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.adapter.MessageListAdapter;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.entity.MessageData;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {

	private ListView mMessageList;
	/**
	 * Created in initView and refilled by the Handler, so row positions in the ListView index
	 * straight into it.
	 */
	private List<MessageData> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("消息中心", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();

		setContentView(R.layout.activity_message);
	}

	@Override
	public void initView() {
		super.initView();

		list = new ArrayList<>();
		mMessageList = (ListView) findViewById(R.id.message_list);

		mMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is valid only while the adapter on the ListView was built from this
				// same list.
				MessageData msgData = list.get(position);

				Intent intent = new Intent();
				intent.setClass(mContext, MessageDataActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("msgData", msgData);
				intent.putExtras(bundle);

				startActivity(intent);
			}
		});

	}

	/**
	 * Created with no Looper argument during construction, so it binds to the main thread's Looper
	 * and handleMessage runs on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Clearing first makes each refresh replace the rows rather than append, e.g. two
				// resumes returning 3 messages each still show 3 rows, not 6.
				list.clear();
				JSONObject obj = (JSONObject) msg.obj;
				try {
					JSONArray data = obj.getJSONArray("data");

					for (int i = 0; i < data.length(); i++) {
						JSONObject info = data.getJSONObject(i);

						MessageData messagedata = new MessageData();

						// isNull is true for a missing key or a JSON null, so such fields are
						// skipped and keep MessageData's default rather than throwing.
						if (!info.isNull("MSGCONTENT")) {
							messagedata.setMSGCONTENT(info.getString("MSGCONTENT"));
						}
						if (!info.isNull("MSGDATE")) {
							messagedata.setMSGDATE(info.getString("MSGDATE"));
						}
						if (!info.isNull("MSGID")) {
							messagedata.setMSGID(info.getString("MSGID"));
						}
						if (!info.isNull("SENDMSGID")) {
							messagedata.setSENDMSGID(info.getString("SENDMSGID"));
						}
						if (!info.isNull("SENDPEOPLENAME")) {
							messagedata.setSENDPEOPLENAME(info.getString("SENDPEOPLENAME"));
						}
						list.add(messagedata);
					}

					MessageListAdapter listAdapter = new MessageListAdapter(list, mContext);
					mMessageList.setAdapter(listAdapter);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};

	/**
	 * 查询消息
	 */
	private void QueryMessage() {
		String url = AccessTools.getCommonIP() + "/DDSJ/OtherServlet";
		StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String string) {
				// Closed before parsing, so the dialog goes away for every reply, including
				// non-zero codes and unparseable bodies.
				AppInfo.closeDialog();
				try {
					JSONObject jsonObject = new JSONObject(string);

					String code = jsonObject.getString("code");
					// Any other code is ignored without a message, and the screen keeps what it
					// showed before.
					if (code.equals("0")) {
						Message msg = Message.obtain();
						msg.obj = jsonObject;
						msg.what = 0;
						handler.sendMessage(msg);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				System.out.println("" + volleyError);
				AppInfo.closeDialog();
				showToast("请检查网络");
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// Requests only page 1 with up to 500 entries for the stored user id, so messages
				// beyond that count are not fetched.
				map.put("FunCode", "2");
				map.put("RECEIVEMSGID", mSpUtil.getUserId());
				map.put("page", "1");
				map.put("pageCount", "500");

				return map;
			}
		};
		request.setTag("abcPost");
		Application.getRequestQueue().add(request);
		AppInfo.showDialog(mContext, "正在加载");
	}

	@Override
	public void onResume() {
		super.onResume();

		// onResume also runs when returning from the detail screen, so the list reloads each time
		// the screen comes back.
		if (mSpUtil.getIsLogin()) {
			QueryMessage();
		} else {
			showErrorDialog("检测到您还没未登录，查询失败！");
		}
	}

}
