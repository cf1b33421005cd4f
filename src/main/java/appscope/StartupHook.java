package appscope;

import utils.Checks;

/**
 * Created eagerly when the app starts: makes the app's SettingsStore the one that
 * Checks.getSettings() returns.
 */
public final class StartupHook {
    public StartupHook(SettingsStore settingsStore) {
        Checks.setSettings(settingsStore);
    }
}
