/*
 * Shows the supported languages in a three-column grid. Tapping one saves its code and
 * isSelected=true in the LangPrefs preferences, applies it through LocaleHelper.setLocale, and
 * restarts into HomeScreen on a fresh task. The three arrays are parallel, with one index giving
 * the English name, locale code and native name, so they must keep the same length and order;
 * getItemCount counts langNames.
 */
package com.gardatix.airplanephotoframes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelectLanguage extends Activity {
    RecyclerView langList;
    String[] langNames = {"English","Afrikaans", "Arabic", "Bengali", "Bulgarian", "Catalan", "Chinese", "Croatian", "Czech", "Danish",
            "Dutch", "Filipino", "Finnish", "French", "German", "Greek", "Gujarati", "Hindi", "Hungarian", "Indonesian",
            "Italian", "Japanese", "Javanese", "Kannada", "Korean", "Latin", "Malayalam", "Marathi", "Nepali", "Norwegian",
            "Persian", "Polish", "Portuguese", "Punjabi", "Romanian", "Russian", "Serbian", "Spanish", "Swedish", "Tamil",
            "Telugu", "Thai", "Ukrainian", "Urdu", "Vietnamese"};
    /**
     * Aligned index by index with langNames and langNativeNames, e.g. index 13 is "French", "fr",
     * "français".
     */
    String[] langCodes = {"en","af", "ar", "bn", "bg", "ca", "zh", "hr", "cs", "da", "nl", "fil", "fi", "fr", "de", "el", "gu", "hi", "hu",
            "id", "it", "ja", "jv", "kn", "ko", "la", "ml", "mr", "ne", "no", "fa", "pl",
            "pt", "pa", "ro", "ru", "sr", "es", "sv", "ta", "te", "th", "uk", "ur", "vi"};
    String[] langNativeNames = { "English","Afrikaans", "عربي", "বাংলা", "български", "català", "中文", "Hrvatski", "čeština", "dansk",
            "Nederlands", "Filipino", "Suomalainen", "français", "Deutsch", "Ελληνικά", "ગુજરાતી", "हिंदी", "Magyar", "Bahasa Indonesia",
            "Italiana", "日本語", "basa jawa", "ಕನ್ನಡ", "한국어", "Latina", "മലയാളം", "मराठी", "नेपाली", "norsk",
            "فارسی","Polskie", "português", "ਪੰਜਾਬੀ", "Română", "русский","Српски", "Español", "svenska", "தமிழ்",
            "తెలుగు", "ไทย", "український", "اردو", "Tiếng Việt"};
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_language);

        langList = findViewById(R.id.langList);
        // use a three-column grid layout manager
        LinearLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        langList.setLayoutManager(layoutManager);

        // specify an adapter
        LanguageAdapter adapter = new LanguageAdapter();
        langList.setAdapter(adapter);
    }
    public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

        public class LanguageViewHolder extends RecyclerView.ViewHolder {
            TextView languageName;
            TextView languagePreview;
            CardView languageCard;


            public LanguageViewHolder(View itemView) {
                super(itemView);

                languageName = itemView.findViewById(R.id.language);

                languagePreview = itemView.findViewById(R.id.langPreview);
                languageCard = itemView.findViewById(R.id.languageView);
                // The listener is attached once per holder; getAdapterPosition is read at click
                // time, so a recycled holder still maps to the row it currently shows.
                languageCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SharedPreferences.Editor edit = getSharedPreferences("LangPrefs",
                                Context.MODE_PRIVATE).edit();
                        // commit writes synchronously before the locale is applied and the task is
                        // restarted, so Splash's goToNextScreen sees isSelected on the next
                        // launch.
                        edit.putString("code", SelectLanguage.this.langCodes[getAdapterPosition()]).putBoolean("isSelected", true).commit();
                        LocaleHelper.setLocale(SelectLanguage.this, SelectLanguage.this.langCodes[getAdapterPosition()]);
                        Intent mainIntent = new Intent(SelectLanguage.this, HomeScreen.class);
                        // CLEAR_TASK with NEW_TASK removes the existing activities, so HomeScreen
                        // is created fresh with the new locale, and back does not return here.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                        SelectLanguage.this.startActivity(mainIntent);
                        SelectLanguage.this.finish();
                    }
                });


            }
        }


        @Override
        public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lang_item, parent, false);
            return new LanguageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LanguageViewHolder holder, int position) {

            // The position indexes both name arrays; an index past either array's end would throw,
            // which is why they must match langNames in length.
            holder.languageName.setText(langNames[position]);
            holder.languagePreview.setText(langNativeNames[position]);

        }



        @Override
        public int getItemCount() {
            return langNames.length;
        }


    }
}
