/*
 * Lets the user pick a cargo type from a grid and type in a weight and a volume, then returns the
 * three to the caller as an activity result. onCreate wires the buttons and reads the previous
 * choices from the launching Intent. It then loads the base dictionary on a worker thread, which
 * posts the result back as message 1 so that handle can fill the views on the UI thread. The
 * chosen type lives in typeCargo: the grid's check listener sets it and submit reads it. The form
 * is filled and submitted only when openType is open_type_0.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmelix.hyl.base.dbService.BaseInfoService;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.order.bean.CargoBean;
import com.pelmelix.hyl.model.rsp.BaseDictionaryRsp;
import com.pelmelix.hyl.order.IView.ICarGoodsInfoView;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.CarGoodsInfoSelectAdapter;
import com.pelmelix.hyl.order.presenter.CarGoodsInfoPresenter;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.HylGridView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Serves as its own view for CarGoodsInfoPresenter and as the click listener for the outer area
 * and the close icon.
 */
public class CarGoodsInfoSelectActivity extends MVPBaseActivity<ICarGoodsInfoView, CarGoodsInfoPresenter> implements View.OnClickListener, ICarGoodsInfoView {
    private CarGoodsInfoSelectAdapter typeAdapter, weightAdapter;
    private ArrayList<CargoBean> typeLists, weightLists;
    /**
     * Current cargo type choice, or null when none is checked. It starts as the caller's previous
     * choice.
     */
    private CargoBean typeCargo;
    private String weightCargo, volume;
    /**
     * Mode taken from the "openType" extra. It is -1 when the extra is absent, which matches no
     * mode.
     */
    private int openType;
    public static final int open_type_0 = 0;
    public static final int open_type_1 = 1;

    @BindView(R.id.gridview)
    public HylGridView gridView;
    @BindView(R.id.ll_weight)
    public LinearLayout weightLayout;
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
    @BindView(R.id.et_weight)
    public EditText weightEdit;
    @BindView(R.id.ll_volume)
    public LinearLayout volumeLayout;

    @Override
    public void initViewTitle() {

    }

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
        getIntentData();
        getBaseDictionary();
        // The second grid stays hidden, because weight is typed into weightEdit rather than
        // picked.
        gridView2.setVisibility(View.GONE);
        weightLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        openType = intent.getIntExtra("openType", -1);
        typeCargo = (CargoBean) intent.getSerializableExtra("typeCargo");
        weightCargo = intent.getStringExtra("weightCargo");
        volume = intent.getStringExtra("volume");
    }

    @Override
    public void getBaseDictionary() {

        // The dictionary is read off the UI thread. The result, possibly null, travels back
        // through myHandler as msg.what 1.
        ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
            @Override
            public void run() {
                BaseInfoService service = new BaseInfoService(CarGoodsInfoSelectActivity.this);
                BaseDictionaryRsp rsp = service.getBaseInfo();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = rsp;
                myHandler.sendMessage(msg);
            }
        });
    }

    /**
     * A null reply is swapped for an empty one, so the check below shows the error toast instead
     * of failing. Both the type and weight lists must be non-empty, although only the type list
     * feeds a grid here.
     */
    private void typeOfView(BaseDictionaryRsp rsp) {
        if (rsp == null)
            rsp = new BaseDictionaryRsp();
        typeLists = rsp.getCargoType();
        weightLists = rsp.getCargoWeight();

        if (typeLists == null || typeLists.size() == 0 || weightLists == null || weightLists.size() == 0) {
            ToastUtils.show(this, "数据有误");
        } else {
            // Any other openType leaves the titles, edits and grid unfilled.
            if (openType == open_type_0) {
                volumeLayout.setVisibility(View.VISIBLE);
                volumeEdit.setText(volume);
                titleView.setText("货物类型/重量/体积");
                grid1Text.setText("货物类型");
                grid2Text.setText("货物重量(吨)");
                showType();
                weightEdit.setText(weightCargo);
            }
        }
    }

    /**
     * Pre-checks the first dictionary entry whose id equals the incoming typeCargo's id, so
     * matching is by id, not by object. If that id is empty or nothing matches, no box is checked,
     * but typeCargo keeps its value and submit still passes its type check.
     */
    private void showType() {

        if (typeCargo != null) {
            String typeCargoId = typeCargo.getId();
            for (CargoBean t : typeLists) {//勾选货物类型
                String id = t.getId();
                if (!TextUtils.isEmpty(typeCargoId) && typeCargoId.equals(id)) {
                    t.setCheck(true);
                    break;
                }
            }

        }
        gridView.setNumColumns(4);
        typeAdapter = new CarGoodsInfoSelectAdapter(CarGoodsInfoSelectActivity.this, typeLists, checkListener);
        gridView.setAdapter(typeAdapter);
    }

    private void initBtn() {
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PelmelixUtil.hideKeyboard(CarGoodsInfoSelectActivity.this);
                // Outside open_type_0 the submit button does nothing. Checks run in the order
                // type, weight, volume, and the first failure shows a toast and keeps the screen
                // open. Values are trimmed but not parsed, so any non-empty text passes.
                if (openType == open_type_0) {
                    volume = volumeEdit.getText().toString().trim();
                    weightCargo = weightEdit.getText().toString().trim();
                    if (typeCargo == null) {
                        ToastUtils.show(CarGoodsInfoSelectActivity.this, "请选择车辆类型");
                        return;
                    }
                    if (TextUtils.isEmpty(weightCargo)) {
                        ToastUtils.show(CarGoodsInfoSelectActivity.this, "请填写重量");
                        return;
                    }

                    if (TextUtils.isEmpty(volume)) {
                        ToastUtils.show(CarGoodsInfoSelectActivity.this, "请填写体积");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("typeCargo", typeCargo);
                    intent.putExtra("weightCargo", weightCargo);
                    intent.putExtra("volume", volume);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Tapping the outer area or the close icon finishes without calling setResult, so the caller
     * gets RESULT_CANCELED and no data.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_parent) {
            PelmelixUtil.hideKeyboard(CarGoodsInfoSelectActivity.this);
            finish();
        } else if (v.getId() == R.id.iv_finish) {
            PelmelixUtil.hideKeyboard(CarGoodsInfoSelectActivity.this);
            finish();
        }
    }


    /**
     * Keeps at most one type checked and keeps typeCargo in step with it. With A checked, tapping
     * B at position 1 unchecks A, checks B and sets typeCargo to B. Tapping B again unchecks it
     * and sets typeCargo to null.
     */
    CarGoodsInfoSelectAdapter.CheckListener checkListener = new CarGoodsInfoSelectAdapter.CheckListener() {
        @Override
        public void onChecked(int position) {

            for (int i = 0; i < typeLists.size(); i++) {

                CargoBean t = typeLists.get(i);
                if (i == position) {
                    if (t.isCheck()) {
                        typeCargo = null;
                    } else {
                        typeCargo = typeLists.get(position);
                    }
                    t.setCheck(!t.isCheck());
                } else {
                    t.setCheck(false);
                }
            }

            typeAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Receives the dictionary posted by getBaseDictionary. Messages with other what values are
     * ignored.
     */
    @Override
    protected void handle(Message msg) {
        if (msg.what == 1) {
            BaseDictionaryRsp rsp = (BaseDictionaryRsp) msg.obj;
            typeOfView(rsp);
        }

    }
}
