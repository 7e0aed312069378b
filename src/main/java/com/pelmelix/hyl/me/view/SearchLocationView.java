/*
 * Shows either the saved location history or place suggestions for a keyword in a city, resolving
 * each suggested place to an address before it is listed. search(city, keyword) loads the history
 * from LocationBeanService when the keyword is empty, and otherwise calls SuggestionSearch. The
 * suggestion listener, registered once in initView, starts a Timer that works through the
 * suggestions one at a time, reverse-geocodes each point and keeps only the places in mCityName.
 * The timer task and the geocoder callback share position, size, callBack and generation, and they
 * guard them by synchronizing on the view. View updates are posted through myHandler, and the
 * clear button deletes the history on a worker thread.
 */
package com.pelmelix.hyl.me.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.pelmelix.hyl.base.dbService.LocationBeanService;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.PoiAdapter;
import com.pelmelix.hyl.model.bean.LocationBean;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.view.hylview.EmptyLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchLocationView extends LinearLayout {

    /**
     * This is the list the adapter shows and that row taps index into. initData replaces it with
     * the service's list, and each suggestion result clears it and refills it.
     */
    private ArrayList<LocationBean> showLists = new ArrayList<>();
    private ListView mListView;
    private PoiAdapter mAdapter;
    private EmptyLayout emptyLayout;
    private TextView cleanText;
    private GeoCoder geoCoder;
    private SuggestionSearch suggestionSearch;
    private Activity mContext;

    private LocationBeanService service;
    /**
     * There is at most one timer per suggestion result, and it is cancelled when the next result
     * arrives or when its run over the suggestions finishes.
     */
    private Timer timer;
    /**
     * This is the city from the last search call, and reverse-geocoded suggestions are kept only
     * when their info.city equals it.
     */
    private String mCityName;
    private PoiOnItemClick listener;
    /**
     * This is the end mark of the suggestion loop, which finishes when position equals size. It is
     * the number of suggestions in the current result.
     */
    int size;
    /**
     * This is the index of the next suggestion to resolve. The timer advances it for suggestions
     * with no coordinates, and the geocoder callback advances it for the rest.
     */
    private int position = 0;

    /**
     * This is true when no reverse-geocode request is in flight, and the timer starts a new
     * request only then, so requests run strictly one after another.
     */
    private boolean callBack = true;

    /**
     * This counts suggestion results, so that work started for an earlier query is ignored.
     */
    private int generation = 0;

    public SearchLocationView(Context context) {
        super(context);
        initView(context);
    }

    public SearchLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setPoiOnItemClick(PoiOnItemClick listener) {
        this.listener = listener;
    }

    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the view. Message
     * 1 shows the current list, and message 2 runs after the history has been deleted, so it
     * empties the list and hides the clear button.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    showAdapter();
                    break;

                case 2:

                    showLists.clear();
                    cleanText.setVisibility(GONE);
                    showAdapter();

                    break;

            }

        }

    };

    private void initView(Context context) {
        mContext = (Activity) context;
        LinearLayout mLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_search_locaiton, this, false);
        addView(mLayout);
        mListView = (ListView) mLayout.findViewById(R.id.lv_like);
        emptyLayout = (EmptyLayout) mLayout.findViewById(R.id.ll_empty);
        cleanText = (TextView) mLayout.findViewById(R.id.tv_clean);

        mAdapter = new PoiAdapter(mContext);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (listener != null) {
                    // The position maps straight into showLists because this list has no header
                    // views.
                    listener.onItemClick(showLists.get(position));
                }

            }
        });

        geoCoder = GeoCoder.newInstance();
        suggestionSearch = SuggestionSearch.newInstance();
        // The suggestion listener is registered once here, and each later keyword search reuses
        // it.
        search();

        cleanText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (service == null) {
                    service = new LocationBeanService(mContext);
                }

                // The history is deleted off the view's thread, and the view is updated afterwards
                // through message 2 rather than from the worker thread.
                ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

                    @Override
                    public void run() {
                        service.removeAll(showLists);
                        Message message = new Message();
                        message.what = 2;
                        myHandler.sendMessage(message);
                    }
                });

            }
        });

    }

    /**
     * An empty keyword shows the history. Any other keyword hides the clear button and requests
     * suggestions, whose results arrive in the listener set up in search().
     */
    public void search(String cityName, String keyWorld) {
        mCityName = cityName;
        if (TextUtils.isEmpty(keyWorld)) {
            initData();
        } else {
            cleanText.setVisibility(GONE);
            suggestionSearch.requestSuggestion(new SuggestionSearchOption().city(cityName).keyword(keyWorld));
        }
    }

    public void initData() {
        if (service == null) {
            service = new LocationBeanService(mContext);
        }

        // The cast requires getLocationLists to return an ArrayList or null, and null is replaced
        // by an empty list.
        showLists = (ArrayList<LocationBean>) service.getLocationLists();
        if (showLists == null) {
            showLists = new ArrayList<LocationBean>();
        }
        if (showLists.size() > 0) {
            // The clear button is hidden again by message 2, after the history has been removed,
            // or when a keyword search starts.
            cleanText.setVisibility(VISIBLE);
        }
        showAdapter();
    }

    private void search() {

        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {

            @Override
            public void onGetSuggestionResult(SuggestionResult res) {
                // Each result increments generation, so timer ticks and geocode callbacks started
                // for an earlier result see a mismatch and stop. The walk state is reset and the
                // previous timer is cancelled.
                final int runGeneration;
                synchronized (SearchLocationView.this) {
                    generation++;
                    runGeneration = generation;
                    position = 0;
                    showLists.clear();
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }

                if (res != null) {
                    List<SuggestionResult.SuggestionInfo> lists = res.getAllSuggestions();

                    if (lists != null && lists.size() > 0) {
                        // size is the stop mark for the timer: the run ends on the tick where
                        // position reaches it.
                        size = lists.size();

                        // 逐条将联想结果的坐标反查为地址，全部完成后刷新列表
                        timer = new Timer();
                        // The task runs at once and then every 5 ms. For example, with 3
                        // suggestions where the second has no point, ticks start a request for 0
                        // and wait until its callback moves position to 1. The next tick skips 1
                        // and the one after starts 2. After that callback position is 3, so the
                        // next tick posts message 1 and stops the timer.
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {

                                synchronized (SearchLocationView.this) {
                                    // A tick from a timer whose result has been replaced does
                                    // nothing.
                                    if (runGeneration != generation) {
                                        return;
                                    }
                                    // While a request is in flight, callBack is false and position
                                    // is below size, so neither branch runs and the tick only
                                    // waits.
                                    if (position < size && callBack) {
                                        SuggestionResult.SuggestionInfo info = lists.get(position);
                                        LatLng resultLatLng = info.pt;
                                        callBack = false;
                                        if (resultLatLng != null) {
                                            latlngToAddress(resultLatLng, info);
                                        } else {
                                            callBack = true;
                                            position++;
                                        }
                                    } else if (position == size) {
                                        Message message = new Message();
                                        message.what = 1;
                                        myHandler.sendMessage(message);
                                        position = 0;
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }

                                    }
                                }

                            }
                        }, 0, 5);
                    } else {
                        // An empty suggestion list shows the empty state, because showLists was
                        // already cleared above.
                        Message message = new Message();
                        message.what = 1;
                        myHandler.sendMessage(message);
                    }
                }

            }
        };

        suggestionSearch.setOnGetSuggestionResultListener(listener);
    }

    /**
     * 地址显示适配器更新显示
     */

    public void showAdapter() {
        mAdapter.refreshAdapter(showLists);
        if (showLists == null || showLists.size() == 0) {
            mListView.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);
            emptyLayout.setResource(R.drawable.no_address, "暂无搜索结果");
        } else {
            mListView.setVisibility(VISIBLE);
            emptyLayout.setVisibility(GONE);
        }
    }

    /**
     * 坐标转化成地址，并在地址列表上显示
     */

    public void latlngToAddress(final LatLng latLng, final SuggestionResult.SuggestionInfo info) {
        // The generation is read when the request is issued, which happens inside the timer's
        // synchronized block, so the callback can tell whether a newer result has arrived since.
        final int requestGeneration = generation;
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

        // Each call installs a new listener on the shared geoCoder in place of the previous one,
        // capturing this call's info and latLng.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

                String address = null;
                if (result != null) {
                    address = result.getAddress();
                }
                LocationBean bean = new LocationBean();
                bean.setName(info.key);
                // When reverse geocoding gives no address, or an empty one, the suggestion's
                // district is used instead.
                if (TextUtils.isEmpty(address)) {
                    bean.setAddress(info.district);
                } else {
                    bean.setAddress(address);
                }

                if (latLng != null) {
                    bean.setLat(latLng.latitude);
                    bean.setLon(latLng.longitude);
                }

                String resultCity = info.city;
                synchronized (SearchLocationView.this) {
                    // A stale callback still sets callBack back to true, or the newer run's timer
                    // would never start a request. position is left alone because the newer result
                    // has already reset it.
                    if (requestGeneration != generation) {
                        callBack = true;
                        return;
                    }
                    // Only suggestions whose city exactly equals mCityName are listed. Either way,
                    // position moves on so the timer goes to the next suggestion.
                    if (!TextUtils.isEmpty(resultCity)) {
                        if (mCityName.equals(resultCity)) {
                            showLists.add(bean);
                        }
                    }
                    callBack = true;
                    position++;
                }
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }
        });
    }

    public interface PoiOnItemClick {
        void onItemClick(LocationBean locationBean);
    }

}
