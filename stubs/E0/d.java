// Stand-in for Firebase's ComponentContainer (R8 name): Q is setOf.
package E0;

import java.util.Set;

public interface d {
    Set Q(Class type);
}
