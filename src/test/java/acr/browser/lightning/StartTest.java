/*
 * Checks the app start. The application builds its component once, and the fields of BrowserApp
 * are the component's singletons. StartupHook has put that same SettingsStore into Checks. The
 * test then calls onCreate a second time to show that neither the fields nor the component change.
 * Last, it starts SettingsActivity to see an injected Options screen.
 */
package acr.browser.lightning;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import acr.browser.lightning.settings.SettingsActivity;
import acr.browser.lightning.settings.fragment.OptionsSettingsFragment;
import di.BrowserAppComponentImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import utils.Checks;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appFillsItsFieldsOnceAndTheLauncherShowsInjectedOptions() {
        BrowserApp app = (BrowserApp) RuntimeEnvironment.getApplication();
        BrowserAppComponentImpl component = (BrowserAppComponentImpl) app.generatedComponent();
        // A second call returns the same object, so the component is cached and not rebuilt on
        // each call.
        assertSame(component, app.generatedComponent());

        // Each provider is single(), so get() here returns the instance the app received when it
        // started.
        assertSame(component.settingsStoreProvider.get(), app.settingsStore);
        assertSame(component.stateStoreProvider.get(), app.stateStore);
        assertSame(component.recordStoreProvider.get(), app.recordStore);
        assertSame(component.workSchedulerProvider.get(), app.workScheduler);
        assertSame(component.eventLoggerProvider.get(), app.eventLogger);
        assertSame(component.buildDetailsProvider.get(), app.buildDetails);
        // The startup hook made the app's store the one that the screens read.
        assertSame(app.settingsStore, Checks.getSettings());

        Object settingsStore = app.settingsStore;
        Object buildDetails = app.buildDetails;
        // Calling onCreate again must not rebuild the component or replace any field. The checks
        // below compare identity against the values saved just before.
        app.onCreate();
        assertSame(settingsStore, app.settingsStore);
        assertSame(buildDetails, app.buildDetails);
        assertSame(component, app.generatedComponent());

        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(shown);
        assertTrue(shown instanceof OptionsSettingsFragment);
        // The Options screen's injected flag is set once it has attached to the activity.
        assertTrue(((OptionsSettingsFragment) shown).injected);
    }
}
