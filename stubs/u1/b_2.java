// Stands for com.google.android.material.dialog.MaterialAlertDialogBuilder (R8 name): m holds the dialog's parameters, a() builds the real dialog from them.
package u1;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class b_2 {
    private final MaterialAlertDialogBuilder builder;
    public final e.e_2 m;

    public b_2(Context context, int themeResId) {
        builder = new MaterialAlertDialogBuilder(context, themeResId);
        m = new e.e_2(builder.getContext());
    }

    /** create */
    public e.h_2 a() {
        if (m.e != null) {
            builder.setTitle(m.e);
        }
        if (m.c != 0) {
            builder.setIcon(m.c);
        }
        if (m.g != null) {
            builder.setMessage(m.g);
        }
        if (m.n != null) {
            builder.setItems(m.n, m.p);
        }
        if (m.h != null) {
            builder.setPositiveButton(m.h, m.i);
        }
        if (m.j != null) {
            builder.setNegativeButton(m.j, m.k);
        }
        builder.setCancelable(m.l);
        return new e.h_2(builder.create());
    }
}
