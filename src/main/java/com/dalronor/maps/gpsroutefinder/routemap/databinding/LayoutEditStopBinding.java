/*
 * Inflates the edit-stop layout and gathers its views into one object of final fields, so callers
 * reach the buttons, notes field and text views without their own lookups. inflate walks the
 * required views in a fixed order, with each lookup nested inside the success of the previous one.
 * It builds the binding only when every view is present, including label and separator views that
 * it does not keep. Otherwise it throws, naming the missing view. Both root getters return the
 * same CoordinatorLayout.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/**
 * Holds only views; the constructor does no lookups of its own and stores each argument as given.
 */
public final class LayoutEditStopBinding {
    public final ConstraintLayout bsInternal;
    public final Button btnASAP;
    public final Button btnDeleteStop;
    public final Button btnDone;
    public final Button btnNormal;
    public final EditText etAddNotes;
    /**
     * inflate fills rootView and coordinatorRoot from the same object, so both refer to one view.
     */
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinatorRoot;
    public final TextView tvArrivalTimeFrom;
    public final TextView tvArrivalTimeTo;
    public final TextView tvDefaultStopDuration;
    public final TextView tvStopPlaceName;

    public LayoutEditStopBinding(CoordinatorLayout rootView, ConstraintLayout bsInternal, Button btnASAP, Button btnDeleteStop, Button btnDone, Button btnNormal, EditText etAddNotes, CoordinatorLayout coordinatorRoot, TextView tvArrivalTimeFrom, TextView tvArrivalTimeTo, TextView tvDefaultStopDuration, TextView tvStopPlaceName) {
        this.rootView = rootView;
        this.bsInternal = bsInternal;
        this.btnASAP = btnASAP;
        this.btnDeleteStop = btnDeleteStop;
        this.btnDone = btnDone;
        this.btnNormal = btnNormal;
        this.etAddNotes = etAddNotes;
        this.coordinatorRoot = coordinatorRoot;
        this.tvArrivalTimeFrom = tvArrivalTimeFrom;
        this.tvArrivalTimeTo = tvArrivalTimeTo;
        this.tvDefaultStopDuration = tvDefaultStopDuration;
        this.tvStopPlaceName = tvStopPlaceName;
    }

    /**
     * Inflates with no parent and attachToParent false, so the returned root is detached and the
     * caller must place it in a view hierarchy itself.
     */
    public static LayoutEditStopBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.layout_edit_stop, null, false);
        // id always holds the id of the lookup in progress. That way the exception at the end names
        // the first view that was not found.
        int id = R.id.bsInternal;
        ConstraintLayout bsInternal = ViewBindings.findChildViewById(rootView, id);
        if (bsInternal != null) {
            id = R.id.btnASAP;
            Button btnASAP = ViewBindings.findChildViewById(rootView, id);
            if (btnASAP != null) {
                id = R.id.btnDeleteStop;
                Button btnDeleteStop = ViewBindings.findChildViewById(rootView, id);
                if (btnDeleteStop != null) {
                    id = R.id.btnDone;
                    Button btnDone = ViewBindings.findChildViewById(rootView, id);
                    if (btnDone != null) {
                        id = R.id.btnNormal;
                        Button btnNormal = ViewBindings.findChildViewById(rootView, id);
                        if (btnNormal != null) {
                            id = R.id.etAddNotes;
                            EditText etAddNotes = ViewBindings.findChildViewById(rootView, id);
                            if (etAddNotes != null) {
                                // The three label views are checked for presence but not stored,
                                // so a layout without them fails here even though the binding
                                // never exposes them.
                                id = R.id.labelArrivalTimeFrom;
                                if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                    id = R.id.labelArrivalTimeTo;
                                    if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                        id = R.id.labelDefaultStopDuration;
                                        if (((TextView) ViewBindings.findChildViewById(rootView, id)) != null) {
                                            // The root is cast only after the label checks pass;
                                            // if the layout's root is not a CoordinatorLayout,
                                            // this throws ClassCastException rather than the
                                            // missing-view exception below.
                                            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;
                                            id = R.id.tvArrivalTimeFrom;
                                            TextView tvArrivalTimeFrom = ViewBindings.findChildViewById(rootView, id);
                                            if (tvArrivalTimeFrom != null) {
                                                id = R.id.tvArrivalTimeTo;
                                                TextView tvArrivalTimeTo = ViewBindings.findChildViewById(rootView, id);
                                                if (tvArrivalTimeTo != null) {
                                                    id = R.id.tvDefaultStopDuration;
                                                    TextView tvDefaultStopDuration = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvDefaultStopDuration != null) {
                                                        id = R.id.tvStopPlaceName;
                                                        TextView tvStopPlaceName = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvStopPlaceName != null) {
                                                            // The two separator views are likewise required but
                                                            // not kept.
                                                            id = R.id.viewSeperatorBelowET;
                                                            if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                id = R.id.viewSeperatorTop;
                                                                if (ViewBindings.findChildViewById(rootView, id) != null) {
                                                                    // coordinatorRoot is passed twice, once as rootView
                                                                    // and once as coordinatorRoot.
                                                                    return new LayoutEditStopBinding(coordinatorRoot, bsInternal, btnASAP, btnDeleteStop, btnDone, btnNormal, etAddNotes, coordinatorRoot, tvArrivalTimeFrom, tvArrivalTimeTo, tvDefaultStopDuration, tvStopPlaceName);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. For example, if btnDone is absent, id still
        // holds R.id.btnDone and the message ends with that view's resource name. getResourceName
        // itself throws if the id has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /** The root view, as a generated binding names it. */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** The root view that the bottom-sheet dialog wraps. */
    public CoordinatorLayout getRootViewBSDialog() {
        return rootView;
    }
}
