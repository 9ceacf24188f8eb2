// Stand-in for kotlin-reflect's protobuf GeneratedMessageLite.GeneratedExtension (R8 name).
package E4;

public final class p_2 {
    public final Object containingDefault;
    public final Object defaultValue;
    public final Object messageDefault;
    public final int number;
    public final S_2 type;
    public final boolean repeated;
    public final Class valueClass;

    /**
     * Protobuf's GeneratedExtension throws on a null containing default; this stub does not.
     */
    public p_2(Object containingDefault, Object defaultValue, Object messageDefault, int number, S_2 type, boolean repeated, Class valueClass) {
        this.containingDefault = containingDefault;
        this.defaultValue = defaultValue;
        this.messageDefault = messageDefault;
        this.number = number;
        this.type = type;
        this.repeated = repeated;
        this.valueClass = valueClass;
    }
}
