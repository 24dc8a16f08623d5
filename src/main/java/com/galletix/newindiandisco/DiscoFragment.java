/*
 * Plays one chosen raw audio track on a loop behind a full-screen, endlessly cycling six-frame
 * image animation, shows a media controller on touch, and loads an interstitial ad when the view
 * is built. The activity must call gelenId before the fragment is committed, because
 * onActivityCreated creates the player from gelen_id and only then builds the controller. The
 * controller's callbacks start and pause both the player and the animation. onCreateView builds
 * the ad request and the animation first, so both exist by the time the controller can be used.
 * onDetach undoes the full-screen state and releases the player, so each visit needs a fresh
 * player from onActivityCreated.
 */
package com.galletix.newindiandisco;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class DiscoFragment extends Fragment {
    MediaController mc;
    MediaPlayer mp;
    /**
     * Raw resource id of the track to play; written by gelenId, saved under the key "gelen_id" and
     * read back in onActivityCreated.
     */
    int gelen_id;
    DiscoFragment discoFragment;
    FragmentManager manager;
    RelativeLayout rl;
    ImageView myimage;
    AnimationDrawable anim;
    Handler handler = new Handler();
    /**
     * Screen width and height in pixels, read in onCreateView and used as the size of the
     * animation image in create.
     */
    int x;
    int y;
    /*
      Reklam alanı
     */
    AdRequest adRequest;
    private InterstitialAd interstitialAd;
    /**
     * Static, so all instances share these two values; each gecisOlustur call rereads them from
     * resources.
     */
    private static String AD_UNIT_ID;
    private static String DEVICE_ID;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // A fragment restored after a rotation gets its track back from the saved state.
            gelen_id = savedInstanceState.getInt("gelen_id");
        }
        // The player comes first because createMediaController registers a completion listener on
        // mp, which would still be null if the order were swapped.
        createPlayer();
        createMediaController();
        // Hides the status bar while the disco screen is up; onDetach clears the same flag.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    /*
        Reklamları hazırlar
     */
    void gecisOlustur() {
        AD_UNIT_ID = getResources().getString(R.string.Gecis_AD_UNIT_ID);
        DEVICE_ID = getResources().getString(R.string.DEVICE_ID);
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        // The built request is kept in adRequest so the close listener in gecisGoster can reload
        // with it; two test devices are added, one literal and one read from resources.
        adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").addTestDevice(DEVICE_ID).build();
        interstitialAd.loadAd(adRequest);
    }

    /*
       Reklamı gösterir
    */
    private void gecisGoster() {
        // Shows the ad only if loading has finished; otherwise this exit passes without an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        // After the ad is closed a new load starts with the same request, so a later exit can show
        // one.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(adRequest);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.discofragment_layout, container, false);
        /*
            Reklamı hazırlar
         */
        gecisOlustur();
        discoFragment = new DiscoFragment();
        rl = v.findViewById(R.id.discoContainer);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the default display's size in pixels; for example, a 1080 by 1920 screen gives x =
        // 1080 and y = 1920.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        x = displaymetrics.widthPixels;
        y = displaymetrics.heightPixels;
        try {
            ArrayList<BitmapDrawable> mydrawable = new ArrayList<BitmapDrawable>();
            BitmapDrawable myBitmapDrawableD1 = (BitmapDrawable) getResources().getDrawable(R.drawable.dl1);
            BitmapDrawable myBitmapDrawableD2 = (BitmapDrawable) getResources().getDrawable(R.drawable.dl2);
            BitmapDrawable myBitmapDrawableD3 = (BitmapDrawable) getResources().getDrawable(R.drawable.dl3);
            BitmapDrawable myBitmapDrawableD4 = (BitmapDrawable) getResources().getDrawable(R.drawable.dl4);
            BitmapDrawable myBitmapDrawableD5 = (BitmapDrawable) getResources().getDrawable(R.drawable.dl5);
            BitmapDrawable myBitmapDrawableD6 = (BitmapDrawable) getResources().getDrawable(R.drawable.dl6);

            mydrawable.add(myBitmapDrawableD1);
            mydrawable.add(myBitmapDrawableD2);
            mydrawable.add(myBitmapDrawableD3);
            mydrawable.add(myBitmapDrawableD4);
            mydrawable.add(myBitmapDrawableD5);
            mydrawable.add(myBitmapDrawableD6);
            anim = new AnimationDrawable();
            for (BitmapDrawable gelen : mydrawable) {
                // Six frames at 50 ms each make one cycle of 300 ms; setOneShot(false) then
                // repeats the cycle until it is stopped.
                anim.addFrame(gelen, 50);
            }
            anim.setOneShot(false);
        } catch (Exception ex) {
        }

        // create puts the animation on a new image in the container, and start begins the frame
        // cycle straight away, before any playback control is shown.
        create(anim);
        anim.start();


        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the press shows the controller; returning true claims the whole gesture, so
                // later move and up events also come here and are ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mc.show();
                }
                return true;
            }
        });
        return v;
    }

    void create(AnimationDrawable anim) {
        myimage = new ImageView(getActivity());
        myimage.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        myimage.setLayoutParams(params);
        myimage.setBackgroundDrawable(anim);
        // The params passed to addView replace the MATCH_PARENT ones set above, so the image gets
        // a fixed size of x by y pixels and its background animation is stretched to that size.
        ActionBar.LayoutParams param = new ActionBar.LayoutParams(x, y);
        rl.addView(myimage, param);
    }

    @Override
    public void onDetach() {
        // Leaving the disco screen tries to show an interstitial before the player is released.
        gecisGoster();
        // The list gets its status bar and action bar back.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        super.onDetach();
        // The controller stops polling the player before the player is released.
        mc.hide();
        // Releasing stops playback and frees the player; the next visit creates its own.
        mp.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onActivityCreated so that a recreated fragment plays
        // the same track.
        outState.putInt("gelen_id", gelen_id);
    }


    private void createMediaController() {
        mc = new MediaController(getActivity());
        // The anchor is looked up through the activity, so the fragment's view must already be
        // attached, which holds by onActivityCreated.
        mc.setAnchorView(getActivity().findViewById(R.id.discoContainer));
        // Adapts mp to the controller: start and pause also drive anim so the visuals stop and
        // resume with the music, while the time and seek calls pass straight through to mp.
        MediaController.MediaPlayerControl mpc = new MediaController.MediaPlayerControl() {

            @Override
            public void start() {
                mp.start();
                anim.start();
            }

            @Override
            public void pause() {
                mp.pause();
                anim.stop();

            }

            @Override
            public int getDuration() {
                return mp.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return mp.getCurrentPosition();
            }

            @Override
            public void seekTo(int i) {
                mp.seekTo(i);
            }

            @Override
            public boolean isPlaying() {
                return mp.isPlaying();
            }

            @Override
            public int getBufferPercentage() {
                // Reports nothing buffered, since the track is a packaged raw resource and not a
                // stream.
                return 0;
            }

            // All three capabilities are reported true, so the controller enables pause and both
            // seek buttons.
            @Override
            public boolean canPause() {
                return true;
            }

            @Override
            public boolean canSeekBackward() {
                return true;
            }

            @Override
            public boolean canSeekForward() {
                return true;
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }


        };
        mc.setMediaPlayer(mpc);

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
            }
        });

    }

    private void createPlayer() {
        // gelen_id must be set by gelenId beforehand, or create fails and mp.start throws.
        mp = MediaPlayer.create(getActivity(), gelen_id);
        // MediaPlayer.create returns an already prepared player, so start can be called at once;
        // looping makes the track repeat for as long as the screen stays.
        mp.start();
        mp.setLooping(true);
    }

    public void gelenId(int id) {
        // Called by the activity before the fragment transaction commits, so the id is in place
        // when onActivityCreated runs; it is logged under the tag GEL.
        Log.d("GEL", "Gelen id: " + id);
        gelen_id = id;
    }


}
