/*
 * Edits the domain held in the shared SettingsStore. The field starts with the stored text, and
 * only the OK button writes back, trimming the text first, so "  " is saved as an empty string.
 */
package acr.browser.lightning.settings.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import appscope.SettingsStore;

import net.slions.fulguris.full.fdroid.R;

import utils.Checks;

/**
 * Edits the domain: OK saves the trimmed text (empty clears it), Cancel saves nothing.
 */
public final class DomainDialog extends DialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Read from the static holder that StartupHook fills at app start; the holder is null until
    // then.
    final SettingsStore settings = Checks.getSettings();
    final EditText field = new EditText(requireContext());
    // The fixed id lets callers find the field inside the dialog, as the tests do with
    // findViewById(android.R.id.edit).
    field.setId(android.R.id.edit);
    // Shows the stored text untrimmed, so " example.org " keeps its spaces here.
    field.setText(settings.domain);
    return new AlertDialog.Builder(requireContext())
        .setTitle(R.string.action_domain)
        .setView(field)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> settings.setDomain(field.getText().toString().trim()))
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
