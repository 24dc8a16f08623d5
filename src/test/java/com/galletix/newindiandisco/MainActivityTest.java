/*
 * Robolectric tests that drive MainActivity through its track list and the DiscoFragment opened
 * from it. Each test starts from a freshly set-up activity, taps a row's Play button via pick,
 * then checks the fragment's media player, frame animation, media controller, window flags and
 * back stack through Robolectric shadows. Helpers idle the main looper after each UI action so
 * that posted fragment transactions and layout have run before anything is asserted.
 */
package com.galletix.newindiandisco;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that a test can recreate the activity as a rotation would. Tests then read the new
     * instance from the controller, because this field still points at the old one.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before each test, so every test gets a new activity and newly registered media.
     */
    @Before
    public void start() {
        // The phone holds every raw track; Robolectric's player only knows media registered with it.
        for (int id : Music.Musics) {
            // Each track is registered with a 250 ms duration and no preparation delay. A source
            // the shadow player does not know would make the fragment's player fail instead of
            // play.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.galletix.newindiandisco/" + id),
                    new ShadowMediaPlayer.MediaInfo(250, 0));
        }
        // setup() takes the activity through create, start and resume before the looper is
        // drained.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scrolls first because RecyclerView only binds visible rows; without that, a far row such as
     * 28 has no view holder and this line would throw a NullPointerException.
     */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recList);
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns whatever fragment the activity holds after the click, so a test sees the newly
     * opened disco screen rather than an earlier one.
     */
    private DiscoFragment pick(int position) {
        row(position).findViewById(R.id.btnPlay).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.discoFragment;
    }

    @Test
    public void startShowsOneCardPerTrack() {
        RecyclerView list = activity.findViewById(R.id.recList);
        // One card per entry of Music.Musics, which the setup loop also walks.
        assertEquals(29, list.getAdapter().getItemCount());
        assertEquals("1. Bolly Disco", ((TextView) row(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("29. Bolly Disco", ((TextView) row(28).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Play", ((TextView) row(28).findViewById(R.id.btnPlay)).getText().toString());
    }

    @Test
    public void playButtonOpensTheDiscoScreenForThatRow() {
        DiscoFragment disco = pick(2);
        assertEquals(Music.Musics[2], disco.gelen_id);
        assertSame(disco, activity.getFragmentManager().findFragmentById(R.id.activity_main));
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void discoScreenLoopsTheTrackAndTheAnimationFullScreen() {
        DiscoFragment disco = pick(4);
        // Position 4 is the fifth track, so its raw resource is in5; the numbering in names is
        // one-based.
        assertEquals(R.raw.in5, shadowOf(disco.mp).getSourceResId());
        assertTrue(disco.mp.isPlaying());
        assertTrue(disco.mp.isLooping());

        RelativeLayout container = activity.findViewById(R.id.discoContainer);
        ImageView image = (ImageView) container.getChildAt(0);
        AnimationDrawable anim = (AnimationDrawable) image.getBackground();
        assertEquals(6, anim.getNumberOfFrames());
        for (int i = 0; i < 6; i++) {
            assertEquals(50, anim.getDuration(i));
        }
        assertFalse(anim.isOneShot());
        assertTrue(anim.isRunning());

        assertFalse(activity.getActionBar().isShowing());
        // The disco screen is expected to hide the action bar and add FLAG_FULLSCREEN to the
        // window.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // A rotation restores the disco screen alone, with its own track.
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        // Looked up again because recreate builds a new activity and fragment, with a player of
        // their own.
        disco = (DiscoFragment) controller.get().getFragmentManager().findFragmentById(R.id.activity_main);
        assertEquals(R.raw.in5, shadowOf(disco.mp).getSourceResId());
        assertTrue(disco.mp.isPlaying());
    }

    @Test
    public void touchShowsTheControllerWhosePauseStopsTrackAndAnimation() {
        DiscoFragment disco = pick(4);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        long now = SystemClock.uptimeMillis();
        // A move event alone must not bring up the controller; only ACTION_DOWN below does.
        disco.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        assertFalse(disco.mc.isShowing());
        disco.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(disco.mc.isShowing());

        // MediaController builds its buttons from framework layouts, so the pause button is found
        // by the platform id name.
        View pause = disco.mc.findViewById(Resources.getSystem().getIdentifier("pause", "id", "android"));
        pause.performClick();
        assertFalse(disco.mp.isPlaying());
        assertFalse(disco.anim.isRunning());
        // The same button toggles, so a second click resumes both the track and the animation.
        pause.performClick();
        assertTrue(disco.mp.isPlaying());
        assertTrue(disco.anim.isRunning());
    }

    @Test
    public void backStopsTheMusicAndReturnsToTheList() {
        DiscoFragment disco = pick(2);
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.activity_main) instanceof ListeFragment);
        // END shows the previous fragment's player was released, not only paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(disco.mp).getState());

        disco = pick(27);
        assertEquals(R.raw.in28, shadowOf(disco.mp).getSourceResId());
        assertTrue(disco.mp.isPlaying());

        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // With the back stack already empty, the next back press leaves the list and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
