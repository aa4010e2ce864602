package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.celebritieswallpapershd.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding implementation for {@link ActivityImageSliderFullScreenWallpaperBinding} that will be used to bind layout and it's views to the class by only using {@link ActivityImageSliderFullScreenWallpaperBinding#inflate(LayoutInflater)},
 * {@link ActivityImageSliderFullScreenWallpaperBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link ActivityImageSliderFullScreenWallpaperBinding#bind(View)}
 * This Binding class provides the direct access to the views of the layout file
 * through its public fields.
 */
public final class ActivityImageSliderFullScreenWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every view field here is declared nullable, yet bind returns only after every lookup
     * succeeds, so none is null on a built instance.
     */
    @Nullable
    public final AdView adView;
    @Nullable
    public final TextView downloadActionText;
    @Nullable
    public final FloatingActionButton fabDownload;
    @Nullable
    public final FloatingActionButton fabShare;
    @Nullable
    public final ConstraintLayout imageSliderFullScreen;
    @Nullable
    public final LinearLayout llads;
    @Nullable
    public final FloatingActionButton mainFab;
    @Nullable
    public final ProgressBar pBar;
    @Nullable
    public final TextView shareActionText;
    @Nullable
    public final Toolbar toolbarImageSliderFullScreen;
    @Nullable
    public final ViewPager2 viewPagerImageSlider;

    /**
     * Private, so every instance comes through bind and its checks.
     */
    private ActivityImageSliderFullScreenWallpaperBinding(@NonNull ConstraintLayout rootView,
                                                          @Nullable AdView adView,
                                                          @Nullable TextView downloadActionText,
                                                          @Nullable FloatingActionButton fabDownload,
                                                          @Nullable FloatingActionButton fabShare,
                                                          @Nullable ConstraintLayout imageSliderFullScreen,
                                                          @Nullable LinearLayout llads,
                                                          @Nullable FloatingActionButton mainFab,
                                                          @Nullable ProgressBar pBar,
                                                          @Nullable TextView shareActionText,
                                                          @Nullable Toolbar toolbarImageSliderFullScreen,
                                                          @Nullable ViewPager2 viewPagerImageSlider) {
        this.rootView = rootView;
        this.adView = adView;
        this.downloadActionText = downloadActionText;
        this.fabDownload = fabDownload;
        this.fabShare = fabShare;
        this.imageSliderFullScreen = imageSliderFullScreen;
        this.llads = llads;
        this.mainFab = mainFab;
        this.pBar = pBar;
        this.shareActionText = shareActionText;
        this.toolbarImageSliderFullScreen = toolbarImageSliderFullScreen;
        this.viewPagerImageSlider = viewPagerImageSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivityImageSliderFullScreenWallpaperBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivityImageSliderFullScreenWallpaperBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivityImageSliderFullScreenWallpaperBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityImageSliderFullScreenWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivityImageSliderFullScreenWallpaperBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivityImageSliderFullScreenWallpaperBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityImageSliderFullScreenWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false applies the parent's layout params. inflate still
        // returns the layout root, which bind needs, instead of the parent.
        @NonNull View view = inflater.inflate(R.layout.activity_image_slider_full_screen_wallpaper, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivityImageSliderFullScreenWallpaperBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param view The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivityImageSliderFullScreenWallpaperBinding} referencing the views of inflated layout file.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @NonNull
    public static ActivityImageSliderFullScreenWallpaperBinding bind(@NonNull View view) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order, from adView through view_pager_image_slider. A failure sets
        // id and breaks out. With several views missing, only the first in that order is named.
        // The return inside the block is the only way out without a break.
        missingId:
        {
            @SuppressWarnings("ConstantConditions") @Nullable final AdView adView = ViewBindings.findChildViewById(view, R.id.adView);
            if (adView == null) {
                id = R.id.adView;
                break missingId;
            }

            @Nullable final TextView downloadActionText = ViewBindings.findChildViewById(view, R.id.download_action_text);
            if (downloadActionText == null) {
                id = R.id.download_action_text;
                break missingId;
            }

            @Nullable final FloatingActionButton fabDownload = ViewBindings.findChildViewById(view, R.id.fab_download);
            if (fabDownload == null) {
                id = R.id.fab_download;
                break missingId;
            }

            @Nullable final FloatingActionButton fabShare = ViewBindings.findChildViewById(view, R.id.fab_share);
            if (fabShare == null) {
                id = R.id.fab_share;
                break missingId;
            }

            // No lookup here. This field is the root view itself, and findChildViewById searches
            // only below the root. It can never be reported missing, and it is the same object as
            // rootView.
            @NonNull final ConstraintLayout imageSliderFullScreen = (ConstraintLayout) view;

            @Nullable final LinearLayout llads = ViewBindings.findChildViewById(view, R.id.llads);
            if (llads == null) {
                id = R.id.llads;
                break missingId;
            }

            @Nullable final FloatingActionButton mainFab = ViewBindings.findChildViewById(view, R.id.main_fab);
            if (mainFab == null) {
                id = R.id.main_fab;
                break missingId;
            }

            @Nullable final ProgressBar pBar = ViewBindings.findChildViewById(view, R.id.pBar);
            if (pBar == null) {
                id = R.id.pBar;
                break missingId;
            }

            @Nullable final TextView shareActionText = ViewBindings.findChildViewById(view, R.id.share_action_text);
            if (shareActionText == null) {
                id = R.id.share_action_text;
                break missingId;
            }

            @Nullable final Toolbar toolbarImageSliderFullScreen = ViewBindings.findChildViewById(view, R.id.toolbar_image_slider_full_screen);
            if (toolbarImageSliderFullScreen == null) {
                id = R.id.toolbar_image_slider_full_screen;
                break missingId;
            }

            @Nullable final ViewPager2 viewPagerImageSlider = ViewBindings.findChildViewById(view, R.id.view_pager_image_slider);
            if (viewPagerImageSlider == null) {
                id = R.id.view_pager_image_slider;
                break missingId;
            }

            // rootView and imageSliderFullScreen both receive this one view. The cast throws
            // ClassCastException if it is not a ConstraintLayout.
            return new ActivityImageSliderFullScreenWallpaperBinding((ConstraintLayout) view, adView,
                    downloadActionText, fabDownload, fabShare, imageSliderFullScreen, llads, mainFab,
                    pBar, shareActionText, toolbarImageSliderFullScreen, viewPagerImageSlider);
        }
        // Reached only through a break, with id set to the first missing view.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
