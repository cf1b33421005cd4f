/*
 * Holds the domain setting. The constructor reads it once from the default shared preferences, and
 * setDomain writes both the public field and the file, keeping the two in step.
 */
package appscope;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import net.slions.fulguris.full.fdroid.R;

/**
 * The app's settings, kept in the default shared preferences.
 */
public final class SettingsStore {
    private final SharedPreferences preferences;
    private final String domainKey;
    public String domain;

    public SettingsStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        domainKey = context.getString(R.string.pref_key_domain);
        // An absent value reads as an empty string.
        domain = preferences.getString(domainKey, "");
    }

    public void setDomain(String domain) {
        this.domain = domain;
        // apply() queues the disk write. The field is already set, so readers of domain see the
        // new value at once.
        preferences.edit().putString(domainKey, domain).apply();
    }
}
