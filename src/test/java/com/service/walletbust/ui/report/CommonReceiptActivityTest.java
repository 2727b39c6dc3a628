/*
 * Robolectric tests of the common receipt screen, which reads six strings from the "Data" list by
 * position and offers download and share actions. Download saves a PNG image in the app's external
 * Pictures folder. Share saves one such image and passes its content Uri to a send chooser. Native
 * graphics mode gives bitmaps real pixels, so the saved file can be decoded back.
 */
package com.service.walletbust.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.service.walletbust.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonReceiptActivityTest {

    private static CommonReceiptActivity open(String status) {
        // Positions: type, status, amount, operator, customer number and bank response.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonReceiptActivity.class).putStringArrayListExtra("Data",
                new ArrayList<>(Arrays.asList("Mobile Recharge", status, "199", "Jio", "9876543210", "Recharge done")));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(CommonReceiptActivity.class, intent).setup().get();
    }

    private static String text(CommonReceiptActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static File[] saved() {
        File[] files = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles returns null when the folder does not exist yet, which counts as no saved
        // file.
        return files == null ? new File[0] : files;
    }

    @Test
    public void fillsFromDataAndDownloadsThePng() throws Exception {
        CommonReceiptActivity a = open("Success");
        assertEquals("Mobile Recharge|Success|199|Jio|9876543210|Recharge done", text(a, R.id.tv_aeps_report_type) + "|"
                + text(a, R.id.tv_aeps_report_trasaction_status) + "|" + text(a, R.id.tv_aeps_report_trasaction_amount) + "|"
                + text(a, R.id.tv_aeps_report_aadhar) + "|" + text(a, R.id.tv_aeps_report_customer_no) + "|" + text(a, R.id.tv_aeps_report_bank_response));
        // The "Success" status shows the tick icon.
        assertEquals(R.drawable.ic_tick, shadowOf(((ImageView) a.findViewById(R.id.tv_aeps_report_status_icon)).getDrawable()).getCreatedFromResId());

        a.findViewById(R.id.txt_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File[] files = saved();
        assertEquals(1, files.length);
        // The name must be OWN_TXN_, then digits, then .png.
        assertTrue(files[0].getName().matches("OWN_TXN_\\d+\\.png"));
        // In every PNG file, bytes 1 to 3 read "PNG", right after the first signature byte.
        assertEquals("PNG", new String(Files.readAllBytes(files[0].toPath()), 1, 3, "US-ASCII"));
        // Decoding the file back to a bitmap with a positive size shows that real image content
        // was written.
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        assertNotNull(png);
        assertTrue(png.getWidth() > 0 && png.getHeight() > 0);
    }

    @Test
    public void shareOffersTheSavedImage() throws Exception {
        CommonReceiptActivity a = open("Failed");
        // Sharing saves the image itself, so exactly one file exists afterwards.
        a.findViewById(R.id.txt_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(1, saved().length);
        // The shared Uri must end with the saved file's name, and the content resolver must be
        // able to open it and decode it as an image.
        assertEquals(saved()[0].getName(), uri.getLastPathSegment());
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }
}
