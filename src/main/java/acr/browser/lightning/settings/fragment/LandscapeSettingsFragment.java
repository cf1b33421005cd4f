/*
 * Settings screen for the landscape configuration: it points the preference manager at its own
 * shared preferences file, supplies preference_configuration as its XML, and retitles the back
 * item.
 */
package acr.browser.lightning.settings.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;

import net.slions.fulguris.full.fdroid.R;

import preferences.ConfigurationPreferences;
import preferences.LandscapePreferences;

/**
 * The settings fragment for the landscape configuration.
 */
public final class LandscapeSettingsFragment extends Hilt_LandscapeSettingsFragment {

  /**
   * Returned as-is by getPreferenceDataStore; no assignment to it is made here.
   */
  public LandscapePreferences landscapePreferences;

  @Override
  public final ConfigurationPreferences getPreferenceDataStore() {
    return landscapePreferences;
  }

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    // Must precede super.onCreatePreferences so that the file name is set before that call.
    setPreferencesName();

    super.onCreatePreferences(savedInstanceState, rootKey);
    Preference back = findPreference(getString(R.string.pref_key_back));
    // The back preference may be absent from the hierarchy; in that case no title is set.
    if (back != null) {
      back.setTitle(getString(R.string.settings_title_landscape));
    }
  }

  @Override
  public final int getPreferenceXmlResource() {
    return R.xml.preference_configuration;
  }

  /**
   * Use a dedicated shared preferences file for the landscape configuration.
   */
  private void setPreferencesName() {
    // For a package named a.b the file is a.b_preferences_landscape, which is kept separate from
    // the portrait file.
    getPreferenceManager().setSharedPreferencesName(requireContext().getPackageName() + "_preferences_landscape");
    getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);

  }

  @Override
  public final int getTitleResource() {
    return R.string.settings_title_landscape;

  }

}
