/*
 * Runs the order-a-vehicle screen: it submits orders, keeps a local copy of each accepted request,
 * prices extra pickup or drop-off legs and checks the form before submission. onMvpCreate must run
 * first, because it fills the view, storage, user id and helper fields that the other methods use.
 * A successful submit stores the request as JSON on a worker thread, and getHistoryData later
 * reads those rows back on a worker thread. It hands them to the handler, which either shows them
 * for copying or prices the first one through calLoadUnLoadPrice. Pricing picks a branch by how
 * many load and unload addresses there are and makes one or two chained cost requests under a
 * shared loading dialog. The validation methods show a toast and return true at the first failing
 * check.
 */
package com.pelmelix.hyl.order.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.api.order.GetCostByLocApi;
import com.pelmelix.hyl.api.order.UseCarApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.dbService.UseCarService;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.db.UseCarLocDB;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.order.bean.CargoBean;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.model.order.req.GetCostByIDReq;
import com.pelmelix.hyl.model.order.req.UseCarReq;
import com.pelmelix.hyl.model.order.rsp.GetCostByLocRsp;
import com.pelmelix.hyl.model.order.rsp.UseCarRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.IView.IUseCarView;
import com.pelmelix.hyl.order.view.helper.UseCarCityHelper;
import com.pelmelix.hyl.order.view.helper.UseCarTimeHelper;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class UseCarPresenter extends BasePresenter<IUseCarView> {

    /**
     * Cached once in onMvpCreate; it stays null until then, so every callback that calls the view
     * relies on onMvpCreate having run.
     */
    private IUseCarView useCarView;
    private Context mContext;
    private UseCarService  useCarService;
    private BaseInfoService infoService;

    /**用户id*/
    private String userId;

    /**
     * Created in onMvpCreate; the time-picker delegate methods below need it to be set.
     */
    private UseCarTimeHelper timeHelper;

    /**
     * Created in onMvpCreate; the city and route delegate methods below need it to be set.
     */
    private UseCarCityHelper cityHelper;


    /**计算运费api*/
    private GetCostByLocApi costByLocApi;

    /**
     * Each pricing branch assigns a new dialog here and shows it, and that request chain's onEnd
     * callbacks dismiss the dialog the field holds.
     */
    private LoadingDialog loadingDialog ;
    /**
     * Used as the host for loading dialogs and for every validation toast.
     */
    public UseCarPresenter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Sets up the collaborators before calling any view hook, because those hooks may call back
     * into this presenter.
     */
    @Override
    public void onMvpCreate() {
        useCarView = getView();
        useCarService = new UseCarService(OwnerApplication.context);
        // Read once at creation and stored with every request saved after a successful submit.
        userId = SharedPreferencesUtil.getUserInfo().getUserId();
        timeHelper = new UseCarTimeHelper();
        cityHelper = new UseCarCityHelper();
        // The view hooks run in this fixed order on every creation, so the intent data is read
        // before the click handlers and display methods are set up.
        useCarView.initViewTitle();
        useCarView.getIntentData();
        useCarView.clickCarType();
        useCarView.clickLoadUnLoadDelete();
        useCarView.checkReceipt();
        useCarView.displayGoodsType();
        useCarView.displayCarLengthType();
        useCarView.displayView();
        useCarView.displayAD();
    }

    /**
     * 提交数据
     *
     * @param req
     */
    public void submit(final UseCarReq req) {
        // Submits the order; only a successful response leads to a local history row.
        new UseCarApi().request(req, new INetRequestCallBack<UseCarRsp>() {
            @Override
            public void onSuccess(UseCarRsp rsp) {
                // The view is told about success before the database write, so the screen does not
                // wait on storage.
                useCarView.netSubmitSuccess(rsp);
                // The request is serialised on the worker thread, so the JSON reflects req as it
                // is when the task runs, not when the response arrived.
                ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

                    @Override
                    public void run() {
                        String json = JSON.toJSONString(req);
                        UseCarLocDB hlwLocalDB = new UseCarLocDB();
                        hlwLocalDB.setJson(json);
                        // Route id and user id are stored next to the JSON so rows can be matched
                        // without parsing it.
                        hlwLocalDB.setRouteId(req.getRouteId());
                        hlwLocalDB.setUserId(userId);
                        useCarService.add(hlwLocalDB);
                    }
                });
            }

            @Override
            public void onEnd() {
                useCarView.netEnd();
            }
        });
    }

    /**
     * 根据装卸货地址个数大小类型
     *
     * @param type1 即装货数量
     * @param type2 即卸货数量
     */

    public String loadAndUnloadType(int type1, int type2) {
        // Maps load and unload address counts to a type code: (1,1)->"0", (2,1)->"1", (1,2)->"2",
        // (2,2)->"3". Any other pair, such as (3,1) or (0,1), returns the empty string.
        String carLength = "";
        if (type1 == 1 && type2 == 1) {
            carLength = "0";
        } else if (type1 == 1 && type2 == 2) {
            carLength = "2";
        } else if (type1 == 2 && type2 == 1) {
            carLength = "1";
        } else if (type1 == 2 && type2 == 2) {
            carLength = "3";
        }
        return carLength;
    }

    /***
     * 获取本地数据库数据
     */
    public void getHistoryData(final int what){
        // Database reading and JSON parsing happen off the calling thread. The result goes back
        // through myHandler with the caller's what code, and only 1 and 2 are acted on there.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

            @Override
            public void run() {
                List<UseCarLocDB> localDBs = useCarService.getUseCarLists();
                ArrayList<UseCarReq> useCarReqs = new ArrayList<>();
                // When there are no rows the list stays empty rather than null, so the handler
                // always receives a list.
                if (localDBs != null && localDBs.size() != 0) {
                    for (UseCarLocDB localDB : localDBs) {
                        UseCarReq req = JSON.parseObject(localDB.getJson(), UseCarReq.class);
                        useCarReqs.add(req);
                    }
                }
                // Message.obtain takes a message from the platform's pool instead of allocating a
                // new one.
                Message message = Message.obtain();
                message.what = what;
                message.obj = useCarReqs;
                myHandler.sendMessage(message);
            }
        });
    }


    /**
     * 接口查询price
     *
     * @param req
     */

    public void calLoadUnLoadPrice(final UseCarReq req) {
        // A null address list counts as zero addresses, so the branches below never see a null
        // length.
        ArrayList<AddNetAddressReq> loadLists = req.getLoadLists(); //装货地址
        ArrayList<AddNetAddressReq> unLoadLists = req.getUnLoadLists();//卸货地址
        int loadLen = loadLists != null ? loadLists.size() : 0;
        int unLoadLen = unLoadLists != null ? unLoadLists.size() : 0;

        // Each branch matches exact counts, so at most one of the three request branches fires and
        // returns true. Counts outside 1 or 2 on either side (for example 3 loads) fall through to
        // oneLoadOneUnLoad, which then updates nothing.
        if(twoLoadTowUnLoad(req,loadLists,unLoadLists,loadLen,unLoadLen)){
            return ;
        }

        if(oneLoadTwoUnLoad(req,unLoadLists,loadLen,unLoadLen)){
            return;
        }

        if(twoLoadOneUnLoad(req,loadLists,loadLen,unLoadLen)){
            return;
        }

        oneLoadOneUnLoad(req,loadLen,unLoadLen);
    }

    /**
     * 一装一卸处理
     * @param req
     * @param loadLen
     * @param unLoadLen
     */

    private void oneLoadOneUnLoad( UseCarReq req,int loadLen,int unLoadLen){
        // With a single pickup and a single drop-off there is no extra leg to price, so both
        // prices are shown as 0.0 with no network call.
        if(loadLen == 1 && unLoadLen == 1){
            useCarView.displayUnLoadPrice(0.0);
            useCarView.displayLoadPrice(0.0);
            useCarView.displayHistoryView(req);
        }
    }

    /**
     * 二起一落的处理
     * @param req
     * @param loadLists
     * @param loadLen
     * @param unLoadLen
     * @return
     */

    private boolean twoLoadOneUnLoad(final UseCarReq req,final ArrayList<AddNetAddressReq> loadLists,int loadLen,int unLoadLen){
        // Only the leg between the two pickup addresses is priced; the unload price on the view is
        // left as it was.
        if(loadLen == 2 && unLoadLen == 1){
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.show();
            // Reading indexes 0 and 1 is safe because loadLen was checked to be exactly 2.
            getloadUnLoadPrice(loadLists.get(0).getId(), loadLists.get(1).getId(), new LoadUnLoadCallBack() {
                @Override
                public void onSuccess(GetCostByLocRsp rsp) {
                    useCarView.displayLoadPrice(rsp.getPrice());
                    useCarView.displayHistoryView(req);
                }

                @Override
                public void onEnd() {
                    if(loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                }
            });
            return true;
        }
        return  false;
    }

    /**
     * 一起两落的处理
     * @param req
     * @param unLoadLists
     * @param loadLen
     * @param unLoadLen
     * @return
     */

    private boolean oneLoadTwoUnLoad(final UseCarReq req,final ArrayList<AddNetAddressReq> unLoadLists,int loadLen,int unLoadLen){
        // Mirrors twoLoadOneUnLoad: only the leg between the two drop-off addresses is priced, and
        // the load price is left as it was.
        if(loadLen == 1 && unLoadLen == 2){
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.show();
            getloadUnLoadPrice(unLoadLists.get(0).getId(), unLoadLists.get(1).getId(), new LoadUnLoadCallBack() {
                @Override
                public void onSuccess(GetCostByLocRsp rsp) {
                    useCarView.displayUnLoadPrice(rsp.getPrice());
                    useCarView.displayHistoryView(req);
                }

                @Override
                public void onEnd() {
                    if(loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                }
            });
            return true;
        }
        return  false;
    }


    /**
     * 二起二落的处理
     *
     * @param req
     * @param loadLists
     * @param unLoadLists
     * @param loadLen
     * @param unLoadLen
     * @return
     */
    private boolean twoLoadTowUnLoad(final UseCarReq req,
                                     final ArrayList<AddNetAddressReq> loadLists,
                                     final ArrayList<AddNetAddressReq> unLoadLists,
                                     int loadLen, int unLoadLen) {
        // Two requests are chained: the unload leg is requested only after the load leg succeeds,
        // so the history view appears only when both prices are known.
        if (loadLen == 2 && unLoadLen == 2) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.show();
            getloadUnLoadPrice(loadLists.get(0).getId(), loadLists.get(1).getId(), new LoadUnLoadCallBack() {
                // Set inside onSuccess just before the second request is sent; the outer onEnd
                // reads it to decide whether that request's own onEnd will close the dialog.
                private boolean unLoadStarted;

                @Override
                public void onSuccess(GetCostByLocRsp rsp) {
                    useCarView.displayLoadPrice(rsp.getPrice());
                    String unLoadId1 = unLoadLists.get(0).getId();
                    String unLoadId2 = unLoadLists.get(1).getId();
                    unLoadStarted = true;
                    getloadUnLoadPrice(unLoadId1, unLoadId2, new LoadUnLoadCallBack() {
                        @Override
                        public void onSuccess(GetCostByLocRsp rsp) {
                            useCarView.displayUnLoadPrice(rsp.getPrice());
                            useCarView.displayHistoryView(req);
                        }

                        @Override
                        public void onEnd() {
                            // Closes the dialog that was shown before the first request of the
                            // chain.
                            if(loadingDialog != null){
                                loadingDialog.dismiss();
                            }
                        }
                    });
                }

                // The dialog is not dismissed between the load and unload requests; it is dismissed
                // here only when the unload request was never started.
                @Override
                public void onEnd() {
                    if(!unLoadStarted && loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Narrow callback for getloadUnLoadPrice: onSuccess receives the cost response and onEnd
     * closes the request's waiting state.
     */
    public interface LoadUnLoadCallBack{

        public void onSuccess(GetCostByLocRsp rsp);
        public void onEnd();
    }


    /**
     * 查询装卸货默认价格
     *
     * @param id1
     * @param id2
     */
    private void getloadUnLoadPrice(String id1, String id2, final LoadUnLoadCallBack callBack) {

        // A new API object is made on every call, so the field only holds the most recent one.
        costByLocApi = new GetCostByLocApi();
        GetCostByIDReq req = new GetCostByIDReq();
        // The two ids are the two addresses on the same side, pickup or drop-off, so the price is
        // for the leg between them.
        req.setStartLocId(id1);
        req.setEndLocId(id2);
        costByLocApi.request(req, new INetRequestCallBack<GetCostByLocRsp>() {
            @Override
            public void onSuccess(GetCostByLocRsp rsp) {
                // A null callback is allowed; the response is then dropped.
                if(callBack != null){
                    callBack.onSuccess(rsp);
                }
            }

            @Override
            public void onEnd() {
                if(callBack != null){
                    callBack.onEnd();
                }
            }
        });
    }


    /**
     * The no-argument Handler posts to the looper of the thread that built the presenter, so view
     * calls made here run there rather than on the worker thread.
     */
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast is safe because getHistoryData always sets obj to an ArrayList of
            // UseCarReq.
            ArrayList<UseCarReq> useCarReqs = (ArrayList<UseCarReq>) msg.obj;
            // what 1 shows every stored request for copying, even an empty list. what 2 either
            // reports no history or prices the first stored request. Any other what is ignored.
            if(msg.what == 1){
                useCarView.displayCopyView(useCarReqs);
            }else if(msg.what == 2){
                if (useCarReqs == null || useCarReqs.size() == 0) {
                    useCarView.displayNoHistoryView(useCarReqs);
                } else {//有本地记录,进行定价操作
                    // Index 0 is the first row in the order that getUseCarLists returns.
                    calLoadUnLoadPrice(useCarReqs.get(0));
                }
            }
        }
    };

    /**
     * 获取从哪来的城市列表
     * @param routeBeans
     * @return
     */
    public ArrayList<OrderRouteBean> getFromLists(ArrayList<OrderRouteBean> routeBeans){
        // Pure delegation to cityHelper, like the four route methods below.
        return cityHelper.getFromLists(routeBeans);
    }

    /**
     * 获取到达城市的列表
     * @param routeBeans
     * @return
     */
    public ArrayList<OrderRouteBean> getToLists(ArrayList<OrderRouteBean> routeBeans,String fromName){
        return cityHelper.getToLists(routeBeans,fromName);
    }

    /**
     * 获取出发城市的列表对象
     * @param routeBeans
     * @return
     */
    public ArrayList<ServiceCityBean> getFromServiceCityBean(ArrayList<OrderRouteBean> routeBeans){
        return cityHelper.getFromServiceCityBean(routeBeans);
    }

    /**
     * 获取到达城市的列表对象
     * @param routeBeans
     * @return
     */

    public ArrayList<ServiceCityBean> getToServiceCityBean(ArrayList<OrderRouteBean> routeBeans){
        return cityHelper.getToServiceCityBean(routeBeans);
    }

    /**
     * 获取路线对象
     * @param routeBeans
     * @param fromName
     * @param toName
     * @return
     */

    public OrderRouteBean getRouteBean(ArrayList<OrderRouteBean> routeBeans,String fromName,String toName){
        return cityHelper.getRouteBean(routeBeans,fromName,toName);
    }


    /**
     * 初始化日期时间控件的时间
     * @return
     */

    public ArrayList<String> initDayData(){
        // Pure delegation to timeHelper, like the time-picker methods below.
        return timeHelper.initDayData();
    }

    /**
     * 初始化日期时间控件的时间
     * @return
     */
    public ArrayList<ArrayList<String>> initTimeData(){
        return timeHelper.initTimeData();
    }

    /**
     * 获取当前的时间是第几个
     * @return
     */
    public ArrayList<Integer> defBeginPosition(String arriveTime){
        return timeHelper.defBeginPosition(arriveTime);
    }


    /**
     * 获取出发时间的位置
     * @param sendTime
     * @return
     */

    public ArrayList<Integer> defStartPosition(String sendTime){
        return timeHelper.defStartPosition(sendTime);
    }

    /**
     * 获取提交时间
     * @param day
     * @param time
     * @return
     */
    public String getSubmitTime(String day,String time){
        return timeHelper.getSubmitTime(day,time);
    }

    /**
     * 判断提交前的判断操作
     * @param cargoBean
     * @param totalCount
     * @param routeBean
     * @param vceVolme
     * @return
     */

    public boolean clickCreateOrder(  CargoBean cargoBean,  String totalCount,
                                   OrderRouteBean routeBean,String vceVolme,
                                    String arriveTime,String sendTime,boolean checkReceipt,
                                    ArrayList<AddNetAddressReq> loadLists,
                                    ArrayList<AddNetAddressReq> unLoadLists ){
        // Returns true when submission must be blocked. Cargo, then addresses, then times are
        // checked, stopping at the first failure so only one toast appears. forbid is never
        // changed, so passing all checks returns false.
        boolean forbid = false;
        if(clickCargoType(cargoBean,totalCount,routeBean,vceVolme)){
            return true;
        }

        if(clickLoadUnLoadAdress(loadLists,unLoadLists)){
            return true;
        }

        if(clickTime(arriveTime,sendTime,checkReceipt)){
            return true;
        }

        return forbid;
    }

    /**
     * 提交时间判断
     * @param arriveTime
     * @param sendTime
     * @param checkReceipt
     * @return
     */
    private boolean clickTime(String arriveTime,String sendTime,boolean checkReceipt){
        if (TextUtils.isEmpty(arriveTime)) {
            ToastUtils.show(mContext, "请选择期望到箱时间");
            return true;
        }
        if (TextUtils.isEmpty(sendTime)) {
            ToastUtils.show(mContext, "请选择期望发车时间");
            return true;
        }
        long currentTime = System.currentTimeMillis();
        // dateToTimestamp is multiplied by 1000 so it can be compared with currentTimeMillis; for
        // example, 1,700,000,000 becomes 1,700,000,000,000.
        long arriveTimeLong = TimeDisplayHelper.dateToTimestamp(arriveTime) * 1000L;
        long sendTimeLong = TimeDisplayHelper.dateToTimestamp(sendTime) * 1000L;
        // The check is strict, so a time exactly equal to now passes.
        if(currentTime > arriveTimeLong){
            ToastUtils.show(mContext, "期望到箱时间必须大于当前时间",true);
            return true;
        }

        if(currentTime > sendTimeLong){
            ToastUtils.show(mContext, "期望发车时间必须大于当前时间",true);
            return true;
        }

        // Departure must be strictly later than arrival at the box; equal times are rejected with
        // this toast.
        if(sendTimeLong <=arriveTimeLong ){
            ToastUtils.show(mContext, "期望发车时间必须大于期望到箱时间",true);
            return true;
        }

        // Agreement acceptance is checked last, so any time error is reported before the agreement
        // prompt.
        if(!checkReceipt){
            ToastUtils.show(mContext,"请同意协议",true);
            return true;
        }
        return false;
    }

    /**
     * 提交装卸货地址判断
     * @param loadLists
     * @param unLoadLists
     * @return
     */
    private boolean clickLoadUnLoadAdress(ArrayList<AddNetAddressReq> loadLists,ArrayList<AddNetAddressReq> unLoadLists){
        // Null and empty lists both count as no address selected.
        if (loadLists == null || loadLists.size() == 0) { //装货地址
            ToastUtils.show(mContext, "请选择装货地址");
            return true;
        }

        if (unLoadLists == null || unLoadLists.size() == 0) {//卸货地址
            ToastUtils.show(mContext, "请选择卸货地址");
            return true;
        }
        //装货地址
        int loadLen = loadLists.size();
        // Only the first two entries are compared, and an empty first id skips the duplicate
        // check.
        if (loadLen > 1) {
            String id1 = loadLists.get(0).getId();
            String id2 = loadLists.get(1).getId();
            if (!TextUtils.isEmpty(id1) && id1.equals(id2)) {
                ToastUtils.show(mContext, "装货地址不能一样", true);
                return true;
            }
        }

        //卸货地址
        int unLoadLen = unLoadLists.size();
        if (unLoadLen > 1) {
            String id1 = unLoadLists.get(0).getId();
            String id2 = unLoadLists.get(1).getId();
            if (!TextUtils.isEmpty(id1) && id1.equals(id2)) {
                ToastUtils.show(mContext, "卸货地址不能一样", true);
                return true;
            }
        }

        //装卸货地址不一样的判断
        for(int i = 0;i < loadLen;i ++){
            AddNetAddressReq loadReq = loadLists.get(i);
            String loadId = loadReq.getId();
            for(int j = 0;j<unLoadLen;j++){
                AddNetAddressReq unLoadReq = unLoadLists.get(j);
                String unloadId = unLoadReq.getId();
                if(loadId.equals(unloadId)){
                    ToastUtils.show(mContext,"装货地址与卸货地址不能一样",true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 货物及车型信息判断
     * @param cargoBean
     * @param totalCount
     * @param routeBean
     * @param vceVolme
     * @return
     */

    private boolean clickCargoType( CargoBean cargoBean,  String totalCount,
                                   OrderRouteBean routeBean,String vceVolme){
        // The order of the checks decides which single toast is shown: cargo type, then weight,
        // then volume, then vehicle route.
        if (cargoBean == null) {
            ToastUtils.show(mContext, "请选择货物类型");
            return true;
        }

        if (TextUtils.isEmpty(totalCount)) {
            ToastUtils.show(mContext, "请填写货物重量");
            return true;
        }

        if (TextUtils.isEmpty(vceVolme)) {
            ToastUtils.show(mContext, "请填写体积");
            return true;
        }

        if (routeBean == null) {
            ToastUtils.show(mContext, "请选择车型车长");
            return true;
        }

        return false;
    }


    /**
     * 判断路线是否合法
     * @param fromCityName
     * @param toCityName
     * @return
     */
    private boolean clickRoute(  String fromCityName, String toCityName){

        // The origin city is checked before the destination, so when both are empty only the
        // origin prompt is shown.
        if (TextUtils.isEmpty(fromCityName)) {
            ToastUtils.show(mContext, "请选择出发城市");
            return true;
        }

        if (TextUtils.isEmpty(toCityName)) {
            ToastUtils.show(mContext, "请选择到达城市");
            return true;
        }
        return false;
    }





}
