// Stands for androidx.appcompat.app.WindowDecorActionBar (R8 name); d is its container view.
package e;

import android.view.View;

public final class W_2 {
    public View d;
}
