package acr.browser.lightning;

import di.BrowserAppComponent;
import di.ComponentProvider;
import di.BrowserAppComponentImpl;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import diagnostics.EventLogger;

import appscope.StartupHook;
import appscope.RecordStore;
import appscope.StateStore;
import appscope.SettingsStore;

import work.WorkScheduler;

import buildinfo.BuildDetails;

public abstract class Hilt_BrowserApp extends Application implements GeneratedComponentManager {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentProvider(1, this));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before any provider is resolved, so a second onCreate call never injects
        // again, even if an earlier injection threw partway.
        if (!this.injected) {
            this.injected = true;
            // The component comes from componentManager, so it is the one instance shared with
            // every generatedComponent caller.
            BrowserAppComponent browserAppComponent = (BrowserAppComponent) this.generatedComponent();
            BrowserAppComponentImpl browserAppComponentImpl = (BrowserAppComponentImpl) browserAppComponent;
            // Created eagerly; the instance itself is not kept.
            StartupHook startupHook = (StartupHook) browserAppComponentImpl.startupHookProvider.get();
            ((BrowserApp) this).settingsStore = (SettingsStore) browserAppComponentImpl.settingsStoreProvider.get();
            ((BrowserApp) this).stateStore = (StateStore) browserAppComponentImpl.stateStoreProvider.get();
            ((BrowserApp) this).recordStore = (RecordStore) browserAppComponentImpl.recordStoreProvider.get();
            ((BrowserApp) this).workScheduler = (WorkScheduler) browserAppComponentImpl.workSchedulerProvider.get();
            ((BrowserApp) this).eventLogger = (EventLogger) browserAppComponentImpl.eventLoggerProvider.get();
            ((BrowserApp) this).buildDetails = (BuildDetails) browserAppComponentImpl.buildDetailsProvider.get();
        }
        // Fields are filled before super.onCreate, so they are already set when the BrowserApp
        // code after that call runs.
        super.onCreate();
    }
}
