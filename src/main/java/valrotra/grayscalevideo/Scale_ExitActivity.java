/*
 * Exit confirmation screen: the exit button sends an "ACTION_CLOSE" broadcast and finishes, while
 * the cancel button and the back key return to Scale_StartActivity with CLEAR_TOP. When a network
 * is active or connecting, the screen also shows a grid of promoted apps built from Scale_Glob's
 * name, logo and URL arrays, and tapping one opens its URL with ACTION_VIEW. When offline, that
 * grid is hidden.
 */
package valrotra.grayscalevideo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Scale_ExitActivity extends Activity {
	ImageView btnexit, btncancel;
	private GridView appgrid;
	ListView appgrid2;
	Scale_GridviewAdapter adapter1;
	TextView backheader;
	Animation blinkanimation;
	LinearLayout rlgrid;
	LinearLayout rlsecondgrid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.scale_exitactivity);

		btnexit = (ImageView) findViewById(R.id.btnexit);
		btncancel = (ImageView) findViewById(R.id.btncancel);

		btnexit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The broadcast carries a plain action string; any receiver registered for it
				// elsewhere handles it, and this screen then finishes itself.
				Intent close = new Intent("ACTION_CLOSE");
				sendBroadcast(close);
				finish();
				overridePendingTransition(R.anim.scale_push_down_in,
						R.anim.scale_push_down_out);
			}
		});

		btncancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent start = new Intent(getApplicationContext(),
						Scale_StartActivity.class);
				// addFlags keeps any flags already on the intent; none are set here, so the result
				// is plain CLEAR_TOP.
				start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(start);
				finish();
				overridePendingTransition(R.anim.scale_push_down_in,
						R.anim.scale_push_down_out);

			}
		});

		appgrid = (GridView) findViewById(R.id.application);
		appgrid2 = (ListView) findViewById(R.id.listapp);
		rlgrid = (LinearLayout) findViewById(R.id.rlgrid);
		rlsecondgrid = (LinearLayout) findViewById(R.id.rlsecondgrid);

		// When online, the first grid is shown and the second hidden. When offline, only rlgrid is
		// hidden, and rlsecondgrid keeps whatever visibility the layout gives it.
		if (isOnline()) {
			rlgrid.setVisibility(View.VISIBLE);
			rlsecondgrid.setVisibility(View.GONE);
			adapter1 = new Scale_GridviewAdapter(this, Scale_Glob.appname1,
					Scale_Glob.applogo1);
			appgrid.setAdapter(adapter1);
			appgrid.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> adapterView,
						View component, int position, long itemId) {

					// The tapped position indexes appurl1, so that array must follow the same
					// order as the names and logos given to the adapter.
					Uri uri = Uri.parse(Scale_Glob.appurl1[position]);

					Intent myAppLinkToMarket = new Intent(
							Intent.ACTION_VIEW, uri);

					try {
						startActivity(myAppLinkToMarket);
						overridePendingTransition(R.anim.scale_push_up_in,
								R.anim.scale_push_up_out);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(),
								" unable to find market app",
								Toast.LENGTH_LONG).show();
					}

				}
			});
		} else {
			rlgrid.setVisibility(View.GONE);
		}

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}

	@Override
	public void onBackPressed() {
		// The back key does what the cancel button does: it returns to the start screen and
		// finishes this one.
		try {
			Intent start = new Intent(getApplicationContext(),
					Scale_StartActivity.class);
			start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(start);
			finish();
			overridePendingTransition(R.anim.scale_push_down_in,
					R.anim.scale_push_down_out);

		} catch (NoSuchMethodError e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (NullPointerException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (IllegalStateException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (NumberFormatException e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		} catch (Exception e) {
			if (BuildConfig.DEBUG)
				e.printStackTrace();
			else
				throw e;
		}
	}

}
