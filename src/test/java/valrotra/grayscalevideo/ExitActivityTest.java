/*
 * Robolectric tests of the exit confirmation screen. With the default connected network, the grid
 * of other apps shows the names from Scale_Glob.appname1, and tapping a cell sends a VIEW intent
 * for the matching appurl1 entry. Cancel and Back both return to the start screen, while Exit
 * broadcasts ACTION_CLOSE and finishes. Further cases cover a toast when no app resolves a store
 * link and a hidden grid when there is no active network.
 */
package valrotra.grayscalevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void showsMoreAppsAndLeavesByExitCancelOrBack() {
        Scale_ExitActivity activity = Robolectric.setupActivity(Scale_ExitActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlgrid).getVisibility());
        GridView grid = activity.findViewById(R.id.application);
        // Exactly two entries are expected; the loop then compares each cell's label with appname1
        // at the same index.
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(Scale_Glob.appname1[i], ((TextView) cell.findViewById(R.id.textView)).getText().toString());
        }

        // Arguments are view, position and id; position 1 must open appurl1[1].
        grid.performItemClick(null, 1, 1);
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // started activity.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(Scale_Glob.appurl1[1]), store.getData());

        activity.findViewById(R.id.btncancel).performClick();
        assertEquals(Scale_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(Scale_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnexit).performClick();
        // get(0) is the first broadcast sent through the application during this test.
        assertEquals("ACTION_CLOSE", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastsWhenNoAppOpensTheStoreLink() {
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent; nothing resolves the store URI here, so the toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Scale_ExitActivity activity = Robolectric.setupActivity(Scale_ExitActivity.class);
        ((GridView) activity.findViewById(R.id.application)).performItemClick(null, 0, 0);
        // The leading space is part of the expected toast text.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hidesTheGridOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how "offline" is simulated.
        shadowOf(cm).setActiveNetworkInfo(null);
        Scale_ExitActivity activity = Robolectric.setupActivity(Scale_ExitActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.rlgrid).getVisibility());
    }
}
