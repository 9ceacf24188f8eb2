// Stands for kotlin.jvm.functions.Function0 (R8 name): i is invoke.
package Q3;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
    Object i();

    @Override
    default Object invoke() {
        return i();
    }
}
