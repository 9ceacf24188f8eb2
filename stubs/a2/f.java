// Stand-in for Firebase's ComponentRegistrarProcessor (R8 name): d is processRegistrar.
package a2;

import java.util.List;

import com.google.firebase.components.ComponentRegistrar;

public interface f {
    List d(ComponentRegistrar registrar);
}
