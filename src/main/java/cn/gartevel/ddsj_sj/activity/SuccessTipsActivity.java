/*
 * Shows a confirmation screen with two choices. One closes it, returning to whatever started it.
 * The other opens a count screen chosen by the "flag" extra, then closes.
 */
package cn.gartevel.ddsj_sj.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.release.ProundCountActivity;
import cn.gartevel.ddsj_sj.activity.release.ServiceCountActivity;

public class SuccessTipsActivity extends Activity {
	private TextView continue_release, see_release;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success_tips);
		initViews();
	}

	private void initViews() {
		// Declared final so the click listener can capture it; it is null when the extra is
		// absent.
		final String flag = getIntent().getStringExtra("flag");
		continue_release = (TextView) findViewById(R.id.continue_release);
		see_release = (TextView) findViewById(R.id.see_release);

		continue_release.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		see_release.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "1" opens ProundCountActivity and any other value, including null, opens
				// ServiceCountActivity; calling equals on the literal avoids a null dereference.
				startActivity(new Intent(SuccessTipsActivity.this, "1".equals(flag) ? ProundCountActivity.class : ServiceCountActivity.class));
				finish();
			}
		});
	}
}
