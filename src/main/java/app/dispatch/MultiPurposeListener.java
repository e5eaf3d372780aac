/*
 * Implements many single-method callback interfaces in one class, and the final variant field
 * decides what several of them do. Method c holds colour-space transfer curves, b holds Facebook
 * SDK feature setup, f does a reflective extractor constructor lookup, and invoke does analytics
 * casts. Methods e, a, accept, apply and d never read variant. Calling a variant-dependent method
 * on an instance built for another role takes that method's default branch.
 */
package app.dispatch;

import android.graphics.Bitmap;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.media3.common.FlagSet;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.datasource.BitmapUtil;
import androidx.media3.datasource.cache.CacheKeyFactory;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder;
import androidx.media3.exoplayer.image.ImageDecoderException;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.work.impl.model.WorkSpec;

import com.datadog.android.core.internal.thread.ScheduledExecutorServiceFactory;
import com.datadog.android.core.thread.FlushableExecutorService;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import features.FeatureChecks;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Shared callback whose behaviour is selected by {@code variant}. */
public final class MultiPurposeListener
    implements ListenerSet.Event, DoubleFunction, CacheKeyFactory, ListenerSet.IterationFinishedEvent
        , Consumer, DrmSessionManager.DrmSessionReference, BitmapFactoryImageDecoder.BitmapDecoder,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate,
        Function, FlushableExecutorService.Factory, ScheduledExecutorServiceFactory,
        FeatureManager.Callback {
  public final int variant;

  /**
   * This constructor and the one below differ only in argument order, (long, int) versus (int,
   * long). Java picks between them by the static argument types, which fixes variant at 0 or 1 and
   * drops the other arguments.
   */
  public MultiPurposeListener(AnalyticsListener.EventTime eventTime, long renderTimeMs, int index) {
    super();
    this.variant = 0;
  }

  public MultiPurposeListener(int variant) {
    super();
    this.variant = variant;
  }

  public MultiPurposeListener(AnalyticsListener.EventTime eventTime, int droppedFrames, long elapsedMs) {
    super();
    this.variant = 1;
  }

  @Override
  public final void a() {}

  @Override
  public final void accept(Object p1) {
    ((DrmSessionEventListener.EventDispatcher) p1).b();
  }

  @Override
  public final Object apply(Object p1) {
    int workSpecValue = WorkSpec.y;
    return null;
  }

  @Override
  public final void b(boolean enabled) {
    // Variant 28 handles the crash, error and ANR report features, and every other variant takes
    // the app-events path.
    switch (variant) {
      case 28: {
        FacebookSdk sdk = FacebookSdk.INSTANCE;
        // Nothing happens when enabled is false or UserSettingsManager.c() returns false.
        // Otherwise CrashReport, ErrorReport and AnrReport are checked in that order, each with
        // its own FeatureEnabledCallback numbered 21, 22 and 23.
        if (enabled && UserSettingsManager.c()) {
          FeatureManager.Feature crashFeature = FeatureManager.Feature.CrashReport;
          FeatureEnabledCallback crashCallback = new FeatureEnabledCallback(21);
          FeatureManager featureManager = FeatureManager.INSTANCE;
          FeatureChecks.checkFeature(crashCallback, crashFeature);
          FeatureManager.Feature errorFeature = FeatureManager.Feature.ErrorReport;
          FeatureChecks.checkFeature(new FeatureEnabledCallback(22), errorFeature);
          FeatureManager.Feature anrFeature = FeatureManager.Feature.AnrReport;
          FeatureChecks.checkFeature(new FeatureEnabledCallback(23), anrFeature);
        }
        return;
      }
      default: {
        FacebookSdk sdk = FacebookSdk.INSTANCE;
        // The app-events path runs only when enabled is true and CrashShieldHandler.b returns
        // false for AppEventsManager.
        if (enabled && !CrashShieldHandler.b(AppEventsManager.class)) {
          try {
            AppEventsManager$start$1 settingsCallback = new AppEventsManager$start$1();
            // The callback is added to FetchedAppSettingsManager.e before d() is called, so it is
            // already in that collection when d() runs.
            FetchedAppSettingsManager.e.add(settingsCallback);
            FetchedAppSettingsManager.d();
          } catch (Throwable error) {
            CrashShieldHandler.a(AppEventsManager.class, error);
          }
        }
        return;
      }
    }
  }

  @Override
  public final double c(double value) {
    // Variants 5 and 6 compute a curve inline, variants 7 to 10 delegate to ColorSpaces helpers,
    // and any other variant returns the input unchanged.
    switch (variant) {
      case 5: {
        float[] table = ColorSpaces.a;
        double magnitude;
        // Working on the magnitude and restoring the sign with copySign makes the curve
        // odd-symmetric, so -x maps to the negative of the result for x.
        if (value < 0.0) {
          magnitude = -value;
        } else {
          magnitude = value;
        }
        // Sign-preserving sRGB-style transfer curve.
        value = Math.copySign(magnitude >= 0.0031308049535603718
            ? (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
            : magnitude / 0.07739938080495357, value);
        // Breaking sends the new value to the shared return below. For example, 0.5 gives about
        // 0.7354, -0.5 gives about -0.7354, and 0.001, below the threshold, takes the linear part
        // and gives about 0.0129.
        break;
      }
      case 6: {
        float[] table = ColorSpaces.a;
        double magnitude;
        if (value < 0.0) {
          magnitude = -value;
        } else {
          magnitude = value;
        }
        // Reverses the variant 5 curve: 0.7354 maps back to about 0.5, and 0.04, below 0.04045,
        // maps linearly to about 0.0031.
        return Math.copySign(magnitude >= 0.04045
            ? Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
            : 0.07739938080495357 * magnitude, value);
      }
      // Variants 7 to 10 each pass ColorSpaces.c or ColorSpaces.d with the value to a ColorSpaces
      // helper and return its result as is.
      case 7: {
        float[] table = ColorSpaces.a;
        return ColorSpaces.b(ColorSpaces.c, value);
      }
      case 8: {
        float[] table = ColorSpaces.a;
        return ColorSpaces.a(ColorSpaces.c, value);
      }
      case 9: {
        float[] table = ColorSpaces.a;
        return ColorSpaces.d(ColorSpaces.d, value);
      }
      case 10: {
        float[] table = ColorSpaces.a;
        return ColorSpaces.c(ColorSpaces.d, value);
      }
      default: {
        // Unknown variants reach the final return untouched, so variant 0 maps 0.3 to 0.3.
        break;
      }
    }
    return value;
  }

  @Override
  public final void d(Object listener, FlagSet flags) {
    AnalyticsListener eventListener = (AnalyticsListener) listener;
  }

  /**
   * Passes data and length to BitmapUtil.a and turns both of its checked failures into
   * ImageDecoderException.
   */
  public final Bitmap e(byte[] data, int length) throws ImageDecoderException {
    try {
      return BitmapUtil.a(data, length);
    } catch (ParserException error) {
      throw new ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = "
          + data.length + ", input length = " + length + ")", error);
    } catch (IOException error) {
      throw new ImageDecoderException(error);
    }
  }

  /**
   * Variant 21 returns a FLAC extractor constructor when the FLAC library reports itself
   * available, otherwise null. Every other variant returns the MIDI extractor constructor. Either
   * path throws ClassNotFoundException when the class is not on the classpath.
   */
  public final Constructor f() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    switch (variant) {
      case 21: {
        int[] flags = DefaultExtractorsFactory.j;
        Class<?> libraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
        Method isAvailable = libraryClass.getMethod("isAvailable");
        // isAvailable is called with a null receiver, which works only because it is looked up as
        // a static method.
        Object available = isAvailable.invoke(null);
        Constructor<? extends Extractor> constructor = null;
        // Boolean.TRUE.equals treats a null or non-Boolean return like false, leaving the
        // constructor null.
        boolean hasExtension = Boolean.TRUE.equals(available);
        if (hasExtension) {
          Class<?> extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor");
          Class<? extends Extractor> subclass = extractorClass.asSubclass(Extractor.class);
          // The FLAC constructor takes one int, so whoever instantiates it must supply that
          // argument.
          constructor = subclass.getConstructor(int.class);
        }
        return constructor;
      }
      default: {
        int[] flags = DefaultExtractorsFactory.j;
        Class<?> extractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor");
        Class<? extends Extractor> subclass = extractorClass.asSubclass(Extractor.class);
        // Looks up the no-argument constructor; asSubclass throws ClassCastException if the loaded
        // class is not an Extractor.
        return subclass.getConstructor();
      }
    }
  }

  @Override
  public final void invoke(Object p1) {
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
