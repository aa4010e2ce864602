/*
 * Shows a two-column grid of wallpapers for one tag, category or title, loaded forty at a time
 * through Retrofit and extended as the user scrolls. A constructor stores the filter, and
 * onSaveInstanceState and onCreate carry it across recreation. onCreateView builds the view once
 * through addDetails, which attaches the adapter, asks for the first page and adds a scroll
 * listener. getDataFromServer picks the endpoint from whichever filter is set. Its callback
 * appends each page to the shared list, advances currentPage and clears isLoading, which lets the
 * listener ask for the next page.
 */
package com.app.celebritieswallpapershd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

import timber.log.Timber;

public class CommonFragment extends Fragment {

    private View view;
    /**
     * Lets onCreateView hand back the same view, with its loaded list and listener, when the view
     * is asked for again, instead of rebuilding and refetching.
     */
    private boolean isPageLoaded = false;
    RecyclerView recyclerView;
    WallpaperModelRecycleViewAdapter recycleViewAdapter;
    /**
     * Shared by the adapter and the response callback; pages are appended to it and nothing here
     * removes them.
     */
    private List<WallpaperModel> wallpaperList = new ArrayList<>();
    ProgressBar progressBar, progressBarCenter;

    /**
     * Starts true so scrolling cannot start a load before the first page arrives. Every answer
     * clears it, so after a failure or exception the next scroll to the end asks for the page
     * again.
     */
    boolean isLoading = true;
    boolean mainLoaded = false;
    Context context;
    /**
     * Holds the zero-based number of the last page received; starting at -1 makes the first
     * request ask for page 0.
     */
    int currentPage = -1;
    int lastPage = 0;
    /**
     * Number of items in the most recent page only; the scroll listener stops paging once it is
     * under the page size of 40.
     */
    int totalItems = 0;
    RequestQueue requestQueue;
    TextView textView;

    String tags = null;
    Integer categoryId;
    String category;
    Integer titleId;
    String title;

    public CommonFragment() {
    }

    /**
     * When Android recreates a fragment it uses the no-argument constructor; onCreate then reads
     * the fields back from the state that onSaveInstanceState kept.
     */
    public CommonFragment(String tag) {
        this.tags = tag;
    }

    /**
     * Leaves tags and category null, so getDataFromServer falls through to the title branch.
     */
    public CommonFragment(String title, Integer titleId) {
        this.title = title;
        this.titleId = titleId;
    }

    /**
     * Tags take priority over category in getDataFromServer, so when both are given the tag
     * endpoint is used.
     */
    public CommonFragment(String category, Integer categoryId, String tags) {
        this.category = category;
        this.categoryId = categoryId;
        this.tags = tags;
    }

