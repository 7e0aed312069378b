/*
 * Robolectric tests that drive the app from launch through AppDriver, checking the start screen,
 * routing, sign-in, the agreement page and the update check. A new AppDriver is built before each
 * test. Each test starts a screen, clicks views, then advances the main looper through the follow
 * and await helpers until another screen opens or a condition holds. Assertions read the views,
 * SharedPreferencesUtil and the driver's server db. The app and the tests share two kinds of
 * state: the stored first-launch flag and login, and the server's JSON objects, which tests edit
 * in place before the app's next request.
 */
package com.pelmelix.hyl.owner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.activity.AboutUsActivity;
import com.pelmelix.hyl.me.activity.RegisterWebViewActivity;
import com.pelmelix.hyl.me.activity.SettingActivity;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.owner.activity.MainActivity;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.usercenter.sdk.auth.PwdLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and routing, sign-in by ticket, agreement, update check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private AppDriver driver;

    @Before
    public void setUp() {
        // A fresh driver for every test; later steps edit its server db directly.
        driver = new AppDriver();
    }

    /** Permission chain, then first launch → agreement; no user → sign-in page; stored user → main. */
    @Test
    public void startRunsPermissionChainAndRoutes() {
        // Denying the permission first makes the start screen request it, so the request code can
        // be read back.
        shadowOf(driver.app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity init = driver.start();
        assertTrue(init instanceof InitActivity);
        assertEquals("V 2.3.0", ((TextView) init.findViewById(R.id.tv_version)).getText().toString());
        // The shadow keeps the latest requestPermissions call; its code and permission array are
        // replayed below.
        ShadowActivity.PermissionsRequest asked = shadowOf(init).getLastRequestedPermission();
        assertEquals(10009, asked.requestCode);
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Grants in the shadow, then delivers the callback by hand, as the system would after the
        // dialog; the result array pairs with requestedPermissions.
        init.onRequestPermissionsResult(10009, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The first-launch flag is still unset, so routing ends on the agreement page; the
        // condition is never true, so only a screen change or the try limit stops follow.
        assertTrue(follow(driver, init, () -> false) instanceof RegisterWebViewActivity);

        // With first launch cleared and no stored user, start routes to the password sign-in page.
        SharedPreferencesUtil.setFirst(false);
        assertTrue(driver.start() instanceof PwdLoginActivity);
        // Only the stored login matters here; the screen it returns is ignored and a new start
        // must reach MainActivity.
        driver.startSignedIn();
        Activity main = driver.start();
        assertTrue(main instanceof MainActivity);
        pressBack(main);   // asks first, 确定 closes
        assertFalse(main.isFinishing());
        // alert_right is the confirm button; only after it does main begin finishing.
        alert().findViewById(R.id.alert_right).performClick();
        assertTrue(main.isFinishing());
    }

    /** The sign-in page's ticket is traded for a login. */
    @Test
    public void signInByTicket() {
        SharedPreferencesUtil.setFirst(false);
        PwdLoginActivity page = (PwdLoginActivity) driver.start();
        // The sign-in page exposes its fields, so text is set on them directly rather than typed.
        page.phoneEdit.setText("13800000000");
        page.passwordEdit.setText("123456");
        page.loginButton.performClick();
        assertTrue(follow(driver, page, () -> false) instanceof MainActivity);
        LoginRsp login = SharedPreferencesUtil.getLoginInfo();
        assertEquals("U10001", login.getUserId());
        // The server db maps each token to a user id, so this ties the saved token to the same
        // user the server issued it for.
        assertEquals("U10001", driver.server.db().getJSONObject("tokens").getString(login.getToken()));
        assertTrue(page.isFinishing());
    }

    /** The agreement page; 同意 signed out stores first=false and goes on, signed in calls privacyAgreement.do; 不同意 closes all. */
    @Test
    public void agreementAgreeAndDisagree() {
        // First launch with no user, so start opens the agreement page.
        Activity page = driver.start();
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(driver.server.root() + "h5/register.html", shadowOf(web).getLastLoadedUrl());
        // Refusing asks for confirmation; here alert_right keeps the page open, unlike alert_left
        // in the third part below.
        page.findViewById(R.id.tv_un_agree).performClick();
        alert().findViewById(R.id.alert_right).performClick();
        assertFalse(page.isFinishing());
        pressBack(page);   // the back key asks the same question instead of leaving the page
        alert().findViewById(R.id.alert_right).performClick();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_agree).performClick();
        // Agreeing while signed out writes the first-launch flag before routing on.
        assertFalse(SharedPreferencesUtil.getFirst());
        assertTrue(follow(driver, page, () -> false) instanceof PwdLoginActivity);

        // info is the server's own object, so edits here change what the app receives, and the
        // server's writes show up here.
        JSONObject info = user().getJSONObject("info");
        info.put("privacyAgreementStatus", 0);
        Activity again = agreementFrom(driver.startSignedIn());
        assertTrue(again instanceof RegisterWebViewActivity);
        again.findViewById(R.id.tv_agree).performClick();
        // Agreeing while signed in finishes the page without opening a new one, so follow is
        // stopped once the request's loading dialog is gone.
        follow(driver, again, () -> !loading());
        assertEquals(1, info.getIntValue("privacyAgreementStatus"));
        assertTrue(again.isFinishing());

        // Resets the status so the next start, with the login still stored, opens the agreement
        // page again.
        info.put("privacyAgreementStatus", 0);
        Activity third = agreementFrom(driver.start());
        assertTrue(third instanceof RegisterWebViewActivity);
        third.findViewById(R.id.tv_un_agree).performClick();
        // alert_left closes the page and sends nothing, so the status stays 0.
        alert().findViewById(R.id.alert_left).performClick();
        assertTrue(third.isFinishing());
        assertEquals(0, info.getIntValue("privacyAgreementStatus"));
    }

    /** Same version → nothing; newer → dialog from Settings, download through Novate, install asked; forced → UpdateDialog. */
    @Test
    public void updateCheckShowsDialogAndDownloads() throws Exception {
        Activity main = driver.startSignedIn();
        // The update check runs on start; waits until its answer is stored before reading the
        // status.
        await(driver, () -> SharedPreferencesUtil.getVersion().getStatus() != null);
        assertEquals("0", SharedPreferencesUtil.getVersion().getStatus());
        assertNull(versionDialog());
        JSONObject version = driver.server.db().getJSONObject("version");
        // Making the server's latest version newer turns the next manual check into an offer.
        version.put("latest", "2.4.0.0");

        main.findViewById(R.id.rb_three).performClick();
        // The tab switch needs a looper pass before ll_setting can be clicked.
        driver.settle();
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity setting = (SettingActivity) driver.follow(main);
        setting.findViewById(R.id.rel_version_update).performClick();
        await(driver, () -> !loading());
        Dialog dialog = versionDialog();
        assertEquals(version.getString("instruction"), ((TextView) dialog.findViewById(R.id.dialog_custom_content)).getText().toString());
        File apk = new File(Constants.DOWN_APK_PATH, "owner-latest.apk");
        // Deleted first so the read below proves the download wrote the file.
        apk.delete();
        dialog.findViewById(R.id.btn_ok).performClick();
        // await leaves started activities unopened, so the intent can be peeked at and then taken.
        await(driver, () -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals("stand-in installer", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent install = shadowOf(setting).getNextStartedActivity();
        // The started intent asks for the unknown-sources permission, not the installer itself.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, install.getAction());

        // A forced update changes the cancel button to 退出 and makes the ok button open a dialog
        // with a progress view.
        version.put("force", true);
        setting.findViewById(R.id.rel_about_us).performClick();
        AboutUsActivity about = (AboutUsActivity) driver.follow(setting);
        about.findViewById(R.id.rel_version_update).performClick();
        await(driver, () -> !loading());
        dialog = versionDialog();
        assertEquals("退出", ((Button) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing() && update.findViewById(R.id.update_progress) != null);
        // The progress dialog closes when the download ends; an activity is started afterwards.
        await(driver, () -> !update.isShowing());
        assertTrue(shadowOf(about).getNextStartedActivity() != null);
    }

    /**
     * Follows until the screen changes or until() holds, about 6 s at most: InitActivity routes 500 ms after
     * its permission chain (sendMesg) and a reply may come later than one AppDriver.settle (~300 ms).
     */
    static Activity follow(AppDriver driver, Activity current, BooleanSupplier until) {
        // One follow always runs, then up to 20 more; at ~300 ms each that is about 6 s, enough
        // for the 500 ms routing delay.
        Activity next = driver.follow(current);
        // Stops as soon as follow returns a different screen or until() holds; otherwise it
        // returns current after the last try.
        for (int i = 0; i < 20 && next == current && !until.getAsBoolean(); i++) {
            next = driver.follow(current);
        }
        return next;
    }

    /** Runs the main looper until cond holds, about 6 s at most; started activities stay unopened. */
    static void await(AppDriver driver, BooleanSupplier cond) {
        // The condition is checked before each settle, so one that already holds costs no looper
        // pass.
        for (int i = 0; i < 20 && !cond.getAsBoolean(); i++) {
            driver.settle();
        }
    }

    /** Whether a screen's LoadingDialog is up (a request is under way). */
    static boolean loading() {
        // The shown list keeps dialogs that were later dismissed, so isShowing is checked too.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof LoadingDialog && d.isShowing()) return true;
        }
        return false;
    }

    /** MainActivity opens the agreement page when getUserInfo answers privacyAgreementStatus 0. */
    private Activity agreementFrom(Activity screen) {
        // Only MainActivity is followed further; any other screen, such as an agreement page
        // already shown, is returned as is.
        return screen instanceof MainActivity ? follow(driver, screen, () -> false) : screen;
    }

    private JSONObject user() {
        // The first user in the server db is the one that signs in; the returned object is live.
        return driver.server.db().getJSONArray("users").getJSONObject(0);
    }

    private static void pressBack(Activity a) {
        // Sends both halves of the key press, since back handling may act on the down event or the
        // up event.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static Dialog alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test at once if the latest dialog has already closed.
        assertTrue(d.isShowing());
        return d;
    }

    /** The latest showing CheckVersionDialog, or null. */
    private static Dialog versionDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Version dialogs are recognised by their title view; the loop keeps the last match,
            // which is the latest one shown.
            if (d.isShowing() && d.findViewById(R.id.dialog_custom_title) != null) found = d;
        }
        return found;
    }
}
