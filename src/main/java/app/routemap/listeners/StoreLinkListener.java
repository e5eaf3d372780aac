/*
 * Opens a cross-promotion campaign's store URL with a VIEW intent when tapped. Both action values
 * lead to the same static logic, which falls back to an empty string when the campaign item or its
 * URL is null.
 */
package app.routemap.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.models.XpromoCampaignsItem;

public final class StoreLinkListener implements android.view.View.OnClickListener {

    public final int action;
    public final MainActivity activity;
    public final XpromoCampaignsItem item;

    public StoreLinkListener(MainActivity mainActivity, XpromoCampaignsItem xpromoCampaignsItem, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.item = xpromoCampaignsItem;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                openStorePage(activity, item, view);
                return;
            default:
                openStoreLink(activity, item, view);
        }
    }

    // Opens the campaign's store URL, or an empty URI when the item has none.
    public static final void openStorePage(MainActivity activity, XpromoCampaignsItem xpromoCampaignsItem, View view) {
        // Because of this default, Uri.parse is never given null: a null item or a null URL leaves
        // the initial string in place.
        String storeUrl = "";
        if (xpromoCampaignsItem != null) {
            String url = xpromoCampaignsItem.getStoreUrl();
            if (url != null) {
                storeUrl = url;
            }
        }
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }

    /**
     * Matches openStorePage exactly; both are static, so they can be called without a listener
     * instance.
     */
    public static final void openStoreLink(MainActivity activity, XpromoCampaignsItem xpromoCampaignsItem, View view) {
        String storeUrl = "";
        if (xpromoCampaignsItem != null) {
            String url = xpromoCampaignsItem.getStoreUrl();
            if (url != null) {
                storeUrl = url;
            }
        }
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(storeUrl)));
    }
}
