/*
 * Robolectric tests that drive the Me tab, and the screens it opens, as a user would, against the
 * StubServer started by AppDriver. Each test calls me(), which builds a fresh AppDriver, lets the
 * test change the seeded user record, signs in and selects the Me tab. Steps then click views, let
 * the app settle, open each started activity with next() and hand finished screens' results back
 * with back(). Assertions read both the visible texts and the server's JSON database, so they
 * check what the app sent as well as what it shows. Fake OCR answers are put into OCR's static
 * fields just before the step that reads them.
 */
package com.pelmelix.hyl.me;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.pelmelix.hyl.AppDriver;
import com.pelmelix.hyl.base.dbService.LocationBeanService;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.activity.AddAccountActivity;
import com.pelmelix.hyl.me.activity.CompanyAuthActivity;
import com.pelmelix.hyl.me.activity.EditMessageActivity;
import com.pelmelix.hyl.me.activity.NetAddressListActivity;
import com.pelmelix.hyl.lib.photo.select.PhotoSelectActivity;
import com.pelmelix.hyl.me.activity.PersonalAuthActivity;
import com.pelmelix.hyl.me.activity.PersonalMessageActivity;
import com.pelmelix.hyl.me.activity.SelectOrderInvoiceActivity;
import com.pelmelix.hyl.owner.InitActivity;
import com.pelmelix.hyl.owner.service.LocationService;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;
import com.pelmelix.usercenter.sdk.auth.UserCenterPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Replaced by me() at the start of every test; each new AppDriver resets app state as a new
     * process would.
     */
    private AppDriver driver;
    /**
     * The screen startSignedIn lands on, kept so later steps can click Me-tab rows and resume it.
     */
    private Activity main;

    /** The Me tab shows the user info from getUserInfo.do; rows open their screens or give the auth message. */
    @Test
    public void meTabShowsUserInfoAndOpensRows() {
        me();
        // Each expected string is what the tab shows for the seeded user record returned by the
        // server.
        assertEquals("张三", text(main, R.id.tv_nick_name));
        assertEquals("示例物流有限公司", text(main, R.id.tv_company));
        assertEquals("5000.0", text(main, R.id.tv_wallet));
        assertEquals("120", text(main, R.id.tv_score));
        assertEquals("1", text(main, R.id.tv_coupon));
        assertEquals("已认证 > ", text(main, R.id.tv_auth));
        // assertOpens takes each started intent off the queue, so every row is checked against its
        // own screen.
        assertOpens(R.id.iv_head, PersonalMessageActivity.class);
        assertOpens(R.id.ll_company, CompanyAuthActivity.class);
        assertOpens(R.id.ll_address, NetAddressListActivity.class);
        assertOpens(R.id.ll_invoice, SelectOrderInvoiceActivity.class);

        // user() is the live record the server answers from, so this change shows only after the
        // tab reloads on resume.
        user().put("companyAuthStatus", "0");
        resume(main);
        click(main, R.id.ll_invoice);
        // With the company not certified, the invoice row asks first. The right button of that
        // alert opens company certification.
        assertEquals("您还没有企业认证，立即认证？", alert());
        clickAlertRight();
        assertEquals(CompanyAuthActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());

        // With personal certification also missing, that check takes precedence. The wallet row
        // shows a toast, and the invoice row asks for personal certification instead.
        user().put("perAuthStatus", "0");
        resume(main);
        assertEquals("未认证 > ", text(main, R.id.tv_auth));
        click(main, R.id.ll_wallet);
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ll_invoice);
        assertEquals("您还没有个人认证，立即认证？", alert());
        // That alert is left unanswered and the toast starts nothing, so no screen was started.
        assertNull(shadowOf(driver.app).getNextStartedActivity());
    }

    /**
     * Personal auth and account management open the user-center pages (real-person, H5) with a
     * ticket from getUserTicket.do; the H5 page's quit action logs out.
     */
    @Test
    public void userCenterPagesAndQuitLogsOut() {
        me();
        // Personal certification goes to the user-center page when that page can be opened; the
        // fallback case is covered in personalAuthFallsBackToOwnScreen.
        click(main, R.id.ll_personal_auth);
        assertTrue(next() instanceof UserCenterPageActivity);
        click(main, R.id.ll_user_mananger);
        UserCenterPageActivity page = (UserCenterPageActivity) next();
        assertEquals("账户管理", page.titleText.getText().toString());
        // The ticket handed to the page comes from getUserTicket.do; only its prefix is checked.
        assertTrue(page.getIntent().getStringExtra("ticket").startsWith("PT"));
        page.quitButton.performClick();
        // The quit action logs out over the network, so the looper must run before the stored
        // token is checked.
        driver.settle();
        assertNull(SharedPreferencesUtil.getLoginInfo().getToken());
        // After logout the app goes back to InitActivity.
        assertEquals(InitActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A picked avatar is uploaded and saved; the name is changed through EditMessageActivity. */
    @Test
    public void personalMessageChangesAvatarAndName() throws IOException {
        me();
        click(main, R.id.iv_head);
        Activity personal = next();
        // pick answers the photo picker with a file path. The upload and the saving of the new URL
        // both finish before the asserts.
        pick(personal, R.id.rl_head, picture("head.jpg"));
        String avatar = user().getString("avatarUrl");
        assertTrue(avatar, avatar.contains("/files/upload/"));
        // The server record and the locally stored user info must hold the same URL.
        assertEquals(avatar, SharedPreferencesUtil.getUserInfo().getAvatarUrl());

        click(personal, R.id.ll_nick_name);
        EditMessageActivity edit = (EditMessageActivity) next();
        type(edit, R.id.et_content, "老张");
        // Clicking title_right on the edit screen saves the edited name.
        click(edit, R.id.title_right);
        assertEquals("老张", user().getString("nickName"));
        // back hands the edit screen's result to the personal screen, which then shows the new
        // name.
        back(edit, personal);
        assertEquals("老张", text(personal, R.id.tv_nike_name));
    }

    /** The licence is read by OCR, both photos uploaded and companyApplySync.do makes the company certified. */
    @Test
    public void companyAuthSubmitsLicence() throws IOException {
        // The seed runs before sign-in, so the Me tab starts with the company uncertified.
        me(u -> u.put("companyAuthStatus", "0"));
        click(main, R.id.ll_company);
        Activity auth = next();
        // Queued before the licence photo is picked. Its name and credit-code values are the ones
        // the assertions below expect on the server.
        OCR.nextBusinessLicense = new OcrResponseResult("{\"words_result\":{\"社会信用代码\":{\"words\":\"91110000MA01234567\"},"
                + "\"单位名称\":{\"words\":\"新华物流有限公司\"},\"地址\":{\"words\":\"北京市海淀区1号\"},\"法人\":{\"words\":\"李四\"}}}");
        pick(auth, R.id.iv_business, picture("licence.jpg"));
        pick(auth, R.id.iv_face_front, picture("front.jpg"));
        click(auth, R.id.btn_next);
        assertTrue(auth.isFinishing());
        assertEquals("1", user().getString("companyAuthStatus"));
        assertEquals("新华物流有限公司", user().getString("companyName"));
        assertEquals("91110000MA01234567", user().getString("businessLic"));
        assertTrue(user().getString("businessLicImgUrl").contains("/files/upload/"));
        assertTrue(user().getString("faceFrontUrl").contains("/files/upload/"));
        // Resuming the Me tab reloads the user, so the new company name and the success icon show.
        resume(main);
        assertEquals("新华物流有限公司", text(main, R.id.tv_company));
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.me_success, shadowOf(((ImageView) main.findViewById(R.id.iv_company)).getDrawable()).getCreatedFromResId());
    }

    /**
     * When the user-center real-person page cannot be opened, personal certification falls back to
     * PersonalAuthActivity: ID card sides by OCR, face by the liveness screen, realNameApplyByFace.do.
     */
    @Test
    public void personalAuthFallsBackToOwnScreen() {
        // Name and ID number start empty, so the values saved later can only come from the OCR
        // results below.
        me(u -> u.fluentPut("perAuthStatus", "0").fluentPut("authStatus", "0").fluentPut("userName", "").fluentPut("idCardNo", ""));
        // With the page's activity removed and activity checks on, Robolectric throws
        // ActivityNotFoundException when the app tries to start it. This sends the app to its own
        // certification screen.
        shadowOf(driver.app.getPackageManager()).removeActivity(new ComponentName(driver.app, UserCenterPageActivity.class));
        shadowOf(driver.app).checkActivities(true);
        click(main, R.id.ll_personal_auth);
        Activity auth = next();
        assertEquals(PersonalAuthActivity.class, auth.getClass());
        // Front side of the ID card. The back-side result replaces it in OCR.nextIdCard just
        // before the back photo is taken.
        IDCardResult front = new IDCardResult();
        front.setName(new Word("王五"));
        front.setIdNumber(new Word("110101199202021234"));
        front.setGender(new Word("男"));
        OCR.nextIdCard = front;
        // camera opens the camera-like screen the tap started and hands its result back; that
        // screen must already be finishing.
        camera(auth, R.id.iv_idcard_font);
        IDCardResult backSide = new IDCardResult();
        backSide.setSignDate(new Word("20200101"));
        backSide.setExpiryDate(new Word("长期"));
        OCR.nextIdCard = backSide;
        camera(auth, R.id.iv_idcard_back);
        // The face photo goes through the liveness screen and needs no OCR result.
        camera(auth, R.id.iv_personal);
        click(auth, R.id.btn_next);
        assertEquals("1", user().getString("perAuthStatus"));
        assertEquals("王五", user().getString("userName"));
        assertEquals("110101199202021234", user().getString("idCardNo"));
        assertTrue(user().getString("faceFrontUrl").contains("/files/upload/"));
        assertTrue(auth.isFinishing());
        // After personal certification the app moves on to company certification.
        assertEquals(CompanyAuthActivity.class.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Addresses are listed, one is added with a place picked on the map through the city and place
     * search (kept in the LocationBean table), one is edited and one removed.
     */
    @Test
    public void addressesAddEditRemove() throws IOException {
        me();
        // the device runs the LocationService MainActivity started, which stores the located city
        Robolectric.buildService(LocationService.class, driver.started(LocationService.class)).create().startCommand(0, 1);
        // Lets the service store the located city, which the map screen shows below.
        driver.settle();
        click(main, R.id.ll_address);
        Activity list = next();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The seeded user has three addresses.
        assertEquals(3, rv.getAdapter().getItemCount());

        click(list, R.id.btn_bottom);
        Activity add = next();
        type(add, R.id.et_name, "大兴二号库");
        type(add, R.id.et_name1, "孙七");
        type(add, R.id.et_phone1, "13700000009");
        // A decodable picture is used here rather than picture(). The upload is waited for through
        // its success toast, since one settle may not be enough.
        pick(add, R.id.iv_face, photo("door.jpg", 640, 960));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        click(add, R.id.tv_address);
        Activity map = next();
        // The city field shows the city stored by LocationService.
        assertEquals("北京", text(map, R.id.et_left));
        click(map, R.id.et_left);
        Activity search = next();
        search.findViewById(R.id.et_content).requestFocus();
        type(search, R.id.et_content, "西站");
        // Search suggestions arrive later, hence the wait. find returns the first ListView under
        // lv_like.
        waitFor(() -> find(search.findViewById(R.id.lv_like), ListView.class).getAdapter().getCount() > 0);
        itemClick(find(search.findViewById(R.id.lv_like), ListView.class), "北京西站");
        // Results travel back one screen at a time: the chosen place to the map, then the map's
        // confirmed place to the add screen.
        back(search, map);
        click(map, R.id.tv_right);
        back(map, add);
        assertEquals("北京市丰台区莲花池东路118号", text(add, R.id.tv_address));
        click(add, R.id.btn_save);
        back(add, list);
        // The list reloads after the save. The new address is last in the server's list, at index
        // 3.
        assertEquals(4, rv.getAdapter().getItemCount());
        JSONObject added = address(3);
        assertEquals("大兴二号库", added.getString("addressAlias"));
        assertEquals("北京", added.getString("city"));
        assertEquals("北京市丰台区莲花池东路118号", added.getString("address"));
        // The coordinates come from the place chosen in the search.
        assertEquals("39.8949", added.getString("latitude"));
        assertTrue(added.getString("faceFrontUrl").contains("/files/upload/"));
        // The picked place is saved to the LocationBean table asynchronously, hence the wait for
        // exactly one row.
        waitFor(() -> new LocationBeanService(driver.app).getLocationLists().size() == 1);
        assertEquals("北京西站", new LocationBeanService(driver.app).getLocationLists().get(0).getName());

        // Tapping the first row opens it for editing.
        item(rv, 0).performClick();
        driver.settle();
        Activity edit = next();
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_one)).isChecked());
        type(edit, R.id.et_name, "北京总仓");
        click(edit, R.id.btn_save);
        assertEquals("北京总仓", address(0).getString("addressAlias"));
        // The id stays A1, so the save updated the existing address instead of adding one.
        assertEquals("A1", address(0).getString("id"));

        // Row 1's delete button asks for confirmation, and the alert's right button confirms it.
        // Both the list and the server then hold three addresses.
        item(rv, 1).findViewById(R.id.tv_delete).performClick();
        clickAlertRight();
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(3, driver.server.db().getJSONArray("users").getJSONObject(0).getJSONArray("addresses").size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Child accounts from Settings: one is added with an SMS code and a route, one is viewed and
     * edited, and a child is put up to become the main account (photos, ID card by OCR).
     */
    @Test
    public void childAccountsAddEditAndChangeOwner() throws IOException {
        me();
        click(main, R.id.ll_setting);
        Activity setting = next();
        click(setting, R.id.rel_auth);
        Activity list = next();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The seeded user has one child account.
        assertEquals(1, rv.getAdapter().getItemCount());

        click(list, R.id.btn_bottom);
        AddAccountActivity add = (AddAccountActivity) next();
        // For a header position, a ListView's wrapped adapter returns the header view itself, so
        // text set on it reaches the screen's own fields.
        View head = header(add.listView);
        ((EditText) head.findViewById(R.id.et_name)).setText("小李");
        ((EditText) head.findViewById(R.id.et_phone)).setText("13800000002");
        // sms_send is the id of GetSmsLayout's send button, which validates the attached phone
        // field before its listener requests a code.
        head.findViewById(R.id.sms_send).performClick();
        driver.settle();
        ((EditText) head.findViewById(R.id.sms_edit)).setText("123456");
        // Selects the route row whose text contains this city.
        itemClick(add.listView, "上海");
        add.subBtn.performClick();
        driver.settle();
        // The screen finishes after a successful submit, and the list grows to two.
        assertTrue(add.isFinishing());
        assertEquals(2, rv.getAdapter().getItemCount());
        JSONObject child = children().getJSONObject(1);
        assertEquals("小李", child.getString("userName"));
        // The chosen route is stored on the server by its contract line id.
        assertEquals("201", child.getJSONArray("lines").getJSONObject(0).getString("contractLinesRelId"));

        item(rv, 1).performClick();
        driver.settle();
        Activity details = next();
        ListView routes = find(details.findViewById(R.id.ll_parent), ListView.class);
        assertEquals("13800000002", ((TextView) header(routes).findViewById(R.id.et_phone)).getText().toString());
        // On the details screen a route is ticked, the checkbox cleared and the name changed
        // before saving.
        itemClick(routes, "天津");
        ((CheckBox) header(routes).findViewById(R.id.checkbox)).setChecked(false);
        ((EditText) header(routes).findViewById(R.id.et_name)).setText("李四");
        click(details, R.id.btn_ok);
        assertTrue(details.isFinishing());
        // Status and the new name are compared as one joined string.
        assertEquals("1/李四", child.getString("status") + "/" + child.getString("userName"));
        assertEquals(4, child.getJSONArray("lines").size());

        // These steps put the child in row 0 forward as the new main account, confirmed through
        // the alert.
        click(list, R.id.title_right);
        item(rv, 0).performClick();
        driver.settle();
        click(list, R.id.btn_bottom);
        clickAlertRight();
        Activity change = next();
        pick(change, R.id.iv_contract, picture("agreement.jpg"));
        pick(change, R.id.iv_personal, picture("head.jpg"));
        IDCardResult front = new IDCardResult();
        front.setName(new Word("小王"));
        front.setIdNumber(new Word("110101199505051234"));
        OCR.nextIdCard = front;
        // Front and back OCR results are queued one at a time, each just before its camera step.
        camera(change, R.id.iv_idcard_font);
        IDCardResult backSide = new IDCardResult();
        backSide.setExpiryDate(new Word("20991231"));
        OCR.nextIdCard = backSide;
        camera(change, R.id.iv_idcard_back);
        click(change, R.id.btn_next);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The request is stored under the main user; ownerUid is the uid of the child put forward.
        JSONObject apply = driver.server.db().getJSONArray("users").getJSONObject(0).getJSONArray("exchanges").getJSONObject(0);
        assertEquals("U20001", apply.getString("ownerUid"));
        assertEquals("1", apply.getString("perAuthStatus"));
        assertEquals("110101199505051234", apply.getString("idCardNo"));
        // All four photos must have been uploaded. The key is passed as the assertion message, so
        // a failure names it.
        for (String k : new String[]{"agreementImgUrl", "headPhotoUrl", "idCardImg1", "idCardImg2"}) {
            assertTrue(k, apply.getString(k).contains("/files/upload/"));
        }
    }

    /** An un-invoiced order is picked, the invoice applied for, then found in the history and opened. */
    @Test
    public void invoiceApplyAndHistory() {
        me();
        click(main, R.id.ll_invoice);
        Activity select = next();
        RecyclerView rv = select.findViewById(R.id.recyclerView);
        // One order is not yet invoiced.
        assertEquals(1, rv.getAdapter().getItemCount());
        // Selecting the order fills the total in the bottom bar.
        item(rv, 0).performClick();
        assertEquals("￥1800.00", ((TextView) select.findViewById(R.id.ll_bottom).findViewById(R.id.tv_price)).getText().toString());
        click(select, R.id.btn_invoice);
        Activity apply = next();
        assertEquals("S1002", text(apply, R.id.tv_invoice_order));
        // ids and values are parallel: ids[i] receives values[i], so both arrays must keep the
        // same length and order.
        int[] ids = {R.id.et_invoice_begin, R.id.et_invoice_card, R.id.et_company_address, R.id.et_company_phone, R.id.et_bank,
                R.id.et_bank_num, R.id.et_invoice_content, R.id.et_consignee, R.id.et_recipients_phone, R.id.et_recipients_address};
        String[] values = {"示例物流有限公司", "91110000MA00000000", "北京市朝阳区建国路1号", "01000000001", "工商银行", "6222020000000000001",
                "运输服务费", "张三", "13800000000", "北京市朝阳区建国路1号"};
        for (int i = 0; i < ids.length; i++) type(apply, ids[i], values[i]);
        click(apply, R.id.btn_apply);
        // Applying finishes the form, records the invoice, marks the order invoiced and stores the
        // recipient locally for the user.
        assertTrue(apply.isFinishing());
        JSONObject invoice = driver.server.db().getJSONArray("users").getJSONObject(0).getJSONArray("invoices").getJSONObject(0);
        assertEquals("S1002", invoice.getString("orderNos"));
        assertEquals("1800.00", invoice.getString("price"));
        assertTrue(driver.server.order("O1002").getBooleanValue("invoiced"));
        assertEquals("张三", SharedPreferencesUtil.getAddress("U10001").getRecipients());
        // The selection list reloads and no longer offers the invoiced order.
        assertEquals(0, rv.getAdapter().getItemCount());

        // The history screen was started after the apply; here it is taken from the queue and
        // opened.
        Activity history = next();
        RecyclerView hv = history.findViewById(R.id.recyclerView);
        assertEquals(1, hv.getAdapter().getItemCount());
        item(hv, 0).performClick();
        driver.settle();
        Activity details = next();
        // title_middle is the title shown by the details screen.
        assertEquals("开票详情", text(details, R.id.title_middle));
        assertEquals("S1002", text(details, R.id.tv_invoice_order));
        assertEquals("1800.00", text(details, R.id.tv_invoice_money));
        // The content field is a PelmelixEditText, so it is read through that view's own getText.
        assertEquals("运输服务费", ((PelmelixEditText) details.findViewById(R.id.et_invoice_content)).getText());
    }

    // ------------------------------------------------------------------------------ helpers

    private void me() {
        me(u -> { });
    }

    /** Signs in the seeded user, whose info is first changed by seed, and opens the Me tab. */
    private void me(Consumer<JSONObject> seed) {
        // Touch mode is set before any screen of the test is built.
        new Instrumentation().setInTouchMode(true);
        driver = new AppDriver();
        // Seed changes are made before sign-in, so the first user-info reply already carries them.
        seed.accept(user());
        main = driver.startSignedIn();
        // rb_three selects the Me tab.
        click(main, R.id.rb_three);
    }

    private JSONObject user() {
        // The live object in the server database. Writes here change what the server returns next,
        // and reads see what the app saved.
        return driver.server.db().getJSONArray("users").getJSONObject(0).getJSONObject("info");
    }

    private void click(Activity a, int id) {
        // Every click is followed by settle, so network replies and started screens are in place
        // for the next step.
        a.findViewById(id).performClick();
        driver.settle();
    }

    private static void type(Activity a, int id, String s) {
        // A PelmelixEditText is unwrapped to its inner EditText; any other view must itself be an
        // EditText or the cast fails.
        View v = a.findViewById(id);
        (v instanceof PelmelixEditText ? ((PelmelixEditText) v).getEditText() : (EditText) v).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the activity the app started last. */
    private Activity next() {
        // Takes the intent off Robolectric's queue of started activities, so each one can be
        // opened only once, then builds the screen through AppDriver.open.
        Intent intent = shadowOf(driver.app).getNextStartedActivity();
        return driver.open(intent);
    }

    /** Hands the result of a finished child back to the screen that started it. */
    private void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        // The child's start intent identifies the request. The parent receives the result code and
        // data the child set before finishing.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        driver.settle();
    }

    /** Taps a photo view and answers the photo picker it opens with a picture file. */
    private void pick(Activity a, int id, String path) {
        click(a, id);
        Intent picker = shadowOf(driver.app).getNextStartedActivity();
        // Fails unless the tap started the photo picker.
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The picker itself never runs. Its answer is an OK result carrying the file path in
        // image_path.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_path", path));
        driver.settle();
    }

    /** Taps a view that opens a camera-like screen (OCR camera, face liveness) and hands its answer back. */
    private void camera(Activity a, int id) {
        click(a, id);
        // The camera-like screen must finish on its own while it is being set up, since back
        // asserts that it is finishing.
        back(next(), a);
    }

    private JSONArray children() {
        return driver.server.db().getJSONArray("users").getJSONObject(0).getJSONArray("children");
    }

    /** The first header view of a ListView. */
    private static View header(ListView lv) {
        // Position 0 is a header only when the ListView has one; the wrapped adapter then returns
        // that header view.
        return lv.getAdapter().getView(0, null, lv);
    }

    private JSONObject address(int i) {
        return driver.server.db().getJSONArray("users").getJSONObject(0).getJSONArray("addresses").getJSONObject(i);
    }

    private View item(RecyclerView rv, int position) {
        // Without a layout pass no row is bound. Scrolling, then measuring and laying out at
        // 1080×4000, binds the row so findViewHolderForAdapterPosition returns it.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the row of a ListView whose text contains the given text. */
    private void itemClick(ListView lv, String textPart) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Builds a fresh view for each row to read its text. The first row containing textPart
            // is clicked, with position and id both equal to i.
            View row = lv.getAdapter().getView(i, null, lv);
            if (allText(row).contains(textPart)) {
                lv.performItemClick(row, i, i);
                driver.settle();
                return;
            }
        }
        // No match fails the test, naming the text that was searched for.
        throw new AssertionError("no row with " + textPart);
    }

    private static String allText(View v) {
        // A TextView gives its own text. A group joins its children's texts, each followed by '|',
        // so a row with texts A and B yields "A|B|".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(allText(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return b.toString();
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first: the first match in child order wins, and null is returned when nothing
        // matches.
        if (type.isInstance(root) && root != null) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lets the looper and worker threads run until the condition holds. */
    private void waitFor(java.util.function.BooleanSupplier condition) {
        // Up to 50 settle rounds, each at least 300 ms in AppDriver, after which the condition
        // must hold.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) driver.settle();
        assertTrue(condition.getAsBoolean());
    }

    private void clickAlertRight() {
        // Walks from the newest shown dialog back and presses the right button of the first
        // showing dialog built from the alert layout. In HylAlertDialog that button closes the
        // dialog and calls onRightClick.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(R.id.alert_right) != null) {
                d.findViewById(R.id.alert_right).performClick();
                driver.settle();
                return;
            }
        }
        throw new AssertionError("no alert dialog");
    }

    private void assertOpens(int id, Class<?> screen) {
        click(main, id);
        // The started intent is consumed, so it cannot match a later check.
        assertEquals(screen.getName(), shadowOf(driver.app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaves the screen and comes back to it. */
    private void resume(Activity a) {
        Instrumentation in = new Instrumentation();
        // Pausing and resuming runs the screen's onResume, where the tab reloads what it shows.
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        driver.settle();
    }

    /** Text of the alert dialog shown last. */
    private static String alert() {
        // Returns the newest showing dialog's alert_content text, or null when no such dialog is
        // showing.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            TextView t = d.findViewById(R.id.alert_content);
            if (t != null && d.isShowing()) return t.getText().toString();
        }
        return null;
    }

    private String picture(String name) throws IOException {
        File f = new File(driver.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a fixed four-byte file, not an encoded bitmap; photo() writes a decodable
            // image instead. Reusing a name overwrites the earlier file.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return f.getAbsolutePath();
    }

    /** A real JPEG picture of the given size. */
    private String photo(String name, int width, int height) throws IOException {
        File f = new File(driver.app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank ARGB_8888 bitmap of the given size, compressed as JPEG at quality 80.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f.getAbsolutePath();
    }
}
