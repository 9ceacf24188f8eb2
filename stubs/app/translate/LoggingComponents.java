// Stand-in for ML Kit's logging components (event logger and telemetry reporter).
package app.translate;

public final class LoggingComponents {
    public Object eventLogger;
    public Object reporter;
}
