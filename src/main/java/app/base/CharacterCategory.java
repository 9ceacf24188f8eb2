/*
 * Character categories, each carrying a fixed integer code from 0 to 4 that matches its ordinal.
 */
package app.base;

public enum CharacterCategory {
    Radical(0),
    Stroke(1),
    Letter(2),
    Joyo(3),
    JLPT(4);

    public static final x2.d lookup = new x2.d(11);
    public final int code;

    CharacterCategory(int i) {
        this.code = i;
    }
}
