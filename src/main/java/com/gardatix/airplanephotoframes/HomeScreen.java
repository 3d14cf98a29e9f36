/*
 * Lets the user pick a photo from the camera or the gallery, reduce it to a 400-pixel-wide bitmap,
 * store it in the Global application object and show it in the preview, then open FramesActivity
 * once a photo is set. Permission checks choose the media set or the storage set by API level, and
 * run both at creation and again before each pick; a denial offers a shortcut to the app's
 * settings page. Camera captures go to a temp file made by createImageFile and are read back in
 * onActivityResult under request code 111, and gallery picks come back under 222. A banner and an
 * interstitial are loaded in onCreate, and the interstitial callbacks that clear interstitialAd
 * also call loadInterstitial again. Labels are re-read on every resume, so they follow the current
 * locale.
 */
package com.gardatix.airplanephotoframes;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.IOException;

import l2.d_2;
import l2.g_2;
import l2.h_2;
import l2.m_2;

public class HomeScreen extends Activity {
    /**
     * Set by the load callback that receives an ad, and cleared by the other callbacks in
     * loadInterstitial; showInterstitial treats null as nothing ready and starts a new load
     * instead.
     */
    public y2.a_2 interstitialAd;
    ImageView choosePhotoView;
    File photoFile;
    String photoPath;
    /**
     * Becomes true only after a camera or gallery result has put a bitmap into globalApp; the
     * frames button refuses to continue while it is false.
     */
    boolean photoSelected = false;
    TextView chooseText, gotoFramesText,titleText;
    Bitmap photoBitmap;
    Global globalApp;
    FrameLayout adContainer;
    Animation zoomAnimation;
    /**
     * Shared by every requestPermissions call here and matched in onRequestPermissionsResult.
     */
    final int permissionRequestCode = 101;
    private AdView bannerAd;

    /**
     * Requested below Android 13 (TIRAMISU); from 13 on, mediaPermissions is used instead, with
     * READ_MEDIA_IMAGES in place of the two storage permissions.
     */
    String[] storagePermissions ={
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };




    /**
     * Creates a uniquely named temp*.png in the app's external Pictures directory and records its
     * absolute path in photoPath; an IOException from createTempFile reaches the caller.
     */
    private File createImageFile() throws IOException {
        File file = File.createTempFile(
                "temp", ".png", getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );

        photoPath = file.getAbsolutePath();
        return file;


    }

    /**
     * The file the camera was last told to write into; onActivityResult copies it into photoFile
     * only if it can be read.
     */
    File pendingPhotoFile = null;

