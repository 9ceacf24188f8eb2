// Stand-in for kotlin-reflect's protobuf GeneratedMessageLite (R8 name): h newSingularGeneratedExtension, g newRepeatedGeneratedExtension.
package E4;

public final class q_2 {
    private q_2() {
    }

    public static p_2 h(Object containingDefault, Object defaultValue, Object messageDefault, int number, S_2 type, Class valueClass) {
        return new p_2(containingDefault, defaultValue, messageDefault, number, type, false, valueClass);
    }

    /**
     * Default value is null here; protobuf uses an empty list.
     */
    public static p_2 g(Object containingDefault, Object messageDefault, int number, S_2 type, Class valueClass) {
        return new p_2(containingDefault, null, messageDefault, number, type, true, valueClass);
    }
}
