/*
 * Single-method interface through which a component injects a PrivacySettingsFragment instance.
 */
package acr.browser.lightning.settings.fragment;

public interface PrivacySettingsFragment_GeneratedInjector {
  void inject(PrivacySettingsFragment privacySettingsFragment);
}
