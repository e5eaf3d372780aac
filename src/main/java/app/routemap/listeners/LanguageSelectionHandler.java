package app.routemap.listeners;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dalronor.maps.gpsroutefinder.routemap.activity.LanguageActivity;
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity;
import com.dalronor.maps.gpsroutefinder.routemap.callbacks.OnLanguageClicked;
import com.dalronor.maps.gpsroutefinder.routemap.models.LocaleLanguageModel;
import com.dalronor.maps.gpsroutefinder.routemap.utility.LocaleHelper1;

public final class LanguageSelectionHandler implements OnLanguageClicked, SearchView.OnCloseListener, TabLayoutMediator.TabConfigurationStrategy {
  public final int kind;
  public final AppCompatActivity activity;

  public LanguageSelectionHandler(AppCompatActivity appCompatActivity, int kind) {
    this.kind = kind;
    this.activity = appCompatActivity;
  }

  /**
   * Casts to LanguageActivity whatever the kind, so any other activity throws ClassCastException
   * here.
   */
  public final void selectLanguage(LocaleLanguageModel localeLanguageModel) {
    LanguageActivity languageActivity = (LanguageActivity) this.activity;
    String code = localeLanguageModel.getCode();
    // The locale is set before MainActivity starts and before this activity finishes.
    LocaleHelper1.setLocale(languageActivity, code);
    languageActivity.startActivity(new Intent(new Intent(languageActivity, (Class<?>) MainActivity.class)).addFlags(335544320));
    // Finishing after the start call removes this screen from the back stack.
    languageActivity.finish();
  }
}
