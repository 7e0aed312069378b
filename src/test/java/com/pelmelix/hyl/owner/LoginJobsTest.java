/*
 * Robolectric tests that drive the owner app's sign-in, registration and password screens through
 * an AppDriver. Each one checks both how the UI reacts (toasts, the next activity) and what the
 * driver's server JSON store holds (users, sms codes, tokens). Tests begin on the user-center
 * sign-in page through signInPageButton, or on a signed-in main screen. They click views by id and
 * follow to whatever screen the click opens. The click and clickToast helpers wait until the
 * screen changes or loading ends, so assertions run after requests finish. Steps share state
 * through the server db and SharedPreferencesUtil, which signedIn and findUser read back.
 */
package com.pelmelix.hyl.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.owner.activity.AuthCodeActivity;
import com.pelmelix.hyl.owner.activity.ForgetPwdActivity;
import com.pelmelix.hyl.owner.activity.LoginActivity;
import com.pelmelix.hyl.owner.activity.MainActivity;
import com.pelmelix.hyl.owner.activity.RegisterActivity;
import com.pelmelix.hyl.pay.activity.BankListActivity;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;
import com.pelmelix.usercenter.sdk.auth.PwdLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password and SMS login, identity check by SMS, register, the three password modes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The account the tests sign in as, looked up by user(); passwordLogin relies on it accepting
     * password 123456 and mapping to userId U10001.
     */
    private static final String PHONE = "13800000000";

    /**
     * Recreated before every test in setUp.
     */
    private AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // Sets the first-launch flag to false before any screen is started, so every test begins
        // from the same launch state.
        SharedPreferencesUtil.setFirst(false);
    }

    /** Input checks, a wrong password shows the server's message, the right one signs in. */
    @Test
    public void passwordLogin() {
        Activity login = signInPageButton(true);
        assertTrue(login instanceof LoginActivity);
        // Checks are expected in this order: an empty phone is reported before a missing password;
        // then the short phone 1380000 gives 手机号错误; only a well-formed phone with the wrong
        // password 000000 reaches the server and shows its reply.
        assertEquals("请填写手机号", clickToast(login, R.id.login_btn));
        type(login, R.id.login_phone_et, PHONE);
        assertEquals("请输入密码", clickToast(login, R.id.login_btn));
        type(login, R.id.login_phone_et, "1380000");
        type(login, R.id.login_pswd_et, "123456");
        assertEquals("手机号错误", clickToast(login, R.id.login_btn));
        type(login, R.id.login_phone_et, PHONE);
        type(login, R.id.login_pswd_et, "000000");
        assertEquals("密码错误", clickToast(login, R.id.login_btn));
        // A rejected login must leave the login screen open for another try.
        assertFalse(login.isFinishing());

        type(login, R.id.login_pswd_et, "123456");
        assertTrue(click(login, R.id.login_btn) instanceof MainActivity);
        // The user info cached after login must carry the server's id for PHONE.
        assertEquals("U10001", SharedPreferencesUtil.getUserInfo().getUserId());
        assertTrue(signedIn());
    }

    /** SMS login (sendValidateCode.do type 1, validateLogin.do). */
    @Test
    public void smsLogin() {
        Activity login = signInPageButton(true);
        // Switches the same screen to SMS mode, where sms_edit takes the place of the password
        // field.
        login.findViewById(R.id.rb_sms_login).performClick();
        type(login, R.id.login_phone_et, PHONE);
        assertEquals("请输入验证码", clickToast(login, R.id.login_btn));
        click(login, R.id.sms_send);
        // Sending the code makes the server record it per phone under "sms"; the test then types
        // that same value.
        assertEquals("123456", driver.server.db().getJSONObject("sms").getString(PHONE));
        type(login, R.id.sms_edit, "123456");
        Activity main = click(login, R.id.login_btn);
        assertTrue(main instanceof MainActivity);
        assertTrue(signedIn());
    }

    /** A securityStatus of "100" on a password login leads to 验证身份, whose SMS code signs in. */
    @Test
    public void identityCheckBySms() {
        // Editing the stored user before login changes the server's reply, so the login lands on
        // AuthCodeActivity instead of MainActivity.
        user().put("securityStatus", "100");
        Activity login = signInPageButton(true);
        type(login, R.id.login_phone_et, PHONE);
        type(login, R.id.login_pswd_et, "123456");
        Activity auth = click(login, R.id.login_btn);
        assertTrue(auth instanceof AuthCodeActivity);
        assertEquals("验证身份", ((TextView) auth.findViewById(R.id.title_middle)).getText().toString());
        // The identity screen arrives with the login phone already filled in, so only the code is
        // typed.
        assertEquals(PHONE, ((EditText) auth.findViewById(R.id.login_phone_et)).getText().toString());
        click(auth, R.id.sms_send);
        type(auth, R.id.sms_edit, "123456");
        assertTrue(click(auth, R.id.login_btn) instanceof MainActivity);
        assertTrue(signedIn());
    }

    /** Register with phone, company, password 6-14, SMS code type 3 and the agreement box. */
    @Test
    public void register() {
        String phone = "13911112222";
        Activity reg = signInPageButton(false);
        assertTrue(reg instanceof RegisterActivity);
        edit(reg, R.id.et_phone).setText(phone);
        edit(reg, R.id.et_forget_company).setText("测试物流");
        // "abc12" is five characters, below the 6-14 range. With the box unticked, though, the
        // agreement toast 请同意协议 comes first, and the length message appears only after ticking.
        edit(reg, R.id.et_pswd).setText("abc12");
        click(reg, R.id.sms_send);
        type(reg, R.id.sms_edit, "123456");
        assertEquals("请同意协议", clickToast(reg, R.id.btn_ok));
        reg.findViewById(R.id.ll_agreement).performClick();
        // Tapping the agreement row opens a web page instead of ticking the box, so the box is set
        // directly afterwards.
        Intent agreement = shadowOf(reg).getNextStartedActivity();
        assertTrue(agreement.getComponent().getClassName().endsWith("WebViewActivity"));
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("请输入6-14位密码", clickToast(reg, R.id.btn_ok));

        edit(reg, R.id.et_pswd).setText("abc123");
        assertTrue(click(reg, R.id.btn_ok) instanceof MainActivity);
        JSONObject u = findUser(phone);
        // The server stores the MD5 of the password, not the plain text, and the new user's id
        // must equal the one saved as login info.
        assertEquals(MD5Utils.Md5("abc123"), u.getString("password"));
        assertEquals("测试物流", u.getJSONObject("info").getString("companyName"));
        assertEquals(u.getString("userId"), SharedPreferencesUtil.getLoginInfo().getUserId());
    }

    /** Password mode 1: 忘记密码 resets the login password with an SMS code (type 2). */
    @Test
    public void resetLoginPassword() {
        Activity login = signInPageButton(true);
        login.findViewById(R.id.tv_forget_pswd).performClick();
        // follow returns the activity the tap started; the forget screen must be in mode
        // open_type_one.
        Activity forget = driver.follow(login);
        assertEquals(ForgetPwdActivity.open_type_one, forget.getIntent().getIntExtra(ForgetPwdActivity.open_type_key, -1));
        type(forget, R.id.et_phone, PHONE);
        click(forget, R.id.sms_send);
        type(forget, R.id.sms_edit, "123456");
        type(forget, R.id.et_forget_pwd, "abc123");
        click(forget, R.id.btn_ok);
        // Success means the server holds the MD5 of the new password and the screen finishes with
        // RESULT_OK.
        assertEquals(MD5Utils.Md5("abc123"), user().getString("password"));
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        assertTrue(forget.isFinishing());
    }

    /** Password modes 2 and 3: set the pay password from the bank list, reset it from the security settings. */
    @Test
    public void setAndResetPayPassword() {
        // With payPassword emptied, tapping the add-card footer raises a dialog whose right button
        // leads to the 设置密码 screen.
        user().put("payPassword", "");
        Activity main = driver.startSignedIn();
        click(main, R.id.rb_three);
        Activity wallet = click(main, R.id.ll_wallet);
        Activity banks = click(wallet, R.id.rl_binding_card);
        assertTrue(banks instanceof BankListActivity);
        RecyclerView list = (RecyclerView) banks.findViewById(R.id.recyclerView);
        list.getChildAt(list.getChildCount() - 1).performClick(); // the footer: add a card
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_right).performClick();
        Activity set = driver.follow(banks);
        assertEquals("设置密码", ((TextView) set.findViewById(R.id.title_middle)).getText().toString());
        payPassword(set, "135790");
        // After setting, the cached user info reports setPayPassword as "1".
        assertEquals("1", SharedPreferencesUtil.getUserInfo().getSetPayPassword());

        // The wallet screen is still in the back stack, so security settings are opened from it;
        // the reset screen must be in mode 3.
        Activity security = click(wallet, R.id.rl_setup);
        Activity reset = click(security, R.id.rl_forget_password);
        assertEquals(3, reset.getIntent().getIntExtra(ForgetPwdActivity.open_type_key, -1));
        payPassword(reset, "246800");
    }

    // ------------------------------------------------------------------------------------------

    /** The user-center sign-in page's 短信登录 (true) or 注册 (false) button; returns the screen it opens. */
    private Activity signInPageButton(boolean smsLogin) {
        // The start screen is cast to PwdLoginActivity, so these tests need the driver to start
        // signed out on that page.
        PwdLoginActivity page = (PwdLoginActivity) driver.start();
        (smsLogin ? page.smsLoginButton : page.registerButton).performClick();
        return driver.follow(page);
    }

    /** Sends the pay SMS code, types it and the password, confirms; checks the server and RESULT_OK. */
    private void payPassword(Activity screen, String pwd) {
        // Pay-password screens come prefilled with the signed-in phone; success is judged by the
        // stored MD5, RESULT_OK and the screen finishing.
        assertEquals(PHONE, ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        click(screen, R.id.sms_send);
        type(screen, R.id.sms_edit, "123456");
        type(screen, R.id.et_forget_pwd, pwd);
        click(screen, R.id.btn_ok);
        assertEquals(MD5Utils.Md5(pwd), user().getString("payPassword"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** Clicks and follows until the screen changes or its request has ended. */
    private Activity click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Returns whatever activity is in front afterwards; for rejected input that is the same
        // screen, which is why callers test its type.
        return StartJobsTest.follow(driver, screen, () -> !StartJobsTest.loading());
    }

    private String clickToast(Activity screen, int id) {
        // Clears earlier toasts so the text returned belongs to this click alone.
        ShadowToast.reset();
        click(screen, id);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static PelmelixEditText edit(Activity screen, int id) {
        return (PelmelixEditText) screen.findViewById(id);
    }

    private boolean signedIn() {
        String token = SharedPreferencesUtil.getLoginInfo().getToken();
        // Counts as signed in only if the saved token is also known to the server under "tokens";
        // a token held only locally fails.
        return token != null && driver.server.db().getJSONObject("tokens").containsKey(token);
    }

    private JSONObject user() {
        return findUser(PHONE);
    }

    private JSONObject findUser(String phone) {
        // Linear scan of the server's users by phone.
        for (Object u : driver.server.db().getJSONArray("users")) {
            if (phone.equals(((JSONObject) u).getString("phone"))) return (JSONObject) u;
        }
        // A missing phone fails the test and names the phone in the message.
        throw new AssertionError("no user " + phone);
    }
}
