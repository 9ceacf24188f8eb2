// Stand-in for Firebase's AnalyticsConnector (R8 name).
package W1;

public interface b_2 {
}
