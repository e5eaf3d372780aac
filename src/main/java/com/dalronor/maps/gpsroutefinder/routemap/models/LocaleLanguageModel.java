package com.dalronor.maps.gpsroutefinder.routemap.models;

/**
 * A language offered on the language screen: its name, written in that language, and its code.
 */
public class LocaleLanguageModel {
    private final String name;
    private final String code;

    public LocaleLanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
