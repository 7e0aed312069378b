/*
 * Drives the app from a signed-in start with AppDriver, edits the JSON user record that
 * driver.server serves, then taps views and checks the screens started, the toasts and the orders
 * the server stores. After each tap, driver.settle() is called before the next check so the app's
 * queued work has run. A screen started for a result is opened with sub, which keeps the request
 * in the pending field, and closed with done, which hands the child's result back. Each sub must
 * therefore be paired with its done before the next sub. The pick helpers fill one order-form
 * field each, through that field's own screen or dialog.
 */
package com.pelmelix.hyl.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.table.TableUtils;
import butterknife.internal.DebouncingOnClickListener;

import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.activity.CityListActivity;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.dbService.DataBaseHelper;
import com.pelmelix.hyl.base.dbService.SelectInfoService;
import com.pelmelix.hyl.base.dbService.UseCarService;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.activity.CompanyAuthActivity;
import com.pelmelix.hyl.me.activity.NetAddressListActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.model.db.UseCarLocDB;
import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.order.activity.CarGoodsInfoSelectActivity;
import com.pelmelix.hyl.order.activity.CarTypeLenghtSelectActivity;
import com.pelmelix.hyl.order.activity.CommentActivity;
import com.pelmelix.hyl.order.activity.DevliverActivity;
import com.pelmelix.hyl.order.activity.OrderDetailsActivity;
import com.pelmelix.hyl.order.activity.UnPayActivity;
import com.pelmelix.hyl.order.activity.UseCarActivity;
import com.pelmelix.hyl.order.view.UseCarLoadUnLoadView;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, ordering a truck and re-ordering, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own AppDriver and
     * its own server data.
     */
    private final AppDriver driver = new AppDriver();

    /**
     * Static state outlives each test's app: the database helper (start without earlier orders), the
     * default EventBus (screens of earlier tests stay registered) and ButterKnife's click switch, turned
     * back on by a main-looper post that an earlier test may have left unrun.
     */
    @Before
    public void freshStart() throws Exception {
        // Empties the UseCarLocDB table through the helper's connection source, so rows written by
        // an earlier test neither prefill a form nor end the wait loop in orderATruckFromHome
        // early.
        TableUtils.clearTable(DataBaseHelper.getHelper(driver.app).getConnectionSource(), UseCarLocDB.class);
        // Sets the private static field by reflection with a null target. EventBus.getDefault()
        // then builds a new bus, and a post such as the "home" event reaches only screens of the
        // current test.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The debouncing listener drops clicks while this static flag is false, so a flag left
        // false by an earlier test would swallow the first tap here.
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /** Banners, badges and unfinished orders with pull to refresh and paging; each part opens its screen. */
    @Test
    public void homeShowsBannersBadgesAndPagedOrders() {
        // The orders array is edited before the app starts, so the first load already sees the
        // added orders.
        JSONArray orders = user().getJSONArray("orders");
        // Loop i = 10..21 clones the first order as O3010..O3021 with status New; i also forms the
        // day in createTime, so a higher i is a later order.
        for (int i = 10; i < 22; i++) {   // 12 new orders: 14 unfinished in all, two pages of 10
            orders.add(((JSONObject) orders.getJSONObject(0).clone()).fluentPutAll(new JSONObject()
                    .fluentPut("orderId", "O30" + i).fluentPut("swapRequireId", "S30" + i).fluentPut("status", "New")
                    .fluentPut("createTime", "2026-12-" + i + " 10:00")));
        }
        // The badge counts come from the server's seeded data and are read straight after startup.
        Activity main = driver.startSignedIn();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        assertEquals("1", text(main, R.id.tv_count_delivers));
        assertEquals("1", text(main, R.id.tv_count_pay));
        assertEquals("1", text(main, R.id.tv_count_common));
        // There are 14 unfinished orders, but only the first page of 10 is loaded, plus the header
        // and footer rows.
        assertEquals(10 + 2, list.getAdapter().getItemCount());   // header and footer around the first page
        ViewGroup banners = (ViewGroup) main.findViewById(R.id.view_pager);
        // Child 0 of view_pager is the page strip and child 1 holds the indicator dots.
        ViewGroup pager = (ViewGroup) banners.getChildAt(0);
        assertEquals(2, ((ViewGroup) banners.getChildAt(1)).getChildCount());   // one dot per banner

        // next() removes each started intent as it checks it, so every iteration checks the start
        // made by its own page click.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            // The banner's link reaches WebViewActivity inside the serialized WebIntentBean.
            Intent web = next(WebViewActivity.class);
            assertTrue(((WebIntentBean) web.getSerializableExtra("webIntentBean")).getUrl().contains("h5/banner/"));
        }
        // Each badge row opens its list screen; next() fails if the wrong screen or no screen was
        // started.
        main.findViewById(R.id.ll_delivers).performClick();
        next(DevliverActivity.class);
        main.findViewById(R.id.ll_pay).performClick();
        next(UnPayActivity.class);
        main.findViewById(R.id.ll_common).performClick();
        next(CommentActivity.class);

        // This changes only the server copy; the home list learns of it on the pull-to-refresh
        // below.
        driver.server.order("O3021").put("status", "ShipperCancel");
        pull(main.findViewById(R.id.pull_layout));
        // After the refresh O3021 is dropped as cancelled, so position 1, just below the header,
        // holds the newest remaining order, S3020.
        assertEquals("NO.S3020", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_id)).getText().toString());
        // Scrolling far past the end reaches the footer and loads page two: 14 - 1 cancelled = 13
        // rows, plus header and footer.
        list.scrollBy(0, 100000);
        driver.settle();
        assertEquals(13 + 2, list.getAdapter().getItemCount());
        // The event reloads the list from page one, so the count falls back to one page.
        EventBus.getDefault().post(event("home"));                       // as after a new or cancelled order
        driver.settle();
        assertEquals(10 + 2, list.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled back and settled before the click.
        list.scrollToPosition(1);
        driver.settle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping row 1 passes that order's id, O3020, to the details screen.
        assertEquals("O3020", next(OrderDetailsActivity.class).getStringExtra("orderId"));

        // These counts check that base and select info fetched at startup were stored where the
        // two services read them.
        assertEquals(4, new BaseInfoService(driver.app).getBaseInfo().getCargoType().size());
        assertEquals(3, new SelectInfoService(driver.app).getSelectInfo().getDateFilter().size());
    }

    /** The bottom button opens the order form; every field is picked on its screen; the order is created and prefills the next one. */
    @Test
    public void orderATruckFromHome() {
        // 上海-杭州 also takes every vehicle type: its 全部 line is expanded and its 高栏货车 line stays
        JSONArray lines = driver.server.db().getJSONArray("routes").getJSONObject(1).getJSONArray("linesInfo");
        lines.add(new JSONObject().fluentPut("vehicleType", "全部").fluentPut("lineBeans", lines.getJSONObject(0).getJSONArray("lineBeans")));
        Activity main = driver.startSignedIn();
        Activity useCar = openUseCar(main);
        // The route list reaches the order form as a serialized intent extra; index 1 is the route
        // whose lines were just edited.
        ArrayList<NewRoutesInfo> expanded = ((ArrayList<OrderRouteBean>) useCar.getIntent().getSerializableExtra("orderRouteBeanRsp")).get(1).getLinesInfo();
        // The 全部 line appears as three typed lines, and the original 高栏货车 line stays after them,
        // giving four entries.
        assertEquals("高栏货车/厢式货车/平板货车/高栏货车", expanded.get(0).getVehicleType() + "/" + expanded.get(1).getVehicleType()
                + "/" + expanded.get(2).getVehicleType() + "/" + expanded.get(3).getVehicleType());

        // Tapping the from field starts CityListActivity for a result, and pickCity answers it.
        click(useCar.findViewById(R.id.tv_from));
        pickCity(useCar, "北京");
        click(useCar.findViewById(R.id.tv_to));
        pickCity(useCar, "天津");
        // The arguments are the type index and the length index in the two grids of the vehicle
        // screen.
        pickVehicle(useCar, 0, 1);                                       // 厢式货车 13米
        pickGoods(useCar);
        pickAddress(useCar, R.id.ll_load_view, "A1");
        // Two unload picks add two unload legs, and the second leg is priced separately.
        pickAddress(useCar, R.id.ll_unload_view, "A2");
        pickAddress(useCar, R.id.ll_unload_view, "A3");
        // The price shows only once route, vehicle, goods and addresses are all set.
        assertEquals("1800.0", text(useCar, R.id.tv_price));
        // The day argument is the value given to the first NumberPicker of the time dialog.
        pickTime(useCar, R.id.ll_come, 1);                               // 明天 10:00
        pickTime(useCar, R.id.ll_get_out, 2);                            // 后天 10:00
        ((CheckBox) useCar.findViewById(R.id.cb_receipt)).performClick();
        View receipt = useCar.findViewById(R.id.ll_receipt);
        ((PelmelixEditText) receipt.findViewById(R.id.et_contract)).setText("王五");
        ((PelmelixEditText) receipt.findViewById(R.id.et_phone)).setText("13700000001");
        ((PelmelixEditText) receipt.findViewById(R.id.et_address)).setText("北京市朝阳区1号");
        ((EditText) useCar.findViewById(R.id.et_remark)).setText("轻拿轻放");
        ((ViewGroup) useCar.findViewById(R.id.ll_agreement)).findViewById(R.id.checkbox).performClick();
        // The request goes out asynchronously, so toast() settles until the reply's toast appears.
        useCar.findViewById(R.id.btn_create).performClick();
        toast();

        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        // A successful create finishes the form.
        assertTrue(useCar.isFinishing());
        // The server appends the new order at the end of the user's orders.
        JSONObject order = last(user().getJSONArray("orders"));
        // Joining the fields with slashes checks them all at once and shows every mismatch in one
        // failure message.
        assertEquals("1800.0/北京/天津/普通货物/3/20/13米/1/轻拿轻放", order.getString("contractPrice") + "/" + order.getString("fromCity")
                + "/" + order.getString("toCity") + "/" + order.getString("cargoType") + "/" + order.getString("cargoWeightStr")
                + "/" + order.getString("cargoCubage") + "/" + order.getString("vehicleLengthStr") + "/" + order.getString("needReceipt")
                + "/" + order.getString("remark"));
        // Address 0 of the created order is the load address.
        assertEquals("A1", order.getJSONArray("orderAddresses").getJSONObject(0).getString("id"));
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The new order is the newest, so it shows at position 1 of the home list right after
        // creation.
        assertEquals("NO." + order.getString("swapRequireId"), ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_task_id)).getText().toString());
        // Waits up to 50 settles for the stored order-form data, because the next form is
        // prefilled from it.
        for (int i = 0; i < 50 && new UseCarService(driver.app).getUseCarLists().isEmpty(); i++) driver.settle();

        // The second form opens with the previous order's values already filled in.
        Activity again = openUseCar(main);
        assertEquals("北京", ((EditText) again.findViewById(R.id.tv_from)).getText().toString());
        assertEquals("普通货物/3/20", ((PelmelixEditText) again.findViewById(R.id.ll_goods)).getText());
        assertEquals("厢式货车/13米", ((PelmelixEditText) again.findViewById(R.id.ll_car_length_type)).getText());
        // One load address is prefilled, matching the single load pick of the first order.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.ll_load_view).findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // the second unload leg is priced from the distance of A2 and A3
        assertEquals(72.66, ((UseCarLoadUnLoadView) again.findViewById(R.id.ll_unload_view)).getUnloadPrice(), 0.001);
    }

    /** For a new user: an empty home; no order without certification; an empty form is refused with the screen's own message. */
    @Test
    public void orderIsRefusedUntilCertifiedAndCompleted() {
        // These edits are made before startup, so the first user-info read already sees an
        // uncertified user with no orders.
        user().getJSONObject("info").put("companyAuthStatus", "0");
        user().put("orders", new JSONArray());
        Activity main = driver.startSignedIn();
        assertEquals("您还没有订单,点击一键用车快速下单", text(main, R.id.tv_no_data));
        // Without certification the bottom button shows a dialog instead of opening the form.
        bottomButton(main).performClick();
        driver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先完成企业认证", ((TextView) dialog.findViewById(R.id.alert_content)).getText().toString());
        assertEquals("去认证", ((TextView) dialog.findViewById(R.id.alert_right)).getText().toString());
        dialog.findViewById(R.id.alert_right).performClick();
        next(CompanyAuthActivity.class);

        // Setting the status alone changes nothing in the app; the pull-to-refresh below makes the
        // app read it again.
        user().getJSONObject("info").put("companyAuthStatus", "1");
        pull(main.findViewById(R.id.pull_layout));
        Activity useCar = openUseCar(main);
        // The empty form is refused at its first check, the goods type, and no request is made.
        useCar.findViewById(R.id.btn_create).performClick();
        assertEquals("请选择货物类型", ShadowToast.getTextOfLatestToast());
    }

    /** 再来一单 on order O1002 opens the order form filled from that order; it is completed and submitted. */
    @Test
    public void reOrderFromOrderDetails() {
        // The extra price is set on the server, so it comes back with the order details and is
        // carried into UseCarReq.
        driver.server.order("O1002").put("extraLoadOrUnloadPrice", 80);
        Activity main = driver.startSignedIn();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Position 0 is the header, so position 2 is the second order.
        list.scrollToPosition(2);                                         // O1001, then O1002
        driver.settle();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // follow returns the screen started from main, here the details of the tapped order.
        Activity details = driver.follow(main);
        assertEquals("O1002", details.getIntent().getStringExtra("orderId"));
        // The tv_agin button starts the order form with a UseCarReq built from this order.
        details.findViewById(R.id.tv_agin).performClick();
        Activity useCar = driver.follow(details);
        assertTrue(useCar instanceof UseCarActivity);
        // The server's integer 80 comes through as the string "80.0".
        assertEquals("80.0", ((UseCarReq) useCar.getIntent().getSerializableExtra("useCarReq")).getLoadUnloadPrice());
        assertEquals("线上下单立减50元", text(useCar, R.id.tv_broad));
        RecyclerView loads = (RecyclerView) useCar.findViewById(R.id.ll_load_view).findViewById(R.id.recyclerView);
        RecyclerView unloads = (RecyclerView) useCar.findViewById(R.id.ll_unload_view).findViewById(R.id.recyclerView);
        // The re-order form starts with one load row and one unload row, taken from the old order.
        assertEquals(1, loads.getAdapter().getItemCount());
        assertEquals(1, unloads.getAdapter().getItemCount());

        click(useCar.findViewById(R.id.tv_from));
        pickCity(useCar, "北京");
        click(useCar.findViewById(R.id.tv_to));
        pickCity(useCar, "天津");
        pickVehicle(useCar, 0, 0);                                       // 厢式货车 9.6米
        pickGoods(useCar);
        pickAddress(useCar, R.id.ll_load_view, "A1");
        pickAddress(useCar, R.id.ll_unload_view, "A3");
        ((ViewGroup) useCar.findViewById(R.id.ll_agreement)).findViewById(R.id.checkbox).performClick();
        // The order count is taken just before the tap, so the check below counts only the one
        // order created here.
        int before = user().getJSONArray("orders").size();
        useCar.findViewById(R.id.btn_create).performClick();
        toast();

        assertEquals("订单创建成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, user().getJSONArray("orders").size());
        JSONObject order = last(user().getJSONArray("orders"));
        // Vehicle length index 0 prices this route at 1200.0, unlike the 13-meter pick in the
        // other order.
        assertEquals("1200.0/9.6米", order.getString("contractPrice") + "/" + order.getString("vehicleLengthStr"));
        // Index 1 is the unload address; index 0 is the load address.
        assertEquals("A3", order.getJSONArray("orderAddresses").getJSONObject(1).getString("id"));
    }

    // ---------------------------------------------------------------------------------------------

    private ShadowActivity.IntentForResult pending;

    /**
     * The first user in the server's JSON data is the one that startSignedIn signs in.
     */
    private JSONObject user() {
        return driver.server.db().getJSONArray("users").getJSONObject(0);
    }

    /**
     * Builds the bus message that the home screen reacts to by type.
     */
    private static EventBusBean event(String type) {
        EventBusBean bean = new EventBusBean();
        bean.setType(type);
        return bean;
    }

    /**
     * The array must not be empty, as index size - 1 is read.
     */
    private static JSONObject last(JSONArray a) {
        return a.getJSONObject(a.size() - 1);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest start still recorded on the application and removes it, so starts must be
     * consumed in the order they happened.
     */
    private Intent next(Class<? extends Activity> screen) {
        Intent intent = shadowOf(driver.app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets the reply arrive and the toast show. */
    private void toast() {
        // Settles at most 20 times and stops as soon as any toast has been shown.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) driver.settle();
    }

    /**
     * The bottom button is found by position, as child 0 of ll_main.
     */
    private static View bottomButton(Activity main) {
        return ((ViewGroup) main.findViewById(R.id.ll_main)).getChildAt(0);
    }

    /**
     * Opening the form checks the screen type, so a certification dialog shown instead fails here.
     */
    private Activity openUseCar(Activity main) {
        bottomButton(main).performClick();
        Activity useCar = driver.follow(main);
        assertTrue(useCar instanceof UseCarActivity);
        return useCar;
    }

    /**
     * Settles after the tap so a screen the tap starts is recorded before the next step looks for
     * it.
     */
    private void click(View v) {
        v.performClick();
        driver.settle();
    }

    /** Opens the screen that parent started for a result. */
    private Activity sub(Activity parent, Class<? extends Activity> screen) {
        // Robolectric records the start on both the application and the parent. Removing it from
        // the application keeps a later next() from seeing it.
        shadowOf(driver.app).getNextStartedActivity();                   // the same start, taken off the app's list
        // The request is kept in the pending field because done needs its intent to route the
        // result.
        pending = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull(pending);
        assertEquals(screen.getName(), pending.intent.getComponent().getClassName());
        // The child is opened from the recorded intent, so it receives the same extras the parent
        // sent.
        return driver.open(pending.intent);
    }

    /** Hands the finished child's result back to parent. */
    private void done(Activity parent, Activity child) {
        // Only a finished child has a final result to hand back.
        assertTrue(child.isFinishing());
        // Passing the original request intent lets the parent match the result to its request.
        shadowOf(parent).receiveResult(pending.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.settle();
    }

    private void pickCity(Activity useCar, String name) {
        Activity cities = sub(useCar, CityListActivity.class);
        ListView lv = (ListView) cities.findViewById(R.id.country_lvcountry);
        // A null item is skipped, and every row whose name matches is clicked.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {   // row 0 is the location header
            Object city = lv.getAdapter().getItem(i);
            if (city != null && name.equals(((ServiceCityBean) city).getName())) {
                // No row view is passed; the list's item-click handling gets the position and id
                // i.
                lv.performItemClick(null, i, i);
            }
        }
        done(useCar, cities);
    }

    private void pickVehicle(Activity useCar, int type, int length) {
        // The field's inner EditText takes the tap, not the wrapper view.
        click(((PelmelixEditText) useCar.findViewById(R.id.ll_car_length_type)).getEditText());
        Activity pick = sub(useCar, CarTypeLenghtSelectActivity.class);
        GridView types = (GridView) pick.findViewById(R.id.gridview);
        // The click goes to the view the adapter returns for that position, so its click handling
        // runs without the grid laying it out.
        types.getAdapter().getView(type, null, types).performClick();
        GridView lengths = (GridView) pick.findViewById(R.id.gridview2);
        lengths.getAdapter().getView(length, null, lengths).performClick();
        // Submit finishes the screen with the chosen type and length, which done then hands back.
        pick.findViewById(R.id.btn_submit).performClick();
        done(useCar, pick);
    }

    private void pickGoods(Activity useCar) {
        click(((PelmelixEditText) useCar.findViewById(R.id.ll_goods)).getEditText());
        Activity goods = sub(useCar, CarGoodsInfoSelectActivity.class);
        GridView types = (GridView) goods.findViewById(R.id.gridview);
        // Goods type 0 is the one the order checks expect.
        types.getAdapter().getView(0, null, types).performClick();    // 普通货物
        ((EditText) goods.findViewById(R.id.et_weight)).setText("3");
        ((EditText) goods.findViewById(R.id.et_volume)).setText("20");
        // Weight 3 and volume 20 come back to the form as "3" and "20" in the goods text.
        goods.findViewById(R.id.btn_submit).performClick();
        done(useCar, goods);
    }

    private void pickAddress(Activity useCar, int side, String id) {
        // side is the load or unload block; its ll_begin row starts the address list.
        click(useCar.findViewById(side).findViewById(R.id.ll_begin));
        Activity addresses = sub(useCar, NetAddressListActivity.class);
        RecyclerView rv = (RecyclerView) addresses.findViewById(R.id.recyclerView);
        // The row index is found from the screen's own list. An id that is not there ends the loop
        // with an IndexOutOfBoundsException from the list.
        int row = 0;
        while (!addressId(addresses, row).equals(id)) row++;
        // A row must be laid out before its holder can be found, so the list is scrolled to it
        // first.
        rv.scrollToPosition(row);
        driver.settle();
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        done(useCar, addresses);
    }

    @SuppressWarnings("unchecked")
    private static String addressId(Activity addresses, int position) {
        try {
            // showLists is the list the address screen displays, so its positions match the
            // adapter rows.
            java.lang.reflect.Field f = NetAddressListActivity.class.getDeclaredField("showLists");
            f.setAccessible(true);
            return ((java.util.List<com.pelmelix.hyl.model.me.req.AddNetAddressReq>) f.get(addresses)).get(position).getId();
        } catch (ReflectiveOperationException e) {
            // A missing field or denied access turns into an unchecked failure.
            throw new IllegalStateException(e);
        }
    }

    /** Opens the time picker of one time row, picks day index and 10:00, confirms. */
    private void pickTime(Activity useCar, int row, int day) {
        // The row's tv_come view opens the picker dialog, found as the latest dialog.
        click(useCar.findViewById(row).findViewById(R.id.tv_come));
        Dialog picker = ShadowDialog.getLatestDialog();
        java.util.List<View> views = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        // Pickers are visited in collect's depth-first order: the first gets the day index and
        // every later one gets 10.
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) ((NumberPicker) v).setValue(wheel++ == 0 ? day : 10);
        }
        for (View v : views) {
            // Each button whose text equals 确定 is clicked.
            if (v instanceof Button && "确定".contentEquals(((Button) v).getText())) v.performClick();
        }
        driver.settle();
    }

    /**
     * Adds the view before its children, so the list follows the on-screen tree from top to
     * leaves.
     */
    private static void collect(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A downward drag on the pull-to-refresh layout, as a finger does. */
    private void pull(View layout) {
        // All events share down time t and are spaced 50 ms apart, as in one gesture.
        long t = SystemClock.uptimeMillis();
        // The drag is 300 dp in pixels, so it scales with screen density.
        float h = layout.getResources().getDisplayMetrics().density * 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The midway move gives the layout an intermediate position before the full pull.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + h / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 10 + h, 0));
        // Releasing at the full distance lets the layout start its refresh, and settle runs the
        // reload.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 10 + h, 0));
        driver.settle();
    }
}
