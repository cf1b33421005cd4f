/*
 * Builds the app-scope objects lazily, each through a provider wrapped by single(), so every get()
 * after the first returns the same instance. Providers whose objects need the Application are set
 * in the constructor. StartupHook's factory calls the SettingsStore provider, so the hook and the
 * app share one store. fragmentComponentBuilder passes this component to each fragment component,
 * which reads the two orientation stores from it.
 */
package di;

import android.app.Application;

import appscope.RecordStore;
import appscope.SettingsStore;
import appscope.StartupHook;
import appscope.StateStore;
import buildinfo.BuildDetails;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.DoubleCheck;
import diagnostics.EventLogger;
import javax.inject.Provider;
import preferences.LandscapePreferences;
import preferences.PortraitPreferences;
import work.WorkScheduler;

/**
 * The application component, written by hand: each provider gives one instance for the app's life.
 */
public final class BrowserAppComponentImpl implements BrowserAppComponent {
    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<StartupHook> startupHookProvider;
    public final Provider<StateStore> stateStoreProvider = single(StateStore::new);
    public final Provider<RecordStore> recordStoreProvider = single(RecordStore::new);
    public final Provider<WorkScheduler> workSchedulerProvider = single(WorkScheduler::new);
    public final Provider<EventLogger> eventLoggerProvider = single(EventLogger::new);
    public final Provider<BuildDetails> buildDetailsProvider = single(BuildDetails::new);
    public final Provider<PortraitPreferences> portraitPreferencesProvider;
    public final Provider<LandscapePreferences> landscapePreferencesProvider;

    public BrowserAppComponentImpl(Application application) {
        // Assigned before the next line because that factory reads this field when it first runs.
        settingsStoreProvider = single(() -> new SettingsStore(application));
        startupHookProvider = single(() -> new StartupHook(settingsStoreProvider.get()));
        portraitPreferencesProvider = single(() -> new PortraitPreferences(application));
        landscapePreferencesProvider = single(() -> new LandscapePreferences(application));
    }

    private static <T> Provider<T> single(Provider<T> factory) {
        // DoubleCheck runs the factory on the first get() only and returns that same result on
        // every later call.
        return DoubleCheck.provider(factory);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call gives a new builder, but all of them wrap this one component.
        return new BrowserFragmentComponent.Builder(this);
    }
}
