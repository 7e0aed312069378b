/*
 * Base for every screen. onCreate(Bundle) pushes the activity onto the screen stack, sets the
 * layout, binds views, creates and attaches the presenter and registers with EventBus, and only
 * then calls the subclass's onCreate(), so bound views and mPresenter are ready there. onDestroy
 * undoes each of these steps. It also wraps runtime permissions: setIPremission stores one pending
 * listener, and onRequestPermissionsResult reports the outcome to it.
 */
package com.pelmelix.hyl.base.mvp;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.utils.ActivityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * 所有界面的基类：布局、ButterKnife 绑定、Presenter、EventBus、Handler、运行时权限、界面栈
 */
public abstract class MVPBaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity
        implements View.OnClickListener {

    protected P mPresenter;

    /**
     * 主线程 Handler，消息交给 handle 处理
     */
    protected Handler myHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handle(msg);
        }
    };

    /**
     * 当前等待结果的权限申请
     */
    private IPermissionListener permissionListener;

    protected abstract int getContentView();

    protected abstract BasePresenter createPresenter();

    /**
     * 布局、绑定和 Presenter 都已就绪后调用
     */
    protected abstract void onCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getScreenManager().pushActivity(this);
        setContentView(getContentView());
        ButterKnife.bind(this);
        // createPresenter returns a raw BasePresenter, so this cast to P is unchecked and a wrong
        // type fails only when it is used.
        mPresenter = (P) createPresenter();
        if (mPresenter != null) {
            // The activity itself is passed as the view, so it must implement V.
            mPresenter.attachView((V) this);
        }
        // EventBus needs at least one @Subscribe method to register, and onEventMainThread below
        // is that method.
        EventBus.getDefault().register(this);
        onCreate();
    }

    protected void handle(Message msg) {
    }

    /**
     * EventBus 事件（主线程），子类覆盖 messageEvent 处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusBean bean) {
        messageEvent(bean);
    }

    protected void messageEvent(EventBusBean bean) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 申请 listener.getPermissionCode() 对应的权限；已全部授权时直接回调成功
     */
    protected void setIPremission(IPermissionListener listener) {
        // Only one request is tracked; a later call replaces the listener, and the earlier
        // request's result is then dropped by the code check in onRequestPermissionsResult.
        permissionListener = listener;
        int code = listener.getPermissionCode();
        String[] permissions = PermissionsChecker.getPermissions(code);
        if (PermissionsChecker.lacksPermissions(this, permissions)) {
            // Only missing permissions open the system dialog, and the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, code);
        } else {
            listener.getPermissSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 结果为空表示申请被取消（如重复申请），不回调
        if (permissionListener == null || permissionListener.getPermissionCode() != requestCode
                || grantResults.length == 0) {
            return;
        }
        // One denial fails the whole request, e.g. if one of two permissions is granted and the
        // other denied, getPermissFail is called.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionListener.getPermissFail();
                return;
            }
        }
        permissionListener.getPermissSuccess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending messages so handle is not called after the screen is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ActivityManager.getScreenManager().popActivity(this);
    }
}
