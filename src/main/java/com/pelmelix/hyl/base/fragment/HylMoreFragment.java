/*
 * Base for fragments that switch between several child fragments in one container, keeping each
 * child added and toggling its visibility. onCreate attaches the presenter and then calls
 * initFragment. initFragment needs createFragment to fill mFragments before the first child is
 * added to the container id given by setResId.
 */
package com.pelmelix.hyl.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseFragment;

/**
 * 多Tab时继承于此类，抽取重复部分代码
 */
public abstract class HylMoreFragment<V, T extends BasePresenter<V>> extends MVPBaseFragment {

    protected T mPresenter;

    protected int mIndex;

    protected Fragment[] mFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mPresenter = (T) createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }

        initFragment();
    }

    protected void initFragment() {
        createFragment();
        getChildFragmentManager().beginTransaction().add(setResId(), mFragments[0]).commit();
        // mIndex starts at 0, so this call returns at once. Fragment 0 is already shown by the add
        // above.
        setIndexSelected(0);
    }

    protected abstract void createFragment();

    protected abstract int setResId();

    /**
     * Example: switching from 0 to 2 hides fragment 0. Fragment 2 is added on first use and only
     * shown on later switches, so each child keeps its state. An index outside mFragments throws.
     */
    protected void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);// 隐藏当前的fragment
        if (!mFragments[index].isAdded()) {
            ft.add(setResId(), mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);// 显示新的Fragment
        }
        ft.commit();
        mIndex = index;
    }
}
