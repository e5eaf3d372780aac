/*
 * Handles the search key of a text field in SelectStopActivity. A non-blank query hides the
 * keyboard. A coroutine in the activity's scope then shows the results area and the spinner, runs
 * the address search on the IO dispatcher, and either hides the list with a toast or fills it. The
 * list adapter is made on the first successful search and stored on the activity, so later
 * searches reuse it.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.android.gpslocation.SuggestedPlacesAdapter
import com.android.gpslocation.utils.AddressUtility
import com.android.gpslocation.utils.KeyboardUtil
import com.dalronor.maps.gpsroutefinder.routemap.R

import app.routemap.listeners.SelectStopCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The search key of the stop picker's search field: the typed text is geocoded off the main
 * thread and the places found are listed; a pick goes to SelectStopCallback kind 0.
 */
class SearchEditorActionListener(private val activity: SelectStopActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // For other actions or blank text, returning false leaves the key to the field's default
        // handling. Text made only of whitespace counts as blank.
        if (actionId != EditorInfo.IME_ACTION_SEARCH || view.text.isBlank()) return false
        // The text is read now, before the coroutine starts, so typing during the search does not
        // change the query.
        val text = view.text.toString()
        KeyboardUtil.hideKeyboard(activity, view)
        activity.launch {
            activity.binding.searchResults.visibility = View.VISIBLE
            activity.binding.pBSugesstedPlaces.visibility = View.VISIBLE
            // Only this call is moved to the IO dispatcher. The view changes around it run in the
            // scope's own context.
            val places = withContext(Dispatchers.IO) { AddressUtility.searchAddresses(activity, text) }
            activity.binding.pBSugesstedPlaces.visibility = View.GONE
            if (places.isNullOrEmpty()) {
                activity.binding.rvSuggestion.visibility = View.GONE
                Toast.makeText(activity, activity.getString(R.string.no_address_found), Toast.LENGTH_SHORT).show()
            } else {
                val adapter = activity.suggestionAdapter
                    ?: SuggestedPlacesAdapter(SelectStopCallback(activity, 0)).also {
                        activity.suggestionAdapter = it
                        activity.binding.rvSuggestion.layoutManager = LinearLayoutManager(activity)
                        activity.binding.rvSuggestion.adapter = it
                    }
                // The whole list is replaced, so every row is rebound.
                adapter.places = places
                adapter.notifyDataSetChanged()
                activity.binding.rvSuggestion.visibility = View.VISIBLE
            }
        }
        return true
    }
}
