/*
 * Closes every drawer of the given layout when the view it is attached to is clicked.
 */
package app.base;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerToggleListener implements View.OnClickListener {
    /**
     * Both branches of onClick close all drawers, so kind does not change the outcome.
     */
    public final int kind;
    public final DrawerLayout drawerLayout;

    public DrawerToggleListener(DrawerLayout drawerLayout, int i) {
        this.kind = i;
        this.drawerLayout = drawerLayout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrawerLayout drawerLayout = this.drawerLayout;
        switch (this.kind) {
            case 0:
                // The null check runs at click time, so a null layout passed to the constructor
                // only fails when the view is clicked.
                Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
                drawerLayout.closeDrawers();
                return;
            default:
                Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
                drawerLayout.closeDrawers();
                return;
        }
    }
}
