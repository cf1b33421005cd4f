package extensions;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public final class PreferenceExtensions {
    private PreferenceExtensions() {
    }

    /**
     * The preference whose key is the given string resource, or null.
     */
    public static Preference findPreference(PreferenceFragmentCompat fragment, int keyResId) {
        return fragment.findPreference(fragment.getString(keyResId));
    }
}
