/*
 * Shows a one-column list of wallpaper titles for the category named in the launching Intent,
 * loading them page by page from a server through Retrofit. onCreate sets up the list, colours the
 * status bar from the saved theme setting, titles the toolbar and asks for the first page, then
 * adds a scroll listener that asks for later pages near the end of the list. The scroll listener
 * and the asynchronous callbacks share currentPage, totalItems and isLoading. Each response
 * appends its titles to the list the adapter holds and then clears isLoading so that another page
 * can be asked for.
 */
package com.app.celebritieswallpapershd;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.celebritieswallpapershd.adapter.TitleRecycleViewAdapter;
import com.app.celebritieswallpapershd.model.CustomPage;
import com.app.celebritieswallpapershd.model.Title;
import com.app.celebritieswallpapershd.model.TitleModel;
import com.app.celebritieswallpapershd.utility.ApiClient;
import com.app.celebritieswallpapershd.utility.ApiRest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BollywoodTitleActivity extends AppCompatActivity {

    /**
     * The adapter is given this same list object, so appending to it and then calling
     * notifyDataSetChanged is how new pages reach the screen; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<Title> titleList = new ArrayList<>();
    Integer categoryId;
    RecyclerView recyclerView;
    TitleRecycleViewAdapter recycleViewAdapter;
    String category;
    TextView textView;
    ProgressBar progressBar,progressBarCenter;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    private Toolbar toolbar;
    boolean isDarkMode=false;

    boolean mainLoaded=false;
    /**
     * The request asks for currentPage + 1, so this starting value of -1 makes the first call
     * fetch page 0; each response then overwrites it with the page number the server reports.
     */
    int currentPage=-1;
    int lastPage=0;
    /**
     * Holds only the element count of the most recent page, not a running total; the scroll
     * listener reads it to tell whether that page came back full.
     */
    int totalItems=0;
    /**
     * Starts true so that scrolling before the first page arrives sends no extra request.
     */
    boolean isLoading=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bollywood_title);
        progressBarCenter=findViewById(R.id.progress_title_center);
        progressBar=findViewById(R.id.progress_title);
        textView = findViewById(R.id.textview_not_found);
        recyclerView = findViewById(R.id.title_recycle);


            recycleViewAdapter = new TitleRecycleViewAdapter(this, titleList);
            // With a span count of 1 the grid lays items out as a single-column list.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(recycleViewAdapter);

            sharedPreferences = getSharedPreferences("theme",MODE_PRIVATE);
            editor = sharedPreferences.edit();

            // When no value has been saved yet this is false, which gives the light status bar
            // colour below.
            isDarkMode = sharedPreferences.getBoolean("darkTheme",false);

            toolbar = findViewById(R.id.toolbartitle);
            if(!isDarkMode){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                }
            }else {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_light));
                }
            }

            Intent intent = getIntent();

            category = intent.getStringExtra("category");
            // If the extra is missing, -1 is sent to the server unchanged as the category id.
            categoryId = intent.getIntExtra("categoryId", -1);

            if (category != null && !category.isEmpty())
                toolbar.setTitle(category);
            toolbar.setTitleTextAppearance(this, R.style.ToolbarTextAppearance);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            getDataFromServer();


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = gridLayoutManager.getChildCount();
                int totalItemCount = gridLayoutManager.getItemCount();
                int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                Log.d("DEMO COUNT ", visibleItemCount + " " + totalItemCount + " " + pastVisibleItems);
                if (!isLoading) {
                    Log.d("DEMO", "" + (gridLayoutManager.findLastCompletelyVisibleItemPosition()));
                    // Load the next page once the list is close to its end, also after a fling past
                    // the seventh item from the end
                    if ((gridLayoutManager.findLastCompletelyVisibleItemPosition()) >= totalItemCount - 1 - 6) {
                        // 40 is the page size used in the request. A page shorter than that means
                        // the server has nothing further, so no request is sent: after pages of 40
                        // and then 12, scrolling to the end stops here.
                        if (totalItems < 40) {
                            return;
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        getDataFromServer();
                        // Retrofit runs Android callbacks on the main thread, which is also where
                        // this listener runs, so the response cannot clear the flag before this
                        // line sets it. The flag then blocks repeat requests while the user keeps
                        // scrolling.
                        isLoading = true;
                        Log.d("DEMO", "LOAD MORE........");

                    }
                }
            }
        });

    }

    public void getDataFromServer(){
        ApiRest onlineApi = ApiClient.getClient().create(ApiRest.class);
        // The three arguments are the category id, the next page index and a page size of 40.
        Call<CustomPage<TitleModel>> onlineCall = onlineApi.getAllTitlesByCategory(categoryId,currentPage+1,40);
        onlineCall.enqueue(new Callback<CustomPage<TitleModel>>() {
            @Override
            public void onResponse(Call<CustomPage<TitleModel>> call, Response<CustomPage<TitleModel>> response) {

                try{
                    CustomPage<TitleModel> titleModelCustomPage= response.body();
                    // If the body is null, this line throws a NullPointerException, which lands in
                    // the catch block below and shows the toast.
                    currentPage = titleModelCustomPage.getNumber();
                    totalItems = titleModelCustomPage.getNumberOfElements();

                    // The "not found" text appears only when the very first page is empty; an
                    // empty later page just adds nothing.
                    if (currentPage == 0 && titleModelCustomPage.getContent().size() == 0) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    for(TitleModel model :titleModelCustomPage.getContent()){
                        Title title = new Title(model.getId(),model.getTitle(),model.getUrl(),model.isPremium());
                        titleList.add(title);
                    }
                    // Rebinds the whole list rather than only the appended range.
                    recycleViewAdapter.notifyDataSetChanged();
                    isLoading = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);

                }catch (Exception e){
                    // Cleared here too, so the next scroll to the end asks for the page again.
                    isLoading = false;
                    Log.d("appdebug",e.getMessage());
                    progressBar.setVisibility(View.GONE);
                    progressBarCenter.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Unable to fetch wallpapers check your internet connection or check after some time",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomPage<TitleModel>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "Unable to fetch wallpapers check your internet connection ERROR",Toast.LENGTH_LONG).show();
                Log.d("appdebug","Unable to fetch wallpapers check your internet connection ERROR");
                t.printStackTrace();
                // As in the catch block, clearing the flag lets the next scroll to the end try the
                // same page again, because currentPage was not advanced.
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                progressBarCenter.setVisibility(View.GONE);
                call.cancel();
            }
        });
    }


}
