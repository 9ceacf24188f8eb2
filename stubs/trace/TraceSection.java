// Stands for androidx.core.os.TraceCompat: begin/end a trace section.
package trace;

import androidx.core.os.TraceCompat;

public final class TraceSection {
    private TraceSection() {
    }

    public static void begin(String name) {
        TraceCompat.beginSection(name);
    }

    public static void end() {
        TraceCompat.endSection();
    }
}
