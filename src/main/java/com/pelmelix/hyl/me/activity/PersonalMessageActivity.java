/*
 * Shows the user's cached profile and lets the user change the avatar and the nickname. onCreate
 * fills the bound views from SharedPreferencesUtil's user info and login info. Tapping the head
 * row asks for a permission, then opens the base class's photo picker; onActivityResult(String)
 * previews the local file and starts the upload, and onSuccess sends the first returned URL to the
 * server and saves it into the cached userInfoRsp. Tapping the nickname row opens
 * EditMessageActivity for a result, and its "content" extra replaces the nickname on screen only,
 * without touching the cache.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.api.me.UpdatePersonalApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.IPermissionListener;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.RealNameApplyReq;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.CircleImageView;

import java.util.ArrayList;

/**
 * 个人信息
 */
public class PersonalMessageActivity extends BaseSelectPhotoActivity implements View.OnClickListener {


    private UpdatePersonalApi updatePersonalApi;
    private UserInfoRsp userInfoRsp;
    /**
     * The same code starts EditMessageActivity and filters results in onActivityResult, so both
     * places must keep using this field.
     */
    private int mRequestCode = 1000;
    @BindView(R.id.tv_name)
    public TextView nameText;
    @BindView(R.id.tv_id_card)
    public TextView idCardText;
    @BindView(R.id.tv_status)
    public TextView statusText;
    @BindView(R.id.tv_nike_name)
    public TextView nickNameText;
    @BindView(R.id.tv_sex)
    public TextView sexText;
    @BindView(R.id.tv_phone)
    public TextView phoneText;
    @BindView(R.id.iv_auth)
    public ImageView phoneAuthImage;
    @BindView(R.id.iv_head)
    public CircleImageView headImage;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {

        initTitleView();
        findViewById(R.id.rl_head).setOnClickListener(this);
        findViewById(R.id.ll_nick_name).setOnClickListener(this);
        // Kept in a field so onSuccess can change the avatar URL on this same object and save the
        // whole object back.
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        String userName = userInfoRsp.getUserName();
        String certificationNo = userInfoRsp.getIdCardNo();
        String auth = userInfoRsp.getAuthStatus();
        String nickName = userInfoRsp.getNickName();
        String headImageUrl = userInfoRsp.getAvatarUrl();
        String phoneAuth = userInfoRsp.getLocalStatus();
        String sex = userInfoRsp.getSex();
        nameText.setText(userName);
        idCardText.setText(certificationNo);
        nickNameText.setText(nickName);
        if (!TextUtils.isEmpty(headImageUrl)) {
            Glide.with(this).load(headImageUrl).into(headImage);
        }
        // Only "1" shows 男; any other value, including null or empty, shows 女.
        if ("1".equals(sex)) {
            sexText.setText("男");
        } else {
            sexText.setText("女");
        }
        // Only "1" makes the icon visible; otherwise it keeps the visibility set in the layout.
        if ("1".equals(phoneAuth)) {
            phoneAuthImage.setVisibility(View.VISIBLE);
        }
        phoneText.setText(SharedPreferencesUtil.getLoginInfo().getPhone());
        auth(auth, statusText);

    }

    private void initTitleView() {
        TitleView titleView = ((TitleView) findViewById(R.id.titleview));
        titleView.setMiddleTextView("个人信息");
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
     * A value outside the listed codes, for example "5", matches no branch and leaves the
     * TextView's current text as it was.
     */
    private void auth(String auth, TextView statusText) {
        //空或0:未认证 1:已认证 2:审核中 3:已拒绝 4:重新认证
        if (TextUtils.isEmpty(auth) || "0".equals(auth)) {
            statusText.setText("未认证");
        } else if ("2".equals(auth)) {
            statusText.setText("审核中");
        } else if ("3".equals(auth)) {
            statusText.setText("已拒绝");
        } else if ("1".equals(auth)) {
            statusText.setText("已认证");
        } else if ("4".equals(auth)) {
            statusText.setText("重新认证");
        }
    }

    @Override
    protected void onActivityResult(String photoPath) {
        // The local file is previewed before the upload finishes, so the new avatar shows even if
        // the server call later fails.
        Glide.with(this).load(photoPath).into(headImage);
        setShowUploadToast(false);
        uploadImage(photoPath, -1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the editor returns without an intent, for example when it is
        // cancelled, and the nickname then stays as it was.
        if (data != null && mRequestCode == requestCode) {

            String name = data.getStringExtra("content");
            nickNameText.setText(name);

        }
    }

    @Override
    protected void onSuccess(final ArrayList<String> urlLists, int originPosition) {
        // The API object is created on the first upload and reused for later ones.
        if (updatePersonalApi == null) {
            updatePersonalApi = new UpdatePersonalApi();
        }
        RealNameApplyReq req = new RealNameApplyReq();
        // Only the first URL is used; an empty list throws IndexOutOfBoundsException at get(0).
        req.setAvatarUrl(urlLists.get(0));

        updatePersonalApi.request(req, new INetRequestCallBack<String>() {


            @Override
            public void onSuccess(String s) {
                // The cache is changed only after the server accepts the URL, so a failed request
                // leaves the stored avatar as it was.
                userInfoRsp.setAvatarUrl(urlLists.get(0));
                SharedPreferencesUtil.setUserInfo(userInfoRsp);
                ToastUtils.show(PersonalMessageActivity.this, "修改成功");
            }

            @Override
            public void onEnd() {
                // Dismisses the base class's loading dialog when the request ends.
                loadingDialog.dismiss();

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_nick_name) {
            Intent intent = new Intent(PersonalMessageActivity.this, EditMessageActivity.class);
            // The current nickname is sent trimmed under "content", the same key read back in
            // onActivityResult.
            intent.putExtra("content", nickNameText.getText().toString().trim());
            startActivityForResult(intent, mRequestCode);
        } else if (v.getId() == R.id.rl_head) {
            // selectPhoto runs only after the permission is granted; on refusal nothing happens.
            setIPremission(new IPermissionListener() {
                @Override
                public int getPermissionCode() {
                    return 10002;
                }

                @Override
                public void getPermissSuccess() {
                    selectPhoto(1, 2, false);
                }

                @Override
                public void getPermissFail() {

                }
            });

        }
    }


}
