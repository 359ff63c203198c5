package valrotra.grayscalevideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class Scale_SplashActivity extends Activity {

    TextView backheader;
    Thread background;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scale_splashactivity);

        // Font or title failures are only logged, so the splash still goes on to the timed switch.
        try {
            backheader = (TextView) findViewById(R.id.toptxt);
            Typeface type = Typeface.createFromAsset(getAssets(),
                    "LittleLordFontleroyNF.otf");
            backheader.setTypeface(type);
            backheader.setText("Gray Scale Video");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Waits 2000 ms off the UI thread, then opens the start screen. It calls finish() so Back
        // does not return to the splash. onDestroy interrupts the wait, so leaving first opens nothing.
        background = new Thread() {
            public void run() {
                try {
                    sleep(2000);
                    Intent start = new Intent(
                            getApplicationContext(),
                            Scale_StartActivity.class);
                    // If a start screen already exists in the task, activities above it are
                    // cleared.
                    start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(start);
                    finish();
                } catch (Exception e) {

                }
            }
        };

        background.start();

    }

    @Override
    protected void onDestroy() {
        background.interrupt();
        super.onDestroy();
    }

}
