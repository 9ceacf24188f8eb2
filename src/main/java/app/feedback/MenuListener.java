package app.feedback;

/**
 * Marks the settings list's adapter as one that HeaderItemDecoration can draw sticky headers for.
 */
public interface MenuListener {
}
