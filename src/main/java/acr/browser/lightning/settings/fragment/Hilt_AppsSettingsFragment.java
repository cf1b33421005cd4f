/*
 * Adds dependency injection to a settings fragment. On attach it wraps the base context in a
 * FragmentContextWrapper, lazily builds one FragmentComponentManager, and casts the resulting
 * component to the injector interface to inject the AppsSettingsFragment subclass once. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so callers and inflated views resolve against
 * this fragment rather than the base context.
 */
package acr.browser.lightning.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import utils.Checks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AppsSettingsFragment extends AbstractSettingsFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object lock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Wraps only once, so later calls keep the first wrapper. The direct-boot flag is recorded
     * from the same base context.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = Checks.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and lock make concurrent callers share a
        // single FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When the base context is gone, the fragment reports null. The exception is a context
        // that was direct-boot when it was wrapped, in which case the stored wrapper is still
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Stands in for the superclass call.
        this.mCalled = true;
        Context context = this.componentContext;
        boolean attachedToSameActivity = true;
        // An existing wrapper from an earlier attach must belong to this same activity, otherwise
        // the check fails.
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            attachedToSameActivity = false;
        }
        Checks.check(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // Injection runs at most once, even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            ((AppsSettingsFragment_GeneratedInjector)this.generatedComponent()).injectAppsSettingsFragment((AppsSettingsFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AppsSettingsFragment_GeneratedInjector)this.generatedComponent()).injectAppsSettingsFragment((AppsSettingsFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper tied to this fragment instead of the plain inflater
        // context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
