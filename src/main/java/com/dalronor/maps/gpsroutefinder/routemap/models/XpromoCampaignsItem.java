package com.dalronor.maps.gpsroutefinder.routemap.models;

/** A cross-promotion campaign: the promoted app's title, its text and its store page. */
public class XpromoCampaignsItem {
    private String title;
    private String body;
    private String storeUrl;

    public XpromoCampaignsItem(String title, String body, String storeUrl) {
        this.title = title;
        this.body = body;
        this.storeUrl = storeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
