package com.gardatix.airplanephotoframes;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language that SelectLanguage stored under "LangPrefs" / "code" to each screen.
 */
public class LocaleHelper {
    /**
     * Returns a context in the stored language, or the given one, in the device's language, when
     * none is stored.
     */
    public static Context onAttach(Context context) {
        // Nothing is stored here until a language is picked, so the device's language applies
        // until then.
        String code = context.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE)
                .getString("code", null);
        return code == null ? context : setLocale(context, code);
    }

    /**
     * Makes the language the default Locale and applies it to the context's resources, so that
     * this context and the screen opened next are in it.
     */
    public static Context setLocale(Context context, String code) {
        // The code is taken as a language only: "fr" gives French with no country.
        Locale locale = new Locale(code);
        // The default Locale is process-wide, so formatting everywhere follows the choice, not
        // only this screen.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The copy keeps every other setting of the current configuration; only the locale
        // changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
