package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

/**
 * A view binding implementation for {@link ActivityAboutUsBinding} that will be used to bind layout and it's views to the class by only using {@link ActivityAboutUsBinding#inflate(LayoutInflater)},
 * {@link ActivityAboutUsBinding#bind(View)} or {@link ActivityAboutUsBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 * This Binding class provides the direct access to the views of the layout file
 * through its public fields.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * Always the RelativeLayout root of activity_about_us, and the same object getRoot returns.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared nullable, but bind never builds an instance without it, so it is non-null on every
     * instance.
     */
    @Nullable
    public final Toolbar toolbaraboutuswallpaper;

    private ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
                                   @Nullable Toolbar toolbaraboutuswallpaper) {
        this.rootView = rootView;
        this.toolbaraboutuswallpaper = toolbaraboutuswallpaper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivityAboutUsBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivityAboutUsBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivityAboutUsBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivityAboutUsBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivityAboutUsBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still applies the parent's layout params. inflate then
        // returns the layout root, not the parent, and bind needs that root.
        @NonNull View view = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivityAboutUsBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param view The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivityAboutUsBinding} referencing the views of inflated layout file.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View view) {
        // Searched for below the root. A null result means the passed view is not an
        // activity_about_us layout, or that layout lacks this id.
        @SuppressWarnings("ConstantConditions") @Nullable final Toolbar toolbaraboutuswallpaper = ViewBindings.findChildViewById(view, R.id.toolbaraboutuswallpaper);
        if (toolbaraboutuswallpaper == null) {
            // The message carries the full resource name, so the failure points at the exact
            // missing id.
            final String resourceName = view.getResources().getResourceName(R.id.toolbaraboutuswallpaper);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast throws ClassCastException if the passed root is not a RelativeLayout.
        return new ActivityAboutUsBinding((RelativeLayout) view, toolbaraboutuswallpaper);
    }
}
