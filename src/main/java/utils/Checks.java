package utils;

import android.content.Context;

import appscope.SettingsStore;

public final class Checks {
    private static SettingsStore settings;

    private Checks() {
    }

    /**
     * Throws IllegalStateException with the given message when the condition is false.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * True only for a device-protected-storage (direct boot) context.
     */
    public static boolean isDirectBootContext(Context context) {
        return context != null && context.isDeviceProtectedStorage();
    }

    /**
     * The app's settings, set by the StartupHook when the app starts.
     */
    public static SettingsStore getSettings() {
        return settings;
    }

    public static void setSettings(SettingsStore settingsStore) {
        settings = settingsStore;
    }
}
