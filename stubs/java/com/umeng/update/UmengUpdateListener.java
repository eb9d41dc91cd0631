// Stand-in for Umeng's UmengUpdateListener (the update service can't be had here).
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
