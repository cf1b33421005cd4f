/*
 * Options settings screen: it shows the stored domain as a summary on the domain preference, opens
 * a DomainDialog when that preference is clicked, and shows only the orientation sub-screen that
 * matches the current orientation. The orientation check reruns on preference creation, on view
 * creation and on each configuration change.
 */
package acr.browser.lightning.settings.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import domain.DomainSummary;

import extensions.PreferenceExtensions;

import net.slions.fulguris.full.fdroid.R;

import utils.Checks;

/**
 * The options settings fragment.
 */
public final class OptionsSettingsFragment extends Hilt_OptionsSettingsFragment {

  /**
   * Read once when the fragment object is constructed; onViewCreated summarizes this stored value.
   */
  public final String domainValue = Checks.getSettings().domain;
  public final static int defaultValue = 0;

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    final Preference domainPreference = PreferenceExtensions.findPreference(this, R.string.pref_key_domain);
    if (domainPreference != null) {
      domainPreference.setSummary(DomainSummary.summarize(domainValue));
      // Returning true marks the click as handled; each click shows a new dialog tagged with the
      // action_domain string.
      domainPreference.setOnPreferenceClickListener(preference -> {
        DomainDialog dialog = new DomainDialog();
        dialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.action_domain));
        return true;
      });
    }


    updateOrientationPreferences();
  }

  /**
   * Refresh the orientation preferences when the configuration changes.
   **/
  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    // Keeps the visibility in step when the orientation changes while this fragment stays alive.
    super.onConfigurationChanged(newConfig);

    updateOrientationPreferences();

  }

  @Override
  public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    super.onCreatePreferences(savedInstanceState, rootKey);

    updateOrientationPreferences();


  }

  /**
   * Hide unused orientation preferences.
   *
   */
  public final void updateOrientationPreferences() {

    // A key missing from the loaded hierarchy yields null, and that preference is left untouched.
    final Preference portraitPreferences = findPreference(getString(R.string.pref_key_portrait));
    if (portraitPreferences != null) {
      // Example: in landscape, portrait is hidden and landscape is shown; an undefined orientation
      // hides both.
      portraitPreferences.setVisible(requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
    }


    final Preference landscapePreferences = findPreference(getString(R.string.pref_key_landscape));
    if (landscapePreferences != null) {
      landscapePreferences.setVisible(requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

  }

  @Override
  public final int getPreferenceXmlResource() {
    return R.xml.preference_options;
  }

  @Override
  public final int getTitleResource() {
    return R.string.options;
  }



}
