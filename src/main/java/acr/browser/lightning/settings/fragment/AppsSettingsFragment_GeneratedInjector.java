/*
 * Declares the one method a component implements to inject an AppsSettingsFragment.
 */
package acr.browser.lightning.settings.fragment;

public interface AppsSettingsFragment_GeneratedInjector {
    void injectAppsSettingsFragment(AppsSettingsFragment appsSettingsFragment);
}
