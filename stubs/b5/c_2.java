/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package b5;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/** The consent information: updated from a request, it says whether ads may be requested. */
public class c_2 {
    private boolean canRequestAds;

    public interface SuccessListener {
        void a();
    }

    public interface FailureListener {
        void a(e_2 error);
    }

    /** Asks for a consent information update; it needs a network to reach the consent server. */
    public void b(Activity activity, d_2 params, SuccessListener success, FailureListener failure) {
        if (MobileAds.networkAvailable(activity)) {
            canRequestAds = true;
            success.a();
        } else {
            failure.a(new e_2(e_2.NETWORK_ERROR, "No network: consent information not updated"));
        }
    }

    public boolean a() {
        return canRequestAds;
    }
}
