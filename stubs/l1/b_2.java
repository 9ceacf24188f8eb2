// Stands for com.google.android.material.badge.BadgeDrawable (R8 name): a real badge; b is create, k setNumber, j setMaxCharacterCount, g setBackgroundColor, i setBadgeTextColor, s.u its saved visibility.
package l1;

import android.content.Context;

import com.google.android.material.badge.BadgeDrawable;

public final class b_2 {
    public BadgeDrawable drawable;
    public final State s = new State();

    public static final class State {
        public boolean u;
    }

    public b_2(BadgeDrawable drawable) {
        this.drawable = drawable;
    }

    public static b_2 b(Context context) {
        return new b_2(BadgeDrawable.create(context));
    }

    public boolean setVisible(boolean visible, boolean restart) {
        drawable.setVisible(visible);
        return visible;
    }

    public void k(int number) {
        drawable.setNumber(number);
    }

    public void j(int maxCharacterCount) {
        drawable.setMaxCharacterCount(maxCharacterCount);
    }

    public void g(int color) {
        drawable.setBackgroundColor(color);
    }

    public void i(int color) {
        drawable.setBadgeTextColor(color);
    }
}
