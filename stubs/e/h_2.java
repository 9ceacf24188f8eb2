// Stands for androidx.appcompat.app.AlertDialog (R8 name): a real dialog; after show(), p.l is its title view.
package e;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public final class h_2 {
    public final AlertDialog dialog;
    public final Controller p = new Controller();

    /** Stands for AlertController: l is mTitleView. */
    public static final class Controller {
        public TextView l;
    }

    public h_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
        p.l = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
    }
}
