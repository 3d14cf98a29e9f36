/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package y2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import l2.g_2;
import l2.l_2;
import l2.m_2;

/** An interstitial. Shown, it is closed at once, as if the user dismissed it. */
public class a_2 {
    private l_2 callback;

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        if (MobileAds.networkAvailable(context)) {
            loadCallback.b(new a_2());
        } else {
            loadCallback.a(new m_2(m_2.NETWORK_ERROR, "No network: no interstitial for " + adUnitId));
        }
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad: the callback hears, on the main looper, that it showed, then that it closed. */
    public void e(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) {
                callback.e();
            }
        });
        main.post(() -> {
            if (callback != null) {
                callback.b();
            }
        });
    }
}
