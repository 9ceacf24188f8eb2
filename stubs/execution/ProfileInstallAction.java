// Stand-in for androidx.profileinstaller's install action (not used here): nothing to install.
package execution;

import android.content.Context;

public final class ProfileInstallAction implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
