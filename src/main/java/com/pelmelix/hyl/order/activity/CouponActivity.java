/*
 * Shows the user's coupons in four tabs, each a CouponListFragment whose "status" argument tells
 * it which coupons to list. createFragment builds the fragments and hooks up the radio group. Each
 * radio button's check selects the fragment at the matching index through setIndexSelected, and
 * setResId names the container the fragments are shown in.
 */
package com.pelmelix.hyl.order.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.pelmelix.hyl.base.activity.HylMoreFragmentActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.fragment.CouponListFragment;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 优惠券列表
 */
public class CouponActivity extends HylMoreFragmentActivity implements RadioGroup.OnCheckedChangeListener{

    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TitleView titleView = (TitleView)findViewById(R.id.titleview);
        titleView.setMiddleTextView("优惠券");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }


    @Override
    protected void createFragment() {
        RadioGroup rgGroup = (RadioGroup)findViewById(R.id.rg_group);
        rgGroup.setOnCheckedChangeListener(this);
        // Index and status line up: 0 is unused, 1 is used, 2 is expired, and 3 maps to -1,
        // stopped. rb_one to rb_four select these same indexes in onCheckedChanged.
        mFragments = new Fragment[4];
        for (int i = 0; i < mFragments.length; i++) {
            CouponListFragment fragment = new CouponListFragment();
            Bundle bundle = new Bundle();
            // The starting 0 is also what index 0 gets; every index from 0 to 3 has its own case,
            // so the default is never kept by mistake.
            int status = 0;//0未使用，1已使用，2已失效，-1停发
            switch (i) {
                case 0:
                    status = 0;
                    break;
                case 1:
                    status = 1;
                    break;
                case 2:
                    status = 2;
                    break;
                case 3:
                    status = -1; //既发停发
                    break;
            }
            // Each fragment gets its own Bundle, so the four status values don't overwrite one
            // another.
            bundle.putInt("status", status);
            fragment.setArguments(bundle);
            mFragments[i] = fragment;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checks are separate ifs rather than else-if; only one can match because checkedId is
        // a single id.
        if (checkedId == R.id.rb_one) {
            // 未使用
            setIndexSelected(0);
        }
        if(checkedId == R.id.rb_two) {
            //已使用
            setIndexSelected(1);
        }
        if(checkedId == R.id.rb_three) {
            //已失效
            setIndexSelected(2);
        }
        if(checkedId == R.id.rb_four) {
            //停发
            setIndexSelected(3);
        }
    }

    @Override
    protected int setResId() {
        return R.id.frameLayout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
