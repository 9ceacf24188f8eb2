// Stand-in for Firebase Performance's NetworkRequestMetric (R8 name).
package R2;

public final class A_2 {
}
