package norralin.preparepay.tools;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class TimeTools {

    /**
     * Whether url is a well-formed http or https address with a host, e.g.
     * "http://192.168.1.10:8080".
     */
    public static boolean isValid(String url) {
        if (TextUtils.isEmpty(url) || url.contains(" ")) {
            return false;
        }
        try {
            URL u = new URL(url);
            return ("http".equals(u.getProtocol()) || "https".equals(u.getProtocol()))
                    && !TextUtils.isEmpty(u.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
