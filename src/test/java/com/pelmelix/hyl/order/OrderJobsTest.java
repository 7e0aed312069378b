/*
 * Drives order screens from a signed-in start with AppDriver: the lists, the details actions,
 * cancelling, the map, ratings, the timeline, costs, coupons and abnormal freight. Each test edits
 * the JSON orders the server serves, taps through screens with tap and openRow, and checks the
 * server data, toasts and row texts. The Config qualifiers give a very tall screen, so each list
 * lays out many rows at once; row reads only the RecyclerView's attached children. Asynchronous
 * reloads are waited out with until, which settles repeatedly up to a limit and fails if the
 * condition never holds.
 */
package com.pelmelix.hyl.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.lib.photo.big.photo.ShowBigPhotoActivity;
import com.pelmelix.hyl.me.activity.ExcptionActivity;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.order.activity.CommentDetailsActivity;
import com.pelmelix.hyl.order.activity.CostListActivity;
import com.pelmelix.hyl.order.activity.CouponActivity;
import com.pelmelix.hyl.order.activity.DevliverActivity;
import com.pelmelix.hyl.order.activity.HistoryOrderActivity;
import com.pelmelix.hyl.order.activity.LookCommentDetailsActivity;
import com.pelmelix.hyl.order.activity.OrderDetailsActivity;
import com.pelmelix.hyl.order.activity.TimeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order jobs driven from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class OrderJobsTest {

    /**
     * A new driver is made before each test, and main is set by each test from startSignedIn.
     */
    private AppDriver driver;
    private Activity main;

    /**
     * Builds the driver before each test method runs.
     */
    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    /** The home badges and Me open the four lists with their orders (the 12 of 全部订单 on two pages); 签收 signs the order. */
    @Test
    public void orderListsAndSign() {
        // Adds ten cancelled clones of O1001, O20..O29, whose createTime day grows with i; they
        // show only in the full order list.
        for (int i = 0; i < 10; i++) {
            JSONObject cancelled = (JSONObject) driver.server.order("O1001").clone();
            cancelled.putAll(new JSONObject().fluentPut("orderId", "O2" + i).fluentPut("swapRequireId", "S2" + i)
                    .fluentPut("status", "ShipperCancel").fluentPut("createTime", "2025-01-1" + i + " 09:00"));
            orders().add(cancelled);
        }
        // O1001 is moved on before startup, so it appears in the list of orders to sign.
        driver.server.order("O1001").put("status", "UnLoading");
        main = driver.startSignedIn();
        // tap returns the screen the badge started.
        Activity toSign = tap(main, R.id.ll_delivers);
        assertTrue(toSign instanceof DevliverActivity);
        assertEquals(Arrays.asList("S1001"), orderNos(toSign));
        // The row's action button signs the order on the server.
        click(row(toSign, "S1001"), R.id.tv_btn);
        driver.settle();
        assertEquals("1", driver.server.order("O1001").getString("signFlag"));
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // The row is read again after the reply, so its text shows the new state.
        assertTrue(AppDriver.texts(row(toSign, "S1001")).contains("卸货完毕"));

        assertEquals(Arrays.asList("S1001"), orderNos(tap(main, R.id.ll_pay)));
        assertEquals(Arrays.asList("S1001", "S1002"), orderNos(tap(main, R.id.ll_common)));
        // The order-list entry is on the third tab, so the tab is tapped first.
        tap(main, R.id.rb_three);
        Activity all = tap(main, R.id.ll_order_list);
        assertTrue(all instanceof HistoryOrderActivity);
        // The newest cancelled clone, S29, follows the two seeded orders on the first page.
        assertEquals(Arrays.asList("S1001", "S1002", "S29"), orderNos(all).subList(0, 3));
        RecyclerView rv = all.findViewById(R.id.recyclerView);
        // Scrolling far down loads page two; 2 seeded orders plus 10 clones make 12 rows.
        rv.scrollBy(0, 100000);
        until(() -> rv.getAdapter().getItemCount() == 12);
        List<String> end = orderNos(all);
        // The oldest clone, S20, ends the list.
        assertEquals("S20", end.get(end.size() - 1));
    }

    /** The route and date filters of a list ask the server for the chosen route / period only. */
    @Test
    public void listFilterNarrows() {
        // O1003 gets another route and an old createTime, so each filter can leave exactly one
        // order.
        JSONObject other = (JSONObject) driver.server.order("O1001").clone();
        other.putAll(new JSONObject().fluentPut("orderId", "O1003").fluentPut("swapRequireId", "S1003").fluentPut("routeId", "R2")
                .fluentPut("fromCity", "上海").fluentPut("toCity", "杭州").fluentPut("createTime", "2020-01-01 09:00"));
        orders().add(other);
        // Stamping the current time keeps O1001 inside the date filter whenever the test runs.
        driver.server.order("O1001").put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));   // within 近7天 on any day
        main = driver.startSignedIn();
        Activity toPay = tap(main, R.id.ll_pay);
        assertEquals(Arrays.asList("S1001", "S1003"), orderNos(toPay));
        // Route position 2 narrows the to-pay list to the R2 order.
        pick(toPay, R.id.ll_route, 2);
        assertEquals(Arrays.asList("S1003"), orderNos(toPay));
        pick(toPay, R.id.ll_route, 0);
        // With route position 0 chosen again, date position 1 leaves only the order made now,
        // because S1003's old createTime falls outside it.
        pick(toPay, R.id.ll_date, 1);
        assertEquals(Arrays.asList("S1001"), orderNos(toPay));
    }

    /** orderInfo.do fills the details; 装货完毕, 签收, 卸货完毕 move the order on; 评价 and pay open their screens. */
    @Test
    public void detailsStatusActions() {
        main = driver.startSignedIn();
        // Tapping a home row opens the details of that order.
        Activity details = openRow(main, "S1001");
        assertTrue(details instanceof OrderDetailsActivity);
        assertEquals("待装车", text(details, R.id.ll_top_view, R.id.tv_status));
        assertEquals("未付款", text(details, R.id.ll_coupon_view, R.id.tv_status));
        assertEquals("¥1200.00", text(details, R.id.tv_total));
        assertTrue(AppDriver.texts(details.findViewById(R.id.ll_top_view)).contains("北京仓库"));
        // Each step gives the button label expected, then the server's status and signFlag after
        // the tap.
        String[][] steps = {{"装货完毕", "UnLoading", "0"}, {"签收", "UnLoading", "1"}, {"卸货完毕", "UnLoaded", "1"}};
        for (String[] step : steps) {
            assertEquals(step[0], text(details, R.id.tv_first_btn));
            details.findViewById(R.id.tv_first_btn).performClick();
            driver.settle();
            assertEquals(step[1], driver.server.order("O1001").getString("status"));
            assertEquals(step[2], driver.server.order("O1001").getString("signFlag"));
        }
        // The final status appears in the top block and in the latest message row.
        assertEquals("已卸货", text(details, R.id.ll_top_view, R.id.tv_status));
        assertEquals("卸货完毕", text(details, R.id.ll_msg_view, R.id.tv_info));
        assertEquals("评价", text(details, R.id.tv_first_btn));
        details.findViewById(R.id.tv_first_btn).performClick();
        // The rating button starts CommentDetailsActivity; the start is taken off the app's list
        // and not opened.
        assertEquals(CommentDetailsActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());

        // The settle runs pending work before the pay tap, so payIntent reads the pay start.
        driver.settle();
        details.findViewById(R.id.tv_pay_btn).performClick();
        PayOrderReq pay = (PayOrderReq) payIntent().getSerializableExtra("PayOrderReq");
        assertEquals("O1001", pay.getOrderId());
        // The amount is carried as a string: 1200.0, not 1200.00.
        assertEquals("1200.0", pay.getAmount());
    }

    /** A new prepay order opened from the to-pay list is cancelled with a reason; the details close, the list and home drop it. */
    @Test
    public void cancelOrderWithReason() {
        // needPrepay and New status place O1004 in the to-pay list.
        JSONObject fresh = (JSONObject) driver.server.order("O1001").clone();
        fresh.putAll(new JSONObject().fluentPut("orderId", "O1004").fluentPut("swapRequireId", "S1004").fluentPut("status", "New")
                .fluentPut("needPrepay", true));
        orders().add(fresh);
        main = driver.startSignedIn();
        Activity toPay = tap(main, R.id.ll_pay);
        Activity details = openRow(toPay, "S1004");
        // isShown needs the view and all its parents visible, not only ll_create itself.
        assertTrue(details.findViewById(R.id.ll_top_view).findViewById(R.id.ll_create).isShown());   // a new order shows when it was made
        assertEquals(fresh.getString("createTime"), text(details, R.id.ll_top_view, R.id.tv_create_time));
        // title_right opens the cancel-reason dialog.
        details.findViewById(R.id.title_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no reason chosen is refused with a toast, and no request is sent.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // The shadow click selects reason 1, whose text the server then stores as cancelReason.
        shadowOf((ListView) dialog.findViewById(R.id.lv)).performItemClick(1);
        dialog.findViewById(R.id.btn_ok).performClick();
        driver.settle();
        assertEquals("ShipperCancel", driver.server.order("O1004").getString("status"));
        assertEquals("订单信息填写错误", driver.server.order("O1004").getString("cancelReason"));
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());
        // The to-pay list and home reload on their own after the cancel, so the check retries
        // until both have dropped S1004.
        until(() -> !orderNos(toPay).contains("S1004") && !orderNos(main).contains("S1004"));
        assertEquals(Arrays.asList("S1001"), orderNos(toPay));
    }

    /** The map tab plans the driving route from the truck before loading; getOrderTrace.do draws the trace and the truck on the way. */
    @Test
    public void mapShowsTruckRouteAndTrace() {
        main = driver.startSignedIn();
        // Before loading, the map shows a planned route: one line and five markers.
        BaiduMap route = openMap(openRow(main, "S1001"));
        assertEquals(1, count(route, Polyline.class));
        assertEquals(5, count(route, Marker.class));    // route start and end, then truck, load and unload

        // With the status moved to Moving, reopening the details switches the map to the recorded
        // trace.
        driver.server.order("O1001").put("status", "Moving");
        BaiduMap trace = openMap(openRow(main, "S1001"));
        assertEquals(1, count(trace, Polyline.class));
        // The trace line has one point per position the server returns.
        assertEquals(5, ((Polyline) first(trace, Polyline.class)).getPoints().size());
        assertEquals(3, count(trace, Marker.class));    // load, truck, unload
    }

    /** A rating (stars, tag, text) is sent by comment.do, the order leaves the to-comment list and its rating can be looked at. */
    @Test
    public void rateOrderAndLookAtRating() {
        main = driver.startSignedIn();
        Activity toComment = tap(main, R.id.ll_common);
        // The to-comment row's button starts the rating screen.
        click(row(toComment, "S1002"), R.id.tv_btn);
        Activity rate = driver.follow(toComment);
        assertTrue(rate instanceof CommentDetailsActivity);
        // Sending with no star chosen is refused with a toast.
        rate.findViewById(R.id.tv_btn).performClick();
        assertEquals("请选择满意度", ShadowToast.getTextOfLatestToast());
        driver.settle();
        ViewGroup stars = rate.findViewById(R.id.ll_driver).findViewById(R.id.ll_check);
        // Child 4 is the fifth star, which the server stores as rank 5.
        stars.getChildAt(4).performClick();
        GridView tags = rate.findViewById(R.id.gridview);
        // The grid has no child views until Robolectric populates it from the adapter.
        shadowOf(tags).populateItems();
        tags.getChildAt(0).findViewById(R.id.checkbox).performClick();
        ((EditText) rate.findViewById(R.id.et_content)).setText("准时送达");
        rate.findViewById(R.id.tv_btn).performClick();
        driver.settle();
        JSONObject rating = driver.server.order("O1002").getJSONObject("trunkComment");
        assertEquals(5, rating.getIntValue("rank"));
        assertEquals("服务好", rating.getString("tagNames"));
        assertEquals("准时送达", rating.getString("comment"));
        assertTrue(rate.isFinishing());
        // The to-comment list reloads after the rating, so the check waits until it is empty.
        until(() -> orderNos(toComment).isEmpty());

        tap(main, R.id.rb_three);
        Activity details = openRow(tap(main, R.id.ll_order_list), "S1002");
        // A rated order offers 查看评价 in place of 评价.
        assertEquals("查看评价", text(details, R.id.tv_first_btn));
        details.findViewById(R.id.tv_first_btn).performClick();
        Activity look = driver.follow(details);
        assertTrue(look instanceof LookCommentDetailsActivity);
        // The rating view opens on another tab, so rb_trunk is tapped to show the rating just
        // sent.
        look.findViewById(R.id.rb_trunk).performClick();
        assertEquals("非常好", text(look, R.id.ll_driver, R.id.tv_title));
        assertEquals(5, ((ViewGroup) look.findViewById(R.id.ll_driver).findViewById(R.id.ll_check)).getChildCount());
        assertEquals("准时送达", text(look, R.id.et_content));
    }

    /** The timeline lists the order's progress with its photos (one opens big); the price rows open the cost lines. */
    @Test
    public void timelinePhotosAndCosts() {
        // Two image URLs joined by ';' give the first progress entry two thumbnails.
        driver.server.order("O1002").getJSONArray("orderProgresses").getJSONObject(0)
                .put("imageUrls", driver.server.root() + "files/banner-spring.png;" + driver.server.root() + "files/banner-invite.png");
        main = driver.startSignedIn();
        Activity details = openRow(main, "S1002");
        details.findViewById(R.id.ll_progress).performClick();
        Activity times = driver.follow(details);
        assertTrue(times instanceof TimeListActivity);
        List<String> lines = AppDriver.texts(times.findViewById(R.id.recyclerView));
        assertTrue(lines.toString(), lines.contains("下单"));
        // The horizontal strip's first child holds one view per photo.
        ViewGroup strip = (ViewGroup) ((ViewGroup) times.findViewById(R.id.hlv)).getChildAt(0);
        assertEquals(2, strip.getChildCount());
        // Tapping the second photo opens the big-photo screen on index 1.
        strip.getChildAt(1).performClick();
        Intent big = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(ShowBigPhotoActivity.class.getName(), big.getComponent().getClassName());
        // The ViewPager is the root view placed in the activity's content frame.
        ViewPager photos = (ViewPager) ((ViewGroup) driver.open(big).findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        assertEquals(1, photos.getCurrentItem());

        // ll_contact opens the freight cost lines and ll_excption opens the abnormal ones, each
        // checked by title.
        details.findViewById(R.id.ll_contact).performClick();
        Activity costs = driver.follow(details);
        assertTrue(costs instanceof CostListActivity);
        assertEquals("运费", text(costs, R.id.tv_title));
        assertEquals("¥1800.00", text(costs, R.id.tv_total));
        details.findViewById(R.id.ll_excption).performClick();
        costs = driver.follow(details);
        assertEquals("异常运费", text(costs, R.id.tv_title));
        assertTrue(AppDriver.texts(costs.findViewById(R.id.lv)).contains("¥150"));
    }

    /** Me → 优惠券 shows the coupons of each tab (getCouponsByUserId.do by status). */
    @Test
    public void couponTabs() {
        main = driver.startSignedIn();
        tap(main, R.id.rb_three);
        Activity coupons = tap(main, R.id.ll_coupon);
        assertTrue(coupons instanceof CouponActivity);
        // The first tab shows only coupons of its status, so the other tab's coupon is absent.
        assertTrue(visibleTexts(coupons).toString(), visibleTexts(coupons).contains("满500减50"));
        assertFalse(visibleTexts(coupons).contains("无门槛券"));
        coupons.findViewById(R.id.rb_three).performClick();
        driver.settle();
        assertTrue(visibleTexts(coupons).contains("无门槛券"));
        assertFalse(visibleTexts(coupons).contains("满500减50"));
        // The rb_two tab has no coupons, so its empty message shows.
        coupons.findViewById(R.id.rb_two).performClick();
        driver.settle();
        assertTrue(visibleTexts(coupons).contains("暂无使用过优惠券"));
    }

    /** Me → 异常运费 lists the unpaid extra charge; checking it and paying opens the payment center for it. */
    @Test
    public void abnormalFreightPayment() {
        main = driver.startSignedIn();
        tap(main, R.id.rb_three);
        Activity list = tap(main, R.id.ll_exception);
        assertTrue(list instanceof ExcptionActivity);
        List<String> rows = AppDriver.texts(list.findViewById(R.id.recyclerView));
        assertTrue(rows.toString(), rows.contains("NO.S1002") && rows.contains("¥150"));
        // Paying with no row checked is refused with a toast.
        list.findViewById(R.id.btn_invoice).performClick();
        assertEquals("请选择付款订单", ShadowToast.getTextOfLatestToast());
        // Checking the row sets the total to the charge.
        list.findViewById(R.id.recyclerView).findViewById(R.id.ll_check).performClick();
        assertEquals("¥150.00", text(list, R.id.tv_price));
        list.findViewById(R.id.btn_invoice).performClick();
        // The request carries the abnormal id, the total and the order numbers of the checked
        // rows.
        PayOrderReq pay = (PayOrderReq) payIntent().getSerializableExtra("PayOrderReq");
        assertEquals("E1", pay.getAbnormalId());
        assertEquals("150.00", pay.getAmount());
        assertEquals(Arrays.asList("S1002"), pay.getSwapIds());
    }

    // ------------------------------------------------------------------------------ helpers

    private Activity tap(Activity a, int id) {
        // The screen started by the tap is returned, so callers can chain into it.
        View v = a.findViewById(id);
        v.performClick();
        return driver.follow(a);
    }

    /**
     * Reads the orders of the first, signed-in user from the server's JSON data.
     */
    private JSONArray orders() {
        return driver.server.db().getJSONArray("users").getJSONObject(0).getJSONArray("orders");
    }

    /** Opens the order of a list row (home or an order list) by tapping the row. */
    private Activity openRow(Activity list, String no) {
        // Fails through row if no attached row shows that number.
        row(list, no).performClick();
        return driver.follow(list);
    }

    /** Details → progress row → TimeListActivity → 查看位置 tab; waits for the map fragment's delayed drawing. */
    private BaiduMap openMap(Activity details) {
        // The timeline's second tab holds the map.
        details.findViewById(R.id.ll_progress).performClick();
        Activity times = driver.follow(details);
        times.findViewById(R.id.rb_two).performClick();
        driver.settle();
        BaiduMap map = ((MapView) times.findViewById(R.id.bmapView)).getMap();
        // Settles up to 10 more times until a line is drawn, then returns the map either way.
        for (int i = 0; i < 10 && count(map, Polyline.class) == 0; i++) driver.settle();
        return map;
    }

    /** Settles until the condition holds (chained requests can outlast one settle); fails if it never does. */
    private void until(BooleanSupplier condition) {
        // Up to 20 settles, then one final assert so a condition that never holds fails here.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) driver.settle();
        assertTrue(condition.getAsBoolean());
    }

    private static int count(BaiduMap map, Class<?> kind) {
        int n = 0;
        // Counts the map's overlays that are instances of kind, subclasses included.
        for (Overlay o : map.getOverlays()) n += kind.isInstance(o) ? 1 : 0;
        return n;
    }

    private static Overlay first(BaiduMap map, Class<?> kind) {
        // Returns null when the map has no overlay of that kind.
        for (Overlay o : map.getOverlays()) if (kind.isInstance(o)) return o;
        return null;
    }

    private Intent payIntent() {
        Intent next = shadowOf(driver.app).getNextStartedActivity();
        // The payment screen is matched by its class name string, and the intent is removed from
        // the app's list.
        assertEquals("com.pelmelix.hyl.pay.activity.PaymentCenterActivity", next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks up id inside the parent view, because ids such as tv_status occur in more than one
     * block.
     */
    private static String text(Activity a, int parent, int id) {
        return ((TextView) a.findViewById(parent).findViewById(id)).getText().toString();
    }

    private static List<String> visibleTexts(Activity a) {
        // Reads the texts of the whole window, every tab included.
        return AppDriver.texts(a.getWindow().getDecorView());
    }

    private void pick(Activity host, int filter, int position) {
        // The filter view appears later, so it is waited for before it is tapped.
        until(() -> host.findViewById(filter) != null);   // the filter bar is added once the stored filters are read off the main thread
        host.findViewById(filter).performClick();
        // Unlike sub in the home tests, the request is taken from the app's list and its intent
        // routes the result.
        Intent request = shadowOf(driver.app).getNextStartedActivity();
        Activity select = driver.open(request);
        ListView lv = select.findViewById(R.id.recyclerView);
        // The shadow's item click picks the row by position, and the select screen then finishes
        // with the choice.
        shadowOf(lv).performItemClick(position);
        assertTrue(select.isFinishing());
        // The reply goes back through the host's result handler, and settle lets the list reload
        // with the filter.
        shadowOf(host).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        driver.settle();
    }

    /**
     * Clicks a view inside v by id, for example a row's action button.
     */
    private static void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    /** The order numbers (NO.xxx) of the rows a list screen shows. */
    private static List<String> orderNos(Activity list) {
        // A hidden list, as when an empty view takes its place, yields no numbers.
        List<String> out = new ArrayList<>();
        if (!list.findViewById(R.id.recyclerView).isShown()) return out;
        for (String t : AppDriver.texts(list.findViewById(R.id.recyclerView))) {
            // For example, "NO.S1001" becomes "S1001"; other texts are ignored.
            if (t.startsWith("NO.")) out.add(t.substring(3));
        }
        return out;
    }

    private static View row(Activity list, String no) {
        // Only the attached children are searched, so the row must be laid out.
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppDriver.texts(rv.getChildAt(i)).contains("NO." + no)) return rv.getChildAt(i);
        }
        // The failure message lists the texts that were found, to show which rows were there.
        throw new AssertionError("no row " + no + " in " + AppDriver.texts(rv));
    }
}
