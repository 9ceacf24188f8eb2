/*
 * Represents a version as a sequence of integers, with LATEST fixed at 1, 0, 7.
 */
package app.metadata;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class MetadataVersion extends A4.a_2 {
    public static final MetadataVersion LATEST = new MetadataVersion(new int[]{1, 0, 7});

    static {
        new MetadataVersion();
    }

    public MetadataVersion(int... numbers) {
        // Copies the varargs array before passing it up, so later writes to the caller's array do
        // not change this version.
        super(Arrays.copyOf(numbers, numbers.length));
        Intrinsics.checkNotNullParameter(numbers, "numbers");
    }
}
