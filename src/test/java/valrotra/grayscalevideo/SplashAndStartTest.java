/*
 * Robolectric tests of the launch flow. The first test starts whatever activity the manifest marks
 * as launcher and checks that it shows the title, then opens the start screen with CLEAR_TOP and
 * finishes. The second test checks that Back on the splash cancels its timed switch. The last test
 * follows the start screen to My Videos and then through Back and Exit, which must finish both
 * screens.
 */
package valrotra.grayscalevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashAndStartTest {

    /** Starts the app as the launcher does: the package's launch intent, resolved from the manifest. */
    @Test
    public void launcherShowsSplashThenOpensStartScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The component is resolved from the manifest's launcher entry rather than named, so the
        // test follows the manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView title = splash.findViewById(R.id.toptxt);
        assertEquals("Gray Scale Video", title.getText().toString());

        // The splash thread starts the next screen, then finishes: wait for the second step.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            // The wait lasts up to 100 × 50 ms = 5 s, for a timer the next test gives as 2 s.
            Thread.sleep(50);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Scale_StartActivity.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP must be set on the intent that opens the start screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(splash.isFinishing());
    }

    /** Back on the splash before its 2 s are up: the start screen must not open afterwards. */
    @Test
    public void backOnSplashCancelsTheTimedSwitch() throws Exception {
        ActivityController<Scale_SplashActivity> controller = Robolectric.buildActivity(Scale_SplashActivity.class).setup();
        Scale_SplashActivity splash = controller.get();
        splash.onBackPressed();
        // The splash is torn down fully so that any pending switch would have to fire after
        // destroy to be seen.
        controller.pause().stop().destroy();

        // 2.5 s is past the 2 s timer; no started activity means the switch was cancelled.
        Thread.sleep(2500);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void startScreenOpensMyVideosAndExitClosesIt() {
        Scale_StartActivity start = Robolectric.setupActivity(Scale_StartActivity.class);
        start.findViewById(R.id.btnmyvideo).performClick();
        assertEquals(MyScaleVideoActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start.onBackPressed();
        Intent exitIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(Scale_ExitActivity.class.getName(), exitIntent.getComponent().getClassName());
        // The start screen must stay alive after Back so that ACTION_CLOSE can finish it later.
        assertTrue(!start.isFinishing());

        Scale_ExitActivity exit = Robolectric.buildActivity(Scale_ExitActivity.class, exitIntent).setup().get();
        exit.findViewById(R.id.btnexit).performClick();
        // Idling the main looper delivers the ACTION_CLOSE broadcast to the start screen's
        // receiver before the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertTrue(start.isFinishing());
    }
}
