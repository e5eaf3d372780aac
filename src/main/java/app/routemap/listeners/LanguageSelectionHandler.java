/*
 * Serves an AppCompatActivity in two roles: applying a picked language and reacting to a search
 * view closing. selectLanguage stores the locale for a LanguageActivity, starts MainActivity and
 * then finishes the language screen. onClose makes the search label visible again.
 */
package app.routemap.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.dalronor.maps.gpsroutefinder.routemap.R;
import com.dalronor.maps.gpsroutefinder.routemap.activity.LanguageActivity;
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.callbacks.OnLanguageClicked;
import com.dalronor.maps.gpsroutefinder.routemap.models.LocaleLanguageModel;
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocaleHelper;

public final class LanguageSelectionHandler implements OnLanguageClicked, SearchView.OnCloseListener {
  public final int kind;
  /**
   * selectLanguage casts this to LanguageActivity, so that path needs that type. onClose only
   * needs a layout that contains labelSearchView.
   */
  public final AppCompatActivity activity;

  public LanguageSelectionHandler(AppCompatActivity appCompatActivity, int kind) {
    this.kind = kind;
    this.activity = appCompatActivity;
  }

  public final void selectLanguage(LocaleLanguageModel localeLanguageModel) {
    LanguageActivity languageActivity = (LanguageActivity) this.activity;
    String code = localeLanguageModel.getCode();
    // The locale is stored before MainActivity is started, so it is already in place when that
    // screen is created.
    LocaleHelper.setLocale(languageActivity, code);
    // FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK removes any activities above an existing MainActivity
    // in its task. Finishing this screen afterwards takes it off the back stack too.
    languageActivity.startActivity(new Intent(languageActivity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    languageActivity.finish();
  }

  /**
   * Kind 4: the satellite screen's search view closes; its label shows again (opening hid it) and
   * the view collapses as usual.
   */
  @Override
  public boolean onClose() {
    this.activity.findViewById(R.id.labelSearchView).setVisibility(View.VISIBLE);
    return false;
  }
}
