// Stand-in for ML Kit's download task logger.
package app.translate;

import app.romaji.RomajiConverter;

public final class TaskLogger {
    public final RomajiConverter logger;

    public TaskLogger(RomajiConverter logger) {
        this.logger = logger;
    }
}
