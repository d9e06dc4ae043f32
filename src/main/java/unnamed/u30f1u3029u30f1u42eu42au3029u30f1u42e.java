package unnamed;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog fragment BaseDialogFragment builds on, with the members it calls under the names it
 * calls them.
 */
public abstract class u30f1u3029u30f1u42eu42au3029u30f1u42e extends DialogFragment {

    // Set by BaseDialogFragment.showOrAdd through reflection before it adds the fragment itself.
    private boolean 〩ЪЪ〩Ю;
    private boolean ЪЮЪЮヱ〩〩ヱЮЪ;

    /** Whether the dialog may be cancelled; handed to Ю〩ЮЪヱЪ before it is shown. */
    public abstract boolean 〩ЪЪ〩ЪЮ〩();

    /** The dialog, or null before it is created. */
    public Dialog 〩ЪЪ〩Ю() {
        return getDialog();
    }

    public void Ю〩ЮЪヱЪ(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void ヱ〩ヱヱЮ〩ヱЪ() {
        dismiss();
    }

    public void ヱ〩ЪЪЪЪЮЪヱヱ() {
        dismissAllowingStateLoss();
    }
}
