/*
 * Finds the trusted root for a certificate by calling a method reached by reflection on an
 * X509TrustManager. The lookup returns the trusted certificate of the TrustAnchor that method
 * yields, or null when there is none. equals and hashCode depend on both the trust manager and the
 * method.
 */
package app.net.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class ReflectiveTrustRootIndex implements B5.d {
    public final Method findMethod;
    public final X509TrustManager trustManager;

    public ReflectiveTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.findMethod = method;
        this.trustManager = x509TrustManager;
    }

    @Override // B5.d
    public final X509Certificate a(X509Certificate x509Certificate) {
        try {
            TrustAnchor trustAnchor = (TrustAnchor) this.findMethod.invoke(this.trustManager, new Object[]{x509Certificate});
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
            return null;
        } catch (IllegalAccessException e) {
            throw t5.c_2.a("unable to get issues and signature", e);
        } catch (InvocationTargetException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReflectiveTrustRootIndex)) {
            return false;
        }
        ReflectiveTrustRootIndex reflectiveTrustRootIndex = (ReflectiveTrustRootIndex) obj;
        return this.trustManager.equals(reflectiveTrustRootIndex.trustManager) && this.findMethod.equals(reflectiveTrustRootIndex.findMethod);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields that equals compares; for example, a method hash of 2 and a
        // trust manager hash of 5 give 2 * 31 + 5 = 67.
        return this.findMethod.hashCode() * 31 + this.trustManager.hashCode();
    }
}
