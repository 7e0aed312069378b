/*
 * Runs the main screen with three tabs. createFragment builds the order, web-page and profile
 * fragments, and initFindCarFragment gives the web fragment the stored H5 address and fixes the
 * fragment order in mFragments. Checking a bottom radio button shows the fragment at the matching
 * index and sets the title bar's visibility. locationPression starts LocationService when location
 * permission is already held or later granted. Activity results go to the presenter and then to
 * the profile fragment. Back opens an exit confirmation, and a user-center H5 callback whose
 * action is quit logs the owner out.
 */
package com.pelmelix.hyl.owner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.pelmelix.hyl.base.activity.HylMoreFragmentActivity;
import com.pelmelix.hyl.base.fragment.WebViewFragment;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.IPermissionListener;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.utils.UserCenterFactory;
import com.pelmelix.hyl.base.view.LogoutDialog;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.me.fragemnt.MainMeFragment;
import com.pelmelix.hyl.model.bean.H5AddressBean;
import com.pelmelix.hyl.model.bean.UserCenterH5Bean;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.order.fragment.MainOrderFragment;
import com.pelmelix.hyl.owner.IView.IMainView;
import com.pelmelix.hyl.owner.R;
import com.pelmelix.hyl.owner.presenter.MainPresenter;
import com.pelmelix.hyl.owner.service.LocationService;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;

public class MainActivity extends HylMoreFragmentActivity implements IMainView {

