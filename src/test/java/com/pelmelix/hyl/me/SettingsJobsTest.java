/*
 * Robolectric tests that drive the app's Me tab end to end against the fake server held by
 * AppDriver, reading and seeding its JSON database (users, tokens, sms, feedback). Each test taps
 * views, passes started screens on through driver.follow, and polls with settleUntil, which runs
 * driver.settle until a condition holds or fails the test. setUp keeps a reference to the first
 * user record, so tests read it after requests to see what the server wrote. tap adds one 20 ms
 * frame after every click, because the click listeners ignore a click until a posted runnable has
 * run.
 */
package com.pelmelix.hyl.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.base.dbService.MessageBeanService;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.lib.photo.select.PhotoSelectActivity;
import com.pelmelix.hyl.me.activity.ContractActivity;
import com.pelmelix.hyl.me.activity.MyContractActivity;
import com.pelmelix.hyl.me.activity.ScroeListActivity;
import com.pelmelix.hyl.me.activity.message.MessageDetialsActivity;
import com.pelmelix.hyl.me.activity.message.SystemDetailsActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.net.UploadManager;
import com.pelmelix.hyl.owner.InitActivity;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Me tab: contracts, score, messages, settings, passwords, cancelling the account,
 * feedback, help and about pages. Each job starts signed in on MainActivity's third tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Bundles the app, the fake server and screen following, and is rebuilt for every test in
     * setUp.
     */
    private AppDriver driver;
    private Activity main;
    /**
     * The server's first user record, kept by reference: password, contract, scores and
     * unregisterStatus are read from it after requests to check what the server stored.
     */
    private JSONObject user;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // the phone's IMEI, which the version check sends as deviceId
        shadowOf(driver.app.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
        // Taken before signing in, so every test works on the same record the sign-in uses.
        user = driver.server.db().getJSONArray("users").getJSONObject(0);
        main = driver.startSignedIn();
    }

    /** The contract screen shows myContract.do; its 合同管理 adds a photographed contract. */
    @Test
    public void contractShownAndAddedWithUploadedPhoto() throws Exception {
        Activity mine = meRow(R.id.ll_contract);
        assertTrue(mine instanceof MyContractActivity);
        assertEquals("HT2026001", text(mine, R.id.tv_code));
        assertEquals("执行中", text(mine, R.id.tv_status));

        // The title bar's right button leads from the contract view to the screen that adds a
        // contract.
        Activity contract = click(mine, R.id.title_right);
        assertTrue(contract instanceof ContractActivity);
        ((PelmelixEditText) contract.findViewById(R.id.et_constract_num)).setText("HT2026002");
        // A contract number with no picture is refused before any request, with the 请选择图片 toast.
        contract.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        GridView grid = contract.findViewById(R.id.gridview);
        // Clicking the grid's last cell starts PhotoSelectActivity for a result, as the next
        // assertion checks.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        ShadowActivity.IntentForResult pick = shadowOf(contract).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Answers that request as the picker would, with a real JPEG path under image_path, which
        // starts the upload and its progress dialog.
        shadowOf(contract).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("image_path", photo(640, 480)));
        settleUntil(() -> {   // the 图片上传中 dialog came and went
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only the dialog whose view tree holds 图片上传中 counts, and it must have closed;
                // while no such dialog has been shown, polling goes on.
                if (hasText(d.getWindow().getDecorView(), "图片上传中")) return !d.isShowing();
            }
            return false;
        });
        assertNotEquals("图片上传失败", ShadowToast.getTextOfLatestToast());

        contract.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only once the server has accepted the contract.
        settleUntil(contract::isFinishing);
        JSONObject added = user.getJSONObject("info").getJSONObject("contract");
        assertEquals("HT2026002", added.getString("contractNo"));
        // The stored image URL lies under the fake server's files/upload/, so the picture went
        // through the server's upload before the contract was sent.
        assertTrue(added.getString("contractImage").startsWith(driver.server.root() + "files/upload/"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        shadowOf(driver.app).clearNextStartedActivities();   // the photo pick, already answered
        // Opening the Me row again shows the newly stored contract number.
        assertEquals("HT2026002", text(meRow(R.id.ll_contract), R.id.tv_code));
    }

    /** A failed upload ends in an error: a refused upload, a reply that is no envelope, no connection. */
    @Test
    public void uploadFailuresEndInError() throws Exception {
        String upload = driver.server.root() + "consignorApi/uploadImg.do";
        List<File> photos = Collections.singletonList(new File(photo(8, 8)));
        // With a remark but no files, the server's refusal text reaches the subscriber as the
        // error message.
        assertEquals("没有收到图片", uploadError(upload, Collections.singletonMap("remark", "无图"), Collections.<File>emptyList()).getMessage());
        // An unknown path gives a reply that is not the JSON envelope, which fails as a
        // JSONException.
        assertTrue(uploadError(driver.server.root() + "nothing.do", null, photos) instanceof JSONException);
        // Stopped last, because after this no request in the test can reach the server.
        driver.server.stop();
        assertTrue(uploadError(upload, null, photos) instanceof IOException);
    }

    /** My score, then the score records loaded page by page (10 a page). */
    @Test
    public void scoreAndRecordsPaged() {
        JSONArray scores = user.getJSONArray("scores");
        // Ten one-point records with rising createTime; together with the user's existing records
        // the list holds 12.
        for (int i = 0; i < 10; i++) {
            scores.add(new JSONObject().fluentPut("score", "1").fluentPut("remark", "签到" + i)
                    .fluentPut("createTime", 1769000000000L + i));
        }
        Activity score = meRow(R.id.ll_score);
        assertEquals("120", text(score, R.id.tv_scroe));
        Activity list = click(score, R.id.title_right);
        assertTrue(list instanceof ScroeListActivity);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first page holds 10 records.
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling far past the end triggers loading the next page, which brings the count from
        // 10 to 12.
        rv.scrollBy(0, 100000);
        settleUntil(() -> rv.getAdapter().getItemCount() == 12);
        // Scrolls again so position 11 is laid out and has a view holder to read.
        rv.scrollBy(0, 100000);
        // The last row is not one of the ten added here, which all score 1; it shows +100.
        assertEquals("+100", ((TextView) rv.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.tv_score)).getText().toString());
    }

    /** Stored push messages grouped by type; opening one shows it and marks it read. */
    @Test
    public void messagesGroupedOpenedAndMarkedRead() throws Exception {
        MessageBeanService db = new MessageBeanService(driver.app);
        db.add(message("ANNOUNCEMENT", "停运公告", 1000L));
        db.add(message("ANNOUNCEMENT", "春节公告", 2000L));
        db.add(message("MESSAGE", "订单已签收", 3000L));
        Activity inbox = meRow(R.id.rl_message);
        RecyclerView rv = inbox.findViewById(R.id.recyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());   // 系统公告, 通知 (empty), one MESSAGE

        // a push reloads the list; a tap before the reload lands still opens the row it shows
        db.add(message("MESSAGE", "新订单", 4000L));
        // The hasNewMessage event is what makes the open inbox reload from the database.
        EventBusBean pushed = new EventBusBean();
        pushed.setType("hasNewMessage");
        EventBus.getDefault().post(pushed);
        Field handler = MVPBaseActivity.class.getDeclaredField("myHandler");   // the reload's worker has sent its rows
        handler.setAccessible(true);
        // Polls every 10 ms, at most 300 times (about 3 s), until the reload's message 1 is
        // queued; the loop does not fail on timeout. The rows wait in that queue, so the click
        // below still hits the old list, whose position 2 is 订单已签收.
        for (int i = 0; i < 300 && !((Handler) handler.get(inbox)).hasMessages(1); i++) Thread.sleep(10);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity details = driver.follow(inbox);
        assertTrue(details instanceof MessageDetialsActivity);
        assertEquals("订单已签收", text(details, R.id.tv_title));
        // driver.follow has run the queue, so the reload has now landed: four rows.
        assertEquals(4, rv.getAdapter().getItemCount());

        // Row 0 is the announcement group, which opens a list of both ANNOUNCEMENT messages.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity system = driver.follow(inbox);
        assertTrue(system instanceof SystemDetailsActivity);
        assertEquals(2, ((RecyclerView) system.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Four messages were stored; opening 订单已签收 and the two announcements leaves one unread.
        settleUntil(() -> db.getUnReadCount() == 1);   // only 新订单 is still unread
    }

    /** Cache size and cleaning, version check, logout back to the launcher. */
    @Test
    public void settingsCleanCheckUpdateLogout() throws Exception {
        File cached = new File(Constants.IMAGE_CACHE_PATH, "cached.jpg");
        // Empties the cache tree first, so the shown size is exactly the 3 MiB file: 3 × 1024 ×
        // 1024 bytes shows as 3.00MB.
        delete(new File(Constants.BASE_CACHE_PATH));
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        Activity setting = meRow(R.id.ll_setting);
        assertEquals("3.00MB", text(setting, R.id.tv_size));
        tap(setting.findViewById(R.id.rl_clean));
        // After cleaning, the empty cache shows as 0.0MB, and the file is gone from disk.
        settleUntil(() -> "0.0MB".equals(text(setting, R.id.tv_size)));
        assertFalse(cached.exists());

        tap(setting.findViewById(R.id.rel_version_update));
        // The version check, which sends the device id set in setUp, ends in the 暂无最新版本 toast.
        settleUntil(() -> "暂无最新版本".equals(ShadowToast.getTextOfLatestToast()));

        tap(setting.findViewById(R.id.rel_logout));
        assertLoggedOut();
        // Logging out also drops the session on the server, leaving its tokens object empty.
        assertTrue(driver.server.db().getJSONObject("tokens").isEmpty());
    }

    /** Change the login password; a wrong old password is refused by the server. */
    @Test
    public void loginPasswordChanged() {
        Activity modify = click(meRow(R.id.ll_setting), R.id.rel_pwd);
        // Captured before either attempt, to show that the refused one left the password
        // unchanged.
        String old = user.getString("password");
        ((EditText) modify.findViewById(R.id.old_login_pass_et)).setText("654321");
        ((EditText) modify.findViewById(R.id.new_login_pass_et)).setText("abc12345");
        modify.findViewById(R.id.btn_comit).performClick();
        // The latest dialog is the one shown during the request; once it closes, the server's
        // reply has been handled.
        settleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());   // the server answered
        assertEquals(old, user.getString("password"));
        // No screen was started, so the refusal did not log the user out.
        assertNull(shadowOf(driver.app).peekNextStartedActivity());

        ((EditText) modify.findViewById(R.id.old_login_pass_et)).setText("123456");
        modify.findViewById(R.id.btn_comit).performClick();
        settleUntil(() -> !old.equals(user.getString("password")));
        // The server stores the MD5 of the new password, and a successful change logs the user
        // out.
        assertEquals(MD5Utils.Md5("abc12345"), user.getString("password"));
        assertLoggedOut();
    }

    /** Cancel the account with the SMS code; a second try shows the application was taken. */
    @Test
    public void accountCancelledWithSmsCode() {
        Activity safely = click(meRow(R.id.ll_setting), R.id.rl_user_safe);
        safely.findViewById(R.id.rl_cancle).performClick();
        // Tapping the cancel row shows a dialog holding 注销账户, with the SMS send button, code field
        // and OK button used below.
        Dialog dialog = settleUntilDialog("注销账户");
        dialog.findViewById(R.id.sms_send).performClick();
        // The server records the code it sent under the account's phone number in its sms object.
        settleUntil(() -> "123456".equals(driver.server.db().getJSONObject("sms").getString("13800000000")));
        ((EditText) dialog.findViewById(R.id.sms_edit)).setText("123456");
        dialog.findViewById(R.id.btn_ok).performClick();
        // A correct code makes the server mark the account with unregisterStatus 1.
        settleUntil(() -> user.getIntValue("unregisterStatus") == 1);

        safely.findViewById(R.id.rl_cancle).performClick();
        // With the application already taken, the same row shows a 申请成功 dialog instead.
        settleUntilDialog("申请成功");
    }

    /** Empty feedback is not sent; text is stored by submitFeedback.do. */
    @Test
    public void feedbackSubmitted() {
        Activity feedback = click(meRow(R.id.ll_setting), R.id.rel_feedback);
        feedback.findViewById(R.id.btn_comit).performClick();
        // One settle is enough to show that nothing reached the server: the feedback array stays
        // empty.
        driver.settle();
        assertTrue(driver.server.db().getJSONArray("feedback").isEmpty());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加夜间用车");
        feedback.findViewById(R.id.btn_comit).performClick();
        settleUntil(feedback::isFinishing);
        assertEquals("希望增加夜间用车", driver.server.db().getJSONArray("feedback").getJSONObject(0).getString("content"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Help and about-us pages open served H5 pages; call service opens the dialer. */
    @Test
    public void helpAboutPagesAndCallService() throws Exception {
        Activity setting = meRow(R.id.ll_setting);
        Activity help = click(setting, R.id.rel_help);
        // The personal-auth entry of the help screen opens its served H5 page.
        assertH5Page(click(help, R.id.ll_personal_auth), "utrailer/help-personal-auth.html", "实名认证");
        tap(help.findViewById(R.id.ll_call));
        // The call entry starts a dial intent (not a call) for the service number.
        Intent dial = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());

        Activity about = click(setting, R.id.rel_about_us);
        // The about screen states that the installed version is already the latest.
        assertEquals("已是最新版本", text(about, R.id.tv_version_msg));
        assertH5Page(click(about, R.id.rel_about_us), "commonProtocol/about-us.html", "关于我们");
    }

    // ------------------------------------------------------------------------------- helpers

    /** Opens the Me tab and clicks one of its rows; returns the screen it opens. */
    private Activity meRow(int id) {
        // rb_three is the tab button for the Me page; settling lets the tab's rows appear before
        // one is clicked.
        main.findViewById(R.id.rb_three).performClick();
        driver.settle();
        return click(main, id);
    }

    private Activity click(Activity on, int id) {
        tap(on.findViewById(id));
        // Returns the screen the tap started, as driver.follow gives it.
        return driver.follow(on);
    }

    /**
     * A click, then one frame: ButterKnife's click listeners ignore clicks until a runnable they post
     * runs, and that needs a frame (driver.settle() does not move the clock).
     */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private void settleUntil(BooleanSupplier done) {
        // Checks before each settle, so a condition already true costs no settle; at most 100
        // settles.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            driver.settle();
        }
        // Fails the test if the condition still does not hold after the last settle.
        assertTrue(done.getAsBoolean());
    }

    /** Waits for a showing dialog that holds the given text. */
    private Dialog settleUntilDialog(String text) {
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        Dialog[] found = new Dialog[1];
        settleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (Dialog d : shown) {
                // A dialog that was shown but is closed again does not match.
                if (d.isShowing() && hasText(d.getWindow().getDecorView(), text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Depth-first search of a view tree for a TextView whose text contains the string; a leaf that
     * is not a TextView gives false.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void delete(File f) {
        // listFiles gives null for a plain file or a missing path, which skips the loop.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) delete(children[i]);
        // Children go first, since File.delete fails on a directory that still holds entries.
        f.delete();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** After a logout the launcher is started again and the sign-in is gone. */
    private void assertLoggedOut() {
        // Waits until some screen has been started, then checks that it is the launcher.
        settleUntil(() -> shadowOf(driver.app).peekNextStartedActivity() != null);
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), next.getComponent().getClassName());
        // The stored sign-in no longer holds a token.
        assertNull(SharedPreferencesUtil.getLoginInfo().getToken());
    }

    private void assertH5Page(Activity web, String path, String title) throws Exception {
        assertTrue(web.getClass().getName(), web instanceof WebViewActivity);
        String url = driver.server.root() + "h5/" + path;
        // The URL must match in the intent extra and in what the WebView last loaded, and the
        // served page's title is then checked.
        assertEquals(url, ((WebIntentBean) web.getIntent().getSerializableExtra("webIntentBean")).getUrl());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole response as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>" + title + "</title>"));
        }
        // Closes the page before the test goes on.
        web.finish();
    }

    private static Throwable uploadError(String url, Map<String, String> params, List<File> files) {
        TestSubscriber<String> upload = new TestSubscriber<>();
        UploadManager.getInstance().upload(url, params, files).subscribe(upload);
        // Waits at most 10 s for completion or an error.
        upload.awaitTerminalEvent(10, TimeUnit.SECONDS);
        upload.assertNoValues();
        // A failed upload gives no values and exactly one error, which is returned for the caller
        // to check.
        assertEquals(1, upload.getOnErrorEvents().size());
        return upload.getOnErrorEvents().get(0);
    }

    private MessageBeanDB message(String type, String title, long time) {
        MessageBeanDB m = new MessageBeanDB();
        // Stored under the signed-in user's id, so that user's inbox lists it; its content is the
        // title plus 内容.
        m.setUserId(SharedPreferencesUtil.getLoginInfo().getUserId());
        m.setType(type);
        m.setTitle(title);
        m.setContent(title + "内容");
        m.setTime(time);
        return m;
    }

    /** A real JPEG on disk, as the photo picker hands back. */
    private static String photo(int w, int h) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        // A new RGB BufferedImage is black; writing it as JPEG gives a real w × h image file,
        // whose absolute path is returned.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "jpg", f);
        return f.getAbsolutePath();
    }
}
