/*
 * Defines twelve static extension descriptors and hands them all to a registry. Seven are built in
 * field initializers and five in the static block, each from q_2.g or q_2.h with a target object,
 * default values, an integer, an S_2 tag and a value class. registerAllExtensions then passes each
 * descriptor to registry.a in declaration order. The class is abstract and has only static
 * members, so it is used through those fields and that method.
 */
package app.metadata;

import E4.S_2;
import E4.j_2;
import E4.p_2;
import E4.q_2;

import y4.B_2;
import y4.F;
import y4.V_2;
import y4.Y_2;
import y4.c_2;
import y4.f;
import y4.i_2;
import y4.k_2;
import y4.s_2;
import y4.x_2;

public abstract class MetadataExtensions {
    public static final p_2 intExtension = q_2.h(B_2.v, 0, null, 151, S_2.INT32, Integer.class);
    public static final p_2 classAnnotation = q_2.g(i_2.U, f.r, 150, S_2.MESSAGE, f.class);
    public static final p_2 constructorAnnotation = q_2.g(k_2.t, f.r, 150, S_2.MESSAGE, f.class);
    public static final p_2 functionAnnotation = q_2.g(x_2.F, f.r, 150, S_2.MESSAGE, f.class);
    public static final p_2 propertyAnnotation = q_2.g(F.F, f.r, 150, S_2.MESSAGE, f.class);
    public static final p_2 propertyGetterAnnotation = q_2.g(F.F, f.r, 152, S_2.MESSAGE, f.class);
    public static final p_2 propertySetterAnnotation = q_2.g(F.F, f.r, 153, S_2.MESSAGE, f.class);
    public static final p_2 compileTimeValue;
    public static final p_2 enumEntryAnnotation;
    public static final p_2 parameterAnnotation;
    public static final p_2 typeAnnotation;
    public static final p_2 typeParameterAnnotation;

    static {
        // The static block runs after the seven field initializers above, so all twelve fields are
        // assigned once class initialization completes.
        F propertyType = F.F;
        c_2 defaultValue = c_2.A;
        // Unlike the other descriptors, this one is built with q_2.h and gets the same c_2.A for
        // both value arguments; it shares its target F.F with the three property descriptors.
        compileTimeValue = q_2.h(propertyType, defaultValue, defaultValue, 151, S_2.MESSAGE, c_2.class);
        enumEntryAnnotation = q_2.g(s_2.r, f.r, 150, S_2.MESSAGE, f.class);
        parameterAnnotation = q_2.g(Y_2.w, f.r, 150, S_2.MESSAGE, f.class);
        typeAnnotation = q_2.g(y4.P_2.E, f.r, 150, S_2.MESSAGE, f.class);
        typeParameterAnnotation = q_2.g(V_2.x, f.r, 150, S_2.MESSAGE, f.class);
    }

    /**
     * Passes each of the twelve descriptors to registry.a exactly once, in the order they are
     * declared.
     */
    public static void registerAllExtensions(j_2 registry) {
        registry.a(intExtension);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(compileTimeValue);
        registry.a(enumEntryAnnotation);
        registry.a(parameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
