package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.celebritieswallpapershd.R;

import java.util.Objects;

/**
 * A view binding implementation for {@link ActivitySplashScreenBinding} that will be used to bind layout and it's views to the class by only using {@link ActivitySplashScreenBinding#inflate(LayoutInflater)},
 * {@link ActivitySplashScreenBinding#bind(View)} or {@link ActivitySplashScreenBinding#inflate(LayoutInflater, ViewGroup, boolean)}. This Binding class provides access to the root view of the layout file
 * through {@link #getRoot()}.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    /**
     * The only field. bind performs no child lookups, so unlike the other bindings it never fails
     * on a missing view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivitySplashScreenBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivitySplashScreenBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivitySplashScreenBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivitySplashScreenBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivitySplashScreenBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false applies the parent's layout params while returning the
        // layout root. bind expects that root, not the parent.
        @NonNull View view = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivitySplashScreenBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param rootView The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivitySplashScreenBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // A null argument fails here with a NullPointerException whose message is "rootView",
        // before the cast is reached.
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException for any view that is not a ConstraintLayout. Any
        // ConstraintLayout is accepted, because nothing inspects its children.
        return new ActivitySplashScreenBinding((ConstraintLayout) rootView);
    }
}
