/*
 * Implements X509TrustManager with a server check that defers to the platform's default trust
 * manager. That manager is built from a TrustManagerFactory using the default algorithm and the
 * system keystore, so server chains are judged as the default manager would judge them.
 */
package norralin.preparepay.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCerts implements X509TrustManager {
    public void checkClientTrusted(
            java.security.cert.X509Certificate[] chain, String authType) {
        //验证给定的一系列凭证是否可以用来验证客户端身份的证书验证
    }
    public void checkServerTrusted(
            java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
        //验证给定的一系列凭证是否可以用来验证服务器身份的证书验证
        try {
            // Initializing with a null KeyStore loads the platform's default trusted certificates.
            // The first X509TrustManager found performs the check, and its CertificateException
            // propagates unchanged. Factory setup failures are wrapped in CertificateException,
            // and if no X509 manager exists the method throws rather than accepting the chain.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    ((X509TrustManager) tm).checkServerTrusted(chain, authType);
                    return;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
        //返回被验证受信任的认证机构列表
        return new java.security.cert.X509Certificate[0];
    }
}
