package acr.browser.lightning.settings.fragment;

import android.os.Bundle;

import androidx.preference.Preference;

import extensions.PreferenceExtensions;

import net.slions.fulguris.full.fdroid.R;

import preferences.ConfigurationPreferences;

/**
 * A screen for one orientation: its values go to its own ConfigurationPreferences, and the back
 * entry returns to the screen before.
 */
public abstract class ConfigurationSettingsFragment extends Hilt_ConfigurationSettingsFragment {

  public abstract ConfigurationPreferences getPreferenceDataStore();

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Set before inflating, so the preferences read and write through it.
    getPreferenceManager().setPreferenceDataStore(getPreferenceDataStore());
    super.onCreatePreferences(savedInstanceState, rootKey);
    Preference back = PreferenceExtensions.findPreference(this, R.string.pref_key_back);
    if (back != null) {
      back.setOnPreferenceClickListener(preference -> {
        getParentFragmentManager().popBackStack();
        return true;
      });
    }
  }
}
