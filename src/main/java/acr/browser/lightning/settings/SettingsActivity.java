/*
 * Opens the settings UI. On a fresh start it puts the Options screen in the content area, and it
 * hands the application's component to any fragment that asks the activity for one.
 */
package acr.browser.lightning.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import acr.browser.lightning.settings.fragment.OptionsSettingsFragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The launcher: shows the Options screen and hands the application's component to its fragments.
 */
public final class SettingsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs only on a fresh start. After recreation the fragment manager restores the fragment
    // already shown, and replacing it would throw that one away.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, new OptionsSettingsFragment())
          .commit();
    }
  }

  @Override
  public Object generatedComponent() {
    // Delegates to the application, so fragments in every activity reach the same application
    // component.
    return ((GeneratedComponentManager<?>) getApplication()).generatedComponent();
  }
}
