/*
 * Shows a list of wallpaper items as RecyclerView cards. Each card loads its item's thumbnail with
 * Glide. Tapping a card opens WallpaperFullScreenActivity with the item's thumbnail path, full
 * path and name as extras. The adapter keeps the caller's context and list by reference, so the
 * item count always reflects the list's current size.
 */
package com.app.celebritieswallpapershd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.WallpaperFullScreenActivity;
import com.app.celebritieswallpapershd.model.WallpaperPojo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class WallpaperRecycleViewAdapter extends RecyclerView.Adapter<WallpaperRecycleViewAdapter.MyViewHolder>{
    private Context mContext;
    private List<WallpaperPojo> listdata;
    private int flag = 0;

    public WallpaperRecycleViewAdapter(Context context, List<WallpaperPojo> list) {
        mContext = context;
        listdata = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The loading3 drawable shows as a thumbnail request until the real image arrives.
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        Glide
                .with(mContext)
                .load(listdata.get(position).getThumbnailPath())
                .thumbnail(Glide.with(mContext).load(R.drawable.loading3).centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.thumbnails);


        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WallpaperFullScreenActivity.class);
                // The listener captures the position from bind time, so the extras come from
                // whatever item sits at that index in listdata when the card is clicked.
                intent.putExtra("url", listdata.get(position).getThumbnailPath());
                intent.putExtra("originalUrl", listdata.get(position).getPath());
                intent.putExtra("imgName", listdata.get(position).getName());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnails;
        LinearLayout linearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Both ids are looked up in the cardview layout inflated in onCreateViewHolder.
            thumbnails = itemView.findViewById(R.id.imageofcard);
            linearLayout = itemView.findViewById(R.id.lLayout);
        }
    }
}
