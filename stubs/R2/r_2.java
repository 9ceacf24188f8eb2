// Stand-in for Firebase Performance's GaugeMetric (R8 name).
package R2;

public final class r_2 {
}
