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
     * Children are looked up in order, and i tracks the current id. The error therefore names the
     * first of the three that is missing.
     */
    public static LayoutToolbarBinding bind(View rootView) {
        int i = R.id.navigation_button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.premium_button;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // The root must be a LinearLayoutCompat even though it is not kept
                    LinearLayoutCompat root = (LinearLayoutCompat) rootView;
                    return new LayoutToolbarBinding(imageView, imageView2, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
