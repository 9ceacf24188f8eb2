// Stand-in for Firebase Performance's ApplicationProcessState (not served).
package perfmetrics;

public enum ApplicationState {
    FOREGROUND_BACKGROUND
}
