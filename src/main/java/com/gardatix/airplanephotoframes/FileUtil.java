/*
 * Copies the bytes behind a content uri into a new file in the app's cache directory, so that
 * later code can work on a local file instead of the uri.
 */
package com.gardatix.airplanephotoframes;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    /** Copies what the content resolver reads from the uri into a new file of the app's own. */
    public static File from(Context context, Uri uri) throws IOException {
        // Each call creates a new, uniquely named file, ending in .tmp because the suffix is null.
        File file = File.createTempFile("picked", null, context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at the end and may fill only part of the buffer, so just n bytes are
            // written each round.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
