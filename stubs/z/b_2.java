// Stands for androidx.core.content.ContextCompat (R8 name): b is startActivity.
package z;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public final class b_2 {
    private b_2() {
    }

    public static void b(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
