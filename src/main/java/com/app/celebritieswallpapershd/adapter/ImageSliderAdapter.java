/*
 * Feeds a slider of wallpaper images. Each page inflates image_slide_container and loads the
 * WallpaperModel's url into a rounded image view. Pages have no click handling: the adapter only
 * maps a position to an image, and the list size sets the page count.
 */
package com.app.celebritieswallpapershd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.model.WallpaperModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageSliderViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied; position i of this list is page i of the slider.
     */
    private List<WallpaperModel> listdata;


    public ImageSliderAdapter(Context mContext, List<WallpaperModel> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }

    @NonNull
    @Override
    public ImageSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater= LayoutInflater.from(mContext);
        View v= inflater.inflate(R.layout.image_slide_container,parent,false);
        return new ImageSliderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSliderViewHolder holder, int position) {
        // Loads getUrl() rather than a thumbnail url, shows the loading3 drawable as a
        // center-cropped placeholder thumbnail, and keeps all disk cache variants.
        Glide.with(mContext)
                .load(listdata.get(position).getUrl())
                .thumbnail(Glide.with(mContext).load(R.drawable.loading3).centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(holder.roundedImageView);


    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ImageSliderViewHolder extends RecyclerView.ViewHolder{

        private RoundedImageView roundedImageView;
        public ImageSliderViewHolder(@NonNull View itemView) {
            super(itemView);
            roundedImageView = itemView.findViewById(R.id.image_slide);
        }
    }
}
