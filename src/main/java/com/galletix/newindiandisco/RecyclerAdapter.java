/*
 * Turns each Music in the list into a music_card row showing its name, and forwards taps on the
 * row's btnPlay button to the CustomItemClickListener with the row's position. onCreateViewHolder
 * wires the click once per holder, and onBindViewHolder only fills in text, so a recycled row
 * keeps a single listener.
 */
package com.galletix.newindiandisco;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
    /*
        Dışarıdaki implements kısmı ile burdaki yapı birleşerek tıklanan eleman hakkında bilgi adını, ıd'sini yada herhangi bir bilgi alınabilir
     */

    List<Music> list_music; /*dönen veriyi tutuyoruz daha sonra bindViewHolder metodunda da tanıyoruz. Bu metot listenin tutuklarını tek tek gezmemizi sağlıyor */
    CustomItemClickListener listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_card, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(itemview);
        // The position is read when the click happens, not when the holder is made, so a recycled
        // holder reports the row it currently shows.
        itemview.findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, viewHolder.getPosition());
            }
        });
        return viewHolder;
    }

    public RecyclerAdapter(List<Music> list_music, CustomItemClickListener customItemClickListener) {
        // Keeps the caller's list itself rather than a copy, so getItemCount follows that same
        // list.
        this.list_music = list_music;
        listener = customItemClickListener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.musicName.setText(list_music.get(i).getName());
    }

    @Override
    public int getItemCount() {
        return list_music.size();
    }

    /**
     * Looks up txtName and cardView once per inflated row so that binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView musicName;
        public CardView cardView;

        public ViewHolder(View itemview) {
            super(itemview);
            musicName = itemview.findViewById(R.id.txtName);
            cardView = itemview.findViewById(R.id.cardView);
        }
    }
}
