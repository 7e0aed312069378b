/*
 * Fragment version of MVPBaseActivity. onCreate sets mContext, creates and attaches the presenter
 * and registers with EventBus. onCreateView builds the subclass view, binds it and then calls
 * main. Teardown is split: onDestroyView calls the presenter hook and unbinds, and onDestroy
 * unregisters and detaches the presenter.
 */
package com.pelmelix.hyl.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmelix.hyl.eventbus.model.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：视图创建、ButterKnife 绑定、Presenter、EventBus
 */
public abstract class MVPBaseFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected Context mContext;

    protected P mPresenter;

    private Unbinder unbinder;

    /**
     * Two-argument overload that subclasses implement; the framework calls the three-argument
     * version below, which delegates here.
     */
    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container);

    protected abstract P createPresenter();

    /**
     * 视图创建并绑定后调用
     */
    protected abstract void main();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, so mContext is the host activity from this point on.
        mContext = getActivity();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = onCreateView(inflater, container);
        // Bound before main so the fields are set when it runs; unbound in onDestroyView because
        // the view can be rebuilt while the fragment lives on.
        unbinder = ButterKnife.bind(this, view);
        main();
        return view;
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
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDestroyView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null so a second onDestroyView without a new view skips the unbind.
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
