/*
 * Shows server wallpapers in a two-column grid and loads further pages of 40 as the user nears the
 * end. onCreateView inflates the layout once and calls addDetails, which binds the grid to
 * wallpaperList and starts the first fetch through getDataFromServer. The scroll listener and the
 * Retrofit callbacks share currentPage, totalItems and isLoading. The listener asks for a page
 * only while isLoading is false. Each answer appends to the list, records the page number and
 * clears the flag.
 */
package com.app.celebritieswallpapershd.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.adapter.WallpaperModelRecycleViewAdapter;
import com.app.celebritieswallpapershd.model.CustomPage;
import com.app.celebritieswallpapershd.model.WallpaperModel;
import com.app.celebritieswallpapershd.utility.ApiClient;
import com.app.celebritieswallpapershd.utility.ApiRest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class PopularFragment extends Fragment {
    private View view;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    ProgressBar progressBarCenter;
    WallpaperModelRecycleViewAdapter recycleViewAdapter;
    TextView textView;
    RequestQueue requestQueue;
    /**
     * Set after the first inflation, so later onCreateView calls return the same view and keep the
     * wallpapers already fetched instead of fetching again.
     */
    private boolean isPageLoaded = false;
    private List<WallpaperModel> wallpaperList = new ArrayList<>();
    /**
     * Starts true so that scrolling cannot ask for a page before the first answer has arrived.
     */
    boolean isLoading = true;
    boolean mainLoaded = false;
    /**
     * Number of the last page received; -1 makes the first request ask for page 0.
     */
    int currentPage = -1;
    int lastPage = 0;
    /**
     * Element count of the last page received; a value below 40 means the server had no full page
     * left, and paging stops.
     */
    int totalItems = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!isPageLoaded) {
            view = inflater.inflate(R.layout.popular_fragment, container, false);
            Timber.tag("DEMO-POPULAR").d("On Create View- page loaded first time %s", isPageLoaded);
            addDetails();
            isPageLoaded = true;
        }
        return view;
    }

    public void addDetails() {
        progressBar = view.findViewById(R.id.progress_popular);
        progressBarCenter = view.findViewById(R.id.progress_popular_center);
        recyclerView = view.findViewById(R.id.popular_recycle);
        textView = view.findViewById(R.id.textview_not_found);
        // The adapter is given wallpaperList, the same list that onResponse appends to before it
        // calls notifyDataSetChanged.
        recycleViewAdapter = new WallpaperModelRecycleViewAdapter(getContext(), wallpaperList, false, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(recycleViewAdapter);
        // Only the bottom bar is hidden here; the centre bar keeps its layout state until the
        // first answer hides it.
        progressBar.setVisibility(View.GONE);
        // The first fetch starts before the listener is added; isLoading is still true, so the
        // listener stays idle until that fetch answers.
        getDataFromServer();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                Timber.tag("DEMCOUNT").d(visibleItemCount + " " + totalItemCount + " " + firstVisibleItem);
                if (!isLoading) {
                    Timber.tag("DEMO").d("%s", gridLayoutManager.findLastCompletelyVisibleItemPosition());
                    // Fires once the last fully visible position is seven from the end or nearer;
                    // with 40 items loaded that is position 33 on, so a fast fling counts too.
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - 1 - 6) {
                        //bottom of list!
                        if (totalItems < 40) {
                            // A short last page, for example 17 of 40, leaves nothing more to ask
                            // for. isLoading stays false, so every later scroll also ends here. If
                            // the last page holds exactly 40, one more request returns 0 elements,
                            // and that stops paging.
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        getDataFromServer();
                        // The flag is set after enqueueing. Retrofit delivers the callback on the
                        // main thread, which is busy running this listener, so the answer cannot
                        // clear the flag before it is set.
                        isLoading = true;
                        Timber.tag("DEMO").d("LOAD MORE........");
                    }
                }
            }
        });
    }

    public void getDataFromServer() {
        Retrofit retrofit = ApiClient.getClient();
        ApiRest service = retrofit.create(ApiRest.class);
        // Asks for the page after the last one received, 40 items at a time; once page 2 has
        // arrived, currentPage is 2 and the next call asks for page 3.
        Call<CustomPage<WallpaperModel>> call = service.getAllWallpapers(currentPage + 1, 40, true);
        call.enqueue(new Callback<CustomPage<WallpaperModel>>() {
            @Override
            public void onResponse(@NonNull Call<CustomPage<WallpaperModel>> call, @NonNull Response<CustomPage<WallpaperModel>> response) {
                try {
                    // A response that is not successful has a null body, so the next line throws
                    // and the catch below handles it.
                    CustomPage<WallpaperModel> dataPage = response.body();
                    // The next request follows the page number the server reports, not a local
                    // counter.
                    currentPage = dataPage.getNumber();
                    totalItems = dataPage.getNumberOfElements();

                    // Only an empty first page shows the not-found text; an empty later page just
                    // ends paging through totalItems.
                    if (currentPage == 0 && dataPage.getContent().size() == 0) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    wallpaperList.addAll(dataPage.getContent());
                    recycleViewAdapter.notifyDataSetChanged();
                    // Cleared on every answer, so after the catch or onFailure the next scroll to
                    // the end asks for the page again.
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);
                } catch (Exception e) {
                    //Handle gracefully with proper message
                    Timber.tag("kestrel").e(e);
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);
                    // A fragment that has left its screen has no context to show a toast in.
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Application is under maintenance, Please check after some times", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomPage<WallpaperModel>> call, Throwable t) {
                if (getContext() != null)
                    Toast.makeText(getContext(), "Unable to fetch wallpapers check your internet connection or Restart you App", Toast.LENGTH_LONG).show();
                Timber.tag("kestrel").d("Unable to fetch wallpapers check your internet connection or Restart you App");
                t.printStackTrace();
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                progressBarCenter.setVisibility(View.GONE);
                call.cancel();
            }
        });

    }

    /**
     * The lifecycle callbacks from here on only log their name and isPageLoaded under the
     * DEMO-POPULAR tag.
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
