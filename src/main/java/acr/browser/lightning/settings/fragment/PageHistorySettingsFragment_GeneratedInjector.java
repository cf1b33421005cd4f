/*
 * Single-method interface through which a component injects a PageHistorySettingsFragment
 * instance.
 */
package acr.browser.lightning.settings.fragment;

public interface PageHistorySettingsFragment_GeneratedInjector {
  void inject(PageHistorySettingsFragment pageHistorySettingsFragment);
}
