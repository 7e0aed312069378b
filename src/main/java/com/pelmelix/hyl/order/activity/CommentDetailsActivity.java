/*
 * Lets the user rate an order's short-haul and trunk-line legs, one leg per screen. On first entry
 * it fetches the comment data for swapRequireId. When both legs exist, it shows the short-haul leg
 * with a next button, stores the chosen tags, rank and text in that leg, and restarts itself with
 * the whole CommentRsp attached, so the second instance shows the trunk leg with a submit button.
 * uiTag records which button is showing, and submit sends the legs in one request and posts a
 * "comment" event before closing.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmelix.hyl.api.order.CommentApi;
import com.pelmelix.hyl.api.order.GetCommentsApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.me.req.SwapRequireIdReq;
import com.pelmelix.hyl.model.order.bean.BaseCommentBean;
import com.pelmelix.hyl.model.order.bean.CommentBean;
import com.pelmelix.hyl.model.order.bean.CommentTagBean;
import com.pelmelix.hyl.model.order.rsp.CommentRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.view.CommentDriverView;
import com.pelmelix.hyl.order.view.CommentMsgView;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.EmptyLayout;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class CommentDetailsActivity extends MVPBaseActivity {
    @BindView(R.id.titleview)
    public TitleView titleView;
    @BindView(R.id.ll_comment_msg)
    public CommentMsgView commentMsgView;
    @BindView(R.id.ll_driver)
    public CommentDriverView commentDriverView;
    @BindView(R.id.et_content)
    public EditText contentEdit;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.tv_btn)
    public TextView btnText;
    @BindView(R.id.ll_empty)
    public EmptyLayout emptyLayout;

    private String swapRequireId;
    /**
     * Null on first entry until the fetch succeeds; on the second entry it comes from the intent,
     * and bottomSubmit reads it again to build the request.
     */
    private CommentRsp mCommentRsp;
    private LoadingDialog loadingDialog;
    /**
     * Stays 0 until showCommit or showNext runs, so a click before data arrives or on the empty
     * screen does nothing in clickBottom.
     */
    private int uiTag; //1 下一步 2提交
    /**
     * Both are taken from mCommentRsp, so what bottomNext writes into shortComment travels with
     * mCommentRsp when it is passed to the next screen.
     */
    private CommentBean shortComment;  //短驳
    private CommentBean trunkComment; //干线

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        swapRequireId = getIntent().getStringExtra("swapRequireId");
        // bottomNext sets this extra when it restarts the screen; without it, initView fetches the
        // data from the server.
        mCommentRsp = (CommentRsp) getIntent().getSerializableExtra("commentRsp");
        initTitleView();
        initView();
    }

    private void initTitleView() {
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

    /**
     * 初始化界面数据
     */
    private void initView() {
        if(mCommentRsp == null) {
            getCommentData();
        }else {
            // 第二次进来就从上层拿数据
            trunkComment = mCommentRsp.getTrunkComment();
            shortComment = mCommentRsp.getShortComment();
            // The second step always shows the trunk leg with submit, since bottomNext, the step
            // that supplies this extra, runs only after showNext, which needs both legs.
            showCommit(trunkComment, "干线评价", mCommentRsp.getTags());
        }
    }

    /**
     * 获取评价数据
     */
    private void getCommentData() {
        // The dialog is dismissed in onEnd, whether or not the request succeeds.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        SwapRequireIdReq req = new SwapRequireIdReq();
        req.setSwapRequireId(swapRequireId);
        GetCommentsApi api = new GetCommentsApi();
        api.request(req, new INetRequestCallBack<CommentRsp>() {
            @Override
            public void onSuccess(CommentRsp result) {
                mCommentRsp = result;
                // A null result leaves the form as laid out, and onEnd still closes the dialog.
                if(mCommentRsp != null) {
                    String status = mCommentRsp.getStatus();
                    shortComment = result.getShortComment();
                    trunkComment = result.getTrunkComment();
                    TreeMap<String, ArrayList<CommentTagBean>> tags = result.getTags();
                    // 只有在1并且shortComment和trunkComment至少一个不为空的情况才出现评价
                    if("1".equals(status) && (shortComment != null || trunkComment != null)) {
                        // Worked cases: short null and trunk set shows trunk with submit; short
                        // set and trunk null shows short with submit; both set shows short with
                        // next, and the trunk leg follows on the second screen.
                        if(shortComment == null && trunkComment != null) {
                            showCommit(trunkComment, "干线评价", tags);
                        }else if(shortComment != null && trunkComment == null) {
                            showCommit(shortComment, "短驳评价", tags);
                        }else if(shortComment != null && trunkComment != null) {
                            showNext(shortComment, tags);
                        }
                    }else {
                        // A status other than "1", or both legs null, swaps the form and button
                        // for the empty layout.
                        emptyLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setResource(R.mipmap.no_comment, "暂无法评价");
                        scrollView.setVisibility(View.GONE);
                        btnText.setVisibility(View.GONE);
                        titleView.setMiddleTextView("评价");
                    }
                }
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 显示提交
     */
    private void showCommit(CommentBean commentBean, String title, TreeMap<String, ArrayList<CommentTagBean>> tags) {
        // uiTag 2 makes the bottom button call bottomSubmit.
        uiTag = 2;
        btnText.setText("提交");
        titleView.setMiddleTextView(title);
        commentMsgView.setData(commentBean);
        commentDriverView.setData(tags);
    }

    /**
     * 变成下一步
     */
    private void showNext(CommentBean commentBean, TreeMap<String, ArrayList<CommentTagBean>> tags) {
        // uiTag 1 routes the bottom button to bottomNext; the title is fixed because only the
        // short-haul leg is ever shown first.
        uiTag = 1;
        btnText.setText("下一步");
        titleView.setMiddleTextView("短驳评价");
        commentMsgView.setData(commentBean);
        commentDriverView.setData(tags);
    }

    /**
     * 右下角的点击事件 包括提交和评价下一步
     * @param view
     */
    @OnClick(R.id.tv_btn)
    public void clickBottom(View view) {
        // Tags and rank are read before branching, so both paths check and store the same values.
        String tagId = commentDriverView.getTagIds();
        int rank = commentDriverView.getRank();
        if(uiTag == 1) {
            bottomNext(tagId, rank);
        }else if(uiTag == 2) {
            bottomSubmit(tagId, rank);
        }
    }

    /***
     * 下一步
     * @param tagId
     * @param rank
     */
    private void bottomNext(String tagId, int rank) {
        // The values go into shortComment before the rank check, so a rejected click still writes
        // them; the next click overwrites them.
        shortComment.setTagIds(tagId);
        shortComment.setRank(rank);
        shortComment.setComment(contentEdit.getText().toString().trim());
        // hasData returns true when no rank was chosen, which keeps the user here. Otherwise this
        // screen is replaced by a new instance carrying mCommentRsp, whose short-haul leg now
        // holds these values.
        if(!hasData(tagId, rank)) {
            Intent intent = new Intent(this, CommentDetailsActivity.class);
            intent.putExtra("commentRsp", mCommentRsp);
            intent.putExtra("swapRequireId", swapRequireId);
            startActivity(intent);
            // finish drops this first step, so going back from the trunk screen does not return to
            // it.
            finish();
        }
    }

    /**
     * 提交
     * @param tagId
     * @param rank
     */
    private void bottomSubmit(String tagId, int rank) {
        BaseCommentBean baseCommentBean = new BaseCommentBean();
        // The short-haul leg is always attached. It was filled either by bottomNext earlier or
        // below when it is the only leg, and it is null when only the trunk leg exists.
        baseCommentBean.setShortComment(mCommentRsp.getShortComment());
        baseCommentBean.setSwapRequireId(swapRequireId);
        CommentBean commentBean = mCommentRsp.getTrunkComment();
        if (commentBean == null) {
            // 只有短驳时评价短驳
            commentBean = mCommentRsp.getShortComment();
        } else {
            // When a trunk leg exists, it is attached and receives the tags, rank and text below.
            baseCommentBean.setTrunkComment(commentBean);
        }
        commentBean.setTagIds(tagId);
        commentBean.setRank(rank);
        commentBean.setComment(contentEdit.getText().toString().trim());
        // Nothing is sent while the rank is 0.
        if(!hasData(tagId, rank)) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            CommentApi api = new CommentApi();
            api.request(baseCommentBean, new INetRequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtils.show(CommentDetailsActivity.this, "评价成功");
                    EventBusBean eventBusBean = new EventBusBean();
                    // CommentActivity refreshes its list when it receives this "comment" event.
                    eventBusBean.setType("comment");
                    EventBus.getDefault().post(eventBusBean);
                    finish();
                }

                @Override
                public void onEnd() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 校验
     * @param tagId
     * @param rank
     * @return
     */
    private boolean hasData(String tagId, int rank) {
        // True means input is missing: a rank of 0, meaning no satisfaction level was chosen,
        // shows a toast and makes both callers stop.
        boolean has = false;
        if(rank == 0) {
            has = true;
            ToastUtils.show(this, "请选择满意度");
        }
        return has;
    }
}
