/*
 * Drives the home order screen. On creation it sets up the view's header and paging. It pages main
 * data ten items at a time and caches the base dictionary and order filters as JSON in local
 * storage. Route loading takes its vehicle types from the cached dictionary. For each route line
 * whose vehicle type is "全部", it swaps that line for one clone per dictionary type, then hands the
 * routes to the view. onCreateView must run before getRouteLists, because infoService is needed to
 * read the stored dictionary.
 */
package com.pelmelix.hyl.order.presenter;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.api.GetBaseDictionay;
import com.pelmelix.hyl.api.GetMainDataApi;
import com.pelmelix.hyl.api.me.GetUserRoutesApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.dbService.SelectInfoService;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.db.BaseInfoDB;
import com.pelmelix.hyl.model.db.SelectInfoDB;
import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.model.order.bean.CargoBean;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.model.rsp.BaseDictionaryRsp;
import com.pelmelix.hyl.model.rsp.GetMainDataRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.net.model.PageDataReq;
import com.pelmelix.hyl.order.IView.IMainOrderView;
import com.pelmelix.hyl.utils.MD5Utils;
import com.pelmelix.hyl.utils.ThreadFactory;

import java.util.ArrayList;
import java.util.List;

public class MainOrderPresenter extends BasePresenter<IMainOrderView> {

    private BaseInfoService infoService;
    private IMainOrderView mainOrderView;

    /**
     * Vehicle types from the cached dictionary. This stays null or empty until initCarTypeList
     * finds a stored dictionary, and is then kept for later calls.
     */
    private ArrayList<CargoBean> typeLists;
    private GetMainDataApi getMainDataApi;
    private GetUserRoutesApi getUserRoutesApi;


    @Override
    public void onCreateView() {
        // Kept for initCarTypeList, which getRouteLists calls. Calling getRouteLists before this
        // runs would dereference a null service.
        infoService = new BaseInfoService(OwnerApplication.context);
        mainOrderView = getView();
        mainOrderView.addHeadView();
        mainOrderView.initHeadView();
        mainOrderView.calViewPageHeight();
        mainOrderView.addUseCarImage();
        mainOrderView.onItemClick();
    }

    public void getMainData(int pageNum, INetRequestCallBack<GetMainDataRsp> back) {
        PageDataReq pageDataReq = new PageDataReq();
        pageDataReq.setPageNum(pageNum);
        // Page size is fixed at 10 and pageNum is passed through as given. A new API object is
        // made per call, and the field keeps only the latest.
        pageDataReq.setPageSize(10);
        getMainDataApi = new GetMainDataApi();
        getMainDataApi.request(pageDataReq, back);
    }

    /**
     * Stores the whole dictionary response as one JSON string. It makes its own BaseInfoService
     * instead of using the field, so it works whether or not onCreateView has run.
     */
    public void getBaseDictonary() {
        GetBaseDictionay getBaseDictionay = new GetBaseDictionay();
        getBaseDictionay.request(new INetRequestCallBack<BaseDictionaryRsp>() {
            @Override
            public void onSuccess(BaseDictionaryRsp data) {
                String jsonString = JSON.toJSONString(data);
                BaseInfoDB infoDB = new BaseInfoDB();
                infoDB.setJson(jsonString);
                BaseInfoService infoService = new BaseInfoService(OwnerApplication.context);
                infoService.add(infoDB);
            }

            @Override
            public void onEnd() {

            }
        });
    }

    private void initCarTypeList() {
        // When nothing is stored, typeLists is left unset, so getRouteLists tries again on its
        // next call.
        BaseDictionaryRsp baseInfo = infoService.getBaseInfo();
        if (baseInfo != null) {
            typeLists = baseInfo.getVehicleType();
        }
    }

