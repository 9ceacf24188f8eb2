// Stand-in for Remote Config's Personalization (R8 name).
package T2;

import com.google.android.gms.internal.measurement.G1_2;

public final class h_2 {
    public final G1_2 a = new G1_2();
}
