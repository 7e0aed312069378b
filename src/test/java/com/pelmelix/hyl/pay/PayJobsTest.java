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
        Activity center = openCenterFromToPayList();
        System.out.println("CENTER " + texts(center.getWindow().getDecorView()));
    }

    // ------------------------------------------------------------------------------ helpers

    private Activity openCenterFromToPayList() {
        Activity list = tap(main, R.id.ll_pay);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        System.out.println("LIST " + list + " " + texts(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn).performClick();
        return driver.follow(list);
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
