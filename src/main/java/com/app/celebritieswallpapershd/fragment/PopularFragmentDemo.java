/*
 * Sets up a three-column grid of CategoryPojo items on the popular_fragment layout, with a scroll
 * listener that only logs item counts. onCreateView inflates the view and creates an empty
 * categoryDetails list. addDetails, which onCreateView does not call, binds the grid and adapter
 * to that list. Nothing in this class adds items to the list or requests data.
 */
package com.app.celebritieswallpapershd.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.adapter.RecycleViewAdapter;
import com.app.celebritieswallpapershd.model.CategoryPojo;

import java.util.ArrayList;
import java.util.List;

public class PopularFragmentDemo extends Fragment {

    private View view;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    ProgressBar progressBarCenter;
    RecycleViewAdapter recycleViewAdapter;
    private boolean isPageLoaded = false;
    private List<CategoryPojo> categoryDetails;
    int page = 1;
    int dataSize = 21;
    int lastIndex = 0;
    boolean isLoading = true;
    boolean mainLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This class never sets isPageLoaded to true, so each call inflates a new view and
        // replaces the list with a new empty one.
        if (!isPageLoaded) {
            view = inflater.inflate(R.layout.popular_fragment, container, false);
            categoryDetails = new ArrayList<>();
        }
        return view;
    }

    /**
     * Must run after onCreateView, because it looks up views in view, which is null until the
     * first inflation.
     */
    public void addDetails() {
        progressBar = view.findViewById(R.id.progress_popular);
        progressBarCenter = view.findViewById(R.id.progress_popular_center);
        recyclerView = view.findViewById(R.id.popular_recycle);
        // The adapter receives the list held at this moment; a later onCreateView assigns a
        // different list, which this adapter was not given.
        recycleViewAdapter = new RecycleViewAdapter(getContext(), categoryDetails);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recycleViewAdapter);
        progressBar.setVisibility(View.GONE);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                // Logs the visible, total and first visible counts on every scroll; no loading
                // follows from them.
                Log.d("DEMO COUNT ", visibleItemCount + " " + totalItemCount + " " + firstVisibleItem);
            }
        });
    }

    /**
     * Like the callbacks after it, this only logs its name together with isPageLoaded.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DEMO-POPULAR", "oncreate" + isPageLoaded);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("DEMO-POPULAR", "onResume" + isPageLoaded);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("DEMO-POPULAR", "onStart" + isPageLoaded);

    }


    @Override
    public void onStop() {
        super.onStop();
        Log.d("DEMO-POPULAR", "onStop" + isPageLoaded);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("DEMO-POPULAR", "onPause" + isPageLoaded);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DEMO-POPULAR", "onDestroy " + isPageLoaded);
    }
}
