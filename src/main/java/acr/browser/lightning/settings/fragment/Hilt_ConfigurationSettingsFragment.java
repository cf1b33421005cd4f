/*
 * Forms the Hilt base for ConfigurationSettingsFragment, and it is also a superclass other
 * generated bases can extend. Both onAttach overloads call through to super, ensure the component
 * context wrapper exists, and then call injectOnce. Because injectOnce is overridable, a
 * subclass's version runs here in place of this one. generatedComponent builds one
 * FragmentComponentManager under a lock, and subclasses reuse it. getContext and
 * onGetLayoutInflater are not final, so a subclass can layer its own wrapper on top.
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

public abstract class Hilt_ConfigurationSettingsFragment extends AbstractSettingsFragment implements GeneratedComponentManager {
   public FragmentContextWrapper componentContext;
   public boolean injected;
   public final Object componentLock;
   public boolean superContextAllowed;
   public volatile FragmentComponentManager componentManager;

   public Hilt_ConfigurationSettingsFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         // The wrapper is built through createContextWrapper and cast, and the direct-boot flag is
         // taken from the same base context.
         this.componentContext = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.superContextAllowed = Checks.isDirectBootContext(super.getContext());
      }
   }


   @Override
   public void onAttach(Activity activity) {
      // Calls through to super, so the fragment does not report the callback as not having called
      // through.
      super.onAttach(activity);
      FragmentContextWrapper wrapper = this.componentContext;
      // True on the first attach, or when the existing wrapper resolves to the same activity. Any
      // other activity makes Checks.check fail.
      boolean ready = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;

      Checks.check(ready, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public Context getContext() {
      // With no base context and no direct-boot allowance recorded, this returns null instead of
      // creating a wrapper.
      if (super.getContext() == null && !this.superContextAllowed) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflated views get a context wrapped around this fragment's inflater, so they resolve
      // against its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // The second null check inside the lock stops concurrent callers from each building a
      // manager. The volatile read lets callers that arrive after it is set skip the lock.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   // Subclasses override this to inject their own type instead.
   public void injectOnce() {
      if(!this.injected) {
         this.injected = true;
         ((ConfigurationSettingsFragment_GeneratedInjector)this.generatedComponent()).inject((ConfigurationSettingsFragment)this);
      }

   }
}
