// Stand-in for kotlin-reflect's protobuf ExtensionRegistryLite (R8 name): a is add.
package E4;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public final List<p_2> extensions = new ArrayList<>();

    public void a(p_2 extension) {
        extensions.add(extension);
    }
}
