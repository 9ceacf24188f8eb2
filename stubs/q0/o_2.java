// Stand-in for the device-name lookup library (com.jaredrummler android-device-names, R8 name): h() hands the device on the main thread to the callback; f() is the device name, n the model.
package q0;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class o_2 {
    public final Context context;
    public Object n;

    public o_2(Context context) {
        this.context = context;
    }

    /** request */
    public void h(r3.b_2 callback) {
        n = Build.MODEL;
        new Handler(Looper.getMainLooper()).post(() -> callback.b(this));
    }

    /** getName: the maker and the model */
    public String f() {
        String model = Build.MODEL;
        if (model == null) {
            return null;
        }
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null || model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return model;
        }
        return manufacturer + " " + model;
    }
}
