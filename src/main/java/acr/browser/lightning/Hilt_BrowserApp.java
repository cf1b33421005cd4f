/*
 * Performs one-time field injection for the application. On the first onCreate it takes the
 * component from the ApplicationComponentManager, pulls an instance from each provider, stores
 * them in the BrowserApp subclass fields, and then runs the platform onCreate.
 */
package acr.browser.lightning;

import di.ComponentProvider;
import di.BrowserAppComponentImpl;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BrowserApp extends Application implements GeneratedComponentManager {
    /**
     * generatedComponent delegates to this manager, which is built around a ComponentProvider
     * given this application.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentProvider(1, this));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate from injecting again.
        if (!this.injected) {
            this.injected = true;
            // Any component type other than BrowserAppComponentImpl throws ClassCastException
            // here.
            BrowserAppComponentImpl component = (BrowserAppComponentImpl) this.generatedComponent();
            // Created eagerly; the instance itself is not kept.
            component.startupHookProvider.get();
            ((BrowserApp) this).settingsStore = component.settingsStoreProvider.get();
            ((BrowserApp) this).stateStore = component.stateStoreProvider.get();
            ((BrowserApp) this).recordStore = component.recordStoreProvider.get();
            ((BrowserApp) this).workScheduler = component.workSchedulerProvider.get();
            ((BrowserApp) this).eventLogger = component.eventLoggerProvider.get();
            ((BrowserApp) this).buildDetails = component.buildDetailsProvider.get();
        }
        super.onCreate();
    }
}
