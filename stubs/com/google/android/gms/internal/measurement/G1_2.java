// Stand-in for Remote Config's personalization state holder (R8 name): m the analytics provider, n the logged choices.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public final class G1_2 {
    public Object m;
    public final Object n = new HashMap<String, String>();
}
