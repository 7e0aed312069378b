/*
 * Robolectric tests that sign in before each case and then exercise the owner app's background
 * parts. These are the push intent service, the location service, H5 pages in PelmelixWebView with
 * their JS bridge and EventBus commands, and the upgrade of the local SQLite database. Services
 * are built with Robolectric from the intent the driver recorded as started, and driver.settle()
 * runs pending work before results are read. Assertions look at SharedPreferencesUtil, the DB
 * services, view text and the driver's server db; the tests also edit that db to shape server
 * replies. The tab, deliver and post helpers each settle after acting, so callers check a quiet
 * state.
 */
package com.pelmelix.hyl.owner;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.activity.WebViewActivity;
import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.dbService.DataBaseHelper;
import com.pelmelix.hyl.base.dbService.LocationBeanService;
import com.pelmelix.hyl.base.dbService.MessageBeanService;
import com.pelmelix.hyl.base.dbService.SelectInfoService;
import com.pelmelix.hyl.base.dbService.UseCarService;
import com.pelmelix.hyl.base.utils.JSManager;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.activity.HelpAndFeedActivity;
import com.pelmelix.hyl.me.activity.SettingActivity;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.model.db.SelectInfoDB;
import com.pelmelix.hyl.model.db.UseCarLocDB;
import com.pelmelix.hyl.owner.activity.MainActivity;
import com.pelmelix.hyl.owner.service.LocationService;
import com.pelmelix.hyl.owner.service.OwnerIntentService;
import com.pelmelix.hyl.view.hylview.PelmelixWebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push, location, the web container and local data, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    private AppDriver driver;
    /**
     * The signed-in main screen that tests tap tabs on and read views from.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        driver = new AppDriver();
        main = (MainActivity) driver.startSignedIn();
    }

    /** The push service InitActivity starts registers the client id, stores messages, alerts in front, notifies behind. */
    @Test
    public void push() {
        // Built from the intent the app itself started, so its extras match the real launch; the
        // first startCommand registers a client id.
        OwnerIntentService push = Robolectric.buildService(OwnerIntentService.class, driver.started(OwnerIntentService.class))
                .create().startCommand(0, 1).get();
        driver.settle();
        String cid = SharedPreferencesUtil.getCliendId();
        // The client id must be stored locally and also sent to the server as the user's clientId.
        assertFalse(cid.isEmpty());
        assertEquals(cid, user().getString("clientId"));

        // Visits rb_three and returns to rb_one, so the new-message dot is checked on the first
        // tab before any message arrives.
        tab(R.id.rb_three);
        tab(R.id.rb_one);
        assertFalse(main.findViewById(R.id.iv_new_message).getVisibility() == View.VISIBLE);
        // With this app reported on top, a SYSTEM message is stored for U10001 and makes the dot
        // visible.
        foreground(true);
        deliver(push, "{\"type\":\"SYSTEM\",\"title\":\"系统通知\",\"content\":\"欢迎使用\",\"time\":1}");
        List<MessageBeanDB> stored = new MessageBeanService(main).getAllList();
        assertEquals(1, stored.size());
        assertEquals("系统通知", stored.get(0).getTitle());
        assertEquals("U10001", stored.get(0).getUserId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_new_message).getVisibility());

        assertFalse(hasText(main.getWindow().getDecorView(), "运输中"));
        // Changing order O1001 on the server just before the ALERT shows that refreshTab
        // REFRESH_ORDERS_STATUS reloads the order list: 运输中 is absent before and present after.
        driver.server.order("O1001").put("status", "Moving");
        deliver(push, "{\"type\":\"ALERT\",\"title\":\"订单提醒\",\"content\":\"司机已出发\",\"refreshTab\":\"REFRESH_ORDERS_STATUS\"}");
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("司机已出发", ((TextView) alert.findViewById(R.id.alert_content)).getText().toString());
        assertTrue("orders refreshed", hasText(main.getWindow().getDecorView(), "运输中"));
        alert.dismiss();

        // With another app on top, the message is posted as a notification whose content intent
        // opens MainActivity.
        foreground(false);
        deliver(push, "{\"type\":\"SYSTEM\",\"title\":\"后台消息\",\"content\":\"有新订单\"}");
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("后台消息", shadowOf(n).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** MainActivity starts LocationService, which stores the fix (or its reverse-geocoded address) in prefs location. */
    @Test
    public void location() {
        // The intent MainActivity started for LocationService; the stored fix must be 39.9087 /
        // 116.3975 within 1e-6.
        Intent start = driver.started(LocationService.class);
        Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);
        driver.settle();
        LocationBean loc = SharedPreferencesUtil.getLocation();
        assertEquals(39.9087, loc.getLat(), 1e-6);
        assertEquals(116.3975, loc.getLon(), 1e-6);
        assertEquals("北京市东城区", loc.getAddress());
        assertEquals("北京", loc.getCity());

        // With this property empty, the stored address becomes 北京市东城区天安门广场. Only create() runs, so
        // creating the service alone stores the location. The finally clears the property even if
        // the service throws.
        System.setProperty("hyl.location.address", "");
        try {
            Robolectric.buildService(LocationService.class, start).create();
            driver.settle();
        } finally {
            System.clearProperty("hyl.location.address");
        }
        assertEquals("北京市东城区天安门广场", SharedPreferencesUtil.getLocation().getAddress());
    }

    /** The find-car tab and a help page load the server's H5 pages; the JS bridge, tel: links and reload/close work. */
    @Test
    public void webPages() throws Exception {
        tab(R.id.rb_two);
        PelmelixWebView web = (PelmelixWebView) main.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // Pages are served by the driver's server, and get() fetches them over HTTP to check their
        // content.
        assertEquals(driver.server.root() + "h5/utrailer/find-car.html", url);
        assertTrue(get(url).contains("找车"));

        // The bridge registered as "android" is a JSManager, and its getBaseInfo JSON must match
        // the signed-in session.
        JSONObject info = JSON.parseObject(((JSManager) shadowOf(web).getJavascriptInterface("android")).getBaseInfo());
        assertEquals("U10001", info.getString("userId"));
        assertEquals("13800000000", info.getString("phone"));
        assertEquals(SharedPreferencesUtil.getLoginInfo().getToken(), info.getString("token"));
        assertEquals("utrailer_consignor", info.getString("appType"));

        // The client consumes tel: links (returns true) and starts an ACTION_VIEW intent carrying
        // the same URI.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:01000000000"));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());

        // An EventBus bean of type "reload" must reload the web view exactly once; "close" later
        // finishes the hosting WebViewActivity.
        post("reload");
        assertEquals(1, shadowOf(web).getReloadInvocations());

        tab(R.id.rb_three);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity setting = (SettingActivity) driver.follow(main);
        setting.findViewById(R.id.rel_help).performClick();
        HelpAndFeedActivity help = (HelpAndFeedActivity) driver.follow(setting);
        help.findViewById(R.id.ll_use_car).performClick();
        WebViewActivity page = (WebViewActivity) driver.follow(help);
        assertTrue(hasText(page.getWindow().getDecorView(), "详情"));
        web = (PelmelixWebView) page.findViewById(R.id.webview);
        assertEquals(driver.server.root() + "h5/utrailer/help-place-order.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(get(shadowOf(web).getLastLoadedUrl()).contains("线上下单"));
        post("close");
        assertTrue(page.isFinishing());
    }

    /** F: a database from version 4 is upgraded: all tables exist, the dictionary row stays, messages start empty. */
    @Test
    public void databaseUpgrade() throws Exception {
        Context app = driver.app;
        // The cached helper is closed and cleared before the file is deleted, so the next service
        // opens the rebuilt file fresh rather than reusing the old connection.
        DataBaseHelper.getHelper(app).close();
        setHelper(null);
        app.deleteDatabase("zjxl_owner.db");
        SQLiteDatabase old = app.openOrCreateDatabase("zjxl_owner.db", Context.MODE_PRIVATE, null);
        // A version-4 file with only two tables. The baseinfodb row must survive the upgrade,
        // while the messagebeandb row must be gone afterwards.
        old.execSQL("CREATE TABLE `baseinfodb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `json` VARCHAR)");
        old.execSQL("INSERT INTO `baseinfodb` (`json`) VALUES (?)", new Object[]{"{\"customerServiceNum\":\"01000000000\"}"});
        old.execSQL("CREATE TABLE `messagebeandb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` VARCHAR)");
        old.execSQL("INSERT INTO `messagebeandb` (`title`) VALUES (?)", new Object[]{"旧消息"});
        // Marks the file as version 4 so that opening it through the helper counts as an upgrade.
        old.setVersion(4);
        old.close();

        assertEquals("01000000000", new BaseInfoService(app).getBaseInfo().getCustomerServiceNum());
        MessageBeanService messages = new MessageBeanService(app);
        assertTrue(messages.getAllList().isEmpty());
        UseCarService cars = new UseCarService(app);
        // The remaining tables exist only after the upgrade; each one must accept a write and
        // return it.
        cars.add(useCar("R9", "{}"));
        assertEquals(1, cars.getUseCarLists().size());
        new LocationBeanService(app).add(place("北京市西城区"));
        assertEquals(1, new LocationBeanService(app).getLocationLists().size());
        SelectInfoDB filters = new SelectInfoDB();
        filters.setUserId("U10001");
        filters.setJson("{}");
        new SelectInfoService(app).add(filters);
        assertNotNull(new SelectInfoService(app).getSelectInfo());
    }

    // ------------------------------------------------------------------------------------------

    private void tab(int id) {
        main.findViewById(id).performClick();
        driver.settle();
    }

    private JSONObject user() {
        // Assumes the first users entry is the signed-in account.
        return (JSONObject) driver.server.db().getJSONArray("users").get(0);
    }

    /** What the device reports as the top task: this app's MainActivity, or another app. */
    private void foreground(boolean app) {
        // Replaces the ActivityManager's task list with a single task whose top activity decides
        // foreground or background.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = app ? new ComponentName(main, MainActivity.class) : new ComponentName("com.other", "com.other.Main");
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    private void deliver(OwnerIntentService push, String json) {
        // The message JSON travels in the "payload" extra; startId 2 follows the 1 used when the
        // service was built.
        push.onStartCommand(new Intent(main, OwnerIntentService.class).putExtra("payload", json), 0, 2);
        driver.settle();
    }

    private void post(String type) {
        EventBusBean bean = new EventBusBean();
        bean.setType(type);
        EventBus.getDefault().post(bean);
        driver.settle();
    }

    private static UseCarLocDB useCar(String routeId, String json) {
        UseCarLocDB db = new UseCarLocDB();
        db.setRouteId(routeId);
        db.setJson(json);
        db.setUserId("U10001");
        return db;
    }

    private static LocationBean place(String address) {
        LocationBean bean = new LocationBean();
        bean.setAddress(address);
        bean.setLat(39.9);
        bean.setLon(116.4);
        return bean;
    }

    private static void setHelper(DataBaseHelper helper) throws Exception {
        // Writes the static field instance by reflection; passing null drops the closed helper.
        Field f = DataBaseHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, helper);
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter makes the whole body one token; an empty body makes next() throw
            // NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    private static boolean hasText(View v, String text) {
        // Searches the text that AppDriver.texts collects from the whole view tree under v.
        return AppDriver.texts(v).contains(text);
    }
}
