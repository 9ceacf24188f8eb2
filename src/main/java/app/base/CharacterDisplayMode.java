package app.base;

/**
 * Three modes, each identified by its ordinal position.
 */
public enum CharacterDisplayMode {
    Stroke,
    Order,
    Character
}
