package com.dalronor.maps.gpsroutefinder.routemap.callbacks;

import com.dalronor.maps.gpsroutefinder.routemap.models.LocaleLanguageModel;

/**
 * Told which language the user picked on the language screen.
 */
public interface OnLanguageClicked {
    void selectLanguage(LocaleLanguageModel localeLanguageModel);
}
