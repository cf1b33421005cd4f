package acr.browser.lightning.settings.fragment;

/**
 * Injects fields into the given configuration fragment; declares nothing else.
 */
public interface ConfigurationSettingsFragment_GeneratedInjector {
  void inject(ConfigurationSettingsFragment configurationSettingsFragment);
}
