package app.characters;

/**
 * Marks the filter sheet's adapter as one that HeaderItemDecoration can draw sticky headers for.
 */
public interface ItemListener {
}
