/*
 * Settings screen for the portrait configuration: it switches the preference manager to a
 * portrait-only shared preferences file, supplies preference_configuration as its XML, and
 * retitles the back item.
 */
package acr.browser.lightning.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import net.slions.fulguris.full.fdroid.R;

import preferences.ConfigurationPreferences;
import preferences.PortraitPreferences;

/**
 * The settings fragment for the portrait configuration.
 */
public final class PortraitSettingsFragment extends Hilt_PortraitSettingsFragment {

  /**
   * Handed back unchanged by getPreferenceDataStore; nothing here assigns it.
   */
  public PortraitPreferences portraitPreferences;

  @Override
  public final ConfigurationPreferences getPreferenceDataStore() {
    return portraitPreferences;
  }

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    // Called before super.onCreatePreferences so that the file name is already set during that
    // call.
    setPreferencesName();

    super.onCreatePreferences(savedInstanceState, rootKey);
    Preference back = findPreference(getString(R.string.pref_key_back));
    // Skipped when no back preference is found.
    if (back != null) {
      back.setTitle(getString(R.string.settings_title_portrait));
    }
  }

  @Override
  public final int getPreferenceXmlResource() {
    return R.xml.preference_configuration;
  }

  /**
   * Use a dedicated shared preferences file for the portrait configuration.
   */
  private void setPreferencesName() {
    // Package a.b yields a.b_preferences_portrait, a file distinct from the landscape one.
    getPreferenceManager().setSharedPreferencesName(requireContext().getPackageName() + "_preferences_portrait");
    getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);

  }

  @Override
  public final int getTitleResource() {
    return R.string.settings_title_portrait;

  }

}
