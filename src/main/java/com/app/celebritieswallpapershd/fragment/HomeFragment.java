/*
 * Shows all wallpapers in a two-column grid, loading forty per page through Retrofit and asking
 * for the next page as the user nears the end. onCreateView builds the view once and calls
 * addDetails, which attaches the adapter, requests page 0 and adds the scroll listener.
 * getDataFromServer's callback appends each page to the shared list, records the page number and
 * item count, and clears isLoading so the listener may start the next request. Paging stops once a
 * page comes back with fewer than 40 items.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class HomeFragment extends Fragment {

    private View view;
    /**
     * Makes later onCreateView calls hand back the same view and list instead of rebuilding and
     * fetching again.
     */
    private boolean isPageLoaded = false;
    RecyclerView recyclerView;
    WallpaperModelRecycleViewAdapter recycleViewAdapter;
    /**
     * Shared by the adapter and the response callback; each page is appended at the end.
     */
    private List<WallpaperModel> wallpaperList = new ArrayList<>();
    ProgressBar progressBar, progressBarCenter;

    /**
     * Starts true so no scroll load can begin before the first page arrives. Every answer clears
     * it, so after a failure the next scroll to the end asks for the page again.
     */
    boolean isLoading = true;
    boolean mainLoaded = false;

    /**
     * Is -1 before any answer, so the first request asks for page 0; after that it holds the
     * zero-based number of the last page received.
     */
    int currentPage = -1;
    int lastPage = 0;
    /**
     * Items in the latest page, not a running total; the scroll listener compares it with the page
     * size of 40.
     */
    int totalItems = 0;
    TextView textView;

    // Inflate the layout for this fragment
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (!isPageLoaded) {

            view = inflater.inflate(R.layout.home_fragment, container, false);
            Timber.tag("DEMO-POPULAR").d("On Create View- page loaded first time " + isPageLoaded);

            addDetails();
            // Set only after addDetails has wired the view and started the first load.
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
        // The two boolean arguments are passed straight to the adapter; nothing in this class
        // reads them.
        recycleViewAdapter = new WallpaperModelRecycleViewAdapter(getContext(), wallpaperList,true,false);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(recycleViewAdapter);
        // Only the bottom bar is hidden here; the centred bar stays as the layout sets it until
        // the first answer or failure.
        progressBar.setVisibility(View.GONE);

        // Queued before the listener is added, while isLoading is still true, so scrolling cannot
        // start a second request meanwhile.
        getDataFromServer();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only totalItemCount and the last fully visible position decide below; the other
                // counts are logged.
                int totalItemCount = gridLayoutManager.getItemCount();
                int childCount = gridLayoutManager.getChildCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                Log.d("DEMO COUNT ", "" + childCount + " " + totalItemCount + " " + firstVisibleItem+" "+totalItems);
                Timber.tag("DEMO").i(childCount + " " + totalItemCount + " " + firstVisibleItem);

                if (!isLoading) {
                    Log.d("DEMO COUNT ", "last "+gridLayoutManager.findLastCompletelyVisibleItemPosition());
                    Timber.tag("DEMO").i("%s", gridLayoutManager.findLastCompletelyVisibleItemPosition());
                    // Fires once the last fully visible position is seven from the end or nearer.
                    // For example, with 40 items loaded it fires at position 33, and a fast fling
                    // past it counts too.
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - 1 - 6) {
                            // For example, after a page of 25 items totalItems is 25 and no more
                            // pages are requested; after a full page of 40 the next one is.
                            if(totalItems<40)
                                return;
                        progressBar.setVisibility(View.VISIBLE);

                        getDataFromServer();
                        // The callback runs on the main thread too, so it cannot clear this flag
                        // before it is set here.
                        isLoading = true;
                        Log.d("DEMO", "LOAD MORE........");
                    }
                }
            }

        });

    }

    public void getDataFromServer() {
        ApiRest apiRest = ApiClient.getClient().create(ApiRest.class);
        // Asks for page currentPage + 1 with 40 items, passing false as the third argument on
        // every request.
        Call<CustomPage<WallpaperModel>> call = apiRest.getAllWallpapers(currentPage+1, 40,false);
        call.enqueue(new Callback<CustomPage<WallpaperModel>>() {
            @Override
            public void onResponse(Call<CustomPage<WallpaperModel>> call, Response<CustomPage<WallpaperModel>> response) {
                try {
                    // Retrofit gives a null body on an error status; reading it throws, and the
                    // catch shows the maintenance message.
                    CustomPage<WallpaperModel> dataPage = response.body();
                    currentPage = dataPage.getNumber();
                    totalItems = dataPage.getNumberOfElements();

                    // The not-found text appears only when the very first page is empty; nothing
                    // here hides it again.
                    if (currentPage == 0) {
                        if (dataPage.getContent().size() == 0) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Appended after the existing items, so earlier pages stay in place.
                    wallpaperList.addAll(dataPage.getContent());

                    recycleViewAdapter.notifyDataSetChanged();
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);
                } catch (Exception e) {
                    Timber.tag("fizul").e(e);
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);
                    // A fragment that has left its screen has no context to show a toast in.
                    if (getContext() != null)
                        Toast.makeText(getContext(), "Application is under maintenance, Please check after some times", Toast.LENGTH_LONG).show();
                }

            }

            // Covers network and conversion errors; the toast, cleared flag and hidden bars match
            // the catch branch above.
            @Override
            public void onFailure(Call<CustomPage<WallpaperModel>> call, Throwable t) {
                if (getContext() != null)
                    Toast.makeText(getContext(), "Unable to fetch wallpapers check your internet connection or Restart you App", Toast.LENGTH_LONG).show();
                // Log refuses a null message, and a failure need not carry one.
                Log.e("ERROR", String.valueOf(t.getLocalizedMessage()));
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                Timber.tag("fizul").d("Unable to fetch wallpapers check your internet connection or Restart you App");
                progressBarCenter.setVisibility(View.GONE);
                call.cancel();
            }


        });
    }

    /**
     * This hook and the ones below only log their names under one tag, tracing the order in which
     * Android calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DEMO-HOME", "oncreate");
    }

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
