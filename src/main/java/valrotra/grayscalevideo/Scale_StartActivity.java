/*
 * Start screen with a single button that opens My Videos using a push-up transition. Back here
 * opens the exit confirmation instead of finishing. In onCreate the screen registers a receiver
 * for the "ACTION_CLOSE" broadcast that finishes it, and onDestroy unregisters that receiver, so
 * the two calls must stay paired.
 */
package valrotra.grayscalevideo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Start screen, opened by the splash. Its button opens MyScaleVideoActivity and Back opens
 * Scale_ExitActivity, whose Exit broadcasts ACTION_CLOSE; this screen finishes on it, which closes
 * the app.
 */
public class Scale_StartActivity extends Activity {
	TextView backheader;
	Button btnmyvideo;

	/**
	 * The receiver ignores the intent's contents, so any delivered ACTION_CLOSE finishes this
	 * screen.
	 */
	BroadcastReceiver closereceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.scale_startactivity);

		backheader = (TextView) findViewById(R.id.toptxt);
		backheader.setTypeface(Typeface.createFromAsset(getAssets(),
				"LittleLordFontleroyNF.otf"));
		backheader.setText("Gray Scale Video");

		btnmyvideo = (Button) findViewById(R.id.btnmyvideo);
		btnmyvideo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(),
						MyScaleVideoActivity.class));
				// Called right after startActivity so that the push-up animation applies to the
				// transition just started.
				overridePendingTransition(R.anim.scale_push_up_in,
						R.anim.scale_push_up_out);
			}
		});

		IntentFilter filter = new IntentFilter("ACTION_CLOSE");
		// From API 33 an export flag can be passed, and newer targets require one for receivers
		// like this; NOT_EXPORTED limits delivery to broadcasts sent from within this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(closereceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(closereceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// this relies on onCreate having completed its registration.
		unregisterReceiver(closereceiver);
		super.onDestroy();
	}

	/**
	 * Back opens the exit confirmation; this screen stays so that ACTION_CLOSE can finish it.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(getApplicationContext(),
				Scale_ExitActivity.class));
		overridePendingTransition(R.anim.scale_push_up_in,
				R.anim.scale_push_up_out);
	}

}
