/*
 * Shows the current user's child accounts in a pull-to-refresh list, where one bottom button
 * drives two flows. In normal mode, tapping a row opens that account's details. The button adds a
 * child account once the count limit and the personal and company auth checks pass. Tapping the
 * title's right text switches the list to single-choice mode; the button then leads, through a
 * confirm dialog, to the owner-change screen with the chosen row. showUpdate and itemClickPosition
 * are the state that the row listener and the button handler share. The list reloads on head
 * refresh and when an "addChildAccount" bus event arrives.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.api.GetPageTicketApi;
import com.pelmelix.hyl.api.me.ListChildUserApi;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.AuthUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.utils.UserCenterFactory;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.AuthAccountAdapter;
import com.pelmelix.hyl.model.me.bean.ChildUserBean;
import com.pelmelix.hyl.model.me.rsp.ListChildUserRsp;
import com.pelmelix.hyl.model.rsp.GetPageTicketRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

public class AuthAccountListActivity extends PullRefreshRecyclerViewActivity implements View.OnClickListener{

    /**
     * This is the same list object handed to the adapter, so it is changed in place with
     * clear/addAll; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<ChildUserBean> showLists=new ArrayList<>();
    private ListChildUserApi mGetListApi;
    private AuthAccountAdapter mAdapter;
    private Button addBtn;
    /**
     * Set to true only by the title's right click, and nothing in this class sets it back, so
     * select mode lasts until the activity finishes.
     */
    private boolean showUpdate;
    
    /**
     * -1 means no row has been chosen in select mode; onClick checks for it before using it as an
     * index into showLists.
     */
    private int itemClickPosition=-1;
    private UserCenterFactory userCenterFactory;

    private LoadingDialog loadingDialog;
    private UserInfoRsp userInfoRsp;
    private String userType;
    private AuthUtil authUtil;
    private HylAlertDialog.Builder hylDialog;
    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("账号管理");
        titleView.setRightTextView("变更主账号");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                //变更主账号
                showUpdate=true;
                mAdapter.showUpdate(showUpdate);
                mAdapter.notifyDataSetChanged();
                addBtn.setText("下一步");
            }
        });
    }

    @Override
    protected void main() {
        // setAdapter must run before onHeadRefresh, because the list callback calls
        // mAdapter.notifyDataSetChanged.
        listView(true);
        setAdapter();
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        // userType is read once here, so the owner check in the confirm dialog uses the value
        // stored when the screen opened.
        userType =userInfoRsp.getUserType();
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_list_bottom_btn,null);
        addBtn = (Button) linearLayout.findViewById(R.id.btn_bottom);
        addBtn.setOnClickListener(this);
        addBtn.setText("添加子账号");
        bottomLayout.addView(linearLayout);
        bottomLayout.setVisibility(View.VISIBLE);

        // authUtil and userCenterFactory are created after this, which works because only click
        // handlers and getPageTicket use them.
        onHeadRefresh();

        authUtil = new AuthUtil();


        userCenterFactory = new UserCenterFactory();
        userCenterFactory.setRealPersonCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String resultStr) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onHeadRefresh() {
        pullRefreshLayout.setRefreshing(true);
        getAuthList();
    }

    /**
     * The whole list comes from a single request, so a footer pull has nothing more to load.
     */
    @Override
    protected void onFootRefresh() {

    }

    private void setAdapter(){
        mAdapter = new AuthAccountAdapter(this,
                R.layout.activity_auth_account_item, showLists);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int positon) {
                // In select mode exactly the tapped row is checked. For example, tapping position
                // 2 of 4 sets row 2 true and rows 0, 1 and 3 false, and stores 2 for the button
                // handler.
                if(showUpdate){
                    itemClickPosition=positon;
                    for(int i=0;i<showLists.size();i++){
                        if(positon==i){
                            showLists.get(i).setOwnerCheck(true);
                        }else{
                            showLists.get(i).setOwnerCheck(false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }else{
                    // In normal mode the row's uid is passed as the "uid" extra to the details
                    // screen.
                    ChildUserBean childUserBean = showLists.get(positon);
                    Intent intent = new Intent(AuthAccountListActivity.this, AccountDetailsActivity.class);
                    intent.putExtra("uid", childUserBean.getUid());
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int positon) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bottom) {
            if(showUpdate){
                //变更主账号下一步
                if(showLists==null||showLists.size()==0){
                    ToastUtils.show(AuthAccountListActivity.this,"请先添加子账号");
                }else{
                    // A non-empty list is not enough; a row must also have been tapped in select
                    // mode.
                    if(itemClickPosition==-1){
                        ToastUtils.show(AuthAccountListActivity.this,"请选择子账户");
                    }else{
                        hylDialog = new HylAlertDialog.Builder(this);
                        hylDialog.setTitle("确定将该子账号升级为主账号吗?")
                                .setShowLeft(true)
                                .setClickListner(new HylAlertDialog.DialogClickListner() {
                                    @Override
                                    public void onLeftClick() {

                                    }

                                    @Override
                                    public void onRightClick() {
                                        // Checked only when the dialog is confirmed: any user type
                                        // other than "OwnerOfCargo" gets a toast, and no screen
                                        // opens.
                                        if(!"OwnerOfCargo".equals(userType)){
                                            ToastUtils.show(AuthAccountListActivity.this,"非货主不能变更账户");
                                        }else{
                                            Intent intent = new Intent(AuthAccountListActivity.this,AuthChangeActivity.class);
                                            // AuthChangeActivity reads this bean back with
                                            // getSerializableExtra under the same "childUserBean"
                                            // key.
                                            intent.putExtra("childUserBean", showLists.get(itemClickPosition));
                                            startActivity(intent);
                                        }
                                    }
                                }).build();
                    }
                }

            }else{
                //添加子账号
                //最多10个
                if(showLists!=null&&showLists.size()>=10){
                    // Ten or more rows already loaded blocks adding; the limit counts only what
                    // the last refresh returned.
                    ToastUtils.show(AuthAccountListActivity.this,"最多添加10个子账号");
                }else{
                    //是否完善资料
                    String personalAuth = SharedPreferencesUtil.getUserInfo().getPerAuthStatus();
                    String companyAuth = SharedPreferencesUtil.getUserInfo().getCompanyAuthStatus();
                    // Personal auth must equal "1" before company auth is looked at, and only when
                    // both are "1" does the add screen open. If personal auth is not done and
                    // AuthUtil reports it through unAuth, the user-center page "8" is opened
                    // through getPageTicket.
                    if(!"1".equals(personalAuth)){
                        authUtil.personalAuth(personalAuth, this, new AuthUtil.UnAuthCallBack() {
                            @Override
                            public void unAuth() {
                                getPageTicket("8","我的资料");
                            }
                        });
                    }else if (!"1".equals(companyAuth)){
                        authUtil.companyAuth(companyAuth, this);
                    }else{
                        startActivity(new Intent(this,AddAccountActivity.class));
                    }
                }

            }

        }
    }

    /*获取列表数据*/
    private void getAuthList(){
        mGetListApi = new ListChildUserApi();
        mGetListApi.request(new INetRequestCallBack<ListChildUserRsp>() {
            @Override
            public void onSuccess(ListChildUserRsp result) {
                // The rows are replaced only when the reply has at least one item; a null or empty
                // reply keeps the previous rows, so the no-data view appears only while showLists
                // is still empty.
                if(result!=null&&result.getData()!=null&&result.getData().size()>0){
                    showLists.clear();
                    showLists.addAll(result.getData());
                    mAdapter.notifyDataSetChanged();
                }

                if(showLists==null||showLists.size()==0){
                    //没有数据
                    noData("暂无账号授权",R.mipmap.no_auth);
                }else{
                    hasData();
                }
            }

            @Override
            public void onEnd() {
                // Stops the spinner that onHeadRefresh started and resets the footer state.
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }

    @Override
    protected void messageEvent(EventBusBean busBean) {
        super.messageEvent(busBean);
        // Any other event type only reaches the superclass handler.
        if("addChildAccount".equals(busBean.getType())){
            getAuthList();
        }
    }
    /**
     * Shows a loading dialog, fetches a ticket for pageNum, and opens the user-center SDK page
     * with that ticket, the title and the same pageNum. The dialog is closed in onEnd. It relies
     * on userCenterFactory having been created in main.
     */
    public void getPageTicket(final String pageNum, final String title) {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        GetPageTicketApi getPageTicketApi = new GetPageTicketApi();
        getPageTicketApi.request(pageNum, new INetRequestCallBack<GetPageTicketRsp>() {
            @Override
            public void onSuccess(GetPageTicketRsp result) {
                String pageTicket = result.getTicket();
                userCenterFactory.startSDKPage(AuthAccountListActivity.this, pageTicket, title, pageNum);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }
}
