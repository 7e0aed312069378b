/*
 * Sends the user's feedback text to the server while a loading dialog is shown. The submit button
 * reads the edit text and drops input that is blank after trimming; otherwise it shows the dialog
 * and calls net. The end callback in net dismisses the dialog, and a successful reply also closes
 * the screen.
 */
package com.pelmelix.hyl.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelmelix.hyl.api.BaseApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.FeedbackReq;
import com.pelmelix.hyl.model.pay.rsp.ValidateBindPayRsp;
import com.pelmelix.hyl.net.PelmelixRequest;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

/**
 * 意见反馈
 */
public class FeedbackActivity extends MVPBaseActivity {

    /**
     * Created on the first submit and reused after that; onEnd dismisses it, and onEnd is only
     * reached after a submit has shown it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    protected void initView() {
        initTitleView();
        final EditText contentEdit = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only text count as empty, so nothing is sent and no
                // message appears.
                String content = contentEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    if (null == loadingDialog) {
                        loadingDialog = new LoadingDialog(FeedbackActivity.this);
                    }
                    loadingDialog.show();
                    // Each tap with text sends another request; the dialog is shown again but not
                    // created again.
                    net(content);
                }
            }
        });
    }

    private void initTitleView() {
        TitleView mTitleView = (TitleView) findViewById(R.id.titleview);
        mTitleView.setMiddleTextView("意见反馈");
        mTitleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                // Hides the soft keyboard before leaving, since the content field may still have
                // focus.
                PelmelixUtil.hideKeyboard(FeedbackActivity.this);
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Posts the text to consignorApi/submitFeedback.do and reads the reply as ValidateBindPayRsp.
     * Success shows a toast, then the screen closes. An error status shows its message. The end
     * callback, which follows every reply and a failed call, dismisses the dialog.
     */
    private void net(String content) {
        FeedbackReq req = new FeedbackReq();
        req.setContent(content);
        // A new BaseApi is made for each submission, and the reply class and path are passed along
        // with the request body.
        new BaseApi().mRequest.post(new PelmelixRequest.NetRsponseListener<ValidateBindPayRsp>() {
            @Override
            public void onSuccessful(ValidateBindPayRsp obj) {
                ToastUtils.show(FeedbackActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onErrorStatus(String errorCode, String errorMsg) {
                ToastUtils.show(FeedbackActivity.this, errorMsg);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        }, req, ValidateBindPayRsp.class, "consignorApi/submitFeedback.do");
    }
}
