package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Binding for the toolbar layout. It does not keep its root and does not implement ViewBinding.
 */
public final class LayoutToolbarBinding {
    public final ImageView navigationButton;
    public final ImageView premiumButton;
    public final TextView title;

    public LayoutToolbarBinding(ImageView navigationButton, ImageView premiumButton, TextView title) {
        this.navigationButton = navigationButton;
        this.premiumButton = premiumButton;
        this.title = title;
    }

    /**
     * Children are looked up in order, and id holds the one being looked up. The error therefore names the
     * first of the three that is missing.
     */
    public static LayoutToolbarBinding bind(View rootView) {
        int id = R.id.navigation_button;
        ImageView navigationButton = ViewBindings.findChildViewById(rootView, id);
        if (navigationButton != null) {
            id = R.id.premium_button;
            ImageView premiumButton = ViewBindings.findChildViewById(rootView, id);
            if (premiumButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root must be a LinearLayoutCompat even though it is not kept
                    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                    return new LayoutToolbarBinding(navigationButton, premiumButton, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
