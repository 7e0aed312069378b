/*
 * Lets the user pick a vehicle type and then one of that type's lengths, and returns the chosen
 * length bean to the caller as an activity result. It reuses the cargo picker's layout and
 * presenter. The first grid lists the types from the OrderRouteBean passed in the Intent, and the
 * second lists the lengths of whichever type is checked. Checking a type refills the shared
 * lengthLists and may drop the stored length. Checking a length stores it in carTypeLengthBean,
 * which submit requires.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.CarLengthAdapter;
import com.pelmelix.hyl.order.adapter.CarTypeAdapter;
import com.pelmelix.hyl.order.presenter.CarGoodsInfoPresenter;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.HylGridView;

import java.util.ArrayList;

public class CarTypeLenghtSelectActivity extends MVPBaseActivity  implements View.OnClickListener{
    private CarTypeAdapter typeAdapter;
    private CarLengthAdapter lengthAdapter;

    @BindView(R.id.gridview)
    public HylGridView gridView;
    @BindView(R.id.gridview2)
    public HylGridView gridView2;
    @BindView(R.id.tv_title)
    public TextView titleView;
    @BindView(R.id.tv_gridview1)
    public TextView grid1Text;
    @BindView(R.id.tv_gridview2)
    public TextView grid2Text;
    @BindView(R.id.et_volume)
    public EditText volumeEdit;
    @BindView(R.id.ll_volume)
    public LinearLayout volumeLayout;

    /**
     * orderRouteBean holds the caller's types. carTypeLengthBean is the picked length: null until
     * one is checked, and null again after switching to a type whose lengths lack it.
     */
    private OrderRouteBean orderRouteBean,carTypeLengthBean;
    private ArrayList<NewRoutesInfo> carTypeLists;
    /**
     * Created once and handed to the length adapter, so the type listener refills this same list
     * in place. A newly assigned list would not reach the adapter.
     */
    private ArrayList<OrderRouteBean> lengthLists=new ArrayList<>();

    @Override
    protected int getContentView() {

        return R.layout.activity_car_goods_info_select;
    }

    @Override
    protected CarGoodsInfoPresenter createPresenter() {
        return new CarGoodsInfoPresenter();
    }

    @Override
    protected void onCreate() {
        findViewById(R.id.ll_parent).setOnClickListener(this);
        findViewById(R.id.iv_finish).setOnClickListener(this);
        initBtn();
        initView();
    }
    private void initView(){
        orderRouteBean= (OrderRouteBean)getIntent().getSerializableExtra("orderRouteBean");
        titleView.setText("车型/车长");
        grid1Text.setText("车型");
        grid2Text.setText("车长(米)");
        gridView.setNumColumns(4);
        gridView2.setNumColumns(4);
        showCarType();
        showCarLength();
    }

    /**
     * With no orderRouteBean both adapters stay null and the grids stay empty, so neither listener
     * can fire. The length grid starts empty until a type is checked.
     */
    private void showCarType() {

        if(orderRouteBean!=null){
            carTypeLists=orderRouteBean.getLinesInfo();
            typeAdapter = new CarTypeAdapter(CarTypeLenghtSelectActivity.this, carTypeLists, vehicleListener);
            gridView.setAdapter(typeAdapter);
            lengthAdapter = new CarLengthAdapter(CarTypeLenghtSelectActivity.this, lengthLists, lengthListener);
            gridView2.setAdapter(lengthAdapter);
        }

    }
    private void showCarLength(){

    }
    private void initBtn() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PelmelixUtil.hideKeyboard(CarTypeLenghtSelectActivity.this);

                    // Only a length is required, and the result carries that bean alone, not the
                    // checked type.
                    if (carTypeLengthBean == null) {
                        ToastUtils.show(CarTypeLenghtSelectActivity.this, "请选择车型车长");
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("carTypeLengthBean", carTypeLengthBean);
                    setResult(RESULT_OK, intent);
                    finish();
            }
        });
    }

    /**
     * Tapping the outer area or the close icon finishes without setResult, so the caller gets
     * RESULT_CANCELED.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_parent) {
            PelmelixUtil.hideKeyboard(CarTypeLenghtSelectActivity.this);
            finish();
        } else if (v.getId() == R.id.iv_finish) {
            PelmelixUtil.hideKeyboard(CarTypeLenghtSelectActivity.this);
            finish();
        }
    }


    /**
     * Re-tapping the checked type keeps it checked and rebuilds the same length list. There is no
     * toggle-off as in the cargo picker.
     */
    CarTypeAdapter.CheckListener vehicleListener = new CarTypeAdapter.CheckListener() {
        @Override
        public void onChecked(int position) {
                // Checks only the tapped type and swaps the length grid to its line beans. A
                // length picked under another type is unchecked and dropped from carTypeLengthBean.
                for (int i = 0; i < carTypeLists.size(); i++) {
                    NewRoutesInfo beans = carTypeLists.get(i);
                    if (i == position) {
                        beans.setCheck(true);
                        //切换车型，车长也需要切换
                        lengthLists.clear();
                        lengthLists.addAll(beans.getLineBeans());
                        // Example: with length x picked under type A, tapping type B whose line
                        // beans lack x unchecks x and clears carTypeLengthBean. If B's list
                        // contains x by equals, x stays picked.
                        if (carTypeLengthBean != null && !lengthLists.contains(carTypeLengthBean)) {
                            carTypeLengthBean.setCheck(false);
                            carTypeLengthBean = null;
                        }
                        lengthAdapter.notifyDataSetChanged();
                    } else {
                        beans.setCheck(false);
                    }
                }

            typeAdapter.notifyDataSetChanged();
        }
    };
    //车长点击事件
   CarLengthAdapter.CheckListener lengthListener = new CarLengthAdapter.CheckListener() {
        @Override
        public void onChecked(int position) {
            // Tapping a length always checks it, even if it is already checked. The pick can only
            // be cleared by switching to a type that lacks it.
            for (int i = 0; i <lengthLists.size(); i++) {

                OrderRouteBean beans = lengthLists.get(i);
                if (i == position) {
                    beans.setCheck(true);
                    carTypeLengthBean=beans;
                } else {
                    beans.setCheck(false);
                }
            }
            lengthAdapter.notifyDataSetChanged();
        }
    };

}
