/*
 * Shows and edits one child account, identified by the "uid" intent extra. onCreate builds the
 * list and its header, then fetches the account. The response fills the header's name, phone and
 * enabled checkbox, and appends the account's routes to showList for the adapter. Tapping a route
 * row toggles its status between "0" and "1". The submit button validates name and phone, collects
 * the line beans of every route marked "1" and sends them with the enabled state to the update
 * API. On success the screen posts an "addChildAccount" event and closes.
 */
package com.pelmelix.hyl.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmelix.hyl.api.me.GetChildAccountDetailsApi;
import com.pelmelix.hyl.api.me.UpdateChildUserApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.AddAccountAdapter;
import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.model.me.req.AddChildUserReq;
import com.pelmelix.hyl.model.me.req.GetChildAccountReq;
import com.pelmelix.hyl.model.me.rsp.GetChildAccountListRsp;
import com.pelmelix.hyl.model.me.rsp.GetChildAccountRsp;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AccountDetailsActivity extends MVPBaseActivity implements View.OnClickListener {
    private ListView listView;
    private Button subBtn;
    private AddAccountAdapter mAdapter;//  运送途径的适配器
    private ArrayList<OrderRouteBean> showList;// 城市的显示集合
    private TextView nameEdit,phoneEdit,statusText;
    private CheckBox checkBox;
    /**
     * Holds use_type_0 or use_type_1. It is set both from the fetched status and from the checkbox
     * listener, and submit sends it as the request status.
     */
    private String useType;
    private GetChildAccountRsp childUserBean;
    private String uid;
    private LoadingDialog loadingDialog;
    private LinearLayout parentLayout;

    /**
     * Status value sent for an enabled account; a checked box selects it.
     */
    public static final String use_type_0 ="0";

    /**
     * Status value sent for a disabled account; an unchecked box or a fetched status of "1"
     * selects it.
     */
    public static final String use_type_1 ="1";

    @Override
    protected int getContentView() {
        return R.layout.activity_account_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // The list must exist before initView hands it to the adapter; the adapter and submit
        // share this one instance.
        showList = new ArrayList<OrderRouteBean>();
        uid = getIntent().getStringExtra("uid");
        //  初始化views
        initView();
        //  初始化头布局
        initHeadView();
        //  初始化点击事件
        itemClick();
        // The fetch runs after the views exist, because onSuccess writes into the header views and
        // notifies the adapter.
        getData(uid);
    }

    private void getData(String uid) {
        GetChildAccountReq req = new GetChildAccountReq();
        req.setUid(uid);
        new GetChildAccountDetailsApi().request(req, new INetRequestCallBack<GetChildAccountRsp>() {
            @Override
            public void onSuccess(GetChildAccountRsp getChildAccountRsp) {
                childUserBean = getChildAccountRsp;
                if (childUserBean != null) {
                    initHeadData();
                    GetChildAccountListRsp list = childUserBean.getData();
                    if (list != null) {
                        ArrayList<OrderRouteBean> linesResp = list.getLinesResp();
                        if (linesResp != null && linesResp.size() > 0) {
                            // Rows are appended, not replaced; getData runs only once, from
                            // onCreate, so the list starts empty.
                            showList.addAll(linesResp);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onEnd() {
                parentLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        //  头布局ui操作
        TitleView titleview = (TitleView) findViewById(R.id.titleview);
        titleview.setMiddleTextView("账号详情");
        titleview.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        parentLayout= (LinearLayout) findViewById(R.id.ll_parent);
        listView = (ListView) findViewById(R.id.lv);
        subBtn = (Button) findViewById(R.id.btn_ok);
        subBtn.setOnClickListener(this);
        mAdapter = new AddAccountAdapter(AccountDetailsActivity.this, showList);
        listView.setAdapter(mAdapter);
    }

    /**
     * 添加点击事件
     */
    private void itemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header added in initHeadView takes list position 0, so list position 1 maps
                // to showList index 0.
                int pos = position - 1;
                // Status "0" becomes "1", and any other value, null included, becomes "0". A
                // status of "1" marks a route whose lines submit will send.
                if ("0".equals(showList.get(pos).getStatus())) {
                    showList.get(pos).setStatus("1");
                } else {
                    showList.get(pos).setStatus("0");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化listview的头布局
     */
    private void initHeadView() {
        LinearLayout headerView = (LinearLayout) getLayoutInflater().inflate(R.layout.account_details_head_view, null);
        // This header shifts every route row down by one list position, and itemClick makes up for
        // that.
        listView.addHeaderView(headerView);
        nameEdit = (TextView) headerView.findViewById(R.id.et_name);     //   姓名
        phoneEdit = (TextView) headerView.findViewById(R.id.et_phone);    //   手机号
        checkBox = (CheckBox) headerView.findViewById(R.id.checkbox);  //   状态
        statusText = (TextView) headerView.findViewById(R.id.et_status);//    状态文本框
        //  状态的点击事件
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This listener fires only on a change of checked state, so initHeadData also sets
                // useType and the label itself.
                if (isChecked) {
                    useType = use_type_0;
                    statusText.setText("已启用");
                } else {
                    useType = use_type_1;
                    statusText.setText("未启用");
                }
            }
        });
    }

    private void initHeadData() {
        if (childUserBean != null) {
            GetChildAccountListRsp bean = childUserBean.getData();
            if (bean != null) {
                nameEdit.setText(bean.getUserName());
                phoneEdit.setText(bean.getPhone());
                // Only a status of exactly "1" means disabled; "0", null or any other value shows
                // the account as enabled.
                if ("1".equals(bean.getStatus())) {
                    checkBox.setChecked(false);
                    useType = use_type_1;
                    statusText.setText("未启用");
                }else{
                    checkBox.setChecked(true);
                    useType = use_type_0;
                    statusText.setText("已启用");
                }
            }
        }
    }



    @Override
    public void onClick(View v) {
        // The checks run in order: name present, phone present, phone format. The first failure
        // shows a toast and returns before submit.
        if (v.getId() == R.id.btn_ok) { //  确认提交按钮
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(this, "请填写姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, "请填写手机号");
                return;
            }
            if (!PelmelixUtil.isMobile(phone)) {
                ToastUtils.show(this, "请填写正确手机号");
                return;
            }
            submit(name, phone);
        }
    }
    /**
     * 提交操作
     */
    private void submit(String name, String phone) {
        ArrayList<OrderRouteBean> pLists = new ArrayList<>();
        // Only routes with status "1" contribute, whether loaded that way or toggled. For each
        // one, the line beans of every linesInfo entry are appended, so one selected route with
        // two entries of three lines each adds six lines.
        for (int i = 0; i < showList.size(); i++) {
            OrderRouteBean orderRouteBean = showList.get(i);
            if("1".equals(orderRouteBean.getStatus())){
                ArrayList<NewRoutesInfo> linesInfo = orderRouteBean.getLinesInfo();
                for (int m = 0; m < linesInfo.size(); m++) {
                    pLists.addAll(linesInfo.get(m).getLineBeans());
                }
            }
        }
        AddChildUserReq req = new AddChildUserReq();
        req.setUserName(name);
        req.setPhone(phone);
        req.setLines(pLists);
        // The same uid that loaded the details identifies the account to update.
        req.setUid(uid);
        // useType is still null if neither initHeadData nor the checkbox has set it.
        req.setStatus(useType);
        // This dialog stays up until the update's onEnd dismisses it.
        loadingDialog = new LoadingDialog(AccountDetailsActivity.this);
        loadingDialog.show();
        new UpdateChildUserApi().request(req, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                ToastUtils.show(AccountDetailsActivity.this,"提交成功");
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setType("addChildAccount");
                // Subscribers on the default EventBus learn of the change through the type
                // "addChildAccount" before this screen closes.
                EventBus.getDefault().post(eventBusBean);
                finish();
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
