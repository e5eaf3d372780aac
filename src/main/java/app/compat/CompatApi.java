/*
 * Gathers one-line static wrappers around platform calls: WindowInsets.Builder setters for stable,
 * tappable and system insets, RenderNode factories with fixed debug names, a new SurfaceControl
 * transaction, a CoordinatorLayout attribute-data save, session tickets on an SSLSocket, and a
 * bindService overload that delivers callbacks on an executor. None of them keeps state.
 */
package app.compat;

import android.graphics.RenderNode;
import android.view.SurfaceControl;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalronor.maps.gpsroutefinder.routemap.R;

public abstract class CompatApi {

    public static void setStableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setStableInsets(insets);
    }

    public static RenderNode createOverscrollNode() {
        return new android.graphics.RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static SurfaceControl.Transaction createSurfaceTransaction() {
        return new android.view.SurfaceControl.Transaction();
    }

    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        // The node is placed at the origin, so width and height become its right and bottom
        // bounds.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setTappableInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void saveCoordinatorStyleable(CoordinatorLayout layout, android.content.Context context, int[] attrs, android.util.AttributeSet attributeSet, android.content.res.TypedArray typedArray) {
        // The attribute data is recorded with R.attr.coordinatorLayoutStyle as the default style
        // attribute and 0 as the default style resource.
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableSessionTickets(javax.net.ssl.SSLSocket socket) {
        // The value is always true; this helper has no way to turn tickets off.
        android.net.ssl.SSLSockets.setUseSessionTickets(socket, true);
    }

    public static boolean bindServiceCompat(int flags, android.content.Context context, android.content.Intent intent, android.content.ServiceConnection serviceConnection, java.util.concurrent.Executor executor) {
        // The argument order differs from this method's: flags moves to second place and the
        // executor comes before the connection. The result is the platform's answer on whether the
        // bind request went ahead.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static RenderNode createOffscreenLayerNode() {
        return new android.graphics.RenderNode("OffscreenLayer.main");
    }

    public static void setSystemInsets(android.view.WindowInsets.Builder builder, android.graphics.Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static RenderNode createOffscreenShadowNode() {
        return new android.graphics.RenderNode("OffscreenLayer.shadow");
    }
}
