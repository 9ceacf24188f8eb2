// Stands for kotlin.jvm.functions.Function1 (R8 name): n is invoke.
package Q3;

public interface b_2 extends kotlin.jvm.functions.Function1<Object, Object> {
    Object n(Object arg);

    @Override
    default Object invoke(Object arg) {
        return n(arg);
    }
}
