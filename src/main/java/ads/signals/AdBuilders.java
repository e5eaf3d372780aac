package ads.signals;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

/** Static factories for ad selection and custom audience types. */
public abstract class AdBuilders {

  /** Creates an empty {@link AdData.Builder}. */
  public static AdData.Builder newAdDataBuilder() {
    // Each call returns a new builder, so callers never share builder state.
    return new AdData.Builder();
  }

  /** Sets metadata that marks the ad as not being a real ad. */
  public static AdData.Builder withMetadataNotRealAd(AdData.Builder builder) {
    // Returns the same builder so calls can chain; the metadata string is passed exactly as
    // written.
    return builder.setMetadata("{'isRealAd': false}");
  }

  /** Returns signals parsed from an empty JSON object. */
  public static AdSelectionSignals emptySignals() {
    // An empty JSON object, so the signals carry no fields.
    return AdSelectionSignals.fromString("{}");
  }

  /** Returns the ad tech identifier for facebook.com. */
  public static AdTechIdentifier facebookAdTechId() {
    // The identifier is a bare domain with no scheme or path.
    return AdTechIdentifier.fromString("facebook.com");
  }

  /** Creates an empty {@link CustomAudience.Builder}. */
  public static CustomAudience.Builder newCustomAudienceBuilder() {
    return new CustomAudience.Builder();
  }

  /** Creates an empty {@link JoinCustomAudienceRequest.Builder}. */
  public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
    return new JoinCustomAudienceRequest.Builder();
  }

  /** Creates an empty {@link TrustedBiddingData.Builder}. */
  public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
    return new TrustedBiddingData.Builder();
  }

  // Empty hooks.
  public static void noOpHookX() {}

  /**
   * Does nothing for any caller.
   */
  public static void noOpHookB() {}

  public static void noOpHookC() {}

  public static void noOpHookD() {}

}
