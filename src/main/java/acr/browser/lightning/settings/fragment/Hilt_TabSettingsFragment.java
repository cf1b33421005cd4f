/*
 * Adds Hilt injection to TabSettingsFragment. On attach, a context wrapper bound to this fragment
 * is made once, and TabSettingsFragment_GeneratedInjector injects the subclass once, using a
 * component from a lazily built, lock-guarded FragmentComponentManager. getContext and
 * onGetLayoutInflater return fragment-bound wrappers.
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

public abstract class Hilt_TabSettingsFragment extends AbstractSettingsFragment implements GeneratedComponentManager {
    /**
     * Null until first built from a base context; nothing here clears or replaces it afterwards.
     */
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean superContextAllowed;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so repeated attaches of this instance skip injection.
     */
    public boolean injected = false;

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // For a repeat attach, the earlier wrapper's activity must equal the new one; with no
        // wrapper yet the check passes.
        Checks.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Inject dependencies only once.
        if (!injected) {
            injected = true;
            ((TabSettingsFragment_GeneratedInjector) generatedComponent()).inject(((TabSettingsFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Guards against a second injection when super.onAttach(Context) also calls
        // onAttach(Activity) for the same attach.
        if (!injected) {
            injected = true;
            ((TabSettingsFragment_GeneratedInjector) generatedComponent()).inject(((TabSettingsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps the original inflater's context with this fragment,
        // so inflated views see the fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check inside componentLock: a thread that waited on the lock finds the
                // manager already built.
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
            // Evaluated only here, against the base context at wrapper creation.
            superContextAllowed = Checks.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while the base context is null and superContextAllowed is false; otherwise the
        // stored wrapper is returned.
        if (super.getContext() == null && !superContextAllowed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
