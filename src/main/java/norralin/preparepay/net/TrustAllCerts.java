package norralin.preparepay.net;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class TrustAllCerts implements X509TrustManager {
    public void checkClientTrusted(
            java.security.cert.X509Certificate[] chain, String authType) {
        //验证给定的一系列凭证是否可以用来验证客户端身份的证书验证
    }
    public void checkServerTrusted(
            java.security.cert.X509Certificate[] chain, String authType) {
        //验证给定的一系列凭证是否可以用来验证服务器身份的证书验证
    }
    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
        //返回被验证受信任的认证机构列表
        return new java.security.cert.X509Certificate[0];
    }
}