    private static final int find_car_type_0 = 0;
    private static final int find_car_type_1 = 1;
    /**
     * Built in createFragment and placed in mFragments at index 0, 2 and 1 (order, me, findCar) by
     * initFindCarFragment.
     */
    private MainOrderFragment orderFragment;
    private MainMeFragment meFragment;
    private WebViewFragment findCarFragment;
    /**
     * Keeps the MainPresenter returned by createPresenter with its concrete type, so
     * onActivityResult can call presenter methods without a cast.
     */
    private MainPresenter presenter;
    @BindView(R.id.tv_title)
    public TextView titleText;
    @BindView(R.id.ll_title)
    public LinearLayout titleLayout;
    @BindView(R.id.rg_group)
    public RadioGroup bottomGroup;
    private UserCenterFactory userCenterFactory;
    /**
     * Used by both the location-permission dialog and the exit dialog; each new dialog replaces
     * the previous builder.
     */
    private HylAlertDialog.Builder hylDialog;
    /**
     * Counts denied location-permission results; only getPermissFail changes it, and only by
     * incrementing it.
     */
    private int locationCount;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        presenter = new MainPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mPresenter.onMvpCreate();
        initUserCenter();
    }

    private void initUserCenter() {
        userCenterFactory = new UserCenterFactory();
        userCenterFactory.setRealPersonCallBack(
                new UserCenterFactory.UserCenterCallBack() {
                    @Override
                    public void returnString(String str) {

                    }
                });
        userCenterFactory.setH5PageCallBack(
                new UserCenterFactory.UserCenterH5CallBack() {
                    @Override
                    public void getCallBackStatus(UserCenterH5Bean userCenterH5Bean) {
                        // Calling equals on the literal means a null action is simply not a match.
                        if ("quit".equals(userCenterH5Bean.getAction())) {
                            OwnerUtil.logout(MainActivity.this);
                        }
                    }
                });
        userCenterFactory.setNativeCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String str) {

            }
        });
    }

    @Override
    protected void createFragment() {
        orderFragment = new MainOrderFragment();
        meFragment = new MainMeFragment();
        findCarFragment = new WebViewFragment();
        if (initFindCarFragment() == null) {
            new LogoutDialog();
        }
    }

    private H5AddressBean initFindCarFragment() {
        // The URL stays null when no H5 address map is stored in the login info, and the web
        // fragment is then given a null URL.
        String url = null;
        H5AddressBean h5AddressBean = SharedPreferencesUtil.getLoginInfo()
                .getH5UrlMap();
        if (h5AddressBean != null) {
            url = h5AddressBean.getAll();
        }
        WebIntentBean webIntentBean = new WebIntentBean();
        webIntentBean.setUrl(url);
        Bundle bundle = new Bundle();
        // The web fragment gets its URL only through this argument bundle, under the key
        // webIntentBean.
        bundle.putSerializable("webIntentBean", webIntentBean);
        findCarFragment.setArguments(bundle);
        // The array order must match the indexes in clickBottomGroup: rb_one selects 0, rb_two
        // selects 1 and rb_three selects 2.
        mFragments = new Fragment[]{orderFragment, findCarFragment, meFragment};
        return h5AddressBean;
    }

    @Override
    protected int setResId() {
        return R.id.frameLayout;
    }

    @Override
    public void initViewTitle() {
        titleText.setVisibility(View.VISIBLE);
    }

    @OnCheckedChanged({R.id.rb_one, R.id.rb_two, R.id.rb_three})
    @Override
    public void clickBottomGroup(RadioButton radioButton, boolean isCheck) {
        // A RadioGroup also reports the button being unchecked. Acting only on isCheck true means
        // one switch selects one fragment: moving from rb_one to rb_two fires rb_one false
        // (ignored), then rb_two true (index 1).
        if (isCheck) {
            int id = radioButton.getId();
            switch (id) {
                case R.id.rb_one:
                    titleText.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.VISIBLE);
                    setIndexSelected(0);
                    break;
                case R.id.rb_two:
                    titleLayout.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                    setIndexSelected(1);
                    break;
                // Only the title layout is hidden here; titleText keeps the visibility set by the
                // last tab.
                case R.id.rb_three:
                    titleLayout.setVisibility(View.GONE);
                    setIndexSelected(2);
                    break;
            }
        }
    }

    @Override
    public void locationPression() {
        // If permission is already held, the service starts at once; the listener is still
        // registered for a later permission result.
        if (PermissionsChecker.checkLocationPermission(this)) {
            startService(new Intent(this, LocationService.class));
        }
        setIPremission(new IPermissionListener() {
            @Override
            public int getPermissionCode() {
                return 10005;
            }

            @Override
            public void getPermissSuccess() {
                startService(new Intent(MainActivity.this, LocationService.class));
            }

            @Override
            public void getPermissFail() {
                // The first denial shows the first dialog text and the second denial shows the
                // second. From the third denial on, the method returns before building a dialog.
                locationCount++;
                String msg = "";
                if (locationCount == 1) {
                    msg = "亲,位置权限很重要哦,不同意有些功能无法使用";
                } else if (locationCount == 2) {
                    msg = "亲,确定不给位置权限吗";
                } else {
                    return;
                }
                hylDialog = new HylAlertDialog.Builder(MainActivity.this);
                hylDialog.setContent(msg).setRightContent("确定").setShowLeft(false)
                        .setClickListner(new HylAlertDialog.DialogClickListner() {
                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                // Confirming the dialog runs the location permission check again.
                                PermissionsChecker.checkLocationPermission(MainActivity.this);
                            }
                        }).build();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of back, with repeat count 0, opens the exit dialog, so
        // holding the key does not stack dialogs. That event is consumed here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            // Only the right button acts; it finishes the activity.
            hylDialog = new HylAlertDialog.Builder(this);
            hylDialog.setContent("确定退出优挂货主?").setRightContent("确定")
                    .setShowLeft(true)
                    .setClickListner(new HylAlertDialog.DialogClickListner() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    }).build();
            return true;
        }
        // Back key-up events, repeated back events and all other keys get the default handling.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void messageEvent(EventBusBean eventBusBean) {
        super.messageEvent(eventBusBean);
        OwnerUtil.showDialog(eventBusBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter gets the result first, and then the profile fragment. The fragment is null
        // until createFragment has run.
        presenter.onActivityResult(requestCode, resultCode, data);
        if (meFragment != null) {
            meFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
