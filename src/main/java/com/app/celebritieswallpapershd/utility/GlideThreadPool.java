/*
 * A Callable that builds a Glide request for a thumbnail image but does not start it. The request
 * can be submitted to the shared pool, and the returned builder is later applied to the ImageView
 * from getThumbnail. While the real image loads the request shows the bundled loading image,
 * center-crops both, and caches source and transformed data on disk. Each call increments the
 * shared Constant.count, which is used here only for logging.
 */
package com.app.celebritieswallpapershd.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.app.celebritieswallpapershd.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.concurrent.Callable;

public class GlideThreadPool implements Callable<RequestBuilder<Drawable>> {
    String path;
    Context mContext;
    ImageView thumbnail;


    public GlideThreadPool(String path, Context mContext, ImageView thumbnail) {
        this.path = path;
        this.mContext = mContext;
        this.thumbnail = thumbnail;
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }

    @Override
    public RequestBuilder<Drawable> call() throws Exception {
        Log.d("see",""+(++Constant.count));
        return Glide.with(mContext)
                .load(path)
                .thumbnail(Glide.with(mContext)
                        .load(R.drawable.loading3)
                        .centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
    }
}
