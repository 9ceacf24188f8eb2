// Stands for androidx.appcompat.app.AppCompatDelegate (R8 name): l is setDefaultNightMode.
package e;

import androidx.appcompat.app.AppCompatDelegate;

public final class p_2 {
    private p_2() {
    }

    public static void l(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
