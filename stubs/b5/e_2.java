/* Stand-in for the ad and consent SDK (an ad service, not rebuilt here): a plain replacement under the names the app calls. */
package b5;

/** A consent error: a code and a message. */
public class e_2 {
    public static final int NETWORK_ERROR = 2;
    private final int code;
    private final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
