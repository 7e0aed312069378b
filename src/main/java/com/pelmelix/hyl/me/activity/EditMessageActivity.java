/*
 * Edits the user's name, which arrives in the "content" intent extra; the right title button sends
 * a changed name to the server. On success the cached user info gets the new name, which is also
 * returned to the caller as the "content" extra with RESULT_OK. An unchanged name closes the
 * screen without setting a result.
 */
package com.pelmelix.hyl.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.pelmelix.hyl.api.me.UpdatePersonalApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.RealNameApplyReq;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

public class EditMessageActivity extends MVPBaseActivity {

    /**
     * Assigned by EditMessageActivity_ViewBinding, which writes this field directly, so it cannot
     * be private.
     */
    @BindView(R.id.titleview)
    public TitleView titleView;
    private PelmelixEditText contenEdit;
    private String content;
    private LoadingDialog loadingDialog;
    private UpdatePersonalApi mApi;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        content = getIntent().getStringExtra("content");
        contenEdit = (PelmelixEditText) findViewById(R.id.et_content);
        contenEdit.setText(content);
        // Puts the cursor after the existing text; skipped when content is null or empty.
        if(!TextUtils.isEmpty(content)){
            contenEdit.setSelection(content.length());
        }
        initTitleView();
    }

    private void initTitleView() {
        titleView.setMiddleTextView("设置名字");
        titleView.setRightTextView("完成");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                final String name = contenEdit.getText().toString().trim();
                // A request is sent when there was no starting name or the trimmed input differs.
                // For example, a start of "abc" and input " abc " count as unchanged, so the
                // screen just closes.
                if(TextUtils.isEmpty(content) || !content.equals(name)){
                    // A new dialog is created for each send, and onEnd dismisses that one.
                    loadingDialog = new LoadingDialog(EditMessageActivity.this);
                    loadingDialog.show();
                    RealNameApplyReq req = new RealNameApplyReq();
                    req.setNickName(name);
                    new UpdatePersonalApi().request(req, new INetRequestCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            // Updates the locally cached user info so other screens reading it see
                            // the new name without refetching.
                            UserInfoRsp userInfo = SharedPreferencesUtil.getUserInfo();
                            userInfo.setNickName(name);
                            SharedPreferencesUtil.setUserInfo(userInfo);
                            ToastUtils.show(EditMessageActivity.this,"修改成功");
                            Intent intent = new Intent();
                            intent.putExtra("content", name);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onEnd() {
                            loadingDialog.dismiss();
                        }
                    });
                }else {
                    finish();
                }
            }
        });
    }
}
