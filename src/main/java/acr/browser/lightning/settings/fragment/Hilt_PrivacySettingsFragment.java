/*
 * Gives PrivacySettingsFragment its Hilt wiring: on attach a fragment-bound context wrapper is
 * made once and the subclass is injected once through PrivacySettingsFragment_GeneratedInjector.
 * generatedComponent lazily builds a FragmentComponentManager under componentLock; getContext and
 * onGetLayoutInflater return wrappers bound to this fragment.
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

public abstract class Hilt_PrivacySettingsFragment extends AbstractSettingsFragment implements GeneratedComponentManager {
    /**
     * Created by the first ensureComponentContext call and reused; every later attach must match
     * its activity.
     */
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean superContextAllowed;
    /**
     * Guards only the creation of componentManager; reads after that take no lock.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // The test runs before ensureComponentContext so it sees the wrapper from a previous
        // attach; a first attach has none, so the test holds.
        Checks.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Inject dependencies only once.
        if (!injected) {
            injected = true;
            ((PrivacySettingsFragment_GeneratedInjector) generatedComponent()).inject(((PrivacySettingsFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both overloads may run for one attach, because super.onAttach(Context) can call
        // onAttach(Activity); the flag stops a second injection.
        if (!injected) {
            injected = true;
            ((PrivacySettingsFragment_GeneratedInjector) generatedComponent()).inject(((PrivacySettingsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the inflater's own context plus this fragment, so views
        // inflated here see a fragment-bound context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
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
            // Computed once, from the base context at wrapper creation; it is not updated on later
            // attaches.
            superContextAllowed = Checks.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only before a wrapper exists with superContextAllowed false; after that the same
        // wrapper is returned.
        if (super.getContext() == null && !superContextAllowed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
