/*
 * Base for tab screens that keep one fragment per tab in mFragments. Switching hides the current
 * fragment and shows the chosen one, adding each fragment to the setResId container the first time
 * it is shown. createFragment must fill mFragments before the first transaction runs, and mIndex
 * tracks which fragment is showing.
 */
package com.pelmelix.hyl.base.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;

/**
 * 多Tab界面继承于此类（与 HylMoreFragment 对应）：子类在 createFragment 中填充 mFragments
 */
public abstract class HylMoreFragmentActivity<V, T extends BasePresenter<V>> extends MVPBaseActivity<V, T> {

    /**
     * Index of the fragment on screen; it starts at 0 to match the one initFragment adds.
     */
    protected int mIndex;

    protected Fragment[] mFragments;

    @Override
    protected void onCreate() {
        initFragment();
    }

    /**
     * 先直接加入第 0 个 Fragment；此时 mIndex 为 0，setIndexSelected(0) 直接返回
     */
    protected void initFragment() {
        createFragment();
        getSupportFragmentManager().beginTransaction().add(setResId(), mFragments[0]).commit();
        setIndexSelected(0);
    }

    protected abstract void createFragment();

    protected abstract int setResId();

    /**
     * 隐藏当前的 Fragment，显示第 index 个（第一次选中时才加入）
     */
    protected void setIndexSelected(int index) {
        // Selecting the tab that is already showing does nothing.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        // Hiding instead of replacing keeps each fragment alive, so a tab keeps its state when you
        // come back to it.
        if (!mFragments[index].isAdded()) {
            ft.add(setResId(), mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mIndex = index;
    }
}
