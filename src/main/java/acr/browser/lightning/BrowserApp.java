package acr.browser.lightning;

import appscope.RecordStore;
import appscope.SettingsStore;
import appscope.StateStore;
import buildinfo.BuildDetails;
import diagnostics.EventLogger;
import work.WorkScheduler;

/**
 * The application. Hilt_BrowserApp fills these fields from the application component in onCreate.
 */
public class BrowserApp extends Hilt_BrowserApp {
    public SettingsStore settingsStore;
    public StateStore stateStore;
    public RecordStore recordStore;
    public WorkScheduler workScheduler;
    public EventLogger eventLogger;
    public BuildDetails buildDetails;
}
