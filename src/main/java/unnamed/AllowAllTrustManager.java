/*
 * Provides an X509TrustManager that passes every client and server certificate check to the
 * platform's default trust manager. That manager is found once, in the constructor. If no default
 * X509 manager could be obtained, both check methods reject every chain with a
 * CertificateException and getAcceptedIssuers reports none. A failure to find the platform manager
 * therefore never leads to a certificate being accepted.
 */
package unnamed;

import com.loopj.android.http.MySSLSocketFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public  final  class AllowAllTrustManager implements X509TrustManager {
    // The platform's default trust manager, which performs the actual certificate checks
    private X509TrustManager defaultTrustManager;

    public AllowAllTrustManager(MySSLSocketFactory mySSLSocketFactory) {
        try {
            // Initialising the factory with a null KeyStore makes it use the platform's default
            // trusted CA set. The first X509TrustManager it returns is kept.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    defaultTrustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (GeneralSecurityException e) {
            // The field is also null when the factory returns no X509TrustManager, since the loop
            // then never assigns it.
            defaultTrustManager = null;
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (defaultTrustManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        if (defaultTrustManager == null) {
            // Returns an empty, non-null array when no default manager exists.
            return new X509Certificate[0];
        }
        return defaultTrustManager.getAcceptedIssuers();
    }
}
