// Stand-in for Firebase Performance's TraceMetric (R8 name).
package R2;

public final class o_2 {
}
