/*
 * Checks the language picker: tapping an entry stores its code and an isSelected flag in the
 * LangPrefs preferences, finishes the picker and opens HomeScreen as a fresh task in that
 * language. It also checks that screens use the stored code rather than the device language.
 */
package com.gardatix.airplanephotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageTest {
    private static String language(Context context) {
        // The language of the first locale in the context's configuration, which
        // LocaleHelper.setLocale sets.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void tappingALanguageStoresItAndOpensHomeScreenInIt() {
        SelectLanguage picker = Robolectric.buildActivity(SelectLanguage.class).setup().get();
        // Idling lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = picker.findViewById(R.id.langList);
        assertEquals(45, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder french = grid.findViewHolderForAdapterPosition(13);
        assertEquals("French", ((TextView) french.itemView.findViewById(R.id.language)).getText());
        assertEquals("français", ((TextView) french.itemView.findViewById(R.id.langPreview)).getText());

        french.itemView.performClick();

        SharedPreferences prefs = picker.getSharedPreferences("LangPrefs", Context.MODE_PRIVATE);
        assertEquals("fr", prefs.getString("code", null));
        assertTrue(prefs.getBoolean("isSelected", false));
        assertTrue(picker.isFinishing());
        Intent home = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two: the new task replaces the picker's task, so back
        // does not return to the picker.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertEquals("fr", language(Robolectric.buildActivity(HomeScreen.class, home).setup().get()));
    }

    @Test
    @Config(qualifiers = "de")
    public void screensStartInTheStoredLanguageElseTheDevices() {
        assertEquals("de", language(Robolectric.buildActivity(SelectLanguage.class).setup().get()));
        RuntimeEnvironment.getApplication().getSharedPreferences("LangPrefs", Context.MODE_PRIVATE)
                .edit().putString("code", "fr").commit();
        // FramesActivity's attachBaseContext goes through LocaleHelper.onAttach, which now finds
        // "fr" and applies it over the German device setting.
        assertEquals("fr", language(Robolectric.buildActivity(FramesActivity.class).setup().get()));
    }
}
