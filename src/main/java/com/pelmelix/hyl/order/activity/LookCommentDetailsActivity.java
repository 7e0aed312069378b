/*
 * Shows the saved evaluation for one order, with a short-haul and a trunk evaluation to switch
 * between. onCreate reads the order id from the launching intent, sets up the title bar, then
 * initView registers the radio listener and starts the comment request behind a loading dialog. A
 * successful response is stored in the shortComment and trunkComment fields. The radio listener
 * later reads those same fields, and checkShow renders whichever one is chosen. The scroll view
 * stays hidden until the request ends.
 */
package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;

import com.pelmelix.hyl.api.order.GetCommentsApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.me.req.SwapRequireIdReq;
import com.pelmelix.hyl.model.order.bean.CommentBean;
import com.pelmelix.hyl.model.order.bean.CommentTagBean;
import com.pelmelix.hyl.model.order.rsp.CommentRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.view.CommentDriverView;
import com.pelmelix.hyl.order.view.CommentMsgView;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.EmptyLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;
import java.util.TreeMap;

public class LookCommentDetailsActivity extends MVPBaseActivity {
    @BindView(R.id.titleview)
    public TitleView titleView;
    @BindView(R.id.ll_comment_msg)
    public CommentMsgView commentMsgView;
    @BindView(R.id.ll_driver)
    public CommentDriverView commentDriverView;
    @BindView(R.id.et_content)
    public EditText contentEdit;
    @BindView(R.id.rg_comment)
    public RadioGroup radioGroup;
    @BindView(R.id.ll_empty)
    public EmptyLayout emptyLayout;
    @BindView(R.id.rb_short)
    public RadioButton radioButton;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;

    /**
     * Read once in onCreate from the "swapRequireId" extra and sent as the only value of the
     * request, so it is null when the extra is absent.
     */
    private String swapRequireId; // 订单id
    private TreeMap<String, ArrayList<CommentTagBean>> tags; // 评价标签
    /**
     * Both comment fields stay null until onSuccess runs, so picking a tab before the response
     * arrives shows the empty placeholder.
     */
    private CommentBean shortComment; // 短途评价
    private CommentBean trunkComment; // 干线评价

    @Override
    protected int getContentView() {
        return R.layout.activity_look_comment_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // Must run before initView, because initView starts getCommentData, which puts this id
        // into the request.
        swapRequireId = getIntent().getStringExtra("swapRequireId");
        initTitleView();
        initView();
    }

    private void initTitleView() {
        titleView.setMiddleTextView("评价");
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

    private void initView() {
        // The listener only picks which stored comment to show; it never fetches again, so
        // switching tabs costs no network call.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_short) {
                    checkShow(shortComment);
                } else if (checkedId == R.id.rb_trunk) {
                    checkShow(trunkComment);
                }
            }
        });
        getCommentData();
    }

    /**
     * A null bean shows the "no evaluation" placeholder and hides the three content views;
     * otherwise the reverse. Every call sets all four visibilities, so switching from a filled tab
     * to an empty one leaves no stale content showing.
     */
    private void checkShow(CommentBean commentBean) {
        if (commentBean == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setResource(R.mipmap.no_comment, "暂无评价");
            commentMsgView.setVisibility(View.GONE);
            commentDriverView.setVisibility(View.GONE);
            contentEdit.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            commentMsgView.setVisibility(View.VISIBLE);
            commentDriverView.setVisibility(View.VISIBLE);
            contentEdit.setVisibility(View.VISIBLE);
            commentMsgView.setData(commentBean);
            commentDriverView.setData(commentBean);
            contentEdit.setText(commentBean.getComment());
        }
    }

    private LoadingDialog loadingDialog;

    /**
     * 获取订单评价
     */
    private void getCommentData() {
        // Kept in a field so the callback's onEnd can dismiss the same dialog it opened.
        loadingDialog = new LoadingDialog(LookCommentDetailsActivity.this);
        loadingDialog.show();
        SwapRequireIdReq req = new SwapRequireIdReq();
        req.setSwapRequireId(swapRequireId);
        new GetCommentsApi().request(req, new INetRequestCallBack<CommentRsp>() {
            @Override
            public void onSuccess(CommentRsp commentRsp) {
                // A null response leaves both comments null and changes no views here; the screen
                // is still revealed in onEnd.
                if (commentRsp != null) {
                    shortComment = commentRsp.getShortComment();
                    trunkComment = commentRsp.getTrunkComment();
                    tags = commentRsp.getTags();
                    // Shows the short-haul evaluation first without touching the radio group's
                    // checked state.
                    checkShow(shortComment);
                }
            }

            @Override
            public void onEnd() {
                // The content only becomes visible here, after the request finishes, so the
                // loading dialog covers the empty screen meanwhile.
                scrollView.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });
    }
}
