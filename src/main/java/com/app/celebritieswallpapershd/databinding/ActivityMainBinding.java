package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding implementation for {@link ActivityMainBinding} that will be used to bind layout and it's views to the class by only using {@link ActivityMainBinding#inflate(LayoutInflater)},
 * {@link ActivityMainBinding#bind(View)} or {@link ActivityMainBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 * This Binding class provides the direct access to the views of the layout file
 * through its public fields.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * Declared nullable, but bind only constructs after every lookup succeeds, so these fields are
     * non-null on every instance.
     */
    @Nullable
    public final AdView adView;

    @Nullable
    public final AppBarLayout appbar;

    /**
     * The same object as rootView, because bind fills it from the root itself.
     */
    @Nullable
    public final DrawerLayout drawerLayout;

    @Nullable
    public final NavigationView nvView;

    @Nullable
    public final TabLayout tablayout1;

    @Nullable
    public final Toolbar toolbar1;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
                                @Nullable AdView adView,
                                @Nullable AppBarLayout appbar,
                                @Nullable DrawerLayout drawerLayout,
                                @Nullable NavigationView nvView,
                                @Nullable TabLayout tablayout1,
                                @Nullable Toolbar toolbar1) {
        this.rootView = rootView;
        this.adView = adView;
        this.appbar = appbar;
        this.drawerLayout = drawerLayout;
        this.nvView = nvView;
        this.tablayout1 = tablayout1;
        this.toolbar1 = toolbar1;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivityMainBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivityMainBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivityMainBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivityMainBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivityMainBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false applies the parent's layout params while returning the
        // layout root. With attach true, inflate would return the parent, which bind cannot use.
        @NonNull View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivityMainBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param view The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivityMainBinding} referencing the views of inflated layout file.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first missing view, whose id is set before
        // the break. The return is the only exit that skips the exception below.
        missingId:
        {
            @SuppressWarnings("ConstantConditions") @Nullable final AdView adView = ViewBindings.findChildViewById(view, R.id.adView);
            if (adView == null) {
                id = R.id.adView;
                break missingId;
            }

            @Nullable final AppBarLayout appbar = ViewBindings.findChildViewById(view, R.id.appbar);
            if (appbar == null) {
                id = R.id.appbar;
                break missingId;
            }

            // Taken from the root instead of looked up, since findChildViewById only searches
            // below the root. It cannot be missing.
            @NonNull final DrawerLayout drawerLayout = (DrawerLayout) view;

            @Nullable final NavigationView nvView = ViewBindings.findChildViewById(view, R.id.nvView);
            if (nvView == null) {
                id = R.id.nvView;
                break missingId;
            }

            @Nullable final TabLayout tablayout1 = ViewBindings.findChildViewById(view, R.id.tablayout1);
            if (tablayout1 == null) {
                id = R.id.tablayout1;
                break missingId;
            }

            @Nullable final Toolbar toolbar1 = ViewBindings.findChildViewById(view, R.id.toolbar1);
            if (toolbar1 == null) {
                id = R.id.toolbar1;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a DrawerLayout.
            return new ActivityMainBinding((DrawerLayout) view, adView, appbar, drawerLayout, nvView, tablayout1, toolbar1);
        }
        // Reached only through a break. The resource name shows which id the layout lacks.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
