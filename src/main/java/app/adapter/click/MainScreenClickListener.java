/*
 * Forwards a tap on a main screen item to the adapter's clickFunction with the item model captured
 * at construction. Both kinds make the same call, so kind only chooses which method runs.
 */
package app.adapter.click;

import android.view.View;

import com.dalronor.maps.gpsroutefinder.routemap.adapters.MainScreenAdapter;
import com.dalronor.maps.gpsroutefinder.routemap.models.MainScreenItemModel;

public final class MainScreenClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final MainScreenItemModel model;
    public final MainScreenAdapter adapter;

    public MainScreenClickListener(MainScreenAdapter adapter, MainScreenItemModel mainScreenItemModel, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = mainScreenItemModel;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                onBoundItemClick(view);
                return;
            default:
                onReplacedItemClick(view);
        }
    }

    // Passes the clicked item to the adapter's click callback.
    private void onBoundItemClick(View view) {
        // The callback is read from the adapter on each tap rather than captured when the listener
        // is built.
        adapter.clickFunction.invoke(model);
    }

    private void onReplacedItemClick(View view) {
        adapter.clickFunction.invoke(model);
    }
}
