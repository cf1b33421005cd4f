/*
 * Wires ScrollbarsSettingsFragment into Hilt. Attaching creates one fragment-bound context
 * wrapper, then injects the subclass a single time through
 * ScrollbarsSettingsFragment_GeneratedInjector, whose component comes from a
 * FragmentComponentManager built lazily under a lock. getContext and onGetLayoutInflater then hand
 * out wrappers bound to this fragment rather than the host's own context.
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

public abstract class Hilt_ScrollbarsSettingsFragment extends AbstractSettingsFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only when the wrapper is created, from Checks.isDirectBootContext on the base context;
     * getContext reads it.
     */
    public boolean superContextAllowed;
    public final Object componentLock = new Object();
    /**
     * Flipped once and never reset, so injection happens at most once per instance.
     */
    public boolean injected = false;

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Only a wrapper from an earlier attach can fail this, when its activity differs from the
        // one now attaching.
        Checks.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Inject dependencies only once.
        if (!injected) {
            injected = true;
            ((ScrollbarsSettingsFragment_GeneratedInjector) generatedComponent()).inject(((ScrollbarsSettingsFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that the base context exists when the wrapper is made from
        // super.getContext().
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ScrollbarsSettingsFragment_GeneratedInjector) generatedComponent()).inject(((ScrollbarsSettingsFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater with a new wrapper over its context and this fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Fast path without locking once the manager exists; the inner check under componentLock
        // prevents two managers when threads race.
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
            superContextAllowed = Checks.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null until the wrapper exists, unless superContextAllowed is true; then the
        // wrapper is returned even with no base context.
        if (super.getContext() == null && !superContextAllowed) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }
}
