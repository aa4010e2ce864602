package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

/**
 * A view binding implementation for {@link ActivitySearchWallpaperBinding} that will be used to bind layout and it's views to the class by only using {@link ActivitySearchWallpaperBinding#inflate(LayoutInflater)},
 * {@link ActivitySearchWallpaperBinding#bind(View)} or {@link ActivitySearchWallpaperBinding#inflate(LayoutInflater, ViewGroup, boolean)}
 * This Binding class provides the direct access to the views of the layout file
 * through its public fields.
 */
public final class ActivitySearchWallpaperBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both fields are declared nullable, but bind only builds an instance once both lookups
     * succeed, so neither is null afterward.
     */
    @Nullable
    public final FragmentContainerView fragmentview;

    @Nullable
    public final Toolbar toolbarsearchwallpaper;

    private ActivitySearchWallpaperBinding(@NonNull RelativeLayout rootView,
                                           @Nullable FragmentContainerView fragmentview,
                                           @Nullable Toolbar toolbarsearchwallpaper) {
        this.rootView = rootView;
        this.fragmentview = fragmentview;
        this.toolbarsearchwallpaper = toolbarsearchwallpaper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivitySearchWallpaperBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivitySearchWallpaperBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivitySearchWallpaperBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivitySearchWallpaperBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivitySearchWallpaperBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySearchWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent's layout params apply while inflate
        // still returns the layout root. bind needs that root, not the parent.
        @NonNull View view = inflater.inflate(R.layout.activity_search_wallpaper, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivitySearchWallpaperBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param view The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivitySearchWallpaperBinding} referencing the views of inflated layout file.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @NonNull
    public static ActivitySearchWallpaperBinding bind(@NonNull View view) {
        // Breaks out with the id of the first missing view.
        int id;
        // fragmentview is checked before toolbarsearchwallpaper. If both are missing, only
        // fragmentview is reported. A failed lookup sets id and breaks out. Only success returns
        // from inside the block.
        missingId:
        {
            @SuppressWarnings("ConstantConditions") @Nullable final FragmentContainerView fragmentview = ViewBindings.findChildViewById(view, R.id.fragmentview);
            if (fragmentview == null) {
                id = R.id.fragmentview;
                break missingId;
            }

            @Nullable final Toolbar toolbarsearchwallpaper = ViewBindings.findChildViewById(view, R.id.toolbarsearchwallpaper);
            if (toolbarsearchwallpaper == null) {
                id = R.id.toolbarsearchwallpaper;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout.
            return new ActivitySearchWallpaperBinding((RelativeLayout) view, fragmentview, toolbarsearchwallpaper);
        }
        // Reached only through a break, so id always holds the first missing view here.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