    private void launchCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // If the file cannot be created, pendingPhotoFile is cleared and the camera is not
            // started, so it never writes into an earlier capture's file.
            pendingPhotoFile = createImageFile();

        } catch (IOException ex) {
            pendingPhotoFile = null;
        }

        if (pendingPhotoFile != null) {
            // The camera receives a content URI from FileProvider under the authority in
            // R.string.provider_name, not a raw file path, and writes its full-size output there;
            // the result comes back as request 111.
            Uri photoURI = FileProvider.getUriForFile(this, getResources().getString(R.string.provider_name), pendingPhotoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoURI);
            startActivityForResult(takePictureIntent, 111);
        }
    }

    private h_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, e.g. 1080 px at
        // density 2.75 gives 392 (the fraction is truncated).
        int adWidth = (int) (widthPixels / density);
        return h_2.a(this, adWidth);
    }

    /**
     * Returns false at the first permission that is not granted and true otherwise; a null
     * context, a null array or an empty array all skip the check and yield true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }



    private void loadBanner() {
        // The first request is a plain one; the size and the listener are attached to bannerAd
        // before it is issued at the end of the method.
        g_2 adRequest = new g_2.a_2().g();


        h_2 adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        bannerAd.setAdSize(adSize);
        bannerAd.setAdListener(new d_2() {
            @Override
            public void e(m_2 adError) {
                // When this override receives an m_2, it makes the layout's adView visible and
                // issues a second request carrying the max_ad_content_rating "G" extra through
                // AdMobAdapter to that view, not to bannerAd.
                super.e(adError);
                AdView adView = findViewById(R.id.adView);
                adView.setVisibility(View.VISIBLE);
                Bundle extras = new Bundle();
                extras.putString("max_ad_content_rating", "G");
                g_2 adRequest = new g_2.a_2()
                        .b(AdMobAdapter.class, extras).g();

                adView.b(adRequest);
            }

            @Override
            public void i() {
                super.i();

            }
        });
        bannerAd.b(adRequest);
    }
    @Override
    protected void attachBaseContext(Context newBase) {
       // Routes the base context through LocaleHelper.onAttach before the activity uses it, so
       // getString calls here go through whatever context that returns; SelectLanguage and Splash
       // do the same.
       super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    public void loadInterstitial() {
        g_2 adRequest = new g_2.a_2().g();


        // Loads with the unit id from R.string.inter_id; the first callback clears the field, and
        // the second stores the ad and attaches the l_2 callbacks below.
        y2.a_2.b(this,getString(R.string.inter_id) , adRequest,
                new y2.b_2() {
                    @Override
                    public void a(m_2 adError) {
                        HomeScreen.this.interstitialAd = null;

                    }

                    @Override
                    public void b(y2.a_2 ad) {
                        HomeScreen.this.interstitialAd = ad;
                        interstitialAd.c(new l2.l_2() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void b() {
                                // Clearing the field before reloading means showInterstitial falls
                                // back to loading until the new ad arrives.
                                HomeScreen.this.interstitialAd = null;
                                loadInterstitial();

                            }

                            @Override
                            public void c(l2.b_2 e) {
                                HomeScreen.this.interstitialAd = null;
                               ((Global)getApplication()).dismissLoadingDialog();
                                loadInterstitial();

                                // Called when fullscreen content failed to show.

                            }

                            @Override
                            public void d() {

                            }

                            @Override
                            public void e() {

                                ((Global)getApplication()).dismissLoadingDialog();

                            }
                        });

                    }
                });
    }

    /**
     * With an ad held, Global's loading dialog is shown over act before e(act) is called, and the
     * dialog is later closed from the c or e callback set in loadInterstitial; with none held,
     * this call only starts a load and shows nothing.
     */
    public void showInterstitial(Activity act) {
        if (interstitialAd != null) {
            ((Global)getApplication()).showLoadingDialog(act);
            interstitialAd.e(act);

        } else {



            loadInterstitial();

        }
    }
    /**
     * Called from onResume, so the three labels are re-read from resources each time the screen
     * returns.
     */
    public void updateLabels() {
        chooseText.setText(getResources().getString(R.string.choose_your_photo));
        gotoFramesText.setText(getResources().getString(R.string.goto_frames));
        titleText.setText(getResources().getString(R.string.app_name));

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK is handled; a cancelled camera or gallery leaves any earlier photo and
        // photoSelected as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                // If the capture file cannot be read, photoFile keeps its earlier value.
                if (pendingPhotoFile != null && pendingPhotoFile.canRead()) {
                    photoFile = pendingPhotoFile;
                }

                // Any exception while decoding or scaling is printed and swallowed, leaving
                // photoSelected unchanged.
                try {
                    // Stays 0 for ORIENTATION_NORMAL, for a missing tag (the default passed
                    // below), for flipped orientations, and when EXIF cannot be read.
                    int rotate = 0;
                    try {
                        ExifInterface exif = new ExifInterface(photoFile.getAbsolutePath());
                        int orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);

                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotate = 270;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotate = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotate = 90;
                                break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    photoBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
                    // Scales to a width of 400 and keeps the aspect ratio: a 4000×3000 capture
                    // gives factor 0.1 and a 400×300 bitmap; the full-size image is decoded first.
                    double factor = 400.0 / photoBitmap.getWidth();


                    int newHeight = (int) (photoBitmap.getHeight() * factor);
                    photoBitmap = Bitmap.createScaledBitmap(photoBitmap, 400, newHeight, true);


                    // Rotation is applied after scaling, so a 400×300 bitmap with rotate 90 ends
                    // up 300×400.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate);

                    // Two separate rotated copies are made, one for globalApp and one for the
                    // preview; photoBitmap itself stays scaled and unrotated.
                    globalApp.setBitmap(Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true));
                    choosePhotoView.setImageBitmap(Bitmap.createBitmap(photoBitmap, 0, 0, photoBitmap.getWidth(), photoBitmap.getHeight(), matrix, true));
                    photoSelected = true;


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == 222) {
                // The picked image's content URI.
                Uri photoURI = data.getData();
                try {
                    // photoFile is set from FileUtil.from, but the displayed bitmap comes from
                    // Glide loading the URI itself, not that file.
                    photoFile = FileUtil.from(this, photoURI);

                    // Glide decodes asynchronously into a 400×400 target; photoSelected is set
                    // only when onResourceReady runs, so tapping the frames button before then
                    // still shows the toast.
                    Glide.with(HomeScreen.this).load(photoURI).asBitmap().into(new SimpleTarget<Bitmap>(400, 400) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            globalApp.setBitmap(resource);
                            choosePhotoView.setImageBitmap(resource);
                            photoSelected = true;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_homescreen);
        // Same API 33 split as at every later permission check; only the request happens here, and
        // nothing in onCreate waits for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermissions(HomeScreen.this, mediaPermissions)) {
                androidx.core.app.ActivityCompat.requestPermissions(HomeScreen.this, mediaPermissions, permissionRequestCode);
            }
        } else {
            if (!hasPermissions(HomeScreen.this, storagePermissions)) {
                androidx.core.app.ActivityCompat.requestPermissions(HomeScreen.this, storagePermissions, permissionRequestCode);
            }
        }
        loadInterstitial();
         chooseText = findViewById(R.id.textView);

        titleText = findViewById(R.id.title);

        adContainer = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID on it.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainer.addView(bannerAd);
        loadBanner();
        // Assigned before any click handler or activity result can run, since onActivityResult
        // writes the bitmap through it.
        globalApp = (Global) getApplication();
        choosePhotoView = findViewById(R.id.choose_photo);
        gotoFramesText = findViewById(R.id.tv_goto_frames);
        gotoFramesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoSelected) {
                    // FramesActivity is started first, and the interstitial is then shown over
                    // this activity.
                    startActivity(new Intent(getApplicationContext(), FramesActivity.class));
                    showInterstitial(HomeScreen.this);
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_image), Toast.LENGTH_SHORT).show();
                }
            }
        });
        choosePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog offers camera or gallery; each option checks permissions again, and
                // when any are missing it only re-requests them, so the user must tap again after
                // granting. The dialog is dismissed in both cases.
                final Dialog dialog = new Dialog(HomeScreen.this);
                dialog.setTitle(getResources().getString(R.string.select_image));
                dialog.setContentView(R.layout.dialog_layout);
                TextView galleryTxt = dialog.findViewById(R.id.galleryTxt);
                galleryTxt.setText(getResources().getString(R.string.gallery));
                TextView cameraTxt = dialog.findViewById(R.id.cameraTxt);
                cameraTxt.setText(getResources().getString(R.string.camera));
                LinearLayout cameraLayout = dialog.findViewById(R.id.camera_text);
                cameraLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!hasPermissions(HomeScreen.this, mediaPermissions)) {
                                androidx.core.app.ActivityCompat.requestPermissions(HomeScreen.this, mediaPermissions, permissionRequestCode);
                            } else {
                                launchCamera();
                            }

                        }else {
                            if (!hasPermissions(HomeScreen.this, storagePermissions)) {
                                androidx.core.app.ActivityCompat.requestPermissions(HomeScreen.this, storagePermissions, permissionRequestCode);
                            } else {
                                launchCamera();
                            }
                        }
                        dialog.dismiss();
                    }
                });
                LinearLayout galleryLayout = dialog.findViewById(R.id.gallery_text);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!hasPermissions(HomeScreen.this, mediaPermissions)) {
                                androidx.core.app.ActivityCompat.requestPermissions(HomeScreen.this, mediaPermissions, permissionRequestCode);
                            } else {
                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(photoPickerIntent, 222);
                            }

                        }else {
                            if (!hasPermissions(HomeScreen.this, storagePermissions)) {
                                androidx.core.app.ActivityCompat.requestPermissions(HomeScreen.this, storagePermissions, permissionRequestCode);
                            } else {
                                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(photoPickerIntent, 222);
                            }
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        });

        // Load the animation
        zoomAnimation = AnimationUtils.loadAnimation(HomeScreen.this, R.anim.zoomin);
        choosePhotoView.setAnimation(zoomAnimation);


    }


    /**
     * Only photoBitmap is recycled; the rotated copies handed to globalApp and the preview are
     * separate bitmaps and are left alone.
     */
    @Override
    protected void onDestroy() {
        try {
            if (photoBitmap != null) photoBitmap.recycle();
            photoBitmap = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.gc();
        super.onDestroy();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // Only grantResults[0] decides, so a result where only CAMERA is denied raises no
                // dialog, while an empty array (an interrupted request) does.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {

                    new AlertDialog.Builder(this)
                            .setTitle(R.string.permissions_required)
                            .setMessage(R.string.denied_permission)
                            .setPositiveButton(R.string.settings2, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Opens this app's details page in system settings, addressed
                                    // by a package: URI built from getPackageName().
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing
                        }
                    })
                            .setCancelable(false)
                            .create()
                            .show();
                }
                break;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
      updateLabels();
    }

}
