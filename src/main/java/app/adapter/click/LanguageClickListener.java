/*
 * Handles a tap on a language row by storing the tapped position as the adapter's
 * selectedPosition, handing the language at that position to the adapter's listener, and redrawing
 * the list. The adapter's selectedPosition is the shared state: each tap reads it to skip repeat
 * taps and writes it before the listener and the redraw read it.
 */
package app.adapter.click;

import android.view.View;

import com.dalronor.maps.gpsroutefinder.routemap.adapters.LocalizationAdapter;
import com.dalronor.maps.gpsroutefinder.routemap.callbacks.OnLanguageClicked;
import com.dalronor.maps.gpsroutefinder.routemap.models.LocaleLanguageModel;

import app.routemap.listeners.LanguageSelectionHandler;

public final class LanguageClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final LocalizationAdapter.ViewHolder holder;
    public final LocalizationAdapter adapter;

    public LanguageClickListener(LocalizationAdapter.ViewHolder viewHolder, LocalizationAdapter localizationAdapter, int kind) {
        this.kind = kind;
        this.holder = viewHolder;
        this.adapter = localizationAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind run the same steps, so the kind value only chooses between
        // two identical paths.
        switch (kind) {
            case 0:
                onRowClick(view);
                return;
            default:
                onItemClick(view);
        }
    }

    // Selects the clicked language once and notifies the listener.
    private void onRowClick(View view) {
        // A tap on the row that is already selected changes nothing and does not redraw.
        if (holder.getAdapterPosition() != adapter.selectedPosition) {
            adapter.selectedPosition = holder.getAdapterPosition();
            OnLanguageClicked listener = adapter.languageClickListener;
            if (listener != null) {
                // The language is read after selectedPosition is updated, so the listener receives
                // the newly tapped entry; the cast below requires the listener to be a
                // LanguageSelectionHandler.
                LocaleLanguageModel localeLanguageModel = (LocaleLanguageModel) adapter.listLanguages.get(adapter.selectedPosition);
                ((LanguageSelectionHandler) listener).selectLanguage(localeLanguageModel);
            }
            // The redraw runs even when no listener is set, so both the old and the new selection
            // repaint.
            adapter.notifyDataSetChanged();
        }
    }

    private void onItemClick(View view) {
        if (holder.getAdapterPosition() != adapter.selectedPosition) {
            adapter.selectedPosition = holder.getAdapterPosition();
            OnLanguageClicked listener = adapter.languageClickListener;
            if (listener != null) {
                LocaleLanguageModel localeLanguageModel = (LocaleLanguageModel) adapter.listLanguages.get(adapter.selectedPosition);
                ((LanguageSelectionHandler) listener).selectLanguage(localeLanguageModel);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
