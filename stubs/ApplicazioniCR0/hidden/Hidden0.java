// Plain stand-in for the code-protection tool's hidden static initialisers: they do nothing.
package ApplicazioniCR0.hidden;

public final class Hidden0 {
    private Hidden0() {
    }

    public static void special_clinit_3_200(Class<?> type) {
    }

    public static void special_clinit_0_20(Class<?> type) {
    }
}
