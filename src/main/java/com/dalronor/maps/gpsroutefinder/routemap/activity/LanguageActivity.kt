/*
 * Lists a fixed set of languages and preselects the row whose code equals the language
 * LocaleHelper has saved. Choosing a row is handled by a LanguageSelectionHandler bound to this
 * activity.
 */
package com.dalronor.maps.gpsroutefinder.routemap.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.routemap.listeners.LanguageSelectionHandler
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.adapters.LocalizationAdapter
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ActivityLanguageBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.LocaleLanguageModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocaleHelper

/**
 * The app languages, the current one checked. Picking another applies it and restarts the home
 * screen (LanguageSelectionHandler).
 */
class LanguageActivity : AppCompatActivity() {

    lateinit var binding: ActivityLanguageBinding

    /**
     * List order is the display order; each code is compared with LocaleHelper.getLanguage to find
     * the current row.
     */
    private val languages = listOf(
        LocaleLanguageModel("English", "en"),
        LocaleLanguageModel("Español", "es"),
        LocaleLanguageModel("Français", "fr"),
        LocaleLanguageModel("Deutsch", "de"),
        LocaleLanguageModel("Português", "pt"),
        LocaleLanguageModel("Italiano", "it"),
        LocaleLanguageModel("Русский", "ru"),
        LocaleLanguageModel("العربية", "ar")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title.text = getString(R.string.language)
        binding.toolbar.navigationButton.setOnClickListener { finish() }
        // The premium button is hidden on this screen.
        binding.toolbar.premiumButton.visibility = View.GONE
        val current = LocaleHelper.getLanguage(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // indexOfFirst gives -1 when the saved code matches no entry, for example "ja", and the
        // adapter then gets -1 as the checked index.
        binding.recyclerView.adapter = LocalizationAdapter(
            languages, languages.indexOfFirst { it.code == current }, LanguageSelectionHandler(this, 0)
        )
    }
}
