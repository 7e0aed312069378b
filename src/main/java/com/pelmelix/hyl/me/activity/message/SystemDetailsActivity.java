/*
 * Lists every entry of one announcement or notice category, which MessageActivity sends as the
 * extras title, detailLists and type. It reuses the message list layout, so the same empty view
 * and RecyclerView ids are found here. onCreate reads the extras first, then sets the empty-state
 * text by type, then fills the list or shows the empty state.
 */
package com.pelmelix.hyl.me.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.SystemDetailAdapter;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.EmptyLayout;

import java.util.ArrayList;

/**
 * 系统消息詳情 類型爲ANNOUNCEMENT NOTICE時進入詳情頁面
 */

public class SystemDetailsActivity extends MVPBaseActivity {

    private String title;
    private ArrayList<MessageBeanDB> notifyList;
    private String type;
    private EmptyLayout emptyLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        title = getIntent().getStringExtra("title");
        // Null when the extra is absent; initView treats that the same as an empty list.
        notifyList = (ArrayList<MessageBeanDB>) getIntent().getSerializableExtra("detailLists");
        type = getIntent().getStringExtra("type");
        // Must run before initView, which reads emptyLayout.
        initEmptyView();
        initView();
    }

    private void initEmptyView() {
        emptyLayout = (EmptyLayout) findViewById(R.id.ll_empty);
        // Any other type leaves the empty view's text as the layout set it.
        if ("ANNOUNCEMENT".equals(type)) {
            emptyLayout.setResource(R.drawable.no_message, "暂无系统公告");
        } else if ("NOTICE".equals(type)) {
            emptyLayout.setResource(R.drawable.no_message, "暂无通知消息");
        }
    }


    protected void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView(title);
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A category opened from its placeholder row arrives with an empty list, so this branch
        // shows the empty state and skips adapter setup.
        if (notifyList == null || notifyList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the list received from the extra, and this screen never reloads it.
        SystemDetailAdapter systemDetailAdapter = new SystemDetailAdapter(this, R.layout.activity_system_details_item, notifyList);
        recyclerView.setAdapter(systemDetailAdapter);
    }
}
