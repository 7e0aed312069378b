package com.pelmelix.hyl.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jungly.gridpasswordview.GridPasswordView;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.pay.activity.PayOverActivity;
import com.pelmelix.hyl.pay.activity.PaymentCenterActivity;
import com.pelmelix.hyl.pay.activity.UnPayCouponListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay and wallet jobs (E1-E7) driven from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        main = driver.startSignedIn();
    }

    /** E1: to-pay list → payment center; the coupon is taken, the wallet pays with the pay password; the order leaves the list. */
    @Test
    public void payOrderFromWallet() {
        Activity toPay = tap(main, R.id.ll_pay);
        Activity center = openCenter(toPay);
        assertEquals("-¥50.00", text(center, R.id.tv_coupon));
        assertEquals("¥1150.00", text(center, R.id.tv_money));

        payWith(center, "钱包");
        enterPassword("666666");
        Activity over = driver.follow(center);
        assertTrue(over instanceof PayOverActivity);
        assertEquals(3850.0, user().getJSONObject("info").getDoubleValue("usableBalance"), 0.001);
        assertEquals("1", driver.server.order("O1001").getString("payFlag"));
        assertEquals(1, user().getJSONArray("coupons").getJSONObject(0).getIntValue("status"));
        assertEquals(0, ((RecyclerView) toPay.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------------------ helpers

    /** Taps 付款 on the first to-pay row; the payment center opens the coupon picker, where the first coupon is taken. */
    private Activity openCenter(Activity toPay) {
        RecyclerView rv = (RecyclerView) toPay.findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn).performClick();
        Activity center = openNext();
        assertTrue(center instanceof PaymentCenterActivity);
        Activity coupons = openNext();
        assertTrue(coupons instanceof UnPayCouponListActivity);
        ((RecyclerView) coupons.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        returnResult(center, coupons);
        return center;
    }

    /** Ticks the payment row with this name and taps 确认支付. */
    private void payWith(Activity center, String name) {
        RecyclerView rv = (RecyclerView) center.findViewById(R.id.recyclerView);
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            driver.settle();
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) {
                row.performClick();
                center.findViewById(R.id.tv_pay).performClick();
                driver.settle();
                return;
            }
        }
        throw new AssertionError("no payment row " + name + " in " + texts(rv));
    }

    private void enterPassword(String password) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(R.id.pswView)).getChildAt(0)).setText(password);
        driver.settle();
    }

    private Activity openNext() {
        driver.settle();
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        assertTrue("no screen opened", next != null);
        return driver.open(next);
    }

    /** Hands the result of a finished child screen back to the screen that started it for a result. */
    private void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.settle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return driver.follow(a);
    }

    private JSONObject user() {
        return driver.server.db().getJSONArray("users").getJSONObject(0);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
