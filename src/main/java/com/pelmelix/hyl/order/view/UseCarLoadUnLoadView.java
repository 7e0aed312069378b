/*
 * Keeps a short list of load or unload addresses for one order, shown in a RecyclerView through
 * UseCarLoadUnLoadAdapter, together with the extra price returned with each address. setClickType
 * must be called first to give the mode, the UseCarLineSelectView to read cities from, and the
 * request code. Tapping the add row then opens an address screen, and the host passes its result
 * Intent to addLoadUnLoadAdress. Deleting through the adapter removes the item, resets the price
 * for the current mode and notifies the LoadUnLoadDeleteListener.
 */
package com.pelmelix.hyl.order.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.presenter.UseCarLoadUnLoadAdapter;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.DividerItemDecoration;

import java.util.ArrayList;

public class UseCarLoadUnLoadView extends LinearLayout implements View.OnClickListener{

    /**
     * Mode values for clickType. They choose the label text, the type string sent to the address
     * screen, and which price a delete resets.
     */
    public static final int CLICK_TYPE_LOAD = 1;
    public static final int CLICK_TYPE_UNLOAD = 2;
    public static final int request_code_load = 1000;
    public static final int request_code_unload = 1001;
    private Activity mContext;
    private int clickType;
    private LinearLayout parentLayout;
    /**
     * The adapter is built on this list, so it is cleared and refilled in place, and every change
     * is followed by a notify call.
     */
    private ArrayList<AddNetAddressReq> showLists = new ArrayList<AddNetAddressReq>();
    private UseCarLoadUnLoadAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView loadUnLoadText;

    private UseCarLineSelectView selectView;

    private int request_code;
    private LoadUnLoadDeleteListener listener;

    /**
     * Extra prices from the latest address result for each mode; a delete or cleanData sets them
     * back to 0.
     */
    private double unloadPrice;
    private double loadPrice;

    public UseCarLoadUnLoadView(Context context) {
        super(context);
        initView(context);
    }

    public UseCarLoadUnLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UseCarLoadUnLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setDeleteListener(LoadUnLoadDeleteListener listener){
        this.listener = listener;
    }

    private void initView(Context context){
        mContext = (Activity)context;
        parentLayout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.activity_use_car_load_unload, this, false);
        addView(parentLayout);

