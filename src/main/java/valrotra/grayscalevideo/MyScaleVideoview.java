/*
 * Full-screen player: it reads a file path from the launching intent's "videofilename" extra,
 * gives it to the layout's VideoView and starts playback straight away, with no controls added
 * here.
 */
package valrotra.grayscalevideo;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

/**
 * Plays the video whose full path MyScaleVideoActivity passes as "videofilename". Back returns to
 * My Videos.
 */
public class MyScaleVideoview extends Activity {
	VideoView videoview;
	String videofilename;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature and the full-screen flag are set before setContentView, because
		// Android throws if a window feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.myscalevideoview);

		videofilename = getIntent().getStringExtra("videofilename");
		videoview = (VideoView) findViewById(R.id.videoview);
		videoview.setVideoPath(videofilename);
		videoview.start();
	}

}
