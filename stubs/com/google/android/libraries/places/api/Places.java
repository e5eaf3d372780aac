// Stand-in for the Places SDK (not served here: a Google server service): initialize does nothing.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
