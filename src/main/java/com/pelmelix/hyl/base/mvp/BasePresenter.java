/*
 * Holds the view between attachView and detachView, and offers empty lifecycle hooks for
 * subclasses to override. getView returns null after detach, so any callback that runs after the
 * screen is destroyed must check it.
 */
package com.pelmelix.hyl.base.mvp;

import android.content.Intent;

/**
 * MVP 中 Presenter 的基类：持有 View，并接收界面的生命周期回调
 */
public abstract class BasePresenter<V> {

    private V mView;

    /**
     * 由 MVPBaseActivity / MVPBaseFragment 在创建后调用
     */
    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Activity 初始化完成后由子类界面调用
     */
    public void onMvpCreate() {
    }

    public void onMvpDestroy() {
    }

    /**
     * Fragment 视图创建完成后由子类界面调用
     */
    public void onCreateView() {
    }

    public void onDestroyView() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
