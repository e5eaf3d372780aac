/*
 * Splits rating feedback in two. Three stars or fewer opens an email chooser for feedback. Higher
 * ratings store true under is_rate_us_show and open the store page. On both paths, the
 * MainActivity's rate dialog is dismissed if it exists.
 */
package app.routemap.listeners;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.utility.ActivityExtensionKt;
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  public final MainActivity activity;

  public RatingChangeListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    // Reads the bar's current rating, which equals the new rating passed in. For example, 3.0 goes
    // to email and 3.5 goes to the store.
    if (ratingBar.getRating() <= 3.0f) {
      // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
      Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
      intent.putExtra(Intent.EXTRA_SUBJECT, "Feed back For GPS Navigation");
      this.activity.startActivity(Intent.createChooser(intent, "Send Email..."));
      AppCompatDialog appCompatDialog = this.activity.rateDialog;
      if (appCompatDialog != null) {
        appCompatDialog.dismiss();
      }
    } else {
      // Only high ratings store this flag; the low-rating path leaves it unchanged.
      TinyDB.getInstance(this.activity).putBoolean("is_rate_us_show", true);
      AppCompatDialog appCompatDialog2 = this.activity.rateDialog;
      if (appCompatDialog2 != null) {
        appCompatDialog2.dismiss();
      }
      ActivityExtensionKt.openPlayStore(this.activity);
    }
  }
}
