/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package l2;

import android.content.Context;

/** A banner size in dp. */
public class h_2 {
    public static final int BANNER_HEIGHT_DP = 50;
    public final int widthDp;
    public final int heightDp;

    private h_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The banner size for the given width: the full width, at the standard banner height. */
    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, BANNER_HEIGHT_DP);
    }
}
