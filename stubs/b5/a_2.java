/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package b5;

import android.content.Context;

/** Debug settings of a consent request: the geography to act as. */
public class a_2 {
    private final int geography;

    private a_2(int geography) {
        this.geography = geography;
    }

    public static class a_3 {
        private int geography;

        public a_3(Context context) {
        }

        public a_3 b(int geography) {
            this.geography = geography;
            return this;
        }

        public a_2 a() {
            return new a_2(geography);
        }
    }
}
