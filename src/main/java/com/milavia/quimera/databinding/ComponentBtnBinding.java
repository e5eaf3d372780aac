/*
 * Inflates or binds the one-button component layout and exposes its FrameLayout root and button
 * through a ViewBinding. Both inflate methods end in bind, which does the lookup and the cast.
 */
package com.milavia.quimera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milavia.quimera.R;

public final class ComponentBtnBinding implements ViewBinding {

    private final FrameLayout rootView;
    public final Button btnQuimera;

    private ComponentBtnBinding(FrameLayout frameLayout, Button button) {
        this.rootView = frameLayout;
        this.btnQuimera = button;
    }

    /**
     * Shorthand that inflates with no parent and leaves the view unattached.
     */
    public static ComponentBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, then adds the view itself when attachToParent is
     * true. If attachToParent is true and viewGroup is null, addView throws NullPointerException.
     */
    public static ComponentBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.component_btn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The button lookup comes first, so a missing button gives the missing-view exception; if the
     * button is found but the root is not a FrameLayout, the cast throws ClassCastException
     * instead.
     */
    public static ComponentBtnBinding bind(View view) {
        int id = R.id.btnQuimera;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            return new ComponentBtnBinding((FrameLayout) view, button);
        }
        // The message ends with the resource name of R.id.btnQuimera.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
