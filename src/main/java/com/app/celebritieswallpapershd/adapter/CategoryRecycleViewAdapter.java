/*
 * Shows categories as cards in a RecyclerView, each with an image and its name, and opens the next
 * screen when a card is tapped. RecyclerView calls onCreateViewHolder to inflate a
 * categorycardview and keep its three views in MyViewHolder. It then calls onBindViewHolder to
 * fill those views from the Category at that position. A tap routes on isHasSubcategory:
 * categories with subcategories go to BollywoodTitleActivity, and the rest go straight to
 * WallpapersActivity.
 */
package com.app.celebritieswallpapershd.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.BollywoodTitleActivity;
import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.WallpapersActivity;
import com.app.celebritieswallpapershd.model.Category;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CategoryRecycleViewAdapter extends RecyclerView.Adapter<CategoryRecycleViewAdapter.MyViewHolder>{
    private Context mContext;
    /**
     * Backing list, read by index on every bind and sized by getItemCount. The adapter keeps the
     * caller's reference rather than a copy, so changes to it appear only after a notify call on
     * the adapter.
     */
    private List<Category> listdata;

    private int flag =0;

    public CategoryRecycleViewAdapter(Context mContext, List<Category> listdata) {
        this.mContext = mContext;
        this.listdata = listdata;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        ImageView imageView;
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            relativeLayout = view.findViewById(R.id.category_rl);
            imageView = view.findViewById(R.id.category_imageview);
            textView = view.findViewById(R.id.category_textview);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(mContext);
        View v= inflater.inflate(R.layout.categorycardview,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        final Category category = listdata.get(position);
        // Glide shows the loading3 drawable as a thumbnail until the category image arrives and
        // center-crops both. DiskCacheStrategy.ALL keeps source and transformed copies on disk, so
        // rebinding a card that scrolled back into view can read from cache.
        Glide.with(mContext)
                .load(category.getImageId())
                .thumbnail(Glide.with(mContext).load(R.drawable.loading3).centerCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                .into(myViewHolder.imageView);

        // The name is uppercased for display only; the click passes the unchanged getCategory()
        // value as the category extra.
        myViewHolder.textView.setText(category.getCategory().toUpperCase());
        Typeface tf = Typeface.create("sans-serif-condensed", Typeface.BOLD_ITALIC);
        myViewHolder.textView.setTypeface(tf);
        myViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // Both branches pass category and categoryId under the same keys; only the branch
                // to WallpapersActivity also passes tags.
                if(category.isHasSubcategory()){
                    Intent i = new Intent(mContext,BollywoodTitleActivity.class);
                    i.putExtra("category",category.getCategory());
                    i.putExtra("categoryId",category.getCategoryId());
                    mContext.startActivity(i);

                }else{

                    Intent i = new Intent(mContext,WallpapersActivity.class);
                    i.putExtra("category",category.getCategory());
                    i.putExtra("categoryId",category.getCategoryId());
                    i.putExtra("tags",category.getTags());
                    mContext.startActivity(i);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

}
