/*
 * Hooks PageHistorySettingsFragment into Hilt: attaching builds a context wrapper tied to this
 * fragment and injects the subclass once through PageHistorySettingsFragment_GeneratedInjector.
 * The component manager is built lazily under a lock, and getContext and onGetLayoutInflater hand
 * out fragment-bound wrappers instead of the plain host context.
 */
package acr.browser.lightning.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import utils.Checks;

public abstract class Hilt_PageHistorySettingsFragment extends AbstractSettingsFragment implements GeneratedComponentManager {
    /**
     * Built once from the first attached context and then kept; later attaches are checked against
     * its activity.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Volatile so that an unlocked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean superContextAllowed;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Checked before ensureComponentContext, so an existing wrapper's activity is compared
        // with the new one; on a first attach the wrapper is null and the condition holds.
        Checks.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Inject dependencies only once.
        if (!injected) {
            injected = true;
            ((PageHistorySettingsFragment_GeneratedInjector) generatedComponent()).inject(((PageHistorySettingsFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // super.onAttach(Context) may also reach onAttach(Activity); the shared injected flag
        // keeps injection to one run.
        if (!injected) {
            injected = true;
            ((PageHistorySettingsFragment_GeneratedInjector) generatedComponent()).inject(((PageHistorySettingsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's own context together with this fragment, so inflated views get a
        // context bound to it.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so that two racing threads cannot each build a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            superContextAllowed = Checks.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while the base context is null and superContextAllowed is false; otherwise the
        // stored wrapper is returned, even after detach.
        if (super.getContext() == null && !superContextAllowed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
