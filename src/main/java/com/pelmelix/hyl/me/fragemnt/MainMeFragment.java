/*
 * Shows the signed-in user's "me" page. The presenter loads user info when the page is created and
 * again on every resume, then calls back into displayData, displayAuthStatus and
 * displayContractStatus to fill the views. displayData stores the personal auth status in a field
 * that displayAuthStatus reads later, so displayData must run first. Click handlers open other
 * screens, and some of them are gated on the auth statuses in the presenter's cached UserInfoRsp.
 * Two of them fetch a page ticket and hand it to UserCenterFactory to open an SDK page, and
 * event-bus messages either reload the data or show the new-message dot.
 */
package com.pelmelix.hyl.me.fragemnt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.api.GetPageTicketApi;
import com.pelmelix.hyl.base.mvp.MVPBaseFragment;
import com.pelmelix.hyl.base.openActivity.manager.OpenOrderActivityManager;
import com.pelmelix.hyl.base.openActivity.manager.OpenPayActivityManager;
import com.pelmelix.hyl.base.utils.AuthUtil;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.base.utils.UserCenterFactory;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.IView.IMainMeView;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.activity.CompanyAuthActivity;
import com.pelmelix.hyl.me.activity.ExcptionActivity;
import com.pelmelix.hyl.me.activity.MyContractActivity;
import com.pelmelix.hyl.me.activity.MyScoreActivity;
import com.pelmelix.hyl.me.activity.NetAddressListActivity;
import com.pelmelix.hyl.me.activity.PersonalMessageActivity;
import com.pelmelix.hyl.me.activity.SelectOrderInvoiceActivity;
import com.pelmelix.hyl.me.activity.SettingActivity;
import com.pelmelix.hyl.me.activity.message.MessageActivity;
import com.pelmelix.hyl.me.presenter.MainMePresenter;
import com.pelmelix.hyl.model.bean.UserCenterH5Bean;
import com.pelmelix.hyl.model.rsp.GetPageTicketRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.CircleImageView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 主界面：我
 */
public class MainMeFragment extends MVPBaseFragment<IMainMeView, MainMePresenter> implements IMainMeView {

    /**
     * @ 变量定义
     */
    @BindView(R.id.iv_head) public CircleImageView headImage;  //头像
    @BindView(R.id.tv_nick_name) public TextView nameText;  //昵称
    @BindView(R.id.tv_company) public TextView companyText;//企业
    @BindView(R.id.tv_wallet) public TextView walletText;  //钱包余额
    @BindView(R.id.tv_score) public TextView scoreText;    //积分
    @BindView(R.id.tv_coupon) public TextView couponText;  //优惠劵

    @BindView(R.id.iv_auth) public ImageView authImage;
    @BindView(R.id.tv_auth) public TextView authText; //实名认证状态
    @BindView(R.id.iv_contract) public ImageView contractImage;
    @BindView(R.id.iv_new_message)public ImageView redImage; //是否显示新消息（红点）

    @BindView(R.id.ll_company) public LinearLayout companyLayout; //企业认证 状态的父布局
    @BindView(R.id.iv_company) public ImageView companyAuthImage;  //企业认证状态

