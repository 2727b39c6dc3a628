/*
 * Writes a bitmap to a PNG file, then either shares it or tells the user where it is. getInstance
 * returns one shared FileUtil. saveImage picks the folder, creates it if needed and encodes the
 * PNG, and only after a successful write starts the share chooser or shows the path. A write
 * failure is logged and shown as a toast, and nothing is shared.
 */
package com.service.walletbust.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a bitmap as "<name>.png" in the app's Pictures folder and, when asked, offers it to other
 * apps through the app's FileProvider ("<package>.fileprovider", res/xml/file_paths.xml).
 */
public class FileUtil {

    private static final String TAG = "FileUtil";
    private static FileUtil sInstance;

    public static synchronized FileUtil getInstance() {
        if (sInstance == null) {
            sInstance = new FileUtil();
        }
        return sInstance;
    }

    public void saveImage(Context context, Bitmap bitmap, String name, boolean isShare) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files folder is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // An existing file of the same name is overwritten, e.g. name "receipt" always writes
        // receipt.png.
        File file = new File(dir, name + ".png");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality 100 is ignored; a false return means encoding
                // failed.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("PNG encoding failed");
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "saveImage: " + e.getMessage());
            Toast.makeText(context, "Could not save the image", Toast.LENGTH_LONG).show();
            return;
        }
        if (isShare) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the content URI without storage permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, "Share via"));
        } else {
            Toast.makeText(context, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }
}
