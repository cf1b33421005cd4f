/*
 * Shows a ListPreference dialog with a Material builder and decides the result itself: onClick
 * records the last button code, onDismiss marks the dialog dismissed, and onDialogClosed then
 * treats a dismissal as positive only if that code was the positive button. On a positive result
 * the chosen entry value is offered to the change listener and stored.
 */
package acr.browser.lightning.settings.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MaterialListPreferenceDialogFragment extends ListPreferenceDialogFragmentCompat {

  public int selectedIndex;
  public boolean dismissed;

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {

    k();

    /*
     * Use result code to signal which button was pressed.
     */
    selectedIndex = DialogInterface.BUTTON_NEGATIVE;

    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireActivity())
        .setTitle(getPreference().getDialogTitle())
        .setIcon(getPreference().getDialogIcon())
        .setPositiveButton(getPreference().getPositiveButtonText(), this)
        .setNegativeButton(getPreference().getNegativeButtonText(), this);

    Context context = requireContext();

    // With no custom view, the dialog falls back to the preference's message text.
    View contentView = onCreateDialogView(context);
    if (contentView != null) {
      onBindDialogView(contentView);
      dialogBuilder.setView(contentView);
    } else {
      dialogBuilder.setMessage(getPreference().getDialogMessage());
    }

    onPrepareDialogBuilder(dialogBuilder);

    return dialogBuilder.create();
  }

  @Override
  public final void onDialogClosed(boolean positiveResult) {

    /*
     * After a dismissal, the result is positive only if the positive button was
     * the last one clicked.
     */
    if (dismissed) {
      dismissed = false;
      positiveResult = false;

      // Example: tapping the positive button stores DialogInterface.BUTTON_POSITIVE (-1); a back
      // press leaves the reset BUTTON_NEGATIVE (-2), so the result stays false.
      if (selectedIndex == DialogInterface.BUTTON_POSITIVE) {
        positiveResult = true;
      }

    }

    // A negative entry index skips the update even when the result is positive.
    if (positiveResult && mClickedDialogEntryIndex >= 0) {
      String value = mEntryValues[mClickedDialogEntryIndex].toString();
      ListPreference listPreference = (ListPreference) getPreference();
      // The change listener may veto the value; then nothing is stored.
      if (listPreference.callChangeListener(value)) {
        listPreference.setValue(value);
        // The summary becomes the raw entry value, not its display label.
        listPreference.setSummary(value);
      }

    }
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    selectedIndex = which;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    // Set before super.onDismiss so that any onDialogClosed call made from there sees it.
    dismissed = true;
    super.onDismiss(dialog);
  }
}
