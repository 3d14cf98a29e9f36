/*
 * Shows the bitmap held in the Global application object inside the framed_photo view, with the
 * screen's resources in the stored language.
 */
package com.gardatix.airplanephotoframes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the photo kept in Global inside a frame. */
public class FramesActivity extends Activity {
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context here, before onCreate inflates the layout, is what makes the
        // screen's strings use that language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frames);
        ImageView photo = findViewById(R.id.framed_photo);
        photo.setImageBitmap(((Global) getApplication()).getBitmap());
    }
}
