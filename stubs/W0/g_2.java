// Stand-in for OkHttp 3's CertificateChainCleaner (R8 name): a is clean.
package W0;

import java.util.List;

public abstract class g_2 {
    public abstract List a(String hostname, List chain);
}
