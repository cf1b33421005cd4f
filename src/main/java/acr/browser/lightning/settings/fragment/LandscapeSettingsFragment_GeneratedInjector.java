/*
 * Single-method interface through which a component injects a LandscapeSettingsFragment instance.
 */
package acr.browser.lightning.settings.fragment;

public interface LandscapeSettingsFragment_GeneratedInjector {
  void inject(LandscapeSettingsFragment landscapeSettingsFragment);
}
