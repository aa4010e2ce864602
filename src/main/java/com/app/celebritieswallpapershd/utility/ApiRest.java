/*
 * Retrofit declarations of the wallpaper backend's endpoints, resolved against the client's base
 * URL. The list endpoints take page and size query parameters and return a CustomPage of models.
 * Retrofit leaves out any query parameter passed as null, so a null isPopular sends the request
 * without that parameter. Path values such as tags are URL-encoded into their path segment.
 */
package com.app.celebritieswallpapershd.utility;

import com.app.celebritieswallpapershd.model.CategoryModel;
import com.app.celebritieswallpapershd.model.CustomPage;
import com.app.celebritieswallpapershd.model.TitleModel;
import com.app.celebritieswallpapershd.model.WallpaperModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRest {
    @GET("api/bollywood-wallpapers/wallpaper")
    Call<CustomPage<WallpaperModel>> getAllWallpapers(@Query("page") Integer page,
                                                      @Query("size") Integer size, @Query("isPopular") Boolean isPopular);

    @GET("api/bollywood-wallpapers/category/{categoryId}/wallpaper")
    Call<CustomPage<WallpaperModel>> getWallpapersByCategory(@Path("categoryId") Integer categoryId,
                                                             @Query("page") Integer page,
                                                             @Query("size") Integer size);

    @GET("api/bollywood-wallpapers/wallpaper/search/{tags}")
    Call<CustomPage<WallpaperModel>> getWallpapersByTags(@Path("tags") String tags,
                                                         @Query("page") Integer page,
                                                         @Query("size") Integer size);

    /**
     * Titles are addressed under the category path but by title id alone; the request carries no
     * category id.
     */
    @GET("api/bollywood-wallpapers/category/title/{titleId}/wallpaper")
    Call<CustomPage<WallpaperModel>> getWallpapersByTitle(@Path("titleId") Integer titleId,
                                                         @Query("page") Integer page,
                                                         @Query("size") Integer size);

    @GET("api/bollywood-wallpapers/category")
    Call<CustomPage<CategoryModel>> getAllCategory(@Query("page") Integer page,
                                                   @Query("size") Integer size);

    @GET("api/bollywood-wallpapers/category/{categoryId}/title")
    Call<CustomPage<TitleModel>> getAllTitlesByCategory(@Path("categoryId") Integer categoryId,
                                                        @Query("page") Integer page,
                                                        @Query("size") Integer size);

    /**
     * Sends a PUT with no body, naming the wallpaper by its string id. WallpaperApiService
     * executes it and does not read the returned body.
     */
    @PUT("api/bollywood-wallpapers/wallpapers/{wallpaperId}/download-count")
    Call<ResponseBody> updateDownloadCount(@Path("wallpaperId") String wallpaperId);
}
