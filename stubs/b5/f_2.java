/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package b5;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/** Gives the consent information, and shows the consent form when one is required. */
public class f_2 {
    public interface FormListener {
        void a(e_2 error);
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    /** No form is required here: the listener hears null, or an error when the form can't load. */
    public static void b(Activity activity, FormListener listener) {
        listener.a(MobileAds.networkAvailable(activity)
                ? null : new e_2(e_2.NETWORK_ERROR, "No network: consent form not loaded"));
    }
}
