/*
 * Displays one message's sender name, date and content, read from the serializable "msgData" extra
 * that MessageActivity puts in its Intent.
 */
package cn.gartevel.ddsj_sj.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.MessageData;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;

public class MessageDataActivity extends BaseActivity {

	private TextView mSendMsgName;
	private TextView mSendMsgTime;
	private TextView mMsgContent;

	private MessageData msgData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle("消息详情", R.drawable.jiantou_zuo, Color.WHITE);
	}

	@Override
	public void setContentView() {
		super.setContentView();

		setContentView(R.layout.activity_message_item_data);

		// initView reads msgData without a null check, so it has to be set here before initView
		// fills the text views.
		msgData = (MessageData) getIntent().getSerializableExtra("msgData");
	}

	@Override
	public void initView() {
		super.initView();

		mSendMsgName = (TextView) findViewById(R.id.sendmsgname);
		mSendMsgTime = (TextView) findViewById(R.id.sendmsgtime);
		mMsgContent = (TextView) findViewById(R.id.msgcontent);

		mSendMsgName.setText(msgData.getSENDPEOPLENAME());
		mSendMsgTime.setText(msgData.getMSGDATE());
		mMsgContent.setText(msgData.getMSGCONTENT());

	}

}
