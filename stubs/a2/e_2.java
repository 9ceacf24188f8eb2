// Stand-in for Firebase's ComponentFactory (R8 name): h is create.
package a2;

public interface e_2 {
    Object h(E0.d container);
}