        findViewById(R.id.ll_begin).setOnClickListener(this);
        mRecyclerView = (RecyclerView) parentLayout.findViewById(R.id.recyclerView);
        loadUnLoadText = (TextView)parentLayout.findViewById(R.id.tv_load_unload);
        initRecycler(context);
    }

    public void setClickType(UseCarLineSelectView lineSelectView, int clickType, int request_code){
        this.clickType = clickType;
        selectView = lineSelectView;
        this.request_code = request_code;
        
        showLoadUnLoadType();
    }
    
    private void showLoadUnLoadType(){
        if(this.clickType == CLICK_TYPE_LOAD){
            loadUnLoadText.setText("装");
        }else if(this.clickType == CLICK_TYPE_UNLOAD){
            loadUnLoadText.setText("卸");
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ll_begin){//添加装卸地址
            addLoadUnLoad();
        }
    }

    /**
     * The loadOrunLoad extra decides which price is overwritten. A missing morePrice gives 0.0,
     * and an unknown type changes neither price. The address is appended only when present, so a
     * result without one can still update a price.
     */
    public void addLoadUnLoadAdress(Intent data){

        AddNetAddressReq netAddressReq = (AddNetAddressReq)data.getSerializableExtra("netAddressBean");
        String type = data.getStringExtra("loadOrunLoad");
        if("load".equals(type)){
            loadPrice = data.getDoubleExtra("morePrice", 0.0);
        }else if("unload".equals(type)){
            unloadPrice = data.getDoubleExtra("morePrice", 0.0);
        }
        if(null != netAddressReq){
            notifiAdapter(netAddressReq);
        }
    }

    /**
     * Returns the list the adapter shows, not a copy.
     */
    public ArrayList<AddNetAddressReq> getLoadUnLoadLists(){
       return showLists;
    }

    public double getUnloadPrice() {
        return unloadPrice;
    }

    public void setUnloadPrice(double unloadPrice) {
        this.unloadPrice = unloadPrice;
    }


    public double getLoadPrice() {
        return loadPrice;
    }

    public void setLoadPrice(double loadPrice) {
        this.loadPrice = loadPrice;
    }


    public interface LoadUnLoadDeleteListener{
        public void delete();
    }



    private void initRecycler(Context context){
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        mAdapter = new UseCarLoadUnLoadAdapter(context, R.layout.activity_use_car_inflater_address, showLists);
        mRecyclerView.setAdapter(mAdapter);

        // The bounds check ignores positions that no longer exist. A successful delete zeroes the
        // price for the current mode, whichever item was removed.
        mAdapter.setDeleteListener(new UseCarLoadUnLoadAdapter.DeleteListener() {
            @Override
            public void delete(int position) {
                if(showLists.size() > position){
                    showLists.remove(position);
                    mAdapter.notifyDataSetChanged();
                    if(clickType == CLICK_TYPE_LOAD){
                        loadPrice = 0.0;
                    }else if(clickType == CLICK_TYPE_UNLOAD){
                        unloadPrice = 0.0;
                    }
                    if(null != listener){
                        listener.delete();
                    }
                }
            }
        });
    }

    /**
     * Requires selectView from setClickType. In unload mode the destination city is passed as the
     * start argument. Any mode other than load or unload skips the checks and passes a null city
     * and a null type.
     */
    private void addLoadUnLoad(){
        String start = null;
        String dest = null;
        String type = null;
        start = selectView.getFromName();
        dest = selectView.getToName();
        if(clickType == CLICK_TYPE_LOAD){
            if(toastSelect("装", start, dest)){
                return;
            }
            type = "load";
        }else if(clickType == CLICK_TYPE_UNLOAD){
            if(toastSelect("卸", start, dest)){
                return;
            }
            type = "unload";
            start = dest;
        }else{
            start = null;
        }

        OpenMeActivityManager.getInstance().openNetAddrssActivity(mContext,showLists, start, type, request_code, "1");
    }

    /**
     * Returns true, after showing a toast, when adding must stop: there is no departure city, no
     * arrival city, or two addresses are already present. For example, with one address listed the
     * check passes, and with two it stops.
     */
    private boolean toastSelect(String type, String start, String dest) {
        boolean isBegin = true;
        if(TextUtils.isEmpty(start)){
            ToastUtils.show(mContext, "请先选择出发城市");
        }else if(TextUtils.isEmpty(dest)){
            ToastUtils.show(mContext, "请先选择到达城市");
        }else if(showLists.size() >= 2){
            ToastUtils.show(mContext, "最多添加两个" + type + "货点");
        }else{
            isBegin = false;
        }
        return isBegin;
    }

    /**
     * The adapter's click type is refreshed on every add, so its rows follow the current mode.
     */
    private void notifiAdapter(AddNetAddressReq netAddressReq){
        showLists.add(netAddressReq);
        mAdapter.setClickType(clickType);
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Copies lists before clearing, so passing showLists itself does not empty the data before
     * addAll.
     */
    public void setAdatper(ArrayList<AddNetAddressReq> lists, int type) {
        clickType = type;
        ArrayList<AddNetAddressReq> copy = new ArrayList<AddNetAddressReq>(lists);
        if (null == showLists) {
            showLists = new ArrayList<AddNetAddressReq>();
        }else{
            showLists.clear();
        }
        showLists.addAll(copy);
        mAdapter.setClickType(type);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Empties the list and both prices, but keeps clickType, selectView and request_code.
     */
    public void cleanData(){
        if(null != showLists){
            showLists.clear();
        }
        unloadPrice = 0;
        loadPrice = 0;
        mAdapter.notifyDataSetChanged();
    }
}
