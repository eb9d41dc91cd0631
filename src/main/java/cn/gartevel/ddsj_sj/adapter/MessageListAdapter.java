/*
 * Feeds message rows to a list view; each row shows the sender name, send time and content of one
 * MessageData.
 */
package cn.gartevel.ddsj_sj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.MessageData;

import java.util.List;

/**
 * 消息列表Adapter
 */
public class MessageListAdapter extends BaseAdapter {

	private List<MessageData> list;
	private LayoutInflater inflater;

	public MessageListAdapter(List<MessageData> list, Context context) {
		super();
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never asked for a row in that case.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused as they are, and only their three texts are replaced.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_item, null);
		}
		TextView sendpersonname = (TextView) convertView.findViewById(R.id.sendpersonname);
		TextView sendtime = (TextView) convertView.findViewById(R.id.sendtime);
		TextView sendcontent = (TextView) convertView.findViewById(R.id.sendcontent);
		MessageData message = list.get(position);
		sendpersonname.setText(message.getSENDPEOPLENAME());
		// The time is cut at the first '.', so a value such as "A.0" shows as "A"; MSGDATE must
		// contain a '.', because indexOf returns -1 otherwise and substring(0, -1) throws.
		sendtime.setText(message.getMSGDATE().substring(0, message.getMSGDATE().indexOf(".")));
		sendcontent.setText(message.getMSGCONTENT());
		return convertView;
	}
}
