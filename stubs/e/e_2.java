// Stands for androidx.appcompat.app.AlertController.AlertParams (R8 name): what the dialog will show.
package e;

import android.content.Context;
import android.content.DialogInterface;

public final class e_2 {
    /** mContext */
    public final Context a;
    /** mIconId */
    public int c;
    /** mTitle */
    public CharSequence e;
    /** mMessage */
    public CharSequence g;
    /** mPositiveButtonText, mPositiveButtonListener */
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    /** mNegativeButtonText, mNegativeButtonListener */
    public CharSequence j;
    public DialogInterface.OnClickListener k;
    /** mCancelable */
    public boolean l = true;
    /** mItems, mOnClickListener */
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;

    public e_2(Context context) {
        this.a = context;
    }
}
