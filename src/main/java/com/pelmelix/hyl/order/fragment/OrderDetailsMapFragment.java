/*
 * Shows an order's route on a Baidu map. It reads the stop list and order info from the fragment
 * arguments, hides the map's built-in controls and centres the map. One second later, a
 * worker-thread sleep and a Handler message start either a driving-route search through the stops
 * or a request for the recorded GPS trace. Both results end in initMarkerBottomData, which has the
 * presenter add load/unload and exception markers and then refreshes the counts in the check
 * layout and the list in the bottom panel. The viewDestroyed flag keeps a late message from
 * starting a search once the view is gone.
 */
package com.pelmelix.hyl.order.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pelmelix.hyl.api.order.GetOrderTraceApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseFragment;
import com.pelmelix.hyl.base.view.MyDrivingRouteOverlay;
import com.pelmelix.hyl.model.bean.HylLocation;
import com.pelmelix.hyl.model.order.bean.OrderAddressBean;
import com.pelmelix.hyl.model.order.req.GetOrderTraceReq;
import com.pelmelix.hyl.model.order.rsp.GetOrderTraceRsp;
import com.pelmelix.hyl.model.order.rsp.OrderInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.presenter.OrderMapViewPresenter;
import com.pelmelix.hyl.order.view.MapBottomLayout;
import com.pelmelix.hyl.order.view.MapCheckLayout;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsMapFragment extends MVPBaseFragment implements OnGetRoutePlanResultListener {
    private MapView mapView;
    private BaiduMap mBaidumap;
    /**
     * Created in initData and destroyed in onDestroyView; it delivers driving results to
     * onGetDrivingRouteResult on this fragment.
     */
    private RoutePlanSearch mSearch = null;
    private View view;
    private LoadingDialog roadLoading;
    /**
     * beginType and endType hold drawable resource ids chosen in calPosition, used by the route
     * overlay for the start and end icons.
     */
    private int beginType;
    private int endType;
    /**
     * Ordered stops from the arguments; SearchButtonProcess may insert the towing position into
     * it, which shifts later indexes.
     */
    private ArrayList<OrderAddressBean> orderAddresses;

    private MapCheckLayout checkLayout;
    private MapBottomLayout bottomLayout;
    private OrderMapViewPresenter presenter;
    private OrderInfoRsp rsp;
    /**
     * Set true in onDestroyView and false again in initData, so a recreated view searches again.
     */
    private boolean viewDestroyed;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter goes to the base class; the map presenter can only be built in initData,
        // once the BaiduMap exists.
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_order_details_map, null);
        // Requires an arguments bundle; a missing "lists" or "orderInfoRsp" key leaves the field
        // null.
        orderAddresses = (ArrayList<OrderAddressBean>) getArguments().getSerializable("lists");
        rsp= (OrderInfoRsp) getArguments().getSerializable("orderInfoRsp");
        return view;
    }

    @Override
    protected void main() {
        mapView = (MapView) view.findViewById(R.id.bmapView);
        checkLayout= (MapCheckLayout) view.findViewById(R.id.ll_check);
        bottomLayout= (MapBottomLayout) view.findViewById(R.id.ll_bottom);
        // These listeners read presenter only when clicked, so they may be registered before
        // initData creates it.
        setCheckListener();
        deleteClickListener();
        initData();
    }

    private void initData() {
        // Hides the map view's second child when it is an ImageView or ZoomControls, alongside
        // turning off the scale and zoom controls.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        viewDestroyed = false;
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        mBaidumap = mapView.getMap();
        presenter = new OrderMapViewPresenter(mBaidumap,rsp);
        // Frames the first and last stops straight away, before any route or trace arrives.
        showCenter();
        // Waits one second off the main thread, then posts an empty message so that myHandler, not
        // the worker, runs SearchButtonProcess.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                    myHandler.sendMessage(new Message());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Must follow presenter creation, since the listener is set on the presenter.
        setMarkerClickListener();
    }
    private void setCheckListener(){
        // Each toggle changes one category's visibility in the presenter, reloads the combined
        // exception list into the bottom panel and shows its first entry.
        checkLayout.setCheckListener(new MapCheckLayout.CheckListener() {
            @Override
            public void trafficClick(boolean isCheck, boolean isSpeedCheck, boolean isArriveCheck) {
                presenter.setTrafficVisi(isCheck,isSpeedCheck,isArriveCheck);
                bottomLayout.setData(presenter.getTotalExcetpionLists());
                showBottom(0);
            }

            @Override
            public void storyClick(boolean isCheck, boolean isSpeedCheck, boolean isArriveCheck) {
                presenter.setStoryVisi(isCheck,isSpeedCheck,isArriveCheck);
                bottomLayout.setData(presenter.getTotalExcetpionLists());
                showBottom(0);
            }

            @Override
            public void faultClick(boolean isCheck, boolean isSpeedCheck, boolean isArriveCheck) {
                presenter.setFaultVisi(isCheck,isSpeedCheck,isArriveCheck);
                bottomLayout.setData(presenter.getTotalExcetpionLists());
                showBottom(0);
            }
        });
    }
    private void setMarkerClickListener(){
        presenter.setMarkerListener(new OrderMapViewPresenter.MarkerListener() {
            @Override
            public void markerClick(int position) {
                // The tapped marker's position indexes the bottom panel's list.
                showBottom(position);
            }
        });
    }
    private void deleteClickListener(){
        bottomLayout.setDeleteListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the panel; its data stays until the next setData.
                bottomLayout.setVisibility(View.GONE);
            }
        });
    }
    private void showBottom(int position){
        // With no exceptions the panel is hidden whatever the position; otherwise the given index
        // is shown.
        if(presenter.getTotalExcetpionLists().size()==0){
            bottomLayout.setVisibility(View.GONE);
        }else{
            bottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.showMarkerData(position);
        }
    }
    private void showCount(){
        int trafficCount=presenter.getTrafficLists().size();
        int storyCount=presenter.getStoryLists().size();
        int faultCount=presenter.getFaultLists().size();
        // showCount ends with showBottom(0), so refreshing the counts also reopens the panel.
        checkLayout.setCount(trafficCount,storyCount,faultCount);
        showBottom(0);
    }

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The worker thread can post after removeCallbacksAndMessages has run, so the flag is
            // checked as well.
            if (viewDestroyed) {
                return;
            }
            SearchButtonProcess();
        }
    };


    /**
     * Picks what to draw from the order status and towing index. "UnLoaded" fetches the trace
     * between the actual start and arrive times. Index -1 with a towing position plans a driving
     * route from a new first stop; for example, 3 stops become 4 and calPosition(0, 3) runs. Index
     * -1 without a position draws nothing and zeroes and unchecks the counters. Any other index
     * inserts the position after that stop, so index 1 inserts at 2, and then fetches the trace
     * from the actual start until now.
     */
    private void SearchButtonProcess() {
        if (orderAddresses == null || orderAddresses.size() == 0) {
            ToastUtils.show(mContext, "获取地址失败");
            return;
        }
        // The dialog is closed by the trace request's onEnd, by the route result, or directly in
        // the branch with no position.
        roadLoading = new LoadingDialog(mContext, "正在规划路径,请稍等");
        roadLoading.show();
        double lat = rsp.getTowingLat();
        double lon = rsp.getTowingLon();
        int towingIndex = rsp.getTowingIndex();
        String status = rsp.getStatus();
        Log.e("-----", towingIndex + "   status" + status);
        if ("UnLoaded".equals(status)) {
            getTraces(rsp.getActualStartTime(), rsp.getActualArriveTime());
        } else {
            if (towingIndex == -1) {
                // A latitude above zero is taken to mean a towing position is present.
                if (lat > 0) {
                    OrderAddressBean bean = new OrderAddressBean();
                    bean.setLat(lat);
                    bean.setLon(lon);
                    orderAddresses.add(0, bean);
                    calPosition(0, orderAddresses.size() - 1);
                } else {
                    roadLoading.dismiss();
                    checkLayout.setCount(0,0,0);
                    checkLayout.setTrafficCheck(false);
                    checkLayout.setStoryCheck(false);
                    checkLayout.setFaultCheck(false);
                }

            } else {
                if (lat > 0) {
                    OrderAddressBean bean = new OrderAddressBean();
                    bean.setLat(lat);
                    bean.setLon(lon);
                    orderAddresses.add(towingIndex + 1, bean);
                }
                getTraces(rsp.getActualStartTime(), TimeDisplayHelper.getTimeYearMonthDay3(System.currentTimeMillis()));
            }
        }
    }

    private void getTraces(String starttime, String endtime) {
        GetOrderTraceReq getOrderTraceReq = new GetOrderTraceReq();
        getOrderTraceReq.setEndTime(endtime);
        getOrderTraceReq.setStartTime(starttime);
        getOrderTraceReq.setSwapRequireId(rsp.getSwapRequireId());
        new GetOrderTraceApi().request(getOrderTraceReq, new INetRequestCallBack<GetOrderTraceRsp>() {
            @Override
            public void onSuccess(GetOrderTraceRsp getOrderTraceRsp) {
                // Runs before the null checks, so markers and counts appear even when no trace
                // points come back.
                initMarkerBottomData();
                if (getOrderTraceRsp != null) {
                    ArrayList<HylLocation> traces = getOrderTraceRsp.getTraces();
                    if (traces != null && traces.size() > 0) {
                        List<LatLng> latLngs = new ArrayList<>();
                        for (int i = 0; i < traces.size(); i++) {
                            LatLng point = new LatLng(traces.get(i).getLat(), traces.get(i).getLon());
                            latLngs.add(point);
                        }
                        //线覆盖物
                        OverlayOptions mOverlayOptions = new PolylineOptions()
                                .points(latLngs)
                                .color(Color.RED)
                                .width(5)
                                .dottedLine(false);
                        //在地图上绘制线
                        mBaidumap.addOverlay(mOverlayOptions);
                    }
                }
            }

            @Override
            public void onEnd() {
                if (roadLoading != null) {
                    roadLoading.dismiss();
                }
            }
        });

    }

    /**
     * Plans a driving route from stop begin to stop end. The icons are the load drawable for type
     * "0", the unload drawable for type "1" and the car for any other value.
     */
    private void calPosition(int begin, int end) {
        final double startLat = orderAddresses.get(begin).getLat();
        final double startLon = orderAddresses.get(begin).getLon();
        final double endLat = orderAddresses.get(end).getLat();
        final double endLon = orderAddresses.get(end).getLon();
        String beginType = orderAddresses.get(begin).getType();
        String endType = orderAddresses.get(end).getType();
        if ("0".equals(beginType)) {
            this.beginType = R.drawable.order_details_load;
        } else if ("1".equals(beginType)) {
            this.beginType = R.drawable.order_details_unload;
        } else {
            this.beginType = R.drawable.map_car;
        }

        if ("0".equals(endType)) {
            this.endType = R.drawable.order_details_load;
        } else if ("1".equals(endType)) {
            this.endType = R.drawable.order_details_unload;
        } else {
            this.endType = R.drawable.map_car;
        }
        LatLng llStart = new LatLng(startLat, startLon);
        LatLng llEnd = new LatLng(endLat, endLon);
        // Clears every overlay, markers included; they are added again once the route result
        // arrives.
        mBaidumap.clear();
        List<PlanNode> passbyList = new ArrayList<>();
        //        根据地理坐标点获取规划节点
        PlanNode stNode = PlanNode.withLocation(llStart);
        PlanNode enNode = PlanNode.withLocation(llEnd);
        // Via nodes run from begin to end - 1, so begin is also the first via node; for example,
        // begin 0 and end 3 give via nodes 0, 1 and 2.
        for (int i = begin; i < end; i++) {
            double lat = orderAddresses.get(i).getLat();
            double lon = orderAddresses.get(i).getLon();
            LatLng point = new LatLng(lat, lon);
            PlanNode thoughNode = PlanNode.withLocation(point);
            passbyList.add(thoughNode);
        }
        // Asynchronous; the result arrives in onGetDrivingRouteResult.
        mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).passBy(passbyList).to(enNode));

    }

    /**
     * Only driving searches are issued, so this and the other non-driving result callbacks do
     * nothing.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    /**
     * An ambiguous address or an unfinished permission closes the dialog silently, and other
     * errors show a toast. Success draws the route and the markers.
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            if (roadLoading != null) {
                roadLoading.dismiss();
            }
        } else if (result.error == SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
            if (roadLoading != null) {
                roadLoading.dismiss();
            }
        } else if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mContext, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            if (roadLoading != null) {
                roadLoading.dismiss();
            }
        }

        // A separate check from the error chain above; it handles only NO_ERROR.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            try {
                // Any exception while drawing is caught, so the dialog below is still dismissed.
                MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaidumap, beginType, endType, Color.RED);
                // Only the first route line returned is drawn.
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
                // Markers are added after the overlay because calPosition cleared the map.
                initMarkerBottomData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (roadLoading != null) {
                roadLoading.dismiss();
            }
        }

    }
    /**
     * Load/unload markers go first, then the exception markers. The panel data, counts and
     * centring follow, all read from the presenter's lists.
     */
    private void initMarkerBottomData(){
        presenter.addLoadUnLoadMarker(orderAddresses);
        presenter.addMarkers();
        bottomLayout.setData(presenter.getTotalExcetpionLists());
        showCount();
        showCenter();

    }
    private void showCenter(){
        // At least two stops are needed. After an insertion, the first stop may be the towing
        // position.
        if(orderAddresses==null || orderAddresses.size()<=1){
            return ;
        }
        LatLng startPoint = new LatLng(orderAddresses.get(0).getLat(),
                orderAddresses.get(0).getLon());
        LatLng endPoint = new LatLng(orderAddresses.get(orderAddresses.size() - 1).getLat(),
                orderAddresses.get(orderAddresses.size() - 1).getLon());
        // Targets the first stop, with a zoom level that the presenter derives from the first and
        // last points.
        int zoom = presenter.getZoom(startPoint, endPoint);
        MapStatus mapStatus = new MapStatus.Builder()
                .target(startPoint)
                .zoom(zoom)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaidumap.setMapStatus(mapStatusUpdate);
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
        // Drops any pending message so the delayed search cannot run on a destroyed map.
        myHandler.removeCallbacksAndMessages(null);
        if (mSearch != null) {
            mSearch.destroy();
        }
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The MapView must receive the host's pause, resume and destroy calls to manage its
        // rendering.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


}
