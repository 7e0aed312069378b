/*
 * Contract management screen: it fills a form from the contract in the cached user info, lets the
 * user pick begin and end dates and attach photos, and submits the form as a new contract. Photos
 * are kept in urlLists, which the grid adapter shares; after setup its last entry is an empty
 * placeholder that starts photo selection when tapped. Each picked photo is inserted before that
 * placeholder and uploaded at once. Submit sends only entries that carry a network URL, joined
 * with semicolons, and on success stores the submitted contract in the cached user info and
 * closes.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.pelmelix.hyl.api.UploadImageApi;
import com.pelmelix.hyl.api.me.AddContractApi;
import com.pelmelix.hyl.base.adapter.BasePhotoResultAdapter;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.lib.photo.big.photo.ShowBigPhotoActivity;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.PhotoResultAdapter;
import com.pelmelix.hyl.model.bean.UploadBean;
import com.pelmelix.hyl.model.me.bean.ContractBean;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.DensityUtils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 合同管理
 *
 */
public class ContractActivity extends BaseSelectPhotoActivity {
    private GridView gridView;
    private PhotoResultAdapter mAdapter;
    /**
     * Photo entries shown in the grid: images loaded by initDetails come first, then the
     * placeholder added in initGridView, so its size is one more than the number of real photos.
     */
    private ArrayList<UploadBean> urlLists;
    private PelmelixEditText beginTimeEdit;
    private PelmelixEditText endTimeEdit;
    private TextView contractNameEdit, failText;
    private PelmelixEditText contractCodeEdit;
    private EditText phoneEdit;
    private int phoneWidth;
    /**
     * Side of one grid cell in pixels, used both by the adapter and by getShowHeight.
     */
    private int showWidth;
    private int upDownPadding;
    private Button submitBtn;
    private int max_length = 7;
    /**
     * Status of the cached contract, null when there is none; it is handed to the adapter, so it
     * has to be read before initGridView runs.
     */
    private String contractStatus;
    private LinearLayout failLayout;
    private boolean showDetals;

    @Override
    protected int getContentView() {
        return R.layout.activity_contract;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        // Example: a 1080 px wide screen at density 3 gives a 120 px margin, so showWidth = (1080
        // - 120) / 3 = 320 px.
        phoneWidth = PelmelixUtil.getPhoneWidth(this);
        int margin = DensityUtils.dp2px(this, 40);
        upDownPadding = DensityUtils.dp2px(this, 15);
        showWidth = (phoneWidth - margin) / 3;
        // Inherited flag passed to every selectPhoto call in this class.
        addWater = true;
        urlLists = new ArrayList<>();
        initView();
    }

    private void initView() {
        failText = findViewById(R.id.tv_fail);
        failLayout = findViewById(R.id.ll_fail);
        contractNameEdit = findViewById(R.id.et_constract_name);
        contractCodeEdit = findViewById(R.id.et_constract_num);
        beginTimeEdit = findViewById(R.id.et_begin_time);
        endTimeEdit = findViewById(R.id.et_end_time);
        phoneEdit = findViewById(R.id.et_phone);
        gridView = findViewById(R.id.gridview);
        submitBtn = findViewById(R.id.btn_submit);
        // Order matters: initDetails sets contractStatus and adds stored images before
        // initGridView builds the adapter and appends the placeholder behind them.
        initTitleView();
        initDetails();
        initTime();
        initGridView();
        submit();
    }




    private void initTitleView() {
        TitleView titleview = (TitleView) findViewById(R.id.titleview);
        titleview.setMiddleTextView("合同管理");
        titleview.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
    }

