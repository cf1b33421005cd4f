/*
 * Backs one configuration screen's preferences with a private shared-preferences file whose name
 * the subclass chooses. Once a screen sets this as its preference data store, the preference
 * framework reads and writes booleans and strings through these methods instead of the default
 * file.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceDataStore;

/**
 * Keeps the values of one configuration screen in its own shared preferences file.
 */
public class ConfigurationPreferences extends PreferenceDataStore {
    private final SharedPreferences preferences;

    protected ConfigurationPreferences(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app. Each distinct fileName gives a separate file,
        // so the portrait and landscape values never mix.
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory copy before it returns, so a getBoolean right afterwards
        // already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
