/*
 * Lists wallpaper thumbnails as cards and opens the tapped one in
 * ImageSliderFullScreenWallpaperActivity, along with the whole list and the context needed to keep
 * paging. Three constructors set different subsets of the context fields: the five title, category
 * and tags strings; the all and isPopular flags; or none. The click works out the current page and
 * the count in the last page from the list size, treating the list as blocks of 40.
 */
package com.app.celebritieswallpapershd.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.ImageSliderFullScreenWallpaperActivity;
import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.model.WallpaperModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.Serializable;
import java.util.List;

public class WallpaperModelRecycleViewAdapter extends RecyclerView.Adapter<WallpaperModelRecycleViewAdapter.MyViewHolder>{
    private Context mContext;
    private List<WallpaperModel> listdata;
    private int flag =0;
    private String title;
    private String titleId;
    private String category;
    private String categoryId;
    private String tags;
    private boolean all;
    private boolean isPopular;


    public WallpaperModelRecycleViewAdapter(Context mContext, List<WallpaperModel> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }

    public WallpaperModelRecycleViewAdapter(Context mContext, List<WallpaperModel> listdata, String title, String titleId, String category, String categoryId,String tags) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.title = title;
        this.titleId = titleId;
        this.category = category;
        this.categoryId = categoryId;
        this.tags=tags;
    }

    public WallpaperModelRecycleViewAdapter(Context mContext, List<WallpaperModel> listdata, boolean all, boolean isPopular) {
        this.mContext = mContext;
        this.listdata = listdata;
        this.all = all;
        this.isPopular = isPopular;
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
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(mContext);
        View v= inflater.inflate(R.layout.cardview,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

        // Cards load getThumbnailUrl(), not the full url, with loading3 as the placeholder.
        Glide.with(mContext)
                .load(listdata.get(i).getThumbnailUrl())
                .thumbnail(Glide.with(mContext).load(R.drawable.loading3).centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(myViewHolder.thumbnails);

        myViewHolder.linearLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ImageSliderFullScreenWallpaperActivity.class);
                // url carries the thumbnail url and originalUrl carries the full getUrl(), so the
                // next screen receives both addresses.
                intent.putExtra("url",listdata.get(i).getThumbnailUrl());
                intent.putExtra("originalUrl",listdata.get(i).getUrl());
                intent.putExtra("imgName",listdata.get(i).getName());
                // The cast throws ClassCastException unless the runtime list class implements
                // Serializable; the receiving screen gets the whole list plus currentPosition.
                intent.putExtra("list",(Serializable)listdata);
                intent.putExtra("currentPosition",i);

                // currentTotalItems is the count in the last block of 40. It is 40 when the size
                // divides evenly; otherwise it is the size minus the full blocks, e.g. 95 items
                // gives 95 - 2*40 = 15.
                if(listdata.size()%40==0){
                    intent.putExtra("currentTotalItems",40);
                }else{
                    int currentTotalItems=listdata.size()-((listdata.size()/40)*40);
                    intent.putExtra("currentTotalItems",currentTotalItems);
                    Log.d("MYTAGS", ""+currentTotalItems);

                }

                // currentPage counts blocks rounded up: 80 items gives 2, and 95 gives 95/40 = 2
                // plus one for the partial block, so 3.
                int page=listdata.size()/40;
                if(listdata.size()%40==0){
                    intent.putExtra("currentPage",page);
                }else{
                    page++;
                    intent.putExtra("currentPage",page);
                }
                // These context extras are sent whether or not the chosen constructor set them, so
                // the receiver sees null strings or false for unset values.
                intent.putExtra("category",category);
                intent.putExtra("title",title);
                intent.putExtra("categoryId",categoryId);
                intent.putExtra("titleId",titleId);
                intent.putExtra("tags",tags);
                intent.putExtra("all",all);
                intent.putExtra("isPopular",isPopular);


                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

}
