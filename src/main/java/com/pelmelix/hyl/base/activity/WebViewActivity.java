/*
 * Hosts a WebViewFragment for an H5 page. It reads the WebIntentBean extra, shows the bean's title
 * (or an empty title when the bean is missing) and passes the same bean to the fragment in its
 * arguments. No presenter is used, and the back button just finishes.
 */
package com.pelmelix.hyl.base.activity;

import android.os.Bundle;

import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.fragment.WebViewFragment;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.bean.WebIntentBean;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 通用 H5 页面：标题和地址由 extra "webIntentBean" 传入，页面由 WebViewFragment 加载
 */
public class WebViewActivity extends MVPBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.base_activity_web_view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        WebIntentBean intentBean = (WebIntentBean) getIntent().getSerializableExtra("webIntentBean");
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView(intentBean == null ? "" : intentBean.getTitle());
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // Uses the same key as the intent extra; a missing bean is passed on as null.
        bundle.putSerializable("webIntentBean", intentBean);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.web_frame, fragment).commit();
    }
}
