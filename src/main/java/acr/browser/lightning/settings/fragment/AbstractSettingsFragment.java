package acr.browser.lightning.settings.fragment;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

/**
 * A settings screen: inflates its preference XML and titles the activity while it shows.
 */
public abstract class AbstractSettingsFragment extends PreferenceFragmentCompat {

  public abstract int getPreferenceXmlResource();

  public abstract int getTitleResource();

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(getPreferenceXmlResource());
  }

  @Override
  public void onResume() {
    super.onResume();
    requireActivity().setTitle(getTitleResource());
  }
}