    public void getRouteLists() {
        // An empty list counts as not loaded, so the stored dictionary is read again.
        if (typeLists == null || typeLists.size() == 0) {
            initCarTypeList();
        }
        getUserRoutesApi = new GetUserRoutesApi();
        getUserRoutesApi.request(new PelmelixRequest.NetRsponseListListener<OrderRouteBean>() {
            @Override
            public void onSuccessful(List<OrderRouteBean> datas) {
                if (datas != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        OrderRouteBean orderRouteBean = datas.get(i);
                        // The inner loop walks the line list read here, before any expansion.
                        // calCarType gives the route a new list, so the indexes used here do not
                        // shift.
                        ArrayList<NewRoutesInfo> linesInfo = orderRouteBean.getLinesInfo();
                        for (int j = 0; j < linesInfo.size(); j++) {
                            NewRoutesInfo newRoutesInfo = linesInfo.get(j);
                            String vehicleType = linesInfo.get(j).getVehicleType();
                            // Lines typed "全部" are expanded only when vehicle types are known.
                            // Without them, they take the else branch and stay a single line.
                            if ("全部".equals(vehicleType) && typeLists != null) {
                                calCarType(orderRouteBean, newRoutesInfo);
                            } else {
                                ArrayList<OrderRouteBean> routeInfos = newRoutesInfo.getLineBeans();
                                if (routeInfos != null) {
                                    for (OrderRouteBean bean : routeInfos) {
                                        String cargoName = bean.getVehicleTypeName();
                                        // The line id is the MD5 of the bean's vehicle type name,
                                        // followed by its contract id and contract-lines-rel id.
                                        // It is written onto the route for each bean in turn.
                                        orderRouteBean.setLineId(MD5Utils.getDefaultMd5String(cargoName)
                                                + bean.getContractId()
                                                + bean.getContractLinesRelId());
                                    }
                                }
                            }
                        }
                    }
                    // datas must be an ArrayList at run time for this cast to hold. Routes reach
                    // the view only when the list is non-null.
                    mainOrderView.netGetRouteListsSuccess((ArrayList<OrderRouteBean>) datas);
                }
            }

            @Override
            public void onErrorStatus(String s, String s1) {

            }

            @Override
            public void onEnd() {
                // The view's netEnd is reported from onEnd, not from onSuccessful.
                mainOrderView.netEnd();
            }
        });
    }

    /**
     * Replaces newRoutesInfo in the route's lines with its clones, one per non-null vehicle type,
     * in dictionary order. For example, 3 types with one null entry give 2 lines in its place.
     */
    private void calCarType(OrderRouteBean bean, NewRoutesInfo newRoutesInfo) {
        ArrayList<NewRoutesInfo> newLinesInfo = new ArrayList<>();
        for (int j = 0; j < typeLists.size(); j++) {
            CargoBean cargoBean = typeLists.get(j);
            if (cargoBean != null) {
                // Each dictionary type gets its own clone, so setting its vehicle type leaves the
                // original line unchanged.
                NewRoutesInfo newInfo = (NewRoutesInfo) newRoutesInfo.clone();
                String cargtTypeName = cargoBean.getName();
                newInfo.setVehicleType(cargtTypeName);
                // Gives the clone its own list of line beans, renamed to this type.
                calCarLength(bean, newInfo, cargtTypeName);
                newLinesInfo.add(newInfo);
            }
        }
        // The clones take this line's place; the route's other lines stay.
        ArrayList<NewRoutesInfo> linesInfo = new ArrayList<>(bean.getLinesInfo());
        // Inserting at the original's index and then removing the original keeps the clones in the
        // line's position. With types A and B, lines [x, all, y] become [x, A, B, y].
        linesInfo.addAll(linesInfo.indexOf(newRoutesInfo), newLinesInfo);
        linesInfo.remove(newRoutesInfo);
        bean.setLinesInfo(linesInfo);
    }

    /**
     * Replaces the clone's line beans with copies whose vehicle type name is cargtTypeName, so two
     * beans give two renamed copies; a null bean list is left as it is. Before each copy, it
     * writes the route's line id from the bean's original type name, contract id and
     * contract-lines-rel id.
     */
    private void calCarLength(OrderRouteBean bean, NewRoutesInfo newRoutesInfo, String cargtTypeName) {
        ArrayList<OrderRouteBean> routeInfos = newRoutesInfo.getLineBeans();
        if (routeInfos != null) {
            ArrayList<OrderRouteBean> beans = new ArrayList<>();
            for (int j = 0; j < routeInfos.size(); j++) {
                OrderRouteBean routesInfoBean = routeInfos.get(j);
                String cargoName = routesInfoBean.getVehicleTypeName();
                bean.setLineId(MD5Utils.getDefaultMd5String(cargoName)
                        + routesInfoBean.getContractId()
                        + routesInfoBean.getContractLinesRelId());
                OrderRouteBean clone = (OrderRouteBean) routesInfoBean.clone();
                clone.setVehicleTypeName(cargtTypeName);
                beans.add(clone);
            }
            newRoutesInfo.setLineBeans(beans);
        }
    }

    private SelectInfoService service;
    private String userId;

    /**
     * Reads the filters on the caller's thread and writes them as JSON on a ThreadFactory worker.
     * The service and userId are created on the first save and reused after that, so userId stays
     * the one read at that first save.
     */
    public void saveSelectData(GetMainDataRsp data){
        final OrderFilterBean filterBean = data.getOrderFilters();
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                if(service == null){
                    service = new SelectInfoService(OwnerApplication.context);
                    userId = SharedPreferencesUtil.getUserInfo().getUserId();
                }
                SelectInfoDB infoDB = new SelectInfoDB();
                infoDB.setJson(JSON.toJSONString(filterBean));
                infoDB.setUserId(userId);
                service.add(infoDB);
            }
        });
    }

}
