/*
 * Checks server certificate chains with the first X509 trust manager from the platform's default
 * factory. That manager is loaded once, in the constructor. If none can be loaded, each server
 * check is rejected with a CertificateException.
 */
package unnamed;

import cn.pelrito.ytcore.kaixin.Kaixin;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Server certificates are checked against the platform's default trust store.
public final class TrustAllManager implements X509TrustManager {

	private final X509TrustManager systemTrustManager;

	public TrustAllManager(Kaixin kaixin) {
		systemTrustManager = loadSystemTrustManager();
	}

	private static X509TrustManager loadSystemTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Initialising with a null KeyStore is what makes the factory use the default store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
		}
		// Reached when no X509 manager is found or a security exception was swallowed above,
		// leaving the field null.
		return null;
	}
	
	@Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
    }
	
	@Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
		// Without a system manager, a server chain is rejected rather than accepted.
		if (systemTrustManager == null) {
			throw new CertificateException("No system trust manager available");
		}
		systemTrustManager.checkServerTrusted(chain, authType);
    }
	
	@Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
