// Stands for kotlin.reflect.KCallable (R8 name); only its class literal is used.
package W3;

public interface i_2 extends kotlin.reflect.KCallable<Object> {
}
