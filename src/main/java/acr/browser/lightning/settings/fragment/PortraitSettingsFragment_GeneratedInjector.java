/*
 * Single-method interface through which a component injects a PortraitSettingsFragment instance.
 */
package acr.browser.lightning.settings.fragment;

public interface PortraitSettingsFragment_GeneratedInjector {
  void inject(PortraitSettingsFragment portraitSettingsFragment);
}