    // Inflate the layout for this fragment
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (!isPageLoaded) {

            context = getContext();
            view = inflater.inflate(R.layout.home_fragment, container, false);
            Timber.tag("DEMO-POPULAR").d("On Create View- page loaded first time " + isPageLoaded);

            // Runs before isPageLoaded is set and starts the first request, so the view is wired
            // and the first load is started only once per fragment instance.
            addDetails();
            isPageLoaded = true;
            return view;
        } else {
            return view;
        }

    }

    public void addDetails() {
        progressBar = view.findViewById(R.id.progress_home);
        progressBarCenter = view.findViewById(R.id.progress_home_center);
        recyclerView = view.findViewById(R.id.home_recycle);
        textView = view.findViewById(R.id.textview_not_found);
        // String.valueOf turns a null Integer into the text "null", so the adapter always receives
        // strings for both ids, even for the filter that was not set.
        recycleViewAdapter = new WallpaperModelRecycleViewAdapter(getContext(), wallpaperList, title, String.valueOf(titleId), category, String.valueOf(categoryId), tags);
        // Two wallpapers per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(recycleViewAdapter);
        // Only the bottom bar is hidden here; the centred bar keeps its layout visibility until
        // the first answer or failure hides it.
        progressBar.setVisibility(View.GONE);

        // Queued before the listener is added; isLoading is still true, so no scroll can start a
        // second request while this one runs.
        getDataFromServer();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // These three counts are only logged; the decision below uses the item count and
                // the last fully visible position.
                int totalItemCount = gridLayoutManager.getItemCount();
                int childCount = gridLayoutManager.getChildCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                Timber.tag("DEMCOUNT").d("" + childCount + " " + totalItemCount + " " + firstVisibleItem);

                if (!isLoading) {
                    Timber.tag("DEMO").d("%s", gridLayoutManager.findLastCompletelyVisibleItemPosition());
                    // A load starts once the last fully visible position is seven from the end or
                    // nearer. For example, with 80 items loaded it fires at position 73 on, so a
                    // fling that skips past that position triggers it too.
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - 1 - 6) {
                        // A page shorter than 40 is taken as the last one. For example, a final
                        // page of 13 items leaves totalItems at 13, and no further page is
                        // requested.
                        if (totalItems < 40) {
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);

                        getDataFromServer();
                        // The callback also runs on the main thread, so it cannot clear the flag
                        // before this line sets it; further scroll events are ignored until the
                        // answer arrives.
                        isLoading = true;
                        Timber.tag("DEMO").d("LOAD MORE........");
                    }
                }
            }

        });

    }

    public void getDataFromServer() {
        ApiRest apiRest = ApiClient.getClient().create(ApiRest.class);

        // Each branch asks for page currentPage + 1 with 40 items; the branch order gives tags
        // first priority, then category, then title.
        Call<CustomPage<WallpaperModel>> call;
        if (tags != null) {
            call = apiRest.getWallpapersByTags(tags, currentPage + 1, 40);

        } else if (category != null) {
            call = apiRest.getWallpapersByCategory(categoryId, currentPage + 1, 40);
        } else if (title != null) {
            call = apiRest.getWallpapersByTitle(titleId, currentPage + 1, 40);
        } else {
            // With none of the three filters set, the category endpoint is called with whatever
            // categoryId holds.
            call = apiRest.getWallpapersByCategory(categoryId, currentPage + 1, 40);
        }

        call.enqueue(new Callback<CustomPage<WallpaperModel>>() {
            @Override
            public void onResponse(Call<CustomPage<WallpaperModel>> call, Response<CustomPage<WallpaperModel>> response) {
                try {
                    // Retrofit leaves body() null on an error status, so reading it throws and the
                    // catch branch shows the maintenance message.
                    CustomPage<WallpaperModel> dataPage = response.body();
                    // The next request follows on from the page number the server reports, not
                    // from how many requests were made.
                    currentPage = dataPage.getNumber();
                    totalItems = dataPage.getNumberOfElements();

                    // The not-found text is shown only when the very first page is empty; nothing
                    // here hides it again.
                    if (currentPage == 0) {
                        if (dataPage.getContent().size() == 0) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }


                    wallpaperList.addAll(dataPage.getContent());

                    recycleViewAdapter.notifyDataSetChanged();
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);
                } catch (Exception e) {
                    // Any exception while reading the page ends the load like a failure: the list
                    // stays as it was and both bars are hidden.
                    Timber.tag("fizul").e(e);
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
                // Covers network and conversion errors; the toast, the cleared flag and the hidden
                // bars match the catch branch above.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Unable to fetch wallpapers check your internet connection or Restart you App", Toast.LENGTH_LONG).show();
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                Timber.tag("fizul").d("Unable to fetch wallpapers check your internet connection or Restart you App");
                progressBarCenter.setVisibility(View.GONE);
                t.printStackTrace();
                call.cancel();
            }


        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DEMO-HOME", "oncreate");
        // The saved state is null on a first creation, so the values from the constructor stay as
        // they are.
        if (savedInstanceState != null) {
            tags = savedInstanceState.getString("tags");
            category = savedInstanceState.getString("category");
            categoryId = (Integer) savedInstanceState.getSerializable("categoryId");
            title = savedInstanceState.getString("title");
            titleId = (Integer) savedInstanceState.getSerializable("titleId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tags", tags);
        outState.putString("category", category);
        // putSerializable keeps a null Integer as null, where putInt would need a number.
        outState.putSerializable("categoryId", categoryId);
        outState.putString("title", title);
        outState.putSerializable("titleId", titleId);
    }

    /**
     * This hook and the ones below only log their names under the tag onCreate uses, tracing the
     * order in which Android calls them.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("DEMO-HOME", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("DEMO-HOME", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();

        Log.d("DEMO-HOME", "onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("DEMO-HOME", "onPause");
    }
}
