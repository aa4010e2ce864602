package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding implementation for {@link ActivityBollywoodTitleBinding} that will be used to bind layout and it's views to the class by only using {@link ActivityBollywoodTitleBinding#inflate(LayoutInflater)},
 * {@link ActivityBollywoodTitleBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link ActivityBollywoodTitleBinding#bind(View)}
 * This Binding class provides the direct access to the views of the layout file
 * through its public fields.
 */
public final class ActivityBollywoodTitleBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * All six view fields are declared nullable. bind only builds an instance after every lookup
     * has succeeded, so none of them is null afterward.
     */
    @Nullable
    public final AppBarLayout appbartitle;
    @Nullable
    public final ProgressBar progressTitle;
    @Nullable
    public final ProgressBar progressTitleCenter;
    @Nullable
    public final TextView textviewNotFound;
    @Nullable
    public final RecyclerView titleRecycle;
    @Nullable
    public final Toolbar toolbartitle;

    /**
     * Private, so bind is the only way to build one and its checks always run first.
     */
    private ActivityBollywoodTitleBinding(@NonNull CoordinatorLayout rootView,
                                          @Nullable AppBarLayout appbartitle,
                                          @Nullable ProgressBar progressTitle,
                                          @Nullable ProgressBar progressTitleCenter,
                                          @Nullable TextView textviewNotFound,
                                          @Nullable RecyclerView titleRecycle,
                                          @Nullable Toolbar toolbartitle) {
        this.rootView = rootView;
        this.appbartitle = appbartitle;
        this.progressTitle = progressTitle;
        this.progressTitleCenter = progressTitleCenter;
        this.textviewNotFound = textviewNotFound;
        this.titleRecycle = titleRecycle;
        this.toolbartitle = toolbartitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivityBollywoodTitleBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivityBollywoodTitleBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivityBollywoodTitleBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityBollywoodTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivityBollywoodTitleBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivityBollywoodTitleBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityBollywoodTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent's layout params apply, while inflate
        // still returns the layout root rather than the parent. bind must receive that root.
        @NonNull View view = inflater.inflate(R.layout.activity_bollywood_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivityBollywoodTitleBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param view The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivityBollywoodTitleBinding} referencing the views of inflated layout file.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @NonNull
    public static ActivityBollywoodTitleBinding bind(@NonNull View view) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup sets id and breaks out of this block. Only the success path returns
        // from inside it, so the code after the block always has id assigned. Lookups run in field
        // order. If several views are missing, only the first in that order is reported, so
        // appbartitle is reported before progress_title.
        missingId:
        {
            @SuppressWarnings("ConstantConditions") @Nullable final AppBarLayout appbartitle = ViewBindings.findChildViewById(view, R.id.appbartitle);
            if (appbartitle == null) {
                id = R.id.appbartitle;
                break missingId;
            }

            @Nullable final ProgressBar progressTitle = ViewBindings.findChildViewById(view, R.id.progress_title);
            if (progressTitle == null) {
                id = R.id.progress_title;
                break missingId;
            }

            @Nullable final ProgressBar progressTitleCenter = ViewBindings.findChildViewById(view, R.id.progress_title_center);
            if (progressTitleCenter == null) {
                id = R.id.progress_title_center;
                break missingId;
            }

            @Nullable final TextView textviewNotFound = ViewBindings.findChildViewById(view, R.id.textview_not_found);
            if (textviewNotFound == null) {
                id = R.id.textview_not_found;
                break missingId;
            }

            @Nullable final RecyclerView titleRecycle = ViewBindings.findChildViewById(view, R.id.title_recycle);
            if (titleRecycle == null) {
                id = R.id.title_recycle;
                break missingId;
            }

            @Nullable final Toolbar toolbartitle = ViewBindings.findChildViewById(view, R.id.toolbartitle);
            if (toolbartitle == null) {
                id = R.id.toolbartitle;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CoordinatorLayout.
            return new ActivityBollywoodTitleBinding((CoordinatorLayout) view, appbartitle, progressTitle,
                    progressTitleCenter, textviewNotFound, titleRecycle, toolbartitle);
        }
        // Reached only through a break. The numeric id is turned into its resource name for the
        // message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
