/*
 * Provides small helpers: SDK level, two-decimal and byte-size formatting, short toasts on the
 * application context, and a host allow-list check. validateUrl logs a WebView's current URL and
 * passes it to isInWhitelist, which matches the parsed host against each entry from getWhitelist.
 */
package com.didichuxing.afanty.common.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {

    private static List<String> whitelist;

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    public  static  String formatDouble(double d) {
        // Goes through the decimal string rather than the double's binary value, so 1.005 rounds
        // half-up to "1.01" instead of "1.00".
        return new BigDecimal("" + d).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatSize(long size) {
        // Units step by 1024: 500 gives "500B", 1536 gives "1.50KB" and 1048576 gives "1.00MB"; a
        // negative size falls into the byte branch.
        double kb = size * 1.0d / 1024;
        if (kb < 1) {
            return size + "B";
        }
        double mb = size * 1.0d / (1024 * 1024);
        if (mb < 1) {
            return formatDouble(kb) +"KB";
        }
        double g = size * 1.0d / (1024 * 1024 * 1024);
        if (g < 1){
            return formatDouble(mb) +"MB";
        }

        return formatDouble(g) +"GB";
    }

    public static void showToast(String text) {
        // Toast needs a thread with a Looper, so call this from the main thread.
        Toast.makeText(SwarmUtil.getApplication(),text, Toast.LENGTH_SHORT).show();
    }
    /**
     * Uses the current URL, so a redirect or navigation away is checked too, and returns false
     * for a null view.
     */
    public static boolean validateUrl(WebView webView) {
        if (webView != null) {
            String url = webView.getUrl();
            OmegaLog.info("validateUrl:" + url);
            if (isInWhitelist(url)) {
                OmegaLog.info("validateUrl:" + true);
                return true;
            }
        }
        OmegaLog.info("validateUrl:" + false);
        return false;
    }

    /**
     * Builds a new list on each call, assigning it to the static field too.
     */
    private static List<String> getWhitelist() {
        whitelist = new ArrayList<>();
        whitelist.add("chelun.com");
        whitelist.add("cmbchina.com");
        whitelist.add("common.ofo.so");
        whitelist.add("dc.tt");
        whitelist.add("food-delivery.example");
        whitelist.add("ride-short.example");
        whitelist.add("ride-lift.example");
        whitelist.add("ride-main.example");
        whitelist.add("ride-mobility.example");
        whitelist.add("ride-openapi.example");
        whitelist.add("ride-pay.example");
        whitelist.add("ride-auto.example");
        whitelist.add("ride-business.example");
        whitelist.add("ride-static.example");
        whitelist.add("ride-taxi.example");
        whitelist.add("pub.ride-car.example");
        whitelist.add("etcsd.com");
        whitelist.add("graph.qq.com");
        whitelist.add("hap.ride-tech.example");
        whitelist.add("ride-fast.example");
        whitelist.add("joint.bike-share.example");
        whitelist.add("joint.bike-share.example");
        whitelist.add("qa-common.ofo.so");
        whitelist.add("render-pre.alipay.com");
        whitelist.add("render.alipay.com");
        whitelist.add("rlab.net.cn");
        whitelist.add("s.ride-short.example");
        whitelist.add("trial.ride-tech.example");
        whitelist.add("ride-car.example");
        whitelist.add("walletranship.com");
        whitelist.add("ride-carservice.example");
        whitelist.add("ride-tech.example");
        whitelist.add("xiaomuji.info");
        whitelist.add("zhidabanche.com");
        whitelist.add("zhonganfengshang.com");
        whitelist.add("zmxy.com.cn");

        return whitelist;
    }

    public static boolean isInWhitelist(String url){
        for (String value : getWhitelist()) {
            try {
                // The URL is parsed again for each entry; a null or unparsable URL throws here,
                // each entry's catch skips it, and the loop ends with false.
                URI uri = new URI(url);
                String scheme = uri.getScheme();
                URI tempUri = uri;
                if (scheme == null) {
                    tempUri = new URI("http://" + url);
                }

                String host = tempUri.getHost();
                if (TextUtils.isEmpty(host)) {
                    // An empty host ends the search at once with false instead of trying later
                    // entries.
                    return false;
                }
                String allowed = value.toLowerCase();
                host = host.toLowerCase();
                // Requiring a dot before the entry means "a.dc.tt" and "dc.tt" match "dc.tt" while
                // "xdc.tt" does not; both sides are lowercased first.
                if (host.endsWith("." + allowed) || host.equals(allowed)) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }
}
