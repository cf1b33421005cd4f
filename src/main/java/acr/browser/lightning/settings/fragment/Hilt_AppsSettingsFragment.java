package acr.browser.lightning.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import b8.d_2;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.h_2;

import components.GeneratedComponentHolder;

public abstract class Hilt_AppsSettingsFragment extends AbstractSettingsFragment implements GeneratedComponentHolder {
    public h_2 componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object lock = new Object();
    public volatile f_2 componentManager;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new h_2(super.getContext(), this);
            this.disableGetContextFix = d_2.I0(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field and lock make concurrent callers share a
        // single f_2.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass has no context, so this returns null rather than building a
        // wrapper from a null base, unless disableGetContextFix is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        // Stands in for the superclass call.
        this.H = true;
        Context context = this.componentContext;
        boolean attachedToSameActivity = true;
        // A fragment attached again to a different activity fails the check on the next line,
        // because its component context still wraps the old one.
        if (context != null && f_2.b(context) != activity) {
            attachedToSameActivity = false;
        }
        d_2.y(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        // The flag keeps the fragment from being injected twice when both onAttach overloads run.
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
        // Inflated views get a context bound to this fragment, so views can resolve the fragment's
        // component.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }
}
