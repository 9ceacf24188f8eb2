// Stands for R8 outline helpers parked in a Play-services class: j = resources' configuration, g = ContextCompat.getColor, h = length of the trimmed text, m/u = concatenation.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.Configuration;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

public final class A0_2 {
    private A0_2() {
    }

    public static Configuration j(Context context) {
        return context.getResources().getConfiguration();
    }

    public static int g(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int h(String text) {
        return StringsKt.trim((CharSequence) text).toString().length();
    }

    public static String m(String first, String second) {
        return first + second;
    }

    public static String u(String first, String second) {
        return first + second;
    }
}
