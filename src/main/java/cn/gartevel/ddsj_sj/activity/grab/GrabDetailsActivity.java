/*
 * Shows one ReleaseProduct received in the "grab" intent extra: avatar, nickname, phone, release
 * date, brand, price range and keyword, plus a button that opens the dialer on that phone number.
 * setContentView reads the extra. initView dereferences it throughout, so it relies on
 * setContentView having run first.
 */
package cn.gartevel.ddsj_sj.activity.grab;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.entity.ReleaseProduct;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.ui.base.BaseActivity;
import cn.gartevel.ddsj_sj.utils.AccessTools;

public class GrabDetailsActivity extends BaseActivity
{
	private TextView usernickname,phone,releasedate,content,price,keyword;
	private ImageView user_img;	
	private ReleaseProduct grab;	
	private Button btn_phone_call;
	private int isqiang=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("详细信息", R.drawable.jiantou_zuo, Color.WHITE);
	}
	
	@Override
	public void setContentView() 
	{
		super.setContentView();
		
		setContentView(R.layout.activity_grabdetails);
		grab = (ReleaseProduct) getIntent().getSerializableExtra("grab");
	}
	
	@Override
	public void initView() 
	{
		super.initView();
		
		user_img = (ImageView) findViewById(R.id.user_img);
		usernickname = (TextView) findViewById(R.id.usernickname);
		phone = (TextView) findViewById(R.id.phone);
		releasedate = (TextView) findViewById(R.id.releasedate);
		content = (TextView) findViewById(R.id.content);
		price= (TextView) findViewById(R.id.price);
		keyword = (TextView) findViewById(R.id.keyword);
		
		
		findViewById(R.id.btn_phone_call).setOnClickListener(new View.OnClickListener() {			

			@Override
			public void onClick(View arg0) {
				
					// ACTION_DIAL only opens the dialer with the number filled in. The user still
					// places the call.
					Intent intent = new Intent(Intent.ACTION_DIAL,
							Uri.parse("tel://" + grab.getPHONE()));
					 startActivity(intent);
				
			}
		});			
		
					
		// Both "" and "0" mean the user has no avatar. "0" is the placeholder GrabProundActivity
		// stores when USERHEADIMAGENAME is null.
		if (!grab.getUSERHEADIMAGENAME().equals("") && !grab.getUSERHEADIMAGENAME().equals("0")) 
		{
			// Commas are removed and the path is appended to the server address. For example,
			// "img/a.jpg," becomes the common address plus "/img/a.jpg".
			String imgurl = AccessTools.getCommonIP() + "/" + grab.getUSERHEADIMAGENAME().replace(",", "");
			Application.getInstance().getImageLoader().displayImage(imgurl, user_img);
		}
		usernickname.setText(grab.getUSERNICKNAME());
		phone.setText(grab.getPHONE());			
		// Keeps only the text before the first ".", so "10:15:00.0" shows as "10:15:00". The value
		// must contain a ".", because indexOf returns -1 otherwise and substring(0, -1) throws.
		releasedate.setText(grab.getRELEASEDATE().substring(0,grab.getRELEASEDATE().indexOf(".")));			
		if("-1".equals(grab.getBRAND())){
			content.setText("无要求");
		}else{
			content.setText(grab.getBRAND());
		}
		// The price reads as no requirement only when both bounds are "-1". A single "-1" is shown
		// as it stands, for example "-1~500".
		if("-1".equals(grab.getLOWPRICE())&&"-1".equals(grab.getHIGHPRICE())){
			price.setText("无要求");
		}else{
			price.setText(grab.getLOWPRICE()+"~"+grab.getHIGHPRICE());
		}
				
		keyword.setText(grab.getKEYWORD());	  
	}

}
