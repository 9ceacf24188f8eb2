// Stands for kotlin.Unit (R8 name): a is Unit.INSTANCE.
package E3;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
