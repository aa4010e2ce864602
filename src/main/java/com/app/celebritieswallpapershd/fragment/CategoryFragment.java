/*
 * Shows a fixed list of six categories in a single-column grid, with nothing fetched from a
 * server. onCreateView inflates the layout, creates an empty list and calls addDetails. addDetails
 * builds the adapter over that list, fills the list, and only then attaches the adapter, so the
 * first layout pass already sees every entry.
 */
package com.app.celebritieswallpapershd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.adapter.CategoryRecycleViewAdapter;
import com.app.celebritieswallpapershd.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    private View view;
    RecyclerView recyclerView;
    CategoryRecycleViewAdapter recycleViewAdapter;

    private List<Category> categoryList;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.category_fragment,container,false);

        categoryList = new ArrayList<>();

        addDetails();

        return view;
    }

    /**
     * Needs onCreateView to have set view and categoryList first, since it looks up the recycler
     * in view and hands categoryList to the adapter.
     */
    public void addDetails() {

        recyclerView = view.findViewById(R.id.category_recycle);
        recycleViewAdapter = new CategoryRecycleViewAdapter(getContext(), categoryList);
        // A span count of 1 puts one category on each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        // Entries are added in the order they are listed here and before setAdapter is called, so
        // the recycler counts all six from its first layout without a notify call.
        categoryList.add(new Category("Actors",null,R.drawable.actors_category,1,true));
        categoryList.add(new Category("Actress",null,R.drawable.actress_category,2,true));
        categoryList.add(new Category("couple","couple",R.drawable.couples_category,-1,false));
         categoryList.add(new Category("movie","movie",R.drawable.movie_category,-1,false));
        categoryList.add(new Category("Singers","singer",R.drawable.singer_category,3,true));
        categoryList.add(new Category("others","others",R.drawable.others_category,4,false));

        recyclerView.setAdapter(recycleViewAdapter);
    }
}
