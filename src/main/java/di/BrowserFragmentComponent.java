/*
 * Fills the injected fields of the settings fragments from the application component. The builder
 * ignores the fragment it is given and always builds over the same application component. Every
 * portrait fragment therefore gets the one PortraitPreferences, and every landscape fragment the
 * one LandscapePreferences. The Options and ConfigurationSettingsFragment injectors set nothing.
 */
package di;

import androidx.fragment.app.Fragment;

import acr.browser.lightning.settings.fragment.ConfigurationSettingsFragment;
import acr.browser.lightning.settings.fragment.ConfigurationSettingsFragment_GeneratedInjector;
import acr.browser.lightning.settings.fragment.LandscapeSettingsFragment;
import acr.browser.lightning.settings.fragment.LandscapeSettingsFragment_GeneratedInjector;
import acr.browser.lightning.settings.fragment.OptionsSettingsFragment;
import acr.browser.lightning.settings.fragment.OptionsSettingsFragment_GeneratedInjector;
import acr.browser.lightning.settings.fragment.PortraitSettingsFragment;
import acr.browser.lightning.settings.fragment.PortraitSettingsFragment_GeneratedInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component, written by hand: fills each settings fragment's injected fields from
 * the application component.
 */
public final class BrowserFragmentComponent implements FragmentComponent, GeneratedComponent,
        OptionsSettingsFragment_GeneratedInjector, ConfigurationSettingsFragment_GeneratedInjector,
        PortraitSettingsFragment_GeneratedInjector, LandscapeSettingsFragment_GeneratedInjector {
    /**
     * Source of the app-wide orientation stores, shared by every fragment component built from the
     * same builder.
     */
    private final BrowserAppComponentImpl app;

    BrowserFragmentComponent(BrowserAppComponentImpl app) {
        this.app = app;
    }

    @Override
    public void inject(OptionsSettingsFragment optionsSettingsFragment) {
        // No injected fields.
    }

    @Override
    public void inject(ConfigurationSettingsFragment configurationSettingsFragment) {
        // No injected fields.
    }

    @Override
    public void inject(PortraitSettingsFragment portraitSettingsFragment) {
        // The provider returns the same instance each time, so all portrait screens write to one
        // portrait file.
        portraitSettingsFragment.portraitPreferences = app.portraitPreferencesProvider.get();
    }

    @Override
    public void inject(LandscapeSettingsFragment landscapeSettingsFragment) {
        // Same rule for landscape: one store and one file for all landscape screens.
        landscapeSettingsFragment.landscapePreferences = app.landscapePreferencesProvider.get();
    }

    static final class Builder implements FragmentComponentBuilder {
        private final BrowserAppComponentImpl app;

        Builder(BrowserAppComponentImpl app) {
            this.app = app;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // The fragment is not kept, because no binding here depends on which fragment is
            // injected.
            return this;
        }

        @Override
        public FragmentComponent build() {
            // A new component for each build. It is cheap, since it only holds the application
            // component.
            return new BrowserFragmentComponent(app);
        }
    }
}
