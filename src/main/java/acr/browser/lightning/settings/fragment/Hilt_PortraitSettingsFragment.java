/*
 * Attaches Hilt injection to PortraitSettingsFragment: each attach builds, once, a fragment-bound
 * context wrapper via FragmentComponentManager.createContextWrapper, then injectOnce hands the
 * subclass to PortraitSettingsFragment_GeneratedInjector. The component comes from the inherited
 * generatedComponent, and getContext and onGetLayoutInflater return fragment-bound wrappers.
 */
package acr.browser.lightning.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import utils.Checks;

public abstract class Hilt_PortraitSettingsFragment extends ConfigurationSettingsFragment {
    /**
     * Null until the first attach, or a getContext call with a base context, creates it; it is
     * never replaced afterwards.
     */
    public FragmentContextWrapper componentContext;
    public boolean superContextAllowed;
    public boolean injected = false;

    private void ensureOwnComponentContext() {
        if (componentContext == null) {
            this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            superContextAllowed = Checks.isDirectBootContext(super.getContext());
        }
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Compares against the wrapper from an earlier attach, so it runs before the wrapper is
        // ensured; with no wrapper yet it passes.
        Checks.check(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureOwnComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first so that super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        ensureOwnComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater inside a wrapper of its own context bound to this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Inject dependencies only once.
    @Override
    public final void injectOnce() {
        // Set before injecting, so a later attach through either onAttach overload skips
        // injection.
        if (!injected) {
            injected = true;
            ((PortraitSettingsFragment_GeneratedInjector) generatedComponent()).inject(((PortraitSettingsFragment) this));
        }
    }


    @Override
    public final Context getContext() {
        // Null before the first attach; once superContextAllowed is true, the wrapper is returned
        // even if the base context is null.
        if (super.getContext() == null && !superContextAllowed) {
            return null;
        }
        ensureOwnComponentContext();
        return componentContext;
    }
}
