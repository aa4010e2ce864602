package com.app.celebritieswallpapershd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.celebritieswallpapershd.R;

/**
 * A view binding implementation for {@link ActivitySettingBinding} that will be used to bind layout and it's views to the class by only using {@link ActivitySettingBinding#inflate(LayoutInflater)},
 * {@link ActivitySettingBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link ActivitySettingBinding#bind(View)}
 * This Binding class provides the direct access to the views of the layout file
 * through its public fields.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * All three view fields are declared nullable. bind constructs only after each lookup has
     * succeeded, so none is null on a built instance.
     */
    @Nullable
    public final LinearLayout aboutUsLl;
    @Nullable
    public final LinearLayout privacyPolicyLl;
    @Nullable
    public final Toolbar toolbarsettingwallpaper;

    /**
     * Private, so the lookups in bind always precede construction.
     */
    private ActivitySettingBinding(@NonNull RelativeLayout rootView,
                                   @Nullable LinearLayout aboutUsLl,
                                   @Nullable LinearLayout privacyPolicyLl,
                                   @Nullable Toolbar toolbarsettingwallpaper) {
        this.rootView = rootView;
        this.aboutUsLl = aboutUsLl;
        this.privacyPolicyLl = privacyPolicyLl;
        this.toolbarsettingwallpaper = toolbarsettingwallpaper;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an {@link ActivitySettingBinding} from the provided {@link LayoutInflater}.
     * Calling this method is equivalent to calling {@link ActivitySettingBinding#inflate(LayoutInflater, ViewGroup, boolean)} with the
     * {@link ViewGroup} being set to null and attachToRoot to false.
     *
     * @param inflater The inflater used to inflate the layout.
     * @return Returns a newly obtained {@link ActivitySettingBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an {@link ActivitySettingBinding} from the provided {@link LayoutInflater}.
     * The layout is inflated without being attached and is then added to {@code parent}
     * if {@code attachToParent} is true.
     *
     * @param inflater The inflater used to inflate the layout.
     * @param parent   Inflate resources for immediate insertion as a child of the parent.
     *                 A ViewGroup may declare the value for layout parameter attributes and assign it to the
     *                 inflated {@link View}.
     * @return Returns a newly obtained {@link ActivitySettingBinding} referencing the views of inflated layout file.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false applies the parent's layout params. inflate still
        // returns the layout root rather than the parent, and bind requires that root.
        @NonNull View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a {@link View} with an {@link ActivitySettingBinding} by using viewBindings.
     * The provided {@link View} must belong to the same Layout from which this object is inflated.
     *
     * @param view The root {@link View} of the inflated layout.
     * @return Returns a newly obtained {@link ActivitySettingBinding} referencing the views of inflated layout file.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookups run in field order: about_us_ll, privacy_policy_ll, toolbarsettingwallpaper. The
        // first one missing sets id and breaks out, and later ones are not checked. Only a full
        // success returns from inside.
        missingId:
        {
            @SuppressWarnings("ConstantConditions") @Nullable final LinearLayout aboutUsLl = ViewBindings.findChildViewById(view, R.id.about_us_ll);
            if (aboutUsLl == null) {
                id = R.id.about_us_ll;
                break missingId;
            }

            @Nullable final LinearLayout privacyPolicyLl = ViewBindings.findChildViewById(view, R.id.privacy_policy_ll);
            if (privacyPolicyLl == null) {
                id = R.id.privacy_policy_ll;
                break missingId;
            }

            @Nullable final Toolbar toolbarsettingwallpaper = ViewBindings.findChildViewById(view, R.id.toolbarsettingwallpaper);
            if (toolbarsettingwallpaper == null) {
                id = R.id.toolbarsettingwallpaper;
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout's sibling
            // type RelativeLayout, that is, if it is anything other than a RelativeLayout.
            return new ActivitySettingBinding((RelativeLayout) view, aboutUsLl, privacyPolicyLl, toolbarsettingwallpaper);
        }
        // Reached only through a break. The resource name in the message identifies the missing
        // id.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
