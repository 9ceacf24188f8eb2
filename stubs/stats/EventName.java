// Stand-in for ML Kit's logged event names.
package stats;

public enum EventName {
    ON_DEVICE_TRANSLATOR_TRANSLATE
}
