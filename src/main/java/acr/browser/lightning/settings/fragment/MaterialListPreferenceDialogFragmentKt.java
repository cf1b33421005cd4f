/*
 * Empty final class; it declares no fields, constructors or methods.
 */
package acr.browser.lightning.settings.fragment;

public final class MaterialListPreferenceDialogFragmentKt {
}
