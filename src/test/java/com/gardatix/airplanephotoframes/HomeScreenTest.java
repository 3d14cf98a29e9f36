/*
 * Drives HomeScreen under Robolectric: its labels and banner, a camera photo and a gallery photo,
 * the media permission request and its denial, and the way to the frames screen with and without a
 * photo. Chosen photos end up as one bitmap, held in Global and shown in the choose_photo preview.
 * Camera and gallery results are fed back with receiveResult.
 */
package com.gardatix.airplanephotoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private Global global;

    @Before
    public void setUp() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        global = (Global) RuntimeEnvironment.getApplication();
    }

    private HomeScreen open() {
        // Granting both permissions first keeps HomeScreen from asking for them. The permission
        // test below builds without this grant so that it can see the request.
        shadowOf(global).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    private static void writeJpeg(File file, int width, int height) throws Exception {
        // An all-black RGB image of the given size is enough for decoding and size checks.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    private static Bitmap preview(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void showsLabelsAndBanner() {
        HomeScreen home = open();
        assertEquals("Photo Frames", ((TextView) home.findViewById(R.id.title)).getText());
        assertEquals("Choose your photo", ((TextView) home.findViewById(R.id.textView)).getText());
        assertEquals("Go to frames", ((TextView) home.findViewById(R.id.tv_goto_frames)).getText());
        assertTrue(((FrameLayout) home.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void cameraPhotoIsRotatedByExifAndScaled() throws Exception {
        HomeScreen home = open();
        home.findViewById(R.id.choose_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_text).performClick();
        IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(111, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());

        // Acts as the camera app would: it writes the picture to the file the output uri names,
        // taking the uri's last segment as the file name inside the external Pictures directory.
        File photo = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        writeJpeg(photo, 800, 600);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        // Orientation 90 means the stored 800x600 image must be shown turned, as 600x800.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The result carries no data because the camera writes to the EXTRA_OUTPUT uri instead.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null);

        for (Bitmap bitmap : new Bitmap[] {global.getBitmap(), preview(home, R.id.choose_photo)}) {
            // 800x600 turned by 90 degrees is 600x800. The expected 300x400 is that size halved on
            // each side, for both the stored bitmap and the preview.
            assertEquals(300, bitmap.getWidth());
            assertEquals(400, bitmap.getHeight());
        }
    }

    @Test
    public void galleryPhotoIsCopiedAndLoaded() throws Exception {
        HomeScreen home = open();
        File picked = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picked.jpg");
        writeJpeg(picked, 200, 100);
        // FileProvider with the app's provider authority gives a content uri, so the copy is read
        // through the content resolver, as with a real gallery pick.
        Uri uri = FileProvider.getUriForFile(home, home.getString(R.string.provider_name), picked);
        home.findViewById(R.id.choose_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_text).performClick();
        IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(222, gallery.requestCode);

        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(home.photoFile.toPath()));
        // The bitmap is not there yet when receiveResult returns, so this polls. Each round runs
        // the main looper's tasks and sleeps 10 ms, for at most 500 rounds (about 5 s), before the
        // assertion below fails.
        for (int i = 0; i < 500 && global.getBitmap() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(global.getBitmap());
        // assertSame requires the preview to show the very object held in Global, not a copy.
        assertSame(global.getBitmap(), preview(home, R.id.choose_photo));
    }

    @Test
    public void asksForMediaPermissionsAndLeadsToSettingsWhenDenied() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(home.mediaPermissions, request.requestedPermissions);
        // Takes the next started activity off the list, if there is one, so that the read below
        // sees only the settings intent.
        shadowOf(home).getNextStartedActivity();
        home.onRequestPermissionsResult(home.permissionRequestCode, home.mediaPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog passes button clicks to their listener through messages on the main looper,
        // so the looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // A "package:" uri with this app's name opens the system settings page for this app, where
        // the permissions can be turned back on.
        assertEquals("package:" + home.getPackageName(), settings.getData().toString());
    }

    @Test
    public void gotoFramesNeedsAPhoto() {
        HomeScreen home = open();
        home.findViewById(R.id.tv_goto_frames).performClick();
        assertEquals("Select an image first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void gotoFramesShowsThePhotoFramedAfterTheAd() {
        HomeScreen home = open();
        global.setBitmap(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
        // Setting the bitmap and the flag directly skips picking a photo.
        home.photoSelected = true;

        home.findViewById(R.id.tv_goto_frames).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog shows at once on the click. Idling the main looper lets the posted
        // work run, after which the dialog must be closed and the frames screen started.
        assertTrue(loading.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());

        Intent frames = shadowOf(home).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), frames.getComponent().getClassName());
        // FramesActivity reads the photo from Global, not from the intent, so the framed view must
        // show the same object.
        FramesActivity framed = Robolectric.buildActivity(FramesActivity.class, frames).setup().get();
        assertSame(global.getBitmap(), preview(framed, R.id.framed_photo));
    }
}
