/*
 * Dialog button listener whose kind picks the action: kinds 0 and 1 cancel the dialog, kind 2
 * empties the items of the main activity's store and saves it, and any other kind does nothing.
 */
package app.kana.grid;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;

import com.calderix.selrovan.MainActivity;
import com.calderix.selrovan.classes.GeneralSettings;

public final class ResetDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    /**
     * The GeneralSettings argument is not stored; this constructor only fixes kind at 2, the
     * clear-and-save action.
     */
    public ResetDialogListener(GeneralSettings generalSettings) {
        this.kind = 2;
    }

    public ResetDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                dialog.cancel();
                return;
            case 2:
                int i = GeneralSettings.DEFAULT_FLAG;
                MainActivity mainActivity = MainActivity.instance;
                Intrinsics.checkNotNull(mainActivity);
                // Items are cleared before save, so the emptied list is what gets saved;
                // MainActivity.instance must be set, or checkNotNull throws.
                mainActivity.getStore().items.clear();
                MainActivity mainActivity2 = MainActivity.instance;
                Intrinsics.checkNotNull(mainActivity2);
                mainActivity2.getStore().save();
                return;
            default:
                int i2 = GeneralSettings.DEFAULT_FLAG;
                return;
        }
    }
}
