/*
 * Shows a three-column grid of wallpapers for one fixed category, fetched as JSON pages with
 * Volley and extended as the user scrolls. onCreateView creates the list and request queue once
 * and calls addDetails, which attaches the adapter, asks for the first page and adds a scroll
 * listener. getDataVolley requests page currentPage + 1. Its listener turns each JSON item into a
 * WallpaperPojo, appends it to the shared list and updates currentPage and lastPage, which the
 * scroll listener compares to decide whether paging is done. onDestroy stops the queue.
 */
package com.app.celebritieswallpapershd.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.app.celebritieswallpapershd.R;
import com.app.celebritieswallpapershd.adapter.WallpaperRecycleViewAdapter;
import com.app.celebritieswallpapershd.model.WallpaperPojo;
import com.app.celebritieswallpapershd.utility.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CricketerFragment extends Fragment {

    private View view;
    /**
     * Makes later onCreateView calls return the same view, list and queue instead of building and
     * fetching again.
     */
    private boolean isPageLoaded = false;
    RecyclerView recyclerView;
    WallpaperRecycleViewAdapter recycleViewAdapter;
    private List<WallpaperPojo> wallpapersList;
    ProgressBar progressBar, progressBarCenter;
    /**
     * Starts true so no scroll can start a load before the first answer arrives.
     */
    boolean isLoading = true;
    boolean mainLoaded = false;

    /**
     * One-based here: it is 0 before any answer, so the first URL asks for page=1.
     */
    int currentPage = 0;
    /**
     * Stays 0 until the first answer, which fills it from last_page.
     */
    int lastPage = 0;
    int totalItems = 0;
    RequestQueue requestQueue;

    // Inflate the layout for this fragment
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (!isPageLoaded) {
            view = inflater.inflate(R.layout.popular_fragment,container,false);

            wallpapersList = new ArrayList<>();
            // One queue per fragment, created only when the view is first built and stopped in
            // onDestroy.
            requestQueue = Volley.newRequestQueue(getContext());
            Log.d("DEMO-POPULAR", "On Create View- page loaded first time " + isPageLoaded);

            addDetails();
            isPageLoaded = true;
            return view;
        } else {
            return view;
        }

    }

    public void addDetails() {
        progressBar = view.findViewById(R.id.progress_popular);
        progressBarCenter = view.findViewById(R.id.progress_popular_center);
        recyclerView = view.findViewById(R.id.popular_recycle);
        recycleViewAdapter = new WallpaperRecycleViewAdapter(getContext(), wallpapersList);
        // Three wallpapers per row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);


        recyclerView.setAdapter(recycleViewAdapter);
        progressBar.setVisibility(View.GONE);

        // Queued before the listener exists; isLoading is still true, so scrolling cannot start a
        // second request until this one answers.
        getDataVolley();



        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only totalItemCount feeds the decision below; the other two counts are logged.
                int totalItemCount = gridLayoutManager.getItemCount();
                int childCount = gridLayoutManager.getChildCount();
                int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();

                Log.d("DEMO COUNT " , ""+childCount + " " +totalItemCount+" "+firstVisibleItem);

                if (!isLoading) {
                    Log.d("DEMO", gridLayoutManager.findLastCompletelyVisibleItemPosition() + "");
                    // A load starts once the last fully visible position reaches the item count
                    // minus seven. For example, with 42 items it fires at position 35 or later.
                    if (gridLayoutManager.findLastCompletelyVisibleItemPosition() >= totalItemCount - 1 - 6) {
                        // Paging stops once the server's last page has been received.
                        if (currentPage >= lastPage) {
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);

                        getDataVolley();
                        // Set after queuing because the request is asynchronous. Every answer clears
                        // it, so after an error the next scroll to the end asks again.
                        isLoading = true;
                        Log.d("DEMO", "LOAD MORE........");
                    }
                }
            }

        });
    }

    public void getDataVolley() {
        // For example, with currentPage at 2 the URL ends in
        // /wallpapers/category/cricketer?page=3.
        String url = Constant.API_URL + "/wallpapers/category/cricketer?page="+(currentPage+1);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String responseString) {
                        // Volley delivers this on the main thread, so the adapter and progress
                        // bars can be touched directly.
                        try {

                            JSONObject response = new JSONObject(responseString);

                            // Read from the first answer only; later pages leave lastPage as it
                            // is.
                            if(lastPage ==0){
                                lastPage = response.getInt("last_page");
                            }
                            // The next request is one past the page the server says it returned.
                            currentPage = response.getInt("current_page");
                            totalItems = response.getInt("total");



                            JSONArray list = response.getJSONArray("data");

                            // Items are appended in the order of the data array. A JSON error at
                            // any point moves to the catch below, which clears isLoading and hides
                            // both bars.
                            for(int i=0;i<list.length();i++){
                                WallpaperPojo wallpaperPojo = Constant.jsonToWallpaperPoji(list.getJSONObject(i));
                                wallpapersList.add(wallpaperPojo);
                            }
                            recycleViewAdapter.notifyDataSetChanged();

                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            progressBarCenter.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Log.d("fizul", e.getMessage());
                            isLoading = false;
                            progressBar.setVisibility(View.GONE);
                            progressBarCenter.setVisibility(View.GONE);
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors land here; the list is left unchanged and the user is shown
            // no message.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("fizul", "Unable to fetch wallpapers check your internet connection");
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                progressBarCenter.setVisibility(View.GONE);
            }
        });


        requestQueue.add(stringRequest);
    }


    /**
     * This hook and the ones below log their names together with isPageLoaded, to trace when the
     * view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
        // The queue's dispatcher threads live until it is stopped.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        Log.d("DEMO-POPULAR", "onDestroy " + isPageLoaded);
    }
}
