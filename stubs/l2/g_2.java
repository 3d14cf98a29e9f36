/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package l2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/** An ad request, with the network extras it carries. */
public class g_2 {
    private final Map<Class<?>, Bundle> networkExtras;

    private g_2(Map<Class<?>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    public static class a_2 {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a_2 b(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public g_2 g() {
            return new g_2(new HashMap<>(networkExtras));
        }
    }
}
