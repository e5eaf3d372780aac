/*
 * Groups thin static wrappers around Android platform APIs for media route discovery, close
 * guards, process exit history and IME visibility.
 */
package app.factories;

import android.app.ActivityManager;
import android.media.RouteDiscoveryPreference;
import android.util.CloseGuard;
import android.view.WindowInsets;

import java.util.List;

public abstract class PlatformHelpers {
    public static RouteDiscoveryPreference.Builder newRouteDiscoveryPreferenceBuilder(List list) {
        // The false flag builds the preference without active scanning.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static CloseGuard newCloseGuard() {
        return new CloseGuard();
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maxNum 0 ask for every recorded exit reason of the calling
        // app's package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    public static void openResponseBodyGuard(CloseGuard closeGuard) {
        // The string is the cleanup hint CloseGuard reports when the guarded body is never closed.
        closeGuard.open("response.body().close()");
    }

    public static boolean isImeVisible(WindowInsets windowInsets) {
        return windowInsets.isVisible(WindowInsets.Type.ime());
    }
}
