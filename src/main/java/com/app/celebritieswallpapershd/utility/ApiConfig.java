/*
 * Computed once at class load from Constant.API_URL; later changes to API_URL are not picked up.
 */
package com.app.celebritieswallpapershd.utility;

public class ApiConfig {
    public static final String WALLPAPER_URL =  Constant.API_URL + "/bollywood-wallpapers";
}
