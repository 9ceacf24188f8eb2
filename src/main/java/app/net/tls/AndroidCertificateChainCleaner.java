/*
 * Passes a certificate chain to a method reached by reflection on a delegate object and returns
 * the list that method produces. The call sends the certificates as an array, the string "RSA" and
 * the given string, and reflective failures are turned into exceptions.
 */
package app.net.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class AndroidCertificateChainCleaner extends W0.g_2 {
    public final Object delegate;
    public final Method method;

    public AndroidCertificateChainCleaner(Object obj, Method method) {
        this.delegate = obj;
        this.method = method;
    }

    @Override // W0.g_2
    public final List a(String str, List list) {
        try {
            X509Certificate[] certificates = (X509Certificate[]) list.toArray(new X509Certificate[list.size()]);
            return (List) this.method.invoke(this.delegate, new Object[]{certificates, "RSA", str});
        } catch (IllegalAccessException e5) {
            throw new AssertionError(e5);
        } catch (InvocationTargetException e6) {
            // A failure inside the invoked method surfaces as SSLPeerUnverifiedException, carrying
            // its message and the original exception as cause; sneakyThrow lets this checked
            // exception leave a method that does not declare it.
            SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e6.getMessage());
            sSLPeerUnverifiedException.initCause(e6);
            throw sneakyThrow(sSLPeerUnverifiedException);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Every instance equals every other, whatever its delegate and method, and hashCode
        // returns the constant 0 to stay consistent with that.
        return obj instanceof AndroidCertificateChainCleaner;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
