/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package b5;

/** The parameters of a consent request. */
public class d_2 {
    private final b5.a_2 debugSettings;
    private final boolean underAgeOfConsent;

    private d_2(b5.a_2 debugSettings, boolean underAgeOfConsent) {
        this.debugSettings = debugSettings;
        this.underAgeOfConsent = underAgeOfConsent;
    }

    public static class a_2 {
        private b5.a_2 debugSettings;
        private boolean underAgeOfConsent;

        public a_2 b(b5.a_2 debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public a_2 c(boolean underAgeOfConsent) {
            this.underAgeOfConsent = underAgeOfConsent;
            return this;
        }

        public d_2 a() {
            return new d_2(debugSettings, underAgeOfConsent);
        }
    }
}
