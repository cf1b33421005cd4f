/*
 * Extends ConfigurationSettingsFragment to add Hilt injection for LandscapeSettingsFragment. It
 * declares its own componentContext, injected and superContextAllowed fields, which hide the
 * inherited ones, and reuses the inherited generatedComponent. Its wrapper wraps whatever the
 * superclass getContext returns, which is itself the superclass's wrapper, so the contexts stack
 * up.
 */
package acr.browser.lightning.settings.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import utils.Checks;

public abstract class Hilt_LandscapeSettingsFragment extends ConfigurationSettingsFragment {
   public FragmentContextWrapper componentContext;
   public boolean injected;
   public boolean superContextAllowed;

   public Hilt_LandscapeSettingsFragment() {
      this.injected = false;
   }

   // Sets up this class's own context wrapper, kept apart from the inherited one.
   private void ensureOwnComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.superContextAllowed = Checks.isDirectBootContext(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      // The superclass onAttach calls injectOnce, which dispatches to this class's override, so
      // injection can happen here before this class's own activity check runs.
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.componentContext;
      boolean ready = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

      Checks.check(ready, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureOwnComponentContext();
      this.injectOnce();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureOwnComponentContext();
      this.injectOnce();
   }

   @Override
   public final Context getContext() {
      // super.getContext() is the superclass's wrapper, or null before attach. With this class's
      // own flag still false, null is returned.
      if (super.getContext() == null && !this.superContextAllowed) {
         return null;
      }
      this.ensureOwnComponentContext();
      return this.componentContext;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The superclass has already cloned the inflater onto its own wrapper, and this clones it
      // again onto a wrapper bound here.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void injectOnce() {
      if(!this.injected) {
         this.injected = true;
         ((LandscapeSettingsFragment_GeneratedInjector)this.generatedComponent()).inject((LandscapeSettingsFragment)this);
      }

   }
}
