/*
 * Single-method interface through which a component injects an OptionsSettingsFragment instance.
 */
package acr.browser.lightning.settings.fragment;

public interface OptionsSettingsFragment_GeneratedInjector {
  void inject(OptionsSettingsFragment optionsSettingsFragment);
}
