/*
 * Robolectric tests of paying for orders and extra charges and of wallet jobs, driven from a
 * signed-in start through AppDriver. Tests tap views by id, then open each started screen with
 * openNext: settle the looper, take the next started intent from the application shadow and let
 * the driver create that activity. Screens started for a result are finished by the test's clicks,
 * and returnResult hands their result back to the parent. Assertions compare screen texts and
 * toasts with the server db: the first user's balance, password hash, cards, coupons and history,
 * plus orders, SMS codes and pending payments. Server values are edited in place before sign-in to
 * set up cases such as an empty pay password or a long history.
 */
package com.pelmelix.hyl.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.pay.activity.BankDetailsActivity;
import com.pelmelix.hyl.pay.activity.BankListActivity;
import com.pelmelix.hyl.pay.activity.BindingBankCardActivity;
import com.pelmelix.hyl.pay.activity.PayOverActivity;
import com.pelmelix.hyl.pay.activity.PaymentCenterActivity;
import com.pelmelix.hyl.pay.activity.RechargeActivity;
import com.pelmelix.hyl.pay.activity.SecuritySettingActivity;
import com.pelmelix.hyl.pay.activity.TransactionListActivity;
import com.pelmelix.hyl.pay.activity.UnPayCouponListActivity;
import com.pelmelix.hyl.pay.activity.WalletActivity;
import com.pelmelix.hyl.pay.activity.WriteBankMsgActivity;
import com.pelmelix.hyl.utils.MD5Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay and wallet jobs driven from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private AppDriver driver;
    /**
     * The signed-in main screen; set by the tests that start from it and by openMe.
     */
    private Activity main;

    @Before
    public void setUp() {
        // A new driver, and so a new server db, for every test.
        driver = new AppDriver();
    }

    /** To-pay list → payment center; the coupon is taken, the wallet pays with the pay password; the order leaves the list. */
    @Test
    public void payOrderFromWallet() {
        main = driver.startSignedIn();
        // The first to-pay row's button opens the center, and openCenter already takes the first
        // coupon: 1200 minus 50 gives 1150.
        Activity toPay = tap(main, R.id.ll_pay);
        Activity center = openCenter(payButton(toPay));
        assertEquals("-¥50.00", text(center, R.id.tv_coupon));
        assertEquals("¥1150.00", text(center, R.id.tv_money));
        center.findViewById(R.id.ll_coupon).performClick();   // 不使用, then the list left with back: still no coupon
        Activity coupons = openNext();
        // tv_use is the no-coupon choice; once its result is back, the coupon line is cleared.
        coupons.findViewById(R.id.tv_use).performClick();
        returnResult(center, coupons);
        center.findViewById(R.id.ll_coupon).performClick();
        coupons = openNext();
        // Leaving the picker with no choice also leaves no coupon, so the full 1200 shows.
        coupons.finish();
        returnResult(center, coupons);
        assertEquals("¥1200.00", text(center, R.id.tv_money));
        center.findViewById(R.id.ll_coupon).performClick();
        // Taking the first coupon again brings the total back to 1150.
        takeFirstCoupon(center, openNext());
        assertEquals("¥1150.00", text(center, R.id.tv_money));

        payWith(center, "钱包");
        // The password dialog sends the payment once its grid is filled; enterPassword settles for
        // the reply.
        enterPassword("666666");
        Activity over = driver.follow(center);
        assertTrue(over instanceof PayOverActivity);
        assertEquals("余额支付", text(over, R.id.tv_pay_type));
        over.findViewById(R.id.tv_detail).performClick();
        // getNextStartedActivity also removes the intent, so later checks do not see it.
        assertEquals("O1001", shadowOf(driver.app).getNextStartedActivity().getStringExtra("orderId"));
        // Starting balance 5000 minus the 1150 paid gives 3850, both on the server and in the
        // cached user info.
        assertEquals(3850.0, user().getJSONObject("info").getDoubleValue("usableBalance"), 0.001);
        assertEquals(3850.0, SharedPreferencesUtil.getUserInfo().getUsableBalance(), 0.001);
        assertEquals("1", driver.server.order("O1001").getString("payFlag"));
        // The used coupon's status moves to 1; the extra-charge test below checks it stays 0
        // there.
        assertEquals(1, user().getJSONArray("coupons").getJSONObject(0).getIntValue("status"));
        // The to-pay list reloads without the paid order.
        assertEquals(0, ((RecyclerView) toPay.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The extra charge E1 of O1002 (Me → 异常运费, all ticked) is paid from the wallet; no coupon applies. */
    @Test
    public void payExtraChargeFromWallet() {
        Activity charges = tap(openMe(), R.id.ll_exception);
        // Ticks every extra charge, then opens the payment center for them.
        charges.findViewById(R.id.ll_all_check).performClick();
        charges.findViewById(R.id.btn_invoice).performClick();
        // No coupon picker opens for extra charges, so openNext is used here instead of
        // openCenter.
        Activity center = openNext();
        assertTrue(center instanceof PaymentCenterActivity);
        assertEquals("¥150.00", text(center, R.id.tv_money));
        payWith(center, "钱包");
        enterPassword("666666");
        assertTrue(driver.follow(center) instanceof PayOverActivity);
        assertEquals("1", driver.server.order("O1002").getJSONArray("abnormalPriceList").getJSONObject(0).getString("payFlag"));
        // 5000 minus the 150 extra charge gives 4850.
        assertEquals(4850.0, user().getJSONObject("info").getDoubleValue("usableBalance"), 0.001);
        assertEquals(0, user().getJSONArray("coupons").getJSONObject(0).getIntValue("status"));
    }

    /** From the order details, the bound debit card pays after the SMS code the server sent is confirmed (resend works too). */
    @Test
    public void payOrderByBoundCardWithSms() {
        main = driver.startSignedIn();
        RecyclerView orders = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The row at adapter position 1 is the one whose details carry O1001, as asserted below.
        orders.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity details = openNext();
        assertEquals("O1001", details.getIntent().getStringExtra("orderId"));
        Activity center = openCenter(details.findViewById(R.id.tv_pay_btn));
        payWith(center, "工商银行");
        Dialog sms = ShadowDialog.getLatestDialog();
        // remove both reads and deletes the code, so the code typed below must come from the
        // resend.
        assertEquals("123456", driver.server.db().getJSONObject("sms").remove("13800000000"));   // sent with the pay order
        sms.findViewById(R.id.tv_agin).performClick();                                            // sent again
        // Lets the resend request reach the server before the code is typed.
        driver.settle();
        enterCode(sms, "123456");
        sms.findViewById(R.id.btn_ok).performClick();
        assertTrue(driver.follow(center) instanceof PayOverActivity);
        assertEquals("1", driver.server.order("O1001").getString("payFlag"));
        // A card payment leaves the wallet balance at 5000.
        assertEquals(5000.0, user().getJSONObject("info").getDoubleValue("usableBalance"), 0.001);
    }

    /** Payment errors: a wrong pay password shows the server's message; a wrong SMS code fails the payment and cancels it. */
    @Test
    public void wrongPasswordOrSmsCodeLeavesOrderUnpaid() {
        main = driver.startSignedIn();
        Activity center = openCenter(payButton(tap(main, R.id.ll_pay)));
        payWith(center, "工商银行");
        Dialog sms = ShadowDialog.getLatestDialog();
        enterCode(sms, "654321");
        sms.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        // After the wrong code, the pending payment is cancelled on the server, leaving the
        // pending object empty.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.server.db().getJSONObject("pending").isEmpty());

        payWith(center, "钱包");
        enterPassword("111111");
        // The toast carries the server's message; the order stays unpaid and the balance
        // unchanged.
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("0", driver.server.order("O1001").getString("payFlag"));
        assertEquals(5000.0, user().getJSONObject("info").getDoubleValue("usableBalance"), 0.001);
    }

    /** WeChat is not installed here (the code's own message); Alipay answers not paid, so the payment is cancelled. */
    @Test
    public void wechatAndAlipayLeaveOrderUnpaid() {
        main = driver.startSignedIn();
        Activity center = openCenter(payButton(tap(main, R.id.ll_pay)));
        // tv_other on the add-card row is tapped before the 微信 and 支付宝 rows are looked up; the
        // settle lets the list update.
        row(center, "添加银行卡付款").findViewById(R.id.tv_other).performClick();
        driver.settle();
        payWith(center, "微信");
        assertEquals("请安装微信APP", ShadowToast.getTextOfLatestToast());
        payWith(center, "支付宝");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The 支付宝 answer is not paid, so the pending payment is cancelled and nothing is left
        // pending.
        assertTrue(driver.server.db().getJSONObject("pending").isEmpty());
        assertEquals("0", driver.server.order("O1001").getString("payFlag"));
        // The confirm button is still shown, so the center remains usable after both failures.
        assertTrue(center.findViewById(R.id.tv_pay).isShown());
    }

    /** Without a pay password, adding a card asks to set one (ForgetPwdActivity mode 2) and then opens card binding. */
    @Test
    public void noPayPasswordSetsOneBeforeAddingCard() {
        // Cleared before sign-in so the user info the app loads has no pay password.
        user().put("payPassword", "");
        main = driver.startSignedIn();
        Activity center = openCenter(payButton(tap(main, R.id.ll_pay)));
        row(center, "添加银行卡付款").performClick();
        // alert_right accepts the prompt to set a password, which starts ForgetPwdActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_right).performClick();
        Activity forget = openNext();
        assertEquals(2, forget.getIntent().getIntExtra("openForgetPwdActivity", 0));
        setPayPassword(forget, "123123");
        // Returning the result lets the center learn that a password now exists.
        returnResult(center, forget);
        // The server stores the MD5 hash, so the expected value is hashed the same way.
        assertEquals(md5("123123"), user().getString("payPassword"));

        row(center, "添加银行卡付款").performClick();
        // With a password set, the same row now opens card binding straight away.
        assertTrue(openNext() instanceof BindingBankCardActivity);
    }

    /** Me → 钱包 shows the balance; its four rows open recharge, cards, transactions and security. */
    @Test
    public void walletShowsBalanceAndOpensItsRows() {
        Activity wallet = openWallet();
        // The balance is shown as a double's text, hence the trailing ".0".
        assertEquals("5000.0", text(wallet, R.id.tv_money));
        int[] rows = {R.id.rl_money, R.id.rl_binding_card, R.id.rl_pay_list, R.id.rl_setup};
        Class<?>[] screens = {RechargeActivity.class, BankListActivity.class, TransactionListActivity.class, SecuritySettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            wallet.findViewById(rows[i]).performClick();
            driver.settle();   // ButterKnife lets the next click through once the looper ran
            // Each started intent is taken off the queue, so the next loop sees only its own row's
            // screen; none of them is opened.
            assertEquals(screens[i].getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A preset amount from the dictionary, the bound debit card, the SMS code → the balance rises. */
    @Test
    public void rechargeWalletFromDebitCard() {
        Activity recharge = tap(openWallet(), R.id.rl_money);
        assertTrue(recharge instanceof RechargeActivity);
        // The first four characters hold the bank name; the rest of the text shows card details.
        assertEquals("工商银行", text(recharge, R.id.tv_select_bank).substring(0, 4));
        GridView grid = (GridView) recharge.findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        // getView builds a fresh view for item 1, and its click fills the amount field with 1000.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("1000", text(recharge, R.id.et_card_num));
        recharge.findViewById(R.id.btn_next).performClick();
        driver.settle();
        Dialog sms = ShadowDialog.getLatestDialog();
        enterCode(sms, "123456");
        sms.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        // The success alert's right button closes the recharge screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_right).performClick();
        assertTrue(recharge.isFinishing());
        // 5000 plus the 1000 recharged gives 6000.
        assertEquals(6000.0, user().getJSONObject("info").getDoubleValue("usableBalance"), 0.001);
    }

    /** The bound card is listed; its details unbind it and it leaves the list. */
    @Test
    public void listAndUnbindCard() {
        Activity list = tap(openWallet(), R.id.rl_binding_card);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // One bound card plus the add-card footer row.
        assertEquals(1 + 1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = openNext();
        assertTrue(details instanceof BankDetailsActivity);
        // Only the last four digits of the card number are shown.
        assertEquals("****  ****  ****  ****  0001", text(details, R.id.tv_card_num));
        details.findViewById(R.id.btn_unbinding).performClick();
        driver.settle();
        // Handing back the details' result makes the list reload.
        returnResult(list, details);
        // No cards left, only the footer.
        assertEquals(0 + 1, rv.getAdapter().getItemCount());
        assertTrue(user().getJSONArray("cards").isEmpty());
        assertTrue(SharedPreferencesUtil.getUserInfo().getMyCardList().isEmpty());
    }

    /** The card number read by the camera, the bank looked up, the SMS code confirmed → the new card is listed. */
    @Test
    public void bindCardReadByCamera() {
        Activity list = tap(openWallet(), R.id.rl_binding_card);
        // With one card bound, the footer sits at adapter position 1.
        View foot = ((RecyclerView) list.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        foot.performClick();
        Activity binding = openNext();
        assertEquals("张三", text(binding, R.id.et_name));
        // Sets the number the next bank-card read returns; the camera screen opened below finishes
        // with it.
        OCR.nextBankCard = new BankCardResult("6227000000000000002");
        binding.findViewById(R.id.iv_camera).performClick();
        returnResult(binding, openNext());
        assertEquals("6227000000000000002", text(binding, R.id.et_num));
        binding.findViewById(R.id.btn_next).performClick();
        Activity write = openNext();
        assertTrue(write instanceof WriteBankMsgActivity);
        // The bank and card type come from a lookup of the read number.
        assertEquals("建设银行  储蓄卡", text(write, R.id.tv_card_type));
        ((EditText) write.findViewById(R.id.et_phone)).setText("13800000000");
        write.findViewById(R.id.sms_send).performClick();
        driver.settle();
        ((EditText) write.findViewById(R.id.sms_edit)).setText("123456");
        ((CheckBox) write.findViewById(R.id.checkbox)).setChecked(true);
        write.findViewById(R.id.btn_next).performClick();
        driver.settle();
        assertTrue(write.isFinishing());
        assertEquals(2, user().getJSONArray("cards").size());
        // Two cards plus the footer row make three items.
        assertEquals(2 + 1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The transactions are listed newest first, ten a page; scrolling loads the next page. */
    @Test
    public void transactionsArePaged() {
        JSONArray history = user().getJSONArray("history");
        // Adds fourteen entries of +1.00 to +14.00, with createTime rising with i, so the newest
        // is +14.00.
        for (int i = 1; i <= 14; i++) {
            history.add(new JSONObject().fluentPut("name", "充值").fluentPut("type", "1")
                    .fluentPut("amount", "+" + i + ".00").fluentPut("createTime", "2026-02-" + (10 + i) + " 10:00:00"));
        }
        Activity list = tap(openWallet(), R.id.rl_pay_list);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Only the first page of ten is loaded at first.
        assertEquals(10, rv.getAdapter().getItemCount());
        // The newest entry comes first, and the row appends 元 to the amount.
        assertEquals("+14.00元", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_account)).getText().toString());
        // Scrolling far past the end triggers loading of the next page.
        rv.scrollBy(0, 100000);
        driver.settle();
        // The second page is appended to the first rather than replacing it.
        assertEquals(15, rv.getAdapter().getItemCount());
    }

    /** Modify the pay password (the old one is checked by the server), then reset it through 忘记支付密码 (mode 3). */
    @Test
    public void modifyAndResetPayPassword() {
        Activity security = tap(openWallet(), R.id.rl_setup);
        assertEquals("修改支付密码", text(security, R.id.tv_lable));
        Activity modify = tap(security, R.id.rl_modify_password);
        assertEquals(2, modify.getIntent().getIntExtra("openModify", 0));
        ((EditText) modify.findViewById(R.id.old_login_pass_et)).setText("111111");
        ((EditText) modify.findViewById(R.id.new_login_pass_et)).setText("123456");
        modify.findViewById(R.id.btn_comit).performClick();
        driver.settle();
        // The server checks the old password; on a wrong one the screen stays open and is reused
        // with the right one.
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) modify.findViewById(R.id.old_login_pass_et)).setText("666666");
        modify.findViewById(R.id.btn_comit).performClick();
        driver.settle();
        assertTrue(modify.isFinishing());
        // The new password is stored as its MD5 hash.
        assertEquals(md5("123456"), user().getString("payPassword"));

        // The modify screen has finished, so the security screen is tapped again for the forget
        // flow.
        Activity forget = tap(security, R.id.rl_forget_password);
        assertEquals(3, forget.getIntent().getIntExtra("openForgetPwdActivity", 0));
        setPayPassword(forget, "654321");
        assertTrue(forget.isFinishing());
        assertEquals(md5("654321"), user().getString("payPassword"));
    }

    // ------------------------------------------------------------------------------ helpers

    /** Taps 付款 (on the first to-pay row, or on the order details); the payment center opens the coupon picker, where the first coupon is taken. */
    private Activity openCenter(View payButton) {
        payButton.performClick();
        // The payment center starts the coupon picker by itself, so the second openNext gets the
        // picker.
        Activity center = openNext();
        assertTrue(center instanceof PaymentCenterActivity);
        Activity coupons = openNext();
        assertTrue(coupons instanceof UnPayCouponListActivity);
        takeFirstCoupon(center, coupons);
        return center;
    }

    private void takeFirstCoupon(Activity center, Activity coupons) {
        ((RecyclerView) coupons.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(center, coupons);
    }

    private static View payButton(Activity toPay) {
        // The pay button inside the first to-pay row.
        return ((RecyclerView) toPay.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn);
    }

    /** Ticks the payment row with this name and taps 确认支付. */
    private void payWith(Activity center, String name) {
        row(center, name).performClick();
        center.findViewById(R.id.tv_pay).performClick();
        // Settles so the payment request and any dialog it opens are done.
        driver.settle();
    }

    private View row(Activity center, String name) {
        RecyclerView rv = (RecyclerView) center.findViewById(R.id.recyclerView);
        // Starts at adapter position 1, so position 0 is never matched.
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            // Scrolls each row into view and settles, because findViewHolderForAdapterPosition
            // gives null for rows that are not laid out.
            rv.scrollToPosition(i);
            driver.settle();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // A prefix match, so row names with trailing text still match.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) return row;
        }
        // Fails with every text in the list, to show which rows were there.
        throw new AssertionError("no payment row " + name + " in " + AppDriver.texts(rv));
    }

    /** Signs in and shows the Me tab */
    private Activity openMe() {
        main = driver.startSignedIn();
        // The tab switch needs a looper pass before its rows respond.
        main.findViewById(R.id.rb_three).performClick();
        driver.settle();
        return main;
    }

    /** Me tab → 钱包 */
    private Activity openWallet() {
        Activity wallet = tap(openMe(), R.id.ll_wallet);
        assertTrue(wallet instanceof WalletActivity);
        return wallet;
    }

    /** On ForgetPwdActivity in a pay mode: asks for the SMS code, types the new password and the code, confirms. */
    private void setPayPassword(Activity forget, String password) {
        // The phone field is filled in from the signed-in user.
        assertEquals("13800000000", text(forget, R.id.et_phone));
        forget.findViewById(R.id.sms_send).performClick();
        // Lets the SMS request reach the server so it stores the code typed below.
        driver.settle();
        ((EditText) forget.findViewById(R.id.et_forget_pwd)).setText(password);
        ((EditText) forget.findViewById(R.id.sms_edit)).setText("123456");
        forget.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    private void enterPassword(String password) {
        // No confirm button is tapped; the settle lets the dialog's reaction to a full entry run.
        enterCode(ShadowDialog.getLatestDialog(), password);
        driver.settle();
    }

    /** Types into the six-digit grid of a password or SMS dialog. */
    private static void enterCode(Dialog d, String code) {
        ((EditText) ((ViewGroup) d.findViewById(R.id.pswView)).getChildAt(0)).setText(code);
    }

    private Activity openNext() {
        // Settles first so a pending startActivity gets recorded in the shadow.
        driver.settle();
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        assertTrue("no screen opened", next != null);
        // The intent has been taken off the queue; the driver creates the activity from it.
        return driver.open(next);
    }

    /** Hands the result of a finished child screen back to the screen that started it for a result. */
    private void returnResult(Activity parent, Activity child) {
        // The child must have finished before its result can be delivered.
        assertTrue(child.isFinishing());
        // The child's own intent serves as the request to match, with the result code and data the
        // child set.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Lets the parent's onActivityResult work, such as reloads, finish.
        driver.settle();
    }

    private static String md5(String s) {
        return MD5Utils.Md5(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // driver.follow returns the screen the tap opened, or the same one if nothing opened.
        return driver.follow(a);
    }

    private JSONObject user() {
        // The first user in the server db is the signed-in user; the object is live.
        return driver.server.db().getJSONArray("users").getJSONObject(0);
    }
}
