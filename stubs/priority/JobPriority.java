// Stand-in for Google datatransport's Priority (not served).
package priority;

public enum JobPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
