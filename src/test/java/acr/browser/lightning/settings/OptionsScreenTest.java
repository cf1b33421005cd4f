/*
 * Tests the Options screen. The domain entry shows the stored domain, trimmed, as its summary. The
 * domain dialog saves on OK and not on Cancel. Only the entry for the current orientation is
 * visible, and this follows rotation. The domain summary wraps and can swap with the title. The
 * tests share state through Checks.getSettings(), so each one sets the domain before starting an
 * activity.
 */
package acr.browser.lightning.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import acr.browser.lightning.settings.fragment.OptionsSettingsFragment;
import acr.browser.lightning.settings.preferences.PreferenceEx;
import di.BrowserAppComponentImpl;
import net.slions.fulguris.full.fdroid.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import utils.Checks;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static OptionsSettingsFragment options(SettingsActivity activity) {
        return (OptionsSettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static PreferenceEx domainEntry(SettingsActivity activity) {
        // The domain entry is looked up by its key string and cast to PreferenceEx.
        return options(activity).findPreference(activity.getString(R.string.pref_key_domain));
    }

    /** Taps the domain entry and returns the dialog that it opens. */
    private static AlertDialog openDomainDialog(SettingsActivity activity) {
        // The click shows the dialog fragment; idling the looper lets that commit run.
        domainEntry(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is found by its tag, the action_domain string.
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.action_domain));
        // getDialog returns the AlertDialog that onCreateDialog built once the fragment was shown.
        return (AlertDialog) shown.getDialog();
    }

    private static void answer(AlertDialog dialog, String text, int button) {
        // A null text leaves the field as it is.
        if (text != null) {
            ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        }
        // Clicking runs the button's listener, if it has one. In DomainDialog only the positive
        // button has a listener, and it saves.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String savedDomain() {
        // Reads the raw stored value from the default shared preferences file; this is null if the
        // value was never written.
        return PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.pref_key_domain), null);
    }

    @Test
    public void domainEntryShowsTheDomainAndTheDialogChangesIt() {
        // The stored value keeps its spaces; the summary below shows it trimmed, so " example.org
        // " appears as "example.org".
        Checks.getSettings().setDomain(" example.org ");
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(activity.getString(R.string.options), activity.getTitle().toString());
        assertEquals("example.org", domainEntry(activity).getSummary().toString());

        AlertDialog dialog = openDomainDialog(activity);
        // The dialog field shows the raw value, spaces included.
        assertEquals(" example.org ", ((EditText) dialog.findViewById(android.R.id.edit)).getText().toString());
        answer(dialog, "example.com", AlertDialog.BUTTON_POSITIVE);

        // Both the in-memory field and the file now hold the new value.
        assertEquals("example.com", Checks.getSettings().domain);
        assertEquals("example.com", savedDomain());
        // A new activity builds its summary from the updated store.
        SettingsActivity next = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals("example.com", domainEntry(next).getSummary().toString());
        // The next app start reads it back.
        assertEquals("example.com", new BrowserAppComponentImpl(app).settingsStoreProvider.get().domain);
    }

    @Test
    public void blankDomainHasNoSummaryCancelKeepsItAndAnEmptyFieldClearsIt() {
        // A domain of blanks only leaves the entry with no summary.
        Checks.getSettings().setDomain("   ");
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertNull(domainEntry(activity).getSummary());

        Checks.getSettings().setDomain("example.org");
        // Cancel has no listener, so the typed "example.com" is dropped and "example.org" stays.
        answer(openDomainDialog(activity), "example.com", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("example.org", Checks.getSettings().domain);
        assertEquals("example.org", savedDomain());

        // OK trims the two spaces to an empty string and saves it, clearing the domain.
        answer(openDomainDialog(activity), "  ", AlertDialog.BUTTON_POSITIVE);
        assertEquals("", Checks.getSettings().domain);
        assertEquals("", savedDomain());
    }

    @Test
    public void onlyTheEntryForTheCurrentOrientationShowsAndFollowsRotation() {
        // setup() runs the activity through create, start and resume. The controller is kept so
        // the test can rotate it later.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        OptionsSettingsFragment fragment = options(activity);
        String portrait = activity.getString(R.string.pref_key_portrait);
        String landscape = activity.getString(R.string.pref_key_landscape);
        // With the default portrait configuration, only the portrait entry is visible.
        assertTrue(fragment.findPreference(portrait).isVisible());
        assertFalse(fragment.findPreference(landscape).isVisible());

        Configuration rotated = new Configuration(activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(rotated);
        // The same fragment stays shown after the configuration change, and its two entries swap
        // visibility.
        assertSame(fragment, options(activity));
        assertFalse(fragment.findPreference(portrait).isVisible());
        assertTrue(fragment.findPreference(landscape).isVisible());
    }

    @Test
    public void domainEntryWrapsItsSummaryAndCanSwapTitleAndSummary() {
        Checks.getSettings().setDomain("example.org");
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        PreferenceEx entry = domainEntry(activity);
        RecyclerView list = options(activity).getListView();
        // Measuring and laying out the list makes the RecyclerView create the view holders that
        // the lookups below need.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The domain entry is at adapter position 0.
        int position = 0;
        PreferenceViewHolder holder = (PreferenceViewHolder) list.findViewHolderForAdapterPosition(position);
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        TextView summary = (TextView) holder.findViewById(android.R.id.summary);
        // The summary may wrap over several lines, up to 10.
        assertFalse(summary.isSingleLine());
        assertEquals(10, summary.getMaxLines());
        assertEquals(activity.getString(R.string.action_domain), title.getText().toString());
        assertEquals("example.org", summary.getText().toString());

        // With the flag set, rebinding the holder shows the summary in the title view and the
        // title in the summary view.
        entry.swapTitleAndSummary = true;
        list.getAdapter().bindViewHolder(holder, position);
        assertEquals("example.org", title.getText().toString());
        assertEquals(activity.getString(R.string.action_domain), summary.getText().toString());
    }
}
