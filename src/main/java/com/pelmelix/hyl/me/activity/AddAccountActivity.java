/*
 * Adds a sub-account, using a ListView of the user's routes under a header view that holds name,
 * phone and SMS-code inputs. On create the routes are fetched into showList, and each row tap
 * toggles that route's status between "0" and "1". On submit the inputs are validated, the line
 * beans of every route with status "1" are gathered into an AddChildUserReq, and the request is
 * sent. On success an "addChildAccount" EventBus event is posted and the screen closes. showList
 * is the one list shared by the adapter, the row-click handler and submit.
 */
package com.pelmelix.hyl.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelmelix.hyl.api.GetSmsCodeApi;
import com.pelmelix.hyl.api.me.AddChildUserApi;
import com.pelmelix.hyl.api.me.GetUserRoutesApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.AddAccountAdapter;
import com.pelmelix.hyl.model.me.bean.NewRoutesInfo;
import com.pelmelix.hyl.model.me.req.AddChildUserReq;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.model.rsp.GetSmsRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.GetSmsLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAccountActivity extends MVPBaseActivity implements View.OnClickListener {

    /**
     * Both inputs live in the list header and are assigned in initHeadView, so they are null
     * before onCreate has run.
     */
    private EditText nameEdit;
    private EditText phoneEdit;

    private GetSmsLayout getSmsLayout;
    /**
     * The same instance is handed to the adapter, so changing it and calling notifyDataSetChanged
     * is what redraws the rows.
     */
    private ArrayList<OrderRouteBean> showList;

    private LoadingDialog loadingDialog;
    public ListView listView;
    private AddAccountAdapter mAdapter;
    /**
     * Shown only when the route request ends, in getRoutes' onEnd.
     */
    public Button subBtn;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_account;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // Must exist before initView, because the adapter is built around this exact list.
        showList = new ArrayList<>();
        // initView assigns listView, which initHeadView and itemClick both use, so it has to run
        // first.
        initView();
        initHeadView();
        itemClick();
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("添加子账号");

        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        listView = (ListView) findViewById(R.id.lv);
        subBtn = (Button) findViewById(R.id.btn_ok);
        subBtn.setOnClickListener(this);

        mAdapter = new AddAccountAdapter(this, showList);
        listView.setAdapter(mAdapter);

        getRoutes();
    }

    private void itemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //减去头部视图
                int pos = position - 1;
                // The header occupies position 0, so row n of showList sits at position n+1
                // (position 1 gives pos 0); a tap on the header gives pos -1 and is ignored.
                if (pos < 0) {
                    return;
                }
                // "0" flips to "1", and every other value, including null, becomes "0"; for
                // example, a route with status null becomes unselected on its first tap.
                if ("0".equals(showList.get(pos).getStatus())) {
                    showList.get(pos).setStatus("1");
                } else {
                    showList.get(pos).setStatus("0");
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initHeadView() {
        LinearLayout headView = (LinearLayout) getLayoutInflater().inflate(R.layout.add_account_head_view, null);
        listView.addHeaderView(headView);

        nameEdit = (EditText) headView.findViewById(R.id.et_name);
        phoneEdit = (EditText) headView.findViewById(R.id.et_phone);

        getSmsLayout = (GetSmsLayout) headView.findViewById(R.id.ll_get_sms);

        // Hands the phone input to the layout, which supplies the phone string passed to
        // onSendClick.
        getSmsLayout.sendMsg(phoneEdit);
        getSmsLayout.setSendMsgClickListener(new GetSmsLayout.SendMsgClickListener() {
            @Override
            public void onSendClick(String phone) {
                loadingDialog = new LoadingDialog(AddAccountActivity.this);
                loadingDialog.show();
                // The type argument is "3" here, whereas the cancellation flow passes "0" to the
                // same API.
                new GetSmsCodeApi().request(phone, "3", new INetRequestCallBack<GetSmsRsp>() {
                    @Override
                    public void onSuccess(GetSmsRsp result) {
                        // The countdown starts only after the server accepts the send; onEnd
                        // removes the loading dialog on both outcomes.
                        getSmsLayout.startTimer();
                    }

                    @Override
                    public void onEnd() {
                        loadingDialog.dismiss();
                    }
                });
            }
        });

    }


    @Override
    public void onClick(View v) {
        // The checks run in a fixed order (name, phone present, phone format, code) and stop at
        // the first failure; with both name and phone empty, only "请填写姓名" is shown.
        if (v.getId() == R.id.btn_ok) {
            String userName = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            String verifyCode = getSmsLayout.getSmsCode();

            if (TextUtils.isEmpty(userName)){
                ToastUtils.show(this,"请填写姓名");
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

            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.show(this, "请填写验证码");
                return;
            }

            submit(userName, phone, verifyCode);
        }
    }

    private void getRoutes() {
        GetUserRoutesApi api = new GetUserRoutesApi();
        api.request(new PelmelixRequest.NetRsponseListListener<OrderRouteBean>() {
            @Override
            public void onSuccessful(List<OrderRouteBean> objList) {
                // Appends rather than replaces, which is correct because getRoutes is called only
                // once, from initView.
                showList.addAll(objList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onErrorStatus(String statusCode, String failMessage) {

            }

            @Override
            public void onEnd() {
                subBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 提交
     *
     * @param userName
     * @param phone
     * @param validateCode
     */
    private void submit(String userName, String phone, String validateCode) {
        // Flattens the selection: for each route with status "1", every line bean of each of its
        // NewRoutesInfo entries is added. A selected route whose two infos hold 2 and 3 lines
        // contributes 5. With nothing selected, an empty list is sent.
        ArrayList<OrderRouteBean> lineBeans = new ArrayList<>();
        for (int i = 0; i < showList.size(); i++) {
            OrderRouteBean orderRouteBean = showList.get(i);
            if ("1".equals(orderRouteBean.getStatus())) {
                ArrayList<NewRoutesInfo> pinfos = orderRouteBean.getLinesInfo();
                for (int j = 0; j < pinfos.size(); j++) {
                    lineBeans.addAll(pinfos.get(j).getLineBeans());
                }
            }
        }

        AddChildUserReq req = new AddChildUserReq();
        req.setPhone(phone);
        req.setUserName(userName);
        req.setValidateCode(validateCode);
        req.setLines(lineBeans);


        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        AddChildUserApi api = new AddChildUserApi();
        api.request(req, new INetRequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show(AddAccountActivity.this, "添加成功");
                // Other EventBus subscribers can match on the "addChildAccount" type to react to
                // the new account.
                EventBusBean busBean = new EventBusBean();
                busBean.setType("addChildAccount");
                EventBus.getDefault().post(busBean);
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
        // Stops the header's SMS countdown when the screen is destroyed.
        super.onDestroy();
        if (getSmsLayout != null) {
            getSmsLayout.destroyTimer();
        }
    }
}
