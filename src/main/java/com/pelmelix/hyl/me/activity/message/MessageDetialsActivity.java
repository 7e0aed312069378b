/*
 * Shows the title and content of one message, which MessageActivity passes as the Serializable
 * extra "messageDetials". If the extra is missing, both text views keep what the layout gives
 * them.
 */
package com.pelmelix.hyl.me.activity.message;

import android.widget.TextView;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 消息详情  类型为MESSAGE 时会进入详情页面
 */

public class MessageDetialsActivity extends MVPBaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_message_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("消息详情");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        // This screen only fills views; createPresenter returns null, so there is no presenter.
        initData();
    }

    private void initData() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        TextView content = (TextView) findViewById(R.id.tv_content);
        // The key must match the spelling MessageActivity uses when it starts this screen, or the
        // lookup returns null and nothing is filled in.
        MessageBeanDB messageBeanDB = (MessageBeanDB) getIntent().getSerializableExtra("messageDetials");
        if(messageBeanDB != null){
            String title_s = messageBeanDB.getTitle();
            String content_s = messageBeanDB.getContent();
            title.setText(title_s);
            content.setText(content_s);
        }
    }
}
