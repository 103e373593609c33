package unnamed;

import cn.pelrito.ytcore.kaixin.Kaixin;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Host names are checked by the verifier that was the default when this one was created.
public final class AllowAllHostnameVerifier implements HostnameVerifier {
	private final HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	public AllowAllHostnameVerifier(Kaixin kaixin) {
	}

	@Override
    public final boolean verify(String hostname, SSLSession session) {
        // If there was no default verifier at construction, every host name is rejected.
        return defaultVerifier != null && defaultVerifier.verify(hostname, session);
    }
}
