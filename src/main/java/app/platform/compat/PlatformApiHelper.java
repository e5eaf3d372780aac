/*
 * Collects one-line static helpers that call newer framework classes directly. They cover building
 * a ContentInfo and setting its flags, extras and link URI, expediting a job, and applying render
 * effects and surface transactions. Callers go through these methods instead of touching those
 * types themselves.
 */
package app.platform.compat;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.AttachedSurfaceControl;
import android.view.ContentInfo;
import android.view.SurfaceControl;

// Static wrappers around newer framework APIs.
public abstract class PlatformApiHelper {
  /**
   * This is an unchecked cast. An argument that is not an OutcomeReceiver throws
   * ClassCastException here, not at the caller's later use.
   */
  public static OutcomeReceiver toOutcomeReceiver(Object receiver) {
    return (OutcomeReceiver) receiver;
  }

  public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
    builder.setExtras(bundle);
  }

  public static void applyFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  /**
   * The source value goes straight to ContentInfo.Builder, which expects one of the ContentInfo
   * SOURCE constants.
   */
  public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
    builder.setLinkUri(uri);
  }

  /**
   * Always passes true. No helper here turns expediting off.
   */
  public static void expedite(JobInfo.Builder builder) {
    builder.setExpedited(true);
  }

  public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
    node.setRenderEffect(effect);
  }

  public static void applyTransactionOnDraw(
      AttachedSurfaceControl view, SurfaceControl.Transaction transaction) {
    // The transaction is applied together with the surface's next drawn frame rather than at once.
    view.applyTransactionOnDraw(transaction);
  }
}
