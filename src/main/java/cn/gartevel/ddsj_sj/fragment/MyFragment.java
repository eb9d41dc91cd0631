/*
 * Builds a "personal center" screen: it inflates the layout, makes each row clickable, and routes
 * each tap to a target activity. Most rows check the login flag kept in the shared preference
 * helper and open LoginActivity instead when the user is logged out. The update row asks the Umeng
 * update agent for a new version and reports the result in a dialog or toast. Logging out clears
 * the stored credentials and resets the header, and onResume fills the header again whenever the
 * flag is set. onCreateView must run first, because it assigns the context, package manager and
 * preference helper that the other methods use.
 */
package cn.gartevel.ddsj_sj.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.ExtendDataActivity;
import cn.gartevel.ddsj_sj.activity.LoginActivity;
import cn.gartevel.ddsj_sj.activity.MessageActivity;
import cn.gartevel.ddsj_sj.activity.MyDataActivity;
import cn.gartevel.ddsj_sj.activity.UpdatePswdActivity;
import cn.gartevel.ddsj_sj.activity.grab.GrabSingleActivity;
import cn.gartevel.ddsj_sj.activity.release.ProundCountActivity;
import cn.gartevel.ddsj_sj.activity.release.ServiceCountActivity;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.AccessTools;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class MyFragment extends Fragment implements View.OnClickListener {
	private RelativeLayout my_data;// 个人资料
	private RelativeLayout extend_data;// 扩展资料
	private ImageView iv_head, iv_share;//头像  分享
	private TextView tv_nickname, tv_title;
	//我点评的  我报名的   退出登陆  密码修改  版本更新  我抢的单  消息
	private RelativeLayout proundcount, servicecount,
					exit_login,mUpDate, editiontoupdata,mGrabSingle
					,rl_message	;
	/**
	 * Assigned in onCreateView and read by onClick and by the update listener's dialogs and
	 * toasts.
	 */
	private Context mcontext;
	PackageManager manager;
	/**
	 * Filled only when the update row is tapped, then read by the listener's "already latest"
	 * toast to show versionName.
	 */
	PackageInfo info;
	/**
	 * Taken from the Application singleton; it holds the login flag, credentials, nickname and
	 * head image name.
	 */
	private SharePreferenceUtil mSpUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		// Must be assigned before initViews, which calls getPackageManager on it.
		mcontext = getActivity();
		View view = inflater.inflate(R.layout.fragment_my, null);
		initViews(view);
		return view;
	}

	/**
	 * Looks up every view and registers this fragment as the click listener for each row. iv_share
	 * and tv_nickname get no listener; tv_nickname is only written by logout and onResume.
	 */
	private void initViews(View v) {
		manager = mcontext.getPackageManager();
		mSpUtil=Application.getInstance().getSpUtil();
		tv_title= (TextView) v.findViewById(R.id.tv_title);
		tv_title.setText("个人中心");
		iv_share = (ImageView) v.findViewById(R.id.iv_share);
		//基础资料
		my_data = (RelativeLayout) v.findViewById(R.id.my_data);
		my_data.setOnClickListener(this);
		//扩展资料
		extend_data = (RelativeLayout) v.findViewById(R.id.extend_data);
		extend_data.setOnClickListener(this);
		//头像
		iv_head = (ImageView) v.findViewById(R.id.iv_head);
		iv_head.setOnClickListener(this);
		//用户名
		tv_nickname = (TextView) v.findViewById(R.id.tv_nickname);
		//退出登录
		exit_login = (RelativeLayout) v.findViewById(R.id.exit_login);
		exit_login.setOnClickListener(this);

		//消息
		rl_message= (RelativeLayout) v.findViewById(R.id.rl_message);
		rl_message.setOnClickListener(this);
		//抢单
		mGrabSingle= (RelativeLayout) v.findViewById(R.id.mgrabsingle);
		mGrabSingle.setOnClickListener(this);
		// 我点评的
		proundcount = (RelativeLayout) v.findViewById(R.id.proundcount);
		proundcount.setOnClickListener(this);
		// 我报名的
		servicecount = (RelativeLayout) v.findViewById(R.id.servicecount);
		servicecount.setOnClickListener(this);
		// 密码修改
		mUpDate=(RelativeLayout) v.findViewById(R.id.uppswd);
		mUpDate.setOnClickListener(this);
		// 版本更新
		editiontoupdata = (RelativeLayout) v.findViewById(R.id.editiontoupdata);
		editiontoupdata.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		// A single Intent is shared by all branches; each branch sets its target class before
		// starting it.
		Intent intent = new Intent();
		switch (arg0.getId()) {
		// Tapping the head image opens login only when logged out; when logged in it does nothing.
		case R.id.iv_head:
			if (! mSpUtil.getIsLogin()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		case R.id.rl_message:
			// Gate used by every row: logged in opens the row's own screen, logged out opens
			// LoginActivity. For example, a logged-out tap on messages starts LoginActivity.
			if (mSpUtil.getIsLogin()) {
				intent.setClass(mcontext, MessageActivity.class);
				startActivity(intent);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.my_data:
			if (mSpUtil.getIsLogin()) {
				intent.setClass(mcontext, MyDataActivity.class);
				startActivity(intent);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.mgrabsingle:
			if (mSpUtil.getIsLogin()) {
				intent.setClass(mcontext, GrabSingleActivity.class);
				startActivity(intent);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.proundcount:
			
			// Same gate, but the class is chosen first and a single startActivity call follows the
			// if/else.
			if (mSpUtil.getIsLogin()) {
				intent.setClass(mcontext, ProundCountActivity.class);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
			}
			startActivity(intent);
			
			break;
		case R.id.servicecount:
			
			if (mSpUtil.getIsLogin()) {
				intent.setClass(mcontext, ServiceCountActivity.class);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
			}
			startActivity(intent);
			
			break;
		case R.id.extend_data:
			if (mSpUtil.getIsLogin()){
					intent.setClass(mcontext, ExtendDataActivity.class);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
			}
			startActivity(intent);
			break;
		case R.id.uppswd:
			if (mSpUtil.getIsLogin()){
				intent.setClass(mcontext, UpdatePswdActivity.class);
			}else {
				intent.setClass(mcontext, LoginActivity.class);
			}
			startActivity(intent);
			break;
		
		case R.id.editiontoupdata:

			try {
				// Reads the installed version on each tap, so the toast shows the current
				// versionName.
				info = manager.getPackageInfo(mcontext.getPackageName(), 0);

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// The listener is registered before update() so the check's result comes back to this
			// callback.
			UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

				@Override
				public void onUpdateReturned(int updateStatus,
						UpdateResponse updateInfo) {
					switch (updateStatus) {
					// Status 0 shows Umeng's own dialog; statuses 1 to 3 only show a toast; any
					// other status is ignored.
					case 0: // has update
						UmengUpdateAgent.showUpdateDialog(mcontext, updateInfo);
						break;
					case 1: // has no update
						Toast.makeText(mcontext,
								"当前版本：" + info.versionName + "\n   已是最新版本",
								Toast.LENGTH_SHORT).show();
						break;
					case 2: // none wifi
						Toast.makeText(mcontext, "没有wifi连接， 只在wifi下更新",
								Toast.LENGTH_SHORT).show();
						break;
					case 3: // time out
						Toast.makeText(mcontext, "超时", Toast.LENGTH_SHORT)
								.show();
						break;
					default:
						break;
					}
				}
			});
			UmengUpdateAgent.update(mcontext);

			break;
		case R.id.exit_login:
			// Logout empties the stored phone and password and clears the flag, then resets the
			// header to the default text and image without leaving the screen.
			mSpUtil.setUserPhone("");
			mSpUtil.setUserPswd("");
			mSpUtil.setIsLogin(false);
			tv_nickname.setText("登陆/注册");
			iv_head.setImageResource(R.drawable.default_head);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the header updates after returning from a successful login. The
		// image URL is the common IP, a slash, and the head image name with commas removed, e.g.
		// "a,b.jpg" becomes "<ip>/ab.jpg".
		if (mSpUtil.getIsLogin()) {
			tv_nickname.setText(mSpUtil.getUserNickName());
			Application.getInstance().getImageLoader()
					.displayImage(AccessTools.getCommonIP() + "/" + mSpUtil.getUSERHEADIMAGENAME().replace(",",""), iv_head);
		}
	}
}
