/*
 * Robolectric tests of the two-stage KYC screen. Stage one checks the PAN number, a proof type
 * chosen from a list and a card number, then swaps the form for an upload layout whose button
 * reads "Upload". Photos are picked through a gallery chooser, and the shadow activity feeds the
 * result back. Pressing Upload sends five multipart photo requests, each only after the one before
 * succeeds, and then one details request. The tests queue mock server replies in the order the
 * requests arrive, read the multipart parts of each recorded request, and check the toasts, field
 * errors, loader and final dialog.
 */
package com.service.walletbust.ui.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.leo.simplearcloader.SimpleArcDialog;
import com.service.walletbust.R;
import com.service.walletbust.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompleteKycActivityTest {

    /**
     * The three arrays run in parallel: index i names the photo button, the text view that shows
     * its chosen path, and the FileName the i-th upload request must carry, in the order the
     * uploads are sent.
     */
    private static final int[] BUTTONS = {R.id.btn_pan_front, R.id.btn_address_front, R.id.btn_address_back, R.id.btn_shop, R.id.btn_profile};
    private static final int[] PATHS = {R.id.tv_pan_front_path, R.id.tv_selected_add_path, R.id.tv_selected_add_back_path, R.id.tv_shop_path, R.id.tv_profile_path};
    private static final String[] UPLOADS = {"PanFrontUpload", "AddressProofFrontUpload", "AddressProofBackUpload", "ShopUpload", "ProfilePhoto"};
    private static final String OK = "{\"status\":\"Success\"}";

    /**
     * Holds the generated image files, and JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MockWebServer server;
    private CompleteKycActivity activity;

    @Before
    public void setUp() throws Exception {
        // The user id and login code given here are the values the tests expect in the UserId and
        // LoginCode parts.
        TestSupport.signIn("U77", "LC-4411", "Asha");
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(CompleteKycActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void kycGoesUpPhotoByPhotoThenDetailsAndCloses() throws Exception {
        // Six replies: one for each of the five photo uploads and one for the details request.
        for (int i = 0; i < 6; i++) server.enqueue(new MockResponse().setBody(OK));
        File[] photos = images("png", 12);
        stageOne("ABCDE1234F", "Voter Card", "VC-998877");
        assertEquals("Upload", text(R.id.btn_kyc_process));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sv_upload_layout).getVisibility());
        // No PAN back photo is sent, so its button is not shown.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_pan_back).getVisibility());
        // -1 matches no index, so every photo is picked.
        pickPhotos(photos, -1);
        click(R.id.btn_kyc_process);
        // Waiting for the alert lets the whole chain finish before the recorded requests are read
        // in arrival order.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        for (int i = 0; i < UPLOADS.length; i++) {
            RecordedRequest upload = server.takeRequest();
            // ISO-8859-1 maps each byte to one char, so the image bytes come through the string
            // unchanged and can be compared with the file read the same way.
            String body = upload.getBody().readString(StandardCharsets.ISO_8859_1);
            assertEquals("/dashboard/api/user-app-v1/kyc-upload", upload.getPath());
            assertEquals("U77", part(body, "UserId"));
            assertEquals("LC-4411", part(body, "LoginCode"));
            assertEquals(UPLOADS[i], part(body, "FileName"));
            // part() matches names as a prefix, so the file part is found by its field name
            // followed by the file name in its header.
            assertEquals(new String(Files.readAllBytes(photos[i].toPath()), StandardCharsets.ISO_8859_1),
                    part(body, "FileUpload\"; filename=\"" + photos[i].getName()));
        }
        RecordedRequest details = server.takeRequest();
        String body = details.getBody().readUtf8();
        assertEquals("/dashboard/api/user-app-v1/kyc-insert", details.getPath());
        assertEquals("U77", part(body, "UserId"));
        assertEquals("ABCDE1234F", part(body, "PanText"));
        assertEquals("Voter Card", part(body, "AddressProofType"));
        assertEquals("VC-998877", part(body, "AddressProofText"));

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("KYC Success!", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // Pressing the positive button must set result code 11001 and finish the activity; idling
        // runs the work the click posts.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11001, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stageOneStopsOnEachMissingOrWrongValue() {
        // A proof type typed in, not chosen from the list, does not count.
        ((EditText) activity.findViewById(R.id.edt_pan_no)).setText("ABCDE1234F");
        ((EditText) activity.findViewById(R.id.edt_address_type)).setText("Passport");
        ((EditText) activity.findViewById(R.id.edt_address_no)).setText("P-1");
        // The PAN and card number are valid, so only the proof-type check can stop this press.
        click(R.id.btn_kyc_process);
        assertEquals("Please select address proof", ShadowToast.getTextOfLatestToast());
        assertStillStageOne();

        // From here on, each case picks the proof type from the list, so the checks reach the PAN
        // and card fields.
        stageOne("", "Passport", "P-1");
        assertEquals("Please enter PAN no", error(R.id.edt_pan_no));
        assertStillStageOne();

        // Nine characters: one short of a PAN.
        stageOne("ABCDE1234", "Passport", "P-1");
        assertEquals("Please enter valid PAN no", error(R.id.edt_pan_no));
        assertStillStageOne();

        // 10 characters after trimming, 11 as typed: the length is counted before trimming.
        stageOne(" ABCDE1234F", "Passport", "P-1");
        assertEquals("Please enter valid PAN no", error(R.id.edt_pan_no));
        assertStillStageOne();

        // The empty card number is caught once the PAN passes, and the error goes on the card
        // field.
        stageOne("ABCDE1234F", "Passport", "");
        assertEquals("Please enter Card No", error(R.id.edt_address_no));
        assertStillStageOne();
    }

    @Test
    public void firstMissingPhotoIsNamedAndNothingIsSent() throws Exception {
        stageOne("ABCDE1234F", "Passport", "P-1");
        // Index 2, the address-proof back photo, is skipped while the photos on either side of it
        // are picked.
        pickPhotos(images("jpg", 20), 2);
        click(R.id.btn_kyc_process);
        shadowOf(Looper.getMainLooper()).idle();
        // No request reaches the server, so the photo checks run before the first upload.
        assertEquals("Please browse Card back photo", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void failedStepStopsTheChainWithTheServerMessageAndUploadStartsOver() throws Exception {
        // Reply order: the PAN front succeeds and the address-proof front fails. The three OK
        // replies after them stay queued for the next attempt.
        server.enqueue(new MockResponse().setBody(OK));
        server.enqueue(new MockResponse().setBody("{\"status\":\"Failed\",\"message\":\"Bad image\"}"));
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody(OK));
        stageOne("ABCDE1234F", "Driving License", "DL-5");
        pickPhotos(images("jpg", 20), -1);
        click(R.id.btn_kyc_process);
        TestSupport.waitFor(() -> "Bad image".equals(ShadowToast.getTextOfLatestToast()));
        // The pause and the idle give the chain time to send any further request, so a count of 2
        // shows that it stopped.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests: the PAN front and the refused address-proof front.
        assertEquals(2, server.getRequestCount());
        assertFalse(loaderShowing());
        assertFalse(activity.isFinishing());

        // Upload again: the chain starts over from the PAN front; a refused profile photo, the
        // last upload, stops it before the details go.
        server.enqueue(new MockResponse().setBody(OK));
        // The three leftover OK replies come first, so this attempt's PAN front, both address
        // photos and the shop photo succeed, and the fifth upload gets this failure.
        server.enqueue(new MockResponse().setBody("{\"status\":\"Failed\",\"message\":\"Face not clear\"}"));
        for (int i = 0; i < 6; i++) server.enqueue(new MockResponse().setBody(OK));
        click(R.id.btn_kyc_process);
        TestSupport.waitFor(() -> "Face not clear".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Two requests from the first attempt plus five uploads from this one make 7, with no
        // details request among them.
        assertEquals(7, server.getRequestCount());
        assertFalse(loaderShowing());

        // A third time this image set gets through.
        click(R.id.btn_kyc_process);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The six remaining OK replies cover five uploads and the details request: 7 + 6 = 13.
        assertEquals(13, server.getRequestCount());
        server.takeRequest();
        server.takeRequest();
        // Requests come back in arrival order. After the first attempt's two are skipped, the
        // third is the second attempt's opening upload, which must be the PAN front again.
        assertEquals(UPLOADS[0], part(server.takeRequest().getBody().readUtf8(), "FileName"));
    }

    /** Five real images of the given format, each of its own size and colour. */
    private File[] images(String format, int size) throws Exception {
        File[] files = new File[5];
        for (int i = 0; i < 5; i++) {
            // Widths run from size to size + 4, and the place and colour of one pixel vary with i,
            // so each file has different bytes and a photo sent in the wrong slot fails the byte
            // comparison.
            BufferedImage image = new BufferedImage(size + i, size, BufferedImage.TYPE_INT_RGB);
            image.setRGB(i, i, 0x3366CC * (i + 1));
            files[i] = tmp.newFile("photo" + i + "." + format);
            // ImageIO.write returns false when no writer handles the format, so an unsupported
            // format fails here.
            assertTrue(ImageIO.write(image, format, files[i]));
        }
        return files;
    }

    /** Fills stage one as a user does (the proof type chosen from the list) and presses the button. */
    private void stageOne(String pan, String proofType, String cardNo) {
        ((EditText) activity.findViewById(R.id.edt_pan_no)).setText(pan);
        // Tapping the proof-type field opens its list dialog. choose() taps the matching row, and
        // the assertion confirms the field now shows it.
        click(R.id.edt_address_type);
        choose(proofType);
        assertEquals(proofType, text(R.id.edt_address_type));
        ((EditText) activity.findViewById(R.id.edt_address_no)).setText(cardNo);
        click(R.id.btn_kyc_process);
    }

    /** Picks each photo but the one at index skip through "Choose from Gallery" and the picker. */
    private void pickPhotos(File[] photos, int skip) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < BUTTONS.length; i++) {
            if (i == skip) continue;
            click(BUTTONS[i]);
            choose("Choose from Gallery");
            // The gallery option starts, for result, a chooser that wraps an ACTION_GET_CONTENT
            // intent.
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
            Intent target = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
            // Returning the file Uri as an OK result acts as the user's pick, after which the path
            // view must show the file's absolute path.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photos[i])));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(photos[i].getAbsolutePath(), text(PATHS[i]).trim());
        }
    }

    /** Taps the row showing the given text in the list of the dialog on top. */
    private static void choose(String item) {
        // Idles first, so a dialog opened by the preceding click is showing before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertNotNull(list);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are compared by the String.valueOf text of their adapter items.
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + item);
    }

    private static ListView findList(View view) {
        // A depth-first search: the first ListView in child order wins, and null comes back when
        // there is none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The value of the multipart part whose name starts with the given text. */
    private static String part(String body, String name) {
        // The name is matched as name=" plus the given text with no closing quote, so a prefix
        // also finds parts whose name attribute continues, as the file part's does.
        int header = body.indexOf("name=\"" + name);
        assertTrue("no part " + name, header >= 0);
        // The value starts after the blank line that ends the part headers (+4 skips "\r\n\r\n")
        // and runs to the CRLF before the next boundary. For example, "...\r\n\r\nU77\r\n--" gives
        // "U77".
        int start = body.indexOf("\r\n\r\n", header) + 4;
        return body.substring(start, body.indexOf("\r\n--", start));
    }

    private boolean loaderShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only a SimpleArcDialog that is still showing counts; one that was shown and then
            // dismissed does not.
            if (dialog instanceof SimpleArcDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    private void assertStillStageOne() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_from_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sv_upload_layout).getVisibility());
        assertFalse("Upload".equals(text(R.id.btn_kyc_process)));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, so the checks that follow see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String error(int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
