/*
 * Hosts the track list in the activity_main container and, when a track is picked, swaps in its
 * DiscoFragment with a back-stack entry so that Back returns to the list.
 */
package com.galletix.newindiandisco;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements ITransId {
    FragmentManager fragmentManager;
    DiscoFragment discoFragment;
    ListeFragment listeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        listeFragment = new ListeFragment();
        // One DiscoFragment is made per activity instance and reused for every track chosen.
        discoFragment = new DiscoFragment();
        // A recreated activity gets its fragments back from the saved state, so the list is added once.
        if (savedInstanceState == null) {
            transaction.add(R.id.activity_main, listeFragment);
        }
        transaction.commit();
    }

    @Override
    @SuppressLint("NewApi")
    public void idAl(int id) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_main, discoFragment);
        transaction.addToBackStack(null);
        // The id is set before commit, and commit only schedules the change, so the fragment
        // already has the id when it builds its player.
        discoFragment.gelenId(id);
        transaction.commit();

    }

    @Override
    public void onBackPressed() {
        int count = getFragmentManager().getBackStackEntryCount();
        // A pending disco entry is popped to return to the list; with an empty stack the default
        // Back behavior applies.
        if (count > 0 ) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