    /**
     * Set only by displayData and read by displayAuthStatus. It stays null until the first
     * displayData call, and while it is null no status branch matches, so the auth views keep what
     * the layout gave them.
     */
    private String perAuthStauts;
    /**
     * Created in onCreate, so it exists before onActivityResult forwards results to it and before
     * any ticket request opens an SDK page.
     */
    private UserCenterFactory userCenterFactory;
    /**
     * Created in onCreateView. clickContract and clickInvoice use it for their
     * not-yet-authenticated paths.
     */
    private AuthUtil authUtil;
    /**
     * Points at the most recent dialog from getPageTicket. Each request dismisses its own dialog
     * through a local reference, not through this field.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected MainMePresenter createPresenter() {
        return new MainMePresenter();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_me, null);
        authUtil = new AuthUtil();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the factory is ready before any view callback or activity result can
        // reach it.
        initUserCenter();

    }

    @Override
    protected void main() {
        //请求网络 ，初始化界面
        mPresenter.onCreateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one, so the page requests user info from this
        // call as well as from main.
        mPresenter.getUserInfo();
    }

    /**
     *@ 初始化客户中心的一些框架
     */
    private void initUserCenter() {
        userCenterFactory = new UserCenterFactory();
        //设置实名认证回调
        userCenterFactory.setRealPersonCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String status) {
            }
        });
        //设置H5界面的点击事件回调监听
        userCenterFactory.setH5PageCallBack(new UserCenterFactory.UserCenterH5CallBack() {
            @Override
            public void getCallBackStatus(UserCenterH5Bean userCenterH5Bean) {
                // Comparing from the constant means a null action matches nothing and does
                // nothing.
                if ("quit".equals(userCenterH5Bean.getAction())) {
                    //如果是退出的话，就调用退出的接口
                    OwnerUtil.logout(getActivity());
                }
            }
        });
        //设置 内部页面的请求 都成功后的回调
        userCenterFactory.setNativeCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String value) {
            }
        });
    }

    /**
     * 展示数据
     */
    @Override
    public void displayData(UserInfoRsp userInfoRsp) {
        /*
         * 获取了 个人信息 设置给界面
         */
        String userName = userInfoRsp.getUserName();
        String companyName = userInfoRsp.getCompanyName();
        double usableBalance = userInfoRsp.getUsableBalance();
        String accountScore = userInfoRsp.getAccountScore();
        String couponNum = userInfoRsp.getCouponNum();
        String avatarUrl = userInfoRsp.getAvatarUrl();
        // Kept in a field because displayAuthStatus takes no argument and reads the status from
        // here.
        perAuthStauts = userInfoRsp.getPerAuthStatus();
        String companyAuthStatus = userInfoRsp.getCompanyAuthStatus();


        nameText.setText(userName);
        // An empty or null name hides the nickname view, and a non-empty name shows it again.
        if(TextUtils.isEmpty(userName)){
        	nameText.setVisibility( View.GONE );
        } else {
        	nameText.setVisibility( View.VISIBLE );
        }
        companyText.setText(companyName);
        // The balance is a double turned into text by String.valueOf, so 12.5 shows as "12.5" and
        // a whole 10 shows as "10.0".
        walletText.setText(String.valueOf(usableBalance));
        scoreText.setText(accountScore);
        couponText.setText(couponNum);
        //显示头像
        Glide.with(mContext).load(avatarUrl).placeholder(R.mipmap.head_default).into(headImage);
        //公司认证的状态
        company(companyAuthStatus);
    }
    /**
     *@ 公司认证状态图标
     */
    private void company(String companyAuthStatus) {
        // 0=未提交，1=已认证，2=认证中，3=认证失败，4=重新认证
        if ("0".equals(companyAuthStatus)) {
            companyAuthImage.setImageResource(R.mipmap.auth_un);//未提交
        } else if ("2".equals(companyAuthStatus)) {
            companyAuthImage.setImageResource(R.drawable.me_authing);//认证中
        } else if ("1".equals(companyAuthStatus)) {
            companyAuthImage.setImageResource(R.drawable.me_success);//以认证
        } else if ("3".equals(companyAuthStatus)) {
            companyAuthImage.setImageResource(R.drawable.me_fail);//认证失败
        } else if ("4".equals(companyAuthStatus)) {
            companyAuthImage.setImageResource(R.drawable.me_auth_again); //重新认证
        }

    }

    @Override
    public void displayAuthStatus() {
        // Uses the same code table as company. "1" is the only case with white text; the other
        // four use red. Any other value leaves the text, colour and icon unchanged.
        if ("0".equals(perAuthStauts)) {
            //0=未提交，1=已认证，2=认证中，3=失败，4=重新认证
            authImage.setImageResource(R.drawable.auth_ing);
            authText.setText("未认证 > ");
            authText.setTextColor(getResources().getColor(R.color.color_ff0000));
        } else if ("2".equals(perAuthStauts)) {
            authImage.setImageResource(R.drawable.auth_ing);
            authText.setText("认证中 > ");
            authText.setTextColor(getResources().getColor(R.color.color_ff0000));
        } else if ("1".equals(perAuthStauts)) {
            authImage.setImageResource(R.drawable.auth_success);
            authText.setText("已认证 > ");
            authText.setTextColor(getResources().getColor(R.color.color_ffffff));
        } else if ("3".equals(perAuthStauts)) {
            authText.setText("认证失败 > ");
            authImage.setImageResource(R.drawable.auth_fail);
            authText.setTextColor(getResources().getColor(R.color.color_ff0000));
        } else if ("4".equals(perAuthStauts)) {
            authText.setText("重新认证 > ");
            authImage.setImageResource(R.drawable.auth_fail);
            authText.setTextColor(getResources().getColor(R.color.color_ff0000));
        }

    }

    /**
     *@ 展示电子合同的状态
     */
    @Override
    public void displayContractStatus(UserInfoRsp userInfoRsp) {
    }

    @OnClick
    public void clickCompany (){
        //只有货主才进入企业认证
        if("OwnerOfCargo".equals( mPresenter.getUserInfoRsp().getUserType())){
            Intent intent = new Intent(mContext,CompanyAuthActivity.class);
            startActivity(intent);
        }
    }
    /**
     *@ 点击头像
     */
    @OnClick
    public void clickHead() {
        Intent intent = new Intent(mContext, PersonalMessageActivity.class);
        startActivity(intent);
    }

    /**
     *@ 点击了实名认证
     */
    @OnClick
    public void clickPersonalAuth() {
        // Business code "8" requests a ticket; the second argument is passed on as the SDK page
        // title.
        getPageTicket("8","我的资料");
    }


    /**
     *@ 点击了通知
     */
    @OnClick
    public void clickMessage() {
        // The dot is hidden on tap, and messageEvent shows it again when a "hasNewMessage" event
        // arrives.
        redImage.setVisibility(View.GONE);
        //跳转到消息界面
        Intent intent = new Intent(mContext, MessageActivity.class);
        startActivity(intent);
    }


    /**
     *@ 点击了钱包
     */
    @OnClick
    public void clickWallet() {
        //判断是否实名认证
        if ("1".equals(mPresenter.getUserInfoRsp().getPerAuthStatus())) {
            OpenPayActivityManager.getInstance().openWalletActivity(getActivity());
        } else {
            ToastUtils.show(mContext, "请先实名认证");
        }
    }

    /**
     *@ 点击了认证
     */
    @Override
    public void clickAuth() {
    }

    /**
     *@ 点击了积分
     */
    @OnClick
    public void clickScore() {
        Intent intent = new Intent(mContext, MyScoreActivity.class);
        startActivity(intent);
    }


    /**
     *@ 点击了优惠卷
     */
    @OnClick
    public void clickCoupon() {
        // Opening goes through the manager singleton with the fragment's context rather than
        // through an Intent built here.
        OpenOrderActivityManager.getInstance().openCouponActivity(mContext);
    }


    /**
     *@ 点击了我的订单列表
     */
    @OnClick
    public void clickMyOrderList() {
        OpenOrderActivityManager.getInstance().openHistoryOrderActivity(mContext);
    }

    @Override
    public void clickPayList() {

    }

    /**
     *@ 点击了常用地址
     */
    @OnClick
    public void clickAddress() {
        /**我的常用地址 调转到地址管理*/
        Intent intent2 = new Intent(mContext, NetAddressListActivity.class);
        // openType "2" is passed to NetAddressListActivity as a string extra.
        intent2.putExtra("openType", "2");
        startActivity(intent2);
    }

    /**
     *@ 点击了电子合同
     */
    @OnClick
    public void clickContract() {


        // The status is read from the presenter's UserInfoRsp, not from the perAuthStauts field,
        // which this local variable shadows.
        String perAuthStauts = mPresenter.getUserInfoRsp().getPerAuthStatus();
        String companyAuthStatus = mPresenter.getUserInfoRsp().getCompanyAuthStatus();
        // Personal status is checked first. If it is not "1", AuthUtil handles that status, and
        // its unAuth callback starts the same ticket flow as clickPersonalAuth. The company status
        // is checked only once the personal status is "1".
        if (!"1".equals(perAuthStauts)) {
            authUtil.personalAuth(perAuthStauts, mContext, new AuthUtil.UnAuthCallBack() {
                @Override
                public void unAuth() {
                    getPageTicket("8","我的资料");
                }
            });
        } else {
            if (!"1".equals(companyAuthStatus)) {
                // Unlike the personal path, no callback is passed, so this handler takes no
                // further action after AuthUtil.
                authUtil.companyAuth(companyAuthStatus, mContext);
            } else {
                //跳转到我的合同
                Intent intent = new Intent(mContext, MyContractActivity.class);
                // Reached only when the personal and company statuses are both "1".
                startActivity(intent);
            }
        }

    }


    /**
     *@ 点击了异常订单
     */
    @OnClick
    public void clickException() {
        Intent intent = new Intent(mContext, ExcptionActivity.class);
        startActivity(intent);
    }

    /**
     *@ 点击了发票和入口单据
     */
    @OnClick
    public void clickInvoice() {
        // Uses the same two-stage gate as clickContract, on fresh presenter values.
        String perAuthStauts = mPresenter.getUserInfoRsp().getPerAuthStatus();
        String companyAuthStatus = mPresenter.getUserInfoRsp().getCompanyAuthStatus();
        if (!"1".equals(perAuthStauts)) {
            authUtil.personalAuth(perAuthStauts, mContext, new AuthUtil.UnAuthCallBack() {
                @Override
                public void unAuth() {
                    getPageTicket("8","我的资料");
                }
            });
        } else {
            if (!"1".equals(companyAuthStatus)) {
                authUtil.companyAuth(companyAuthStatus, mContext);
            } else {
                //跳转到电子发票
                Intent intent = new Intent(mContext, SelectOrderInvoiceActivity.class);
                // Reached only when the personal and company statuses are both "1".
                startActivity(intent);
            }
        }

    }

    /**
     *@ 点击了账户管理
     */
    @OnClick
    public void clickUserManager() {

        /*
         * 注意：此处因为需要先去获取SDK 相关的ticket ,获取之后再去启动SDK 相关的内容
         * 因此，在启动SDK之前会进行等装圈处理 等会关闭
         */
        String businessCode = "3";
        // Business code "3" goes with the "账户管理" title; the loading dialog from getPageTicket
        // covers the ticket wait.
        getPageTicket(businessCode,"账户管理");

    }


    /**
     *@ 设置
     */
    @OnClick
    public void clickSetting() {
        Intent intent = new Intent(mContext, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void initViewTitle() {
    }

    @Override
    protected void messageEvent(EventBusBean messageBean) {
        super.messageEvent(messageBean);
        String action = messageBean.getType();
        // "alert" reloads user info, which refreshes the displayed data, and "hasNewMessage" shows
        // the dot. Any other type is handled only by the superclass.
        if ("alert".equals(action)) {
            mPresenter.getUserInfo();
        } else if ("hasNewMessage".equals(action)) {  //收到了新的推送
            redImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the factory so the pages it started receive their results. This
        // relies on initUserCenter having run in onCreate.
        userCenterFactory.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取SDK页面的ticket，成功后打开对应的SDK页面
     */
    private void getPageTicket(final String businessCode, final String message){

        // The dialog is shown before the request and is dismissed only in onEnd, through this
        // local reference.
        final LoadingDialog dialog = new LoadingDialog( getActivity());
        loadingDialog = dialog;
        dialog.show();
        new GetPageTicketApi().request(businessCode, new INetRequestCallBack<GetPageTicketRsp>() {
            @Override
            public void onSuccess(GetPageTicketRsp data) {
                String ticket = data.getTicket();
                // On success, the ticket, the title and the business code are passed together to
                // startSDKPage with the current activity.
                userCenterFactory.startSDKPage(getActivity(), ticket,message,businessCode);

            }

            @Override
            public void onEnd() {
                dialog.dismiss();
            }
        });

    }

}
