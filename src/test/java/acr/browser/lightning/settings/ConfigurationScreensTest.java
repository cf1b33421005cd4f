/*
 * Tests the portrait and landscape screens opened from Options. Each screen uses its own app-wide
 * store and file, titles the activity and its back entry, and returns to Options. The tests also
 * check that values land only in their own file. They check that injection runs once per fragment,
 * that a second activity is refused, and that no context is left after a screen is popped.
 */
package acr.browser.lightning.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import acr.browser.lightning.settings.fragment.ConfigurationSettingsFragment;
import acr.browser.lightning.settings.fragment.LandscapeSettingsFragment;
import acr.browser.lightning.settings.fragment.OptionsSettingsFragment;
import acr.browser.lightning.settings.fragment.PortraitSettingsFragment;
import di.BrowserAppComponentImpl;
import net.slions.fulguris.full.fdroid.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationScreensTest {

    /**
     * Robolectric's application is the BrowserApp, so its component is the BrowserAppComponentImpl
     * whose providers the assertions compare with.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final BrowserAppComponentImpl component =
            (BrowserAppComponentImpl) ((acr.browser.lightning.BrowserApp) app).generatedComponent();

    private static Fragment shown(SettingsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the Options entry with the given key and returns the screen that it opens. */
    private static ConfigurationSettingsFragment open(SettingsActivity activity, int keyResId) {
        // The cast fails if Options is not the screen currently shown.
        OptionsSettingsFragment options = (OptionsSettingsFragment) shown(activity);
        // The click runs the entry's navigation, which commits a fragment transaction.
        options.findPreference(activity.getString(keyResId)).performClick();
        // The transaction is posted to the main looper. Idling runs it, so the new screen is in
        // place before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast fails if the click did not open a configuration screen.
        return (ConfigurationSettingsFragment) shown(activity);
    }

    private static void tapBack(SettingsActivity activity, ConfigurationSettingsFragment screen) {
        // The back entry's listener pops the back stack.
        screen.findPreference(activity.getString(R.string.pref_key_back)).performClick();
        // popBackStack is asynchronous, and idling the looper completes it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SharedPreferences file(String suffix) {
        // Opens the same files the stores use: package name plus suffix, in private mode.
        return app.getSharedPreferences(app.getPackageName() + suffix, Context.MODE_PRIVATE);
    }

    @Test
    public void eachOrientationOpensItsScreenWithItsOwnStoreAndReturnsToOptions() {
        // Each row holds the qualifier, the Options entry key, the title resource, the file suffix
        // and the store expected for that orientation.
        Object[][] orientations = {
            {"port", R.string.pref_key_portrait, R.string.settings_title_portrait, "_preferences_portrait",
                component.portraitPreferencesProvider.get()},
            {"land", R.string.pref_key_landscape, R.string.settings_title_landscape, "_preferences_landscape",
                component.landscapePreferencesProvider.get()},
        };
        for (Object[] o : orientations) {
            // Sets the device orientation before the activity starts, so the entry for that
            // orientation is the visible one on Options.
            RuntimeEnvironment.setQualifiers((String) o[0]);
            SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
            String title = activity.getString((Integer) o[2]);
            // Opening twice shows that going back and opening again gives a screen with the same
            // store, file and title.
            for (int opening = 0; opening < 2; opening++) {
                ConfigurationSettingsFragment screen = open(activity, (Integer) o[1]);
                assertTrue(o[0].equals("port") ? screen instanceof PortraitSettingsFragment : screen instanceof LandscapeSettingsFragment);
                // Same instance as the provider's, because the fragment component injects the
                // app-wide singleton.
                assertSame(o[4], screen.getPreferenceDataStore());
                PreferenceManager manager = screen.getPreferenceManager();
                // The manager holds the store too, since onCreatePreferences set it before
                // inflating the XML.
                assertSame(o[4], manager.getPreferenceDataStore());
                // For portrait the manager's file name is the package name plus
                // "_preferences_portrait", matching the store's file.
                assertEquals(app.getPackageName() + o[3], manager.getSharedPreferencesName());
                assertEquals(Context.MODE_PRIVATE, manager.getSharedPreferencesMode());
                assertEquals(title, screen.findPreference(activity.getString(R.string.pref_key_back)).getTitle().toString());
                // AbstractSettingsFragment.onResume sets the activity title from the screen's
                // title resource.
                assertEquals(title, activity.getTitle().toString());

                tapBack(activity, screen);
                // After back, Options is on top again and its onResume sets the title back to
                // options.
                assertTrue(shown(activity) instanceof OptionsSettingsFragment);
                assertEquals(activity.getString(R.string.options), activity.getTitle().toString());
            }
        }
    }

    @Test
    public void storesKeepValuesInTheirOwnFile() {
        // Both get() calls return one store, so both writes go to the portrait file.
        component.portraitPreferencesProvider.get().putString("text", "portrait");
        component.portraitPreferencesProvider.get().putBoolean("flag", true);
        assertEquals("portrait", file("_preferences_portrait").getString("text", null));
        assertTrue(file("_preferences_portrait").getBoolean("flag", false));
        // The landscape file holds neither key, so the two files are separate.
        assertFalse(file("_preferences_landscape").contains("text"));
        assertFalse(file("_preferences_landscape").contains("flag"));
        assertEquals("portrait", component.portraitPreferencesProvider.get().getString("text", null));
        // The landscape store finds no "text" key and returns the default, null.
        assertNull(component.landscapePreferencesProvider.get().getString("text", null));
    }

    @Test
    public void hiltBasesInjectOnceRefuseAnotherActivityAndHaveNoContextDetached() {
        RuntimeEnvironment.setQualifiers("land");
        // First landscape activity; the landscape screen attaches to it.
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        // A second activity that serves only as a different context to attach to.
        Activity other = Robolectric.setupActivity(SettingsActivity.class);
        LandscapeSettingsFragment landscape = (LandscapeSettingsFragment) open(activity, R.string.pref_key_landscape);
        RuntimeEnvironment.setQualifiers("port");
        SettingsActivity portraitActivity = Robolectric.setupActivity(SettingsActivity.class);
        // Portrait qualifiers need a new activity, so the portrait screen attaches to
        // portraitActivity.
        PortraitSettingsFragment portrait = (PortraitSettingsFragment) open(portraitActivity, R.string.pref_key_portrait);

        // Attaching again to the same activity does not inject again.
        landscape.landscapePreferences = null;
        // Attaching again to the same activity skips injection, so the cleared field stays null.
        landscape.onAttach(activity);
        assertNull(landscape.landscapePreferences);
        portrait.portraitPreferences = null;
        portrait.onAttach(portraitActivity);
        assertNull(portrait.portraitPreferences);

        // The Hilt fragment base throws this when it is attached to a context other than the
        // first.
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        assertEquals(message, assertThrows(IllegalStateException.class, () -> landscape.onAttach(other)).getMessage());
        assertEquals(message, assertThrows(IllegalStateException.class, () -> portrait.onAttach(other)).getMessage());
        // Options is a Hilt fragment too, so it refuses the other activity in the same way.
        OptionsSettingsFragment options = (OptionsSettingsFragment) shown(Robolectric.setupActivity(SettingsActivity.class));
        assertEquals(message, assertThrows(IllegalStateException.class, () -> options.onAttach(other)).getMessage());

        // A fragment that was never attached has no context.
        assertNull(new PortraitSettingsFragment().getContext());
        assertNotNull(portrait.getContext());
        tapBack(portraitActivity, portrait);
        // Popping the screen detaches it, so getContext returns null afterwards.
        assertNull(portrait.getContext());
        tapBack(activity, landscape);
        assertNull(landscape.getContext());
    }
}
