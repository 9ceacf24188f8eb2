// Stands for kotlin.jvm.internal.Ref.ObjectRef (R8 name); l is its element.
package R3;

import java.io.Serializable;

public final class v_2 implements Serializable {
    public Object l;
}
