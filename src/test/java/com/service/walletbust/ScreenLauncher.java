/*
 * Runs one app screen for real inside Robolectric so its output can be inspected. The bare SignIn
 * activity serves as both Context and IAuthCallback for doLogin. launch waits on its answered
 * flag, stores the reply as the session, and only then builds the chosen activity. After a fixed
 * spell of idling the main looper, it captures the topmost window, a showing dialog if there is
 * one, both as printed text and as a bitmap.
 */
package com.service.walletbust;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.service.walletbust.network.ServiceCall;
import com.service.walletbust.ui.auth.IAuthCallback;
import com.service.walletbust.ui.auth.models.LoginUserResponse;
import com.service.walletbust.ui.rechargebbpsServices.mobileRecharge.models.CommonResponse;
import com.service.walletbust.ui.report.settlementReport.models.MainArraySettlementItem;
import com.service.walletbust.utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The host's part of a run (not in the default test run): signs in through ServiceCall.doLogin
 * against the server that -Dapi.base.url names, keeps the reply with SessionManager, opens the
 * screen -Dscreen names (a class under com.service.walletbust, e.g. ui.report.EarningReport) with
 * the "From"/"Data" extras from -Dfrom and -Ddata (a comma-separated list, or a settlement entry
 * as JSON), lets the replies arrive, prints the texts on screen and writes target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher {

    public static class SignIn extends Activity implements IAuthCallback {
        LoginUserResponse reply;
        /**
         * Set even when the reply is null, so the wait below ends on a failed sign-in and the
         * assert can report it instead of timing out.
         */
        boolean answered;

        @Override
        public void loginResult(LoginUserResponse mLoginUserResponse) {
            reply = mLoginUserResponse;
            answered = true;
        }

        @Override
        public void otpVerifyResult(LoginUserResponse mLoginUserResponse) {
        }

        @Override
        public void resendOtpResult(CommonResponse mCommonResponse) {
        }
    }

    @Test
    public void launch() throws Exception {
        SignIn signIn = Robolectric.buildActivity(SignIn.class).setup().get();
        // Credentials, device label and user type come from system properties, with built-in
        // defaults when they are unset.
        new ServiceCall(signIn, signIn).doLogin(System.getProperty("user", "RT1001"),
                System.getProperty("password", "1234"), "launcher", System.getProperty("type", "Retailer"));
        TestSupport.waitFor(() -> signIn.answered);
        assertNotNull("sign-in failed", signIn.reply);
        new SessionManager(signIn).setLoginData(signIn.reply);
        System.out.println("signed in as " + signIn.reply.getUserName());

        String screen = System.getProperty("screen", "ui.report.EarningReport");
        // Class.forName throws if the name does not resolve, and asSubclass throws
        // ClassCastException if the class is not an Activity; ui.report.EarningReport resolves to
        // com.service.walletbust.ui.report.EarningReport.
        Class<? extends Activity> screenClass = Class.forName("com.service.walletbust." + screen).asSubclass(Activity.class);
        Intent intent = new Intent(signIn, screenClass);
        intent.putExtra("From", System.getProperty("from"));
        String data = System.getProperty("data");
        // A value opening with a brace is read as one settlement entry in JSON and sent as a
        // single extra. Anything else is split on commas, so a,b sends the list [a, b]. With no
        // -Ddata there is no Data extra at all.
        if (data != null && data.startsWith("{")) {
            intent.putExtra("Data", new Gson().fromJson(data, MainArraySettlementItem.class));
        } else if (data != null) {
            intent.putStringArrayListExtra("Data", new ArrayList<>(Arrays.asList(data.split(","))));
        }
        // visible() attaches the window so the views get measured and laid out; the bitmap below
        // takes its size from that layout.
        Activity activity = Robolectric.buildActivity(screenClass, intent).setup().visible().get();
        // The condition turns true only after -Dwait seconds, 3 by default, so waitFor keeps
        // idling the main looper meanwhile; since waitFor gives up after five seconds, -Dwait=6
        // ends in its AssertionError.
        long until = System.currentTimeMillis() + 1000L * Long.getLong("wait", 3);
        TestSupport.waitFor(() -> System.currentTimeMillis() > until);

        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            root = dialog.getWindow().getDecorView();
        }
        printTexts(root);
        // Named after the last segment of the screen name, e.g. target/screens/EarningReport.png.
        File png = new File("target/screens/" + screen.substring(screen.lastIndexOf('.') + 1) + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }

    /**
     * Walks depth-first in child order, printing each non-empty TextView; a view that is not
     * VISIBLE is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
