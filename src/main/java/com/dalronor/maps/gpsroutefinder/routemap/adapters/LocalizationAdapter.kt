/*
 * Lists languages in a RecyclerView, with one radio button per row. Rows are bound from
 * listLanguages, and a row's checked state comes only from comparing its position with
 * selectedPosition, so a new selection means updating that field and rebinding. Both click
 * listeners receive the holder and this adapter. languageClickListener may be null.
 */
package com.dalronor.maps.gpsroutefinder.routemap.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.LanguageClickListener
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.callbacks.OnLanguageClicked
import com.dalronor.maps.gpsroutefinder.routemap.models.LocaleLanguageModel

/**
 * The languages, one row each; the row at selectedPosition is checked. A tap on a row or on its
 * radio button picks that language (LanguageClickListener kinds 0 and 1).
 */
class LocalizationAdapter(
    @JvmField val listLanguages: List<LocaleLanguageModel>,
    @JvmField var selectedPosition: Int,
    @JvmField val languageClickListener: OnLanguageClicked?
) : RecyclerView.Adapter<LocalizationAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.txtLanguageName)!!
        val radio: RadioButton = view.findViewById(R.id.rbLanguage)!!

        companion object {
            const val initTrigger = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        )
        // Listeners are attached once per holder, not on every bind, so they receive the holder
        // rather than a fixed position.
        holder.itemView.setOnClickListener(LanguageClickListener(holder, this, 0))
        holder.radio.setOnClickListener(LanguageClickListener(holder, this, 1))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = listLanguages[position].name
        // Assigns false as well as true, so a recycled row never keeps an old check. Example: with
        // selectedPosition 2, only row 2 is checked.
        holder.radio.isChecked = position == selectedPosition
    }

    override fun getItemCount() = listLanguages.size
}
