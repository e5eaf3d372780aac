/*
 * Acts both as a Guava Function for several unrelated mappings and as an analytics ListenerSet
 * event, with variant choosing the behaviour in each role. The single-int constructor is the one
 * for mapping use, and the event constructor keeps only the variant.
 */
package app.dispatch;

import android.os.Bundle;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Label;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.mp4.Track;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.CuesWithTimingSubtitle;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;

/** Mapping function and analytics event, chosen by {@code variant}. */
public final class FormatMappingEvent implements ListenerSet.Event, Function {
  public final int variant;

  public FormatMappingEvent(int variant) {
    this.variant = variant;
  }

  public FormatMappingEvent(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation reuseEvaluation
      , int variant) {
    super();
    this.variant = variant;
  }

  @Override
  public final Object apply(Object p1) {
    // The variant fixes the type p1 must have (Label, Track, Bundle, Cue or CuesWithTiming), and
    // passing any other type throws ClassCastException.
    switch (variant) {
      case 0: {
        Label label = (Label) p1;
        int formatValue = Format.P;
        // Joins the two label fields with a colon and a space, so a = "x" and b = "y" give "x: y".
        return label.a + ": " + label.b;
      }
      case 1: {
        Track track = (Track) p1;
        int extractorValue = Mp4Extractor.G;
        // Returns the same Track object it received.
        return track;
      }
      case 2: {
        return Cue.a((Bundle) p1);
      }
      case 3: {
        return ((Cue) p1).b();
      }
      default: {
        // The default branch returns a boxed Long: a start time of 2500000 comes back as 2500000.
        CuesWithTiming cuesWithTiming = (CuesWithTiming) p1;
        Ordering ordering = CuesWithTimingSubtitle.c;
        long startTimeUs = cuesWithTiming.b;
        // An unset time maps to zero.
        return startTimeUs == C.TIME_UNSET ? 0L : startTimeUs;
      }
    }
  }

  @Override
  public final void invoke(Object p1) {
    // Both branches cast p1 to AnalyticsListener.
    switch (variant) {
      case 0: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
        break;
      }
      default: {
        AnalyticsListener eventListener = (AnalyticsListener) p1;
      }
    }
  }
}
