/*
 * Displays CategoryPojo images as cards and opens a tapped one full screen. onCreateViewHolder
 * inflates the cardview layout and keeps its image and click area in MyViewHolder.
 * onBindViewHolder loads the image url through Glide and attaches a click listener that starts
 * WallpaperFullScreenActivity with that item's url and name.
 */
package com.app.celebritieswallpapershd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.WallpaperFullScreenActivity;
import com.app.celebritieswallpapershd.model.CategoryPojo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Reference to the caller's list. Binding and the click both index into it, so it must still
     * hold an item at that position when the card is tapped.
     */
    private List<CategoryPojo> listdata;
    private int flag =0;

    public RecycleViewAdapter(Context mContext, List<CategoryPojo> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnails;
        LinearLayout linearLayout;
        public MyViewHolder(View view) {
            super(view);
            thumbnails = view.findViewById(R.id.imageofcard);
            linearLayout = view.findViewById(R.id.lLayout);
        }
    }
    @Override
    public RecycleViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(mContext);
        View v= inflater.inflate(R.layout.cardview,parent,false);
        return new RecycleViewAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecycleViewAdapter.MyViewHolder myViewHolder, final int position) {

        // The placeholder is loading3, center-cropped, as a thumbnail request; the getImgUrl()
        // loaded here is also what the click sends as url.
        Glide.with(mContext)
                .load(listdata.get(position).getImgUrl())
                .thumbnail(Glide.with(mContext).load(R.drawable.loading3).centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(myViewHolder.thumbnails);

        myViewHolder.linearLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The url and imgName extras are read from the list at tap time, using the
                // position captured when this card was bound.
                Intent i = new Intent(mContext,WallpaperFullScreenActivity.class);
                i.putExtra("url",listdata.get(position).getImgUrl());
                i.putExtra("imgName",listdata.get(position).getImgName());

                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

}