    private void initDetails() {
        UserInfoRsp userInfo = SharedPreferencesUtil.getUserInfo();
        ContractBean contractBean = userInfo.getContract();
        String companyName = userInfo.getCompanyName();
        contractNameEdit.setText(companyName);
        // Without a cached contract only the company name is filled, and every other field starts
        // empty.
        if (contractBean != null) {
            contractStatus = contractBean.getStatus();
            String checkRemark = contractBean.getCheckRemark();
            String contractNo = contractBean.getContractNo();
            String beginTime = contractBean.getBeginTime();
            String endTime = contractBean.getEndTime();
            String saleUserPhone = contractBean.getSaleUserPhone();
            String image = contractBean.getContractImage();

            // Status "3" shows the failure panel with the check remark. Status "2" hides submit
            // and stops the contract number and phone from being edited. Any other status leaves
            // the form editable.
            if ("3".equals(contractStatus)) {
                failLayout.setVisibility(View.VISIBLE);
                failText.setText(checkRemark);
            } else if ("2".equals(contractStatus)) {
                submitBtn.setVisibility(View.GONE);
                contractCodeEdit.setFocusableInTouchMode(false);
                phoneEdit.setFocusable(false);
            }
            contractCodeEdit.setText(contractNo);
            // Stored times go through subHour for display; submit applies addHour to the same
            // fields.
            beginTimeEdit.setText(PelmelixUtil.subHour(beginTime));
            endTimeEdit.setText(PelmelixUtil.subHour(endTime));
            phoneEdit.setText(saleUserPhone);
            // Stored images are one semicolon-joined string. Blank pieces are skipped, and each
            // remaining piece becomes an entry with only a network URL, so submit will send it
            // again.
            ArrayList<String> imageList = PelmelixUtil.strToList(image, ";");
            if (imageList != null && imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    UploadBean bean = new UploadBean();
                    String s = imageList.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        bean.setNetUrl(s);
                        urlLists.add(bean);
                    }
                }
            }

        }
    }

    private void submit() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contractCode = contractCodeEdit.getText();
                String beginTime = beginTimeEdit.getText();
                String endTime = endTimeEdit.getText();
                String phone = phoneEdit.getText().toString().trim();
                // Checks run in this order, and only the first missing field is reported.
                if (TextUtils.isEmpty(contractCode)) {
                    ToastUtils.show(ContractActivity.this, "请填写合同编号");
                } else if (TextUtils.isEmpty(beginTime)) {
                    ToastUtils.show(ContractActivity.this, "请选择生效日期");
                } else if (TextUtils.isEmpty(endTime)) {
                    ToastUtils.show(ContractActivity.this, "请选择截止日期");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(ContractActivity.this, "请填写销售电话");
                } else if (urlLists == null || urlLists.size() <= 1) {
                    ToastUtils.show(ContractActivity.this, "请选择图片");
                } else {
                    ArrayList<String> imageList = new ArrayList<>();
                    // Entries without a network URL, such as the placeholder, are left out. If
                    // nothing remains, the user is asked for images again.
                    for (UploadBean bean :
                            urlLists) {
                        String netUrl = bean.getNetUrl();
                        if (!TextUtils.isEmpty(netUrl)) {
                            imageList.add(netUrl);
                        }
                    }
                    if (imageList.isEmpty()) {
                        ToastUtils.show(ContractActivity.this, "请选择图片");
                        return;
                    }
                    String images = PelmelixUtil.listToStr(imageList, ";");
                    final LoadingDialog loadingDialog = new LoadingDialog(ContractActivity.this);
                    loadingDialog.show();
                    // Final so that the success callback can store this same bean as the cached
                    // contract.
                    final ContractBean bean = new ContractBean();
                    bean.setContractImage(images);
                    bean.setContractNo(contractCode);
                    bean.setBeginTime(PelmelixUtil.addHour(beginTime));
                    bean.setEndTime(PelmelixUtil.addHour(endTime));
                    bean.setSaleUserPhone(phone);
                    bean.setStatus("1");
                    new AddContractApi().request(bean, new INetRequestCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // Replaces the cached contract with what was just sent, so reopening
                            // the screen shows it, including status "1".
                            ToastUtils.show(ContractActivity.this, "添加成功");
                            UserInfoRsp userInfo = SharedPreferencesUtil.getUserInfo();
                            userInfo.setContract(bean);
                            SharedPreferencesUtil.setUserInfo(userInfo);
                            finish();
                        }

                        @Override
                        public void onEnd() {
                            loadingDialog.dismiss();
                        }
                    });

                }
            }
        });
    }

    private void initTime() {
        beginTimeEdit.setHint("请选择生效日期");
        endTimeEdit.setHint("请选择截止日期");
        // Without focus on touch, tapping these fields opens no keyboard, so dates come from the
        // picker rather than from typing.
        beginTimeEdit.setFocusableInTouchMode(false);
        endTimeEdit.setFocusableInTouchMode(false);
        beginTimeEdit.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(1);
            }
        });
        endTimeEdit.setOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(2);
            }
        });
    }

    /**
     * type 1 writes the begin field and 2 the end field; any other value makes the selection do
     * nothing.
     */
    private void selectTime(final int type) {
        PelmelixUtil.hideKeyboard(this);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero based, so 0 and 11 are the first and last month of the bounding
        // years.
        startDate.set(2016, 0, 1);
        endDate.set(2050, 11, 31);
        // Only the year, month and day columns are shown, with dashes as labels, which matches the
        // yyyy-MM-dd text written back.
        TimePickerView pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (type == 1) {
                            beginTimeEdit.setText(PelmelixUtil.dateToStr("yyyy-MM-dd", date));
                        } else if (type == 2) {
                            endTimeEdit.setText(PelmelixUtil.dateToStr("yyyy-MM-dd", date));
                        }
                    }
                })
                .setLabel("-", "-", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .build();
        // The picker opens on today, not on the date already in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void initGridView() {
        // The placeholder has an empty local path and no network URL, and the item click handler
        // treats it as "add photo".
        UploadBean bean = new UploadBean();
        bean.setLocalUrl("");
        urlLists.add(bean);
        // The adapter shares urlLists. A delete removes from that same list, recomputes the grid
        // height and refreshes.
        mAdapter = new PhotoResultAdapter(this, urlLists, showWidth, max_length, contractStatus, new BasePhotoResultAdapter.DeleteListener() {
            @Override
            public void delete(int deletePosition) {
                urlLists.remove(deletePosition);
                getShowHeight();
                mAdapter.refreshAdapter(urlLists);
            }
        });
        getShowHeight();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // An entry with neither a local path nor a network URL is the placeholder. Tapping
                // it starts selection only when both camera checks pass.
                UploadBean uploadBean = urlLists.get(i);
                String url = uploadBean.getLocalUrl();
                String netUrl = uploadBean.getNetUrl();
                url = TextUtils.isEmpty(url) ? netUrl : url;
                if (TextUtils.isEmpty(url)) {
                    if (PermissionsChecker.checkCameraPermission(ContractActivity.this)) {
                        if (PermissionsChecker.checkCameraScanPermission(ContractActivity.this)) {
                            selectPhoto(1, 2, addWater);
                        }
                    }
                } else {
                    // Any real photo opens the viewer with every image, not just the tapped one.
                    gridClickShowBigPhoto();
                }
            }
        });
    }

    /**
     * 显示查看大图界面
     */
    private void gridClickShowBigPhoto() {
        // A local path takes precedence over the network URL for each entry, and the placeholder
        // adds nothing.
        ArrayList<String> imageLists = new ArrayList<>();
        for (UploadBean bean :
                urlLists) {
            String localUrl = bean.getLocalUrl();
            String imageUrl = bean.getNetUrl();
            if (!TextUtils.isEmpty(localUrl)) {
                imageUrl = localUrl;
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                imageLists.add(imageUrl);
            }
        }
        showBigPhoto(imageLists);
    }


    /**
     * 获取图片显示高度
     */
    private void getShowHeight() {
        //只显示6张图片 返回显示的图片的高度
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        // Rows are ceil(size / 3), capped at 2. For example, 4 entries give ceil(1.33) = 2 rows,
        // and 7 entries give 3, capped to 2, so height = 2 * showWidth + 2 * upDownPadding.
        double ceil = Math.ceil(urlLists.size() / 3D);
        int rowCount = ceil > 2 ? 2 : (int) ceil;
        int height = rowCount * showWidth + upDownPadding * 2;
        layoutParams.height = height;
        layoutParams.width = phoneWidth;
        gridView.setLayoutParams(layoutParams);
    }


    /**
     * The viewer always opens at index 0, whichever cell was tapped.
     */
    public void showBigPhoto(ArrayList<String> imageLists) {
        Intent intent = new Intent(this, ShowBigPhotoActivity.class);
        intent.putExtra("imageLists", imageLists);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    @Override
    protected void onSuccess(ArrayList<String> localPaths, int requestCode) {
    }

    @Override
    protected void onActivityResult(String localPath) {
        // The new photo goes in before the last entry so the placeholder stays at the end. For
        // example, [A, placeholder] has size 2, so insertion at 1 gives [A, new, placeholder]. An
        // empty list just gets the photo appended.
        int localSize = urlLists.size();
        int position = localSize - 1;
        //创建一个Bean类存储此次操作的图片
        UploadBean bean = new UploadBean();
        bean.setLocalUrl(localPath);
        if (localSize == 0) {
            urlLists.add(bean);
        } else {
            urlLists.add(position, bean);
        }
        getShowHeight();
        mAdapter.refreshAdapter(urlLists);

        // The upload starts after the grid already shows the local photo.
        uploadImage(bean);
    }

    protected void uploadImage(final UploadBean bean) {
        // The inherited dialog is created on the first upload and reused after that.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this, "图片上传中");
        loadingDialog.show();
        new UploadImageApi().uploadImage(bean, new UploadImageApi.IUploadSingleCallBack() {
            @Override
            public void uploadError(UploadBean errorBean) {
                // Failure sets upload type 2 and success sets 3. In both cases the grid is
                // refreshed so the cell can reflect the change, and the dialog closes.
                bean.setUploadType(2);
                mAdapter.refreshAdapter(urlLists);
                loadingDialog.dismiss();
                ToastUtils.show(ContractActivity.this, "图片上传失败");
            }

            @Override
            public void uploadSuccess(UploadBean successBean) {
                bean.setUploadType(3);
                mAdapter.refreshAdapter(urlLists);
                loadingDialog.dismiss();
            }
        });
    }

    protected void permissionResult(int requestCode, int[] grantResults) {
        // Handles the two camera permission request codes. Only the first grant result is read,
        // and a grant restarts photo selection with the same arguments as a tap on the
        // placeholder.
        if (requestCode == 10002 || requestCode == 10003) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto(1, 2, addWater);
            } else {
                ToastUtils.show(this, "请先打开相机相关权限");
            }
        }
    }
}
