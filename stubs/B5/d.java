// Stand-in for OkHttp 3's TrustRootIndex (R8 name): a is findByIssuerAndSignature.
package B5;

import java.security.cert.X509Certificate;

public interface d {
    X509Certificate a(X509Certificate certificate);
}
