package app.routemap.listeners

import android.view.View
import com.android.gpslocation.utils.KeyboardUtil
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity

/**
 * Focus on the search field switches between search mode and map mode.
 */
class SelectStopFocusListener(private val activity: SelectStopActivity): View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            activity.getBinding().searchControls.visibility = View.VISIBLE
            // The hint is cleared while the field is focused and restored to search_here when
            // focus leaves.
            activity.getBinding().etSearch.hint = ""
            activity.getBinding().mapControls.visibility = View.GONE
            activity.getBinding().locationControls.visibility = View.GONE
            KeyboardUtil.showKeyboard(activity,  activity.getBinding().etSearch)
        } else {
            // Leaving the field drops the typed text and hides the results, so the next focus
            // starts from an empty query.
            activity.getBinding().etSearch.text.clear()
            activity.getBinding().etSearch.hint =  activity.getString(R.string.search_here)
            activity.getBinding().searchControls.visibility = View.GONE
            activity.getBinding().searchResults.visibility = View.GONE
            activity.getBinding().mapControls.visibility = View.VISIBLE
            activity.getBinding().locationControls.visibility = View.VISIBLE
            KeyboardUtil.hideKeyboard(activity,  activity.getBinding().etSearch)
        }
    }
}
