/*
 * Shows a vertical list with one row per track id in Music.Musics, each row labelled by its
 * 1-based number. A tap on a row's play button reaches the adapter's CustomItemClickListener,
 * which looks up the id at that row's position and passes it to the hosting activity through
 * ITransId.idAl.
 */
package com.galletix.newindiandisco;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public class ListeFragment extends Fragment {
    RecyclerView recyclerView;
    List<Music> list_music;
    FragmentManager manager;
    DiscoFragment discoFragment;
    Button btnDiscoBaslat;
    FragmentTransaction transaction;
    int id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listefragment_layout, container, false);
        recyclerView = view.findViewById(R.id.recList);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // The list starts scrolled to its first row.
        llm.scrollToPosition(0);
        recyclerView.setLayoutManager(llm);
        list_music = new ArrayList<Music>();
        /*
        Listemdeki elemanları tutar
         */

        for (int i = 0; i < Music.Musics.length; i++) {
            // Builds as many rows as there are ids, so every row position is a valid index into
            // Music.Musics; i = 0 gives "1. Bolly Disco".
            list_music.add(new Music((i + 1) + ". Bolly Disco"));
        }
        /*
        Tıklanan pozisyona ait müzik id'sini MainActivity'ye iletir
         */
        RecyclerAdapter adapter = new RecyclerAdapter(list_music, new CustomItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Uses pos as the index into the static array.
                sendId(Music.Musics[pos]);
            }
        });
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // relaying itself out.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return view;
    }

    /*
        id'yi iletir
     */
    public void sendId(int id) {
        // The host must implement ITransId or this cast throws ClassCastException; MainActivity
        // does.
        ITransId itrans = (ITransId) getActivity();
        itrans.idAl(id);
    }
}
