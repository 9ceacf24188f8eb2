// Stand-in for Firebase Performance's PerfSession (R8 name).
package N2;

public final class a_2 {
}
