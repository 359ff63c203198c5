/*
 * Robolectric tests of My Videos. Before each test three rows go into the fake media store, and
 * two of them sit in the GrayScaleVideo folder. Each test opens the screen and waits until the
 * background scan hands the grid its adapter. The tests then check the filtered list, the ad
 * banners, navigation back to the start screen, banners hidden offline, and that tapping a cell
 * plays its video.
 */
package valrotra.grayscalevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    static final String FIRST = "/storage/emulated/0/GrayScaleVideo/first.mp4";
    static final String SECOND = "/storage/emulated/0/GrayScaleVideo/second.mp4";

    @Before
    public void fillMediaStore() {
        // "media" is the authority used by MediaStore's content URIs, so the activity's queries on
        // EXTERNAL_CONTENT_URI reach MediaStoreProvider.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The middle path lies outside GrayScaleVideo. Three rows go in and two cells are
        // expected, which shows the filter at work.
        for (String path : new String[] {FIRST, "/storage/emulated/0/Movies/other.mp4", SECOND}) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.Video.Media.DATA, path);
            media.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /** Opens My Videos and waits until the scan has handed the grid its adapter. */
    private static MyScaleVideoActivity openMyVideos() throws InterruptedException {
        MyScaleVideoActivity activity = Robolectric.setupActivity(MyScaleVideoActivity.class);
        // A progress dialog must already be showing while the scan runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        GridView grid = activity.findViewById(R.id.mainlistgridview);
        // The loop polls for up to 200 × 25 ms = 5 s. Each round idles the main looper so that
        // results posted from the background thread get to run. If the adapter never arrives,
        // later calls fail on the null adapter.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static MyScaleVideoActivity.ViewHolder cell(MyScaleVideoActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.mainlistgridview);
        // A null convertView makes the adapter build a fresh cell, whose tag is expected to be its
        // ViewHolder.
        return (MyScaleVideoActivity.ViewHolder) grid.getAdapter().getView(position, null, grid).getTag();
    }

    @Test
    public void listsOnlyGrayScaleVideosAndReturnsToStart() throws Exception {
        MyScaleVideoActivity activity = openMyVideos();
        // The dialog must be dismissed once the grid has its adapter.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        GridView grid = activity.findViewById(R.id.mainlistgridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Cells show only the file name, without the folder, in insertion order.
        assertEquals("first.mp4", cell(activity, 0).videofilename.getText().toString());
        assertEquals("second.mp4", cell(activity, 1).videofilename.getText().toString());
        // Online, each banner container is visible and holds an AdView as its first child.
        for (int id : new int[] {R.id.adView, R.id.adView1}) {
            RelativeLayout banner = activity.findViewById(id);
            assertEquals(View.VISIBLE, banner.getVisibility());
            assertTrue(banner.getChildAt(0) instanceof AdView);
        }

        // Both header buttons and Back lead to the start screen; Back also finishes My Videos.
        activity.findViewById(R.id.btnback).performClick();
        assertEquals(Scale_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnmoreapp).performClick();
        assertEquals(Scale_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onBackPressed();
        assertEquals(Scale_StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hidesBothBannersOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, both banner containers are expected to be GONE.
        shadowOf(cm).setActiveNetworkInfo(null);
        MyScaleVideoActivity activity = openMyVideos();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void tappingACellPlaysThatVideo() throws Exception {
        MyScaleVideoActivity activity = openMyVideos();
        // A tap on the image of cell 1 must start the player.
        cell(activity, 1).imageview.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyScaleVideoview.class.getName(), intent.getComponent().getClassName());

        // The player is built with the captured intent so that its "videofilename" extra carries
        // over; the test expects SECOND and a started video.
        MyScaleVideoview player = Robolectric.buildActivity(MyScaleVideoview.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.videoview);
        assertEquals(SECOND, shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }
}
