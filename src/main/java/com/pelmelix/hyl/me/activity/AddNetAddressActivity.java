/*
 * Lets the user create a new network-point address or edit an existing one: name, door number, one
 * required and one optional contact, point type, front photo, and a map-picked location. When the
 * intent carries an AddNetAddressReq, the form is pre-filled from it and save sends an update with
 * its id; otherwise save sends an add request. The location comes from AddAddressMapActivity,
 * which opens only after the city list loads; its result fills selectAddress, latitude, longitude,
 * mCity and mCode. The photo is shown from the local file at once and faceUrl is set from the
 * upload callback, while the radio group keeps bizType current; save reads all of these fields.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.api.me.AddNetAddressApi;
import com.pelmelix.hyl.api.me.GetAllCityApi;
import com.pelmelix.hyl.api.me.UpdateNetAddressApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ServiceCityBean;
import com.pelmelix.hyl.model.me.req.AddNetAddressReq;
import com.pelmelix.hyl.model.me.rsp.ServiceCityRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import java.util.ArrayList;

/**
 * 新增/修改网点地址
 */
public class AddNetAddressActivity extends BaseSelectPhotoActivity implements
    RadioGroup.OnCheckedChangeListener{


  @BindView(R.id.titleview)
  public TitleView titleView;

  @BindView(R.id.et_name)
  public PelmelixEditText netNameEdit;

  @BindView(R.id.et_door)
  public PelmelixEditText doorEdit;

  @BindView(R.id.et_name1)
  public PelmelixEditText name1Edit;

  @BindView(R.id.et_phone1)
  public PelmelixEditText phone1Edit;

  @BindView(R.id.et_name2)
  public PelmelixEditText name2Edit;

  @BindView(R.id.et_phone2)
  public PelmelixEditText phone2Edit;

  @BindView(R.id.rb_one)
  public RadioButton oneRadio;

  @BindView(R.id.rb_two)
  public RadioButton twoRadio;

  @BindView(R.id.rb_three)
  public RadioButton threeRadio;

  @BindView(R.id.iv_face)
  public ImageView faceImage;

  @BindView(R.id.tv_address)
  public TextView detailsText;

  @BindView(R.id.btn_save)
  public Button saveBtn;

  /**
   * Set only from the intent extra; non-null means edit mode, and its id becomes the addressId
   * sent on save.
   */
  private AddNetAddressReq addNetAddressReq;

  /**
   * Holds the uploaded photo path, or the stored URL in edit mode; sent as is, even when still
   * null.
   */
  private String faceUrl;

  /**
   * Values 1 to 3 match rb_one to rb_three; the default 3 matches the radio initGroup checks, and
   * save rejects 0.
   */
  private int bizType = 3;

  private String selectAddress;

  /**
   * Stays 0 until edit data or a map result sets it, and is sent as text, e.g. "0.0".
   */
  private double latitude;

  private double longitude;

  /**
   * save refuses to proceed while this is empty, so a new address needs a map result before it can
   * be saved.
   */
  private String mCity;

  private String mCode;

  /**
   * Request code passed to selectPhoto and uploadImage and checked again in onSuccess to recognise
   * the face photo.
   */
  private static final int select_photo_type_one = 1;

  /**
   * Ties the map screen's result to this activity's onActivityResult branch.
   */
  private static final int openMapRequestCode = 8888;

  @Override
  protected int getContentView() {
    return R.layout.activity_me_add_net_addres;
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void onCreate() {
    // initGroup checks the default radio first, so in edit mode initTitleView can check the
    // address's own type afterwards.
    initGroup();
    initTitleView();
    initView();
  }

  private void initTitleView() {
    addNetAddressReq = (AddNetAddressReq) getIntent().getSerializableExtra("AddNetAddressReq");

    // Edit mode: fills the form before setting the title.
    if (addNetAddressReq != null) {

      initDetailsData();
      titleView.setMiddleTextView("地址详情");
    } else {
      titleView.setMiddleTextView("新增地址");
    }

    // Back finishes without setting a result.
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
    netNameEdit.setHint("请输入");
    doorEdit.setHint("例:1号楼101室");
    name1Edit.setHint("姓名");
    name1Edit.setMaxLines(2);
    phone1Edit.setHint("请输入");
    phone1Edit.setMaxLines(2);
    // The optional hints are cleared again by initDetailsData in edit mode.
    name2Edit.setHint("选填");
    name2Edit.setMaxLines(2);
    phone2Edit.setHint("选填");
    phone2Edit.setMaxLines(2);
  }

  private void initGroup() {
    threeRadio.setChecked(true);
    RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
    radioGroup.setOnCheckedChangeListener(this);
  }

  private void initDetailsData() {
    // edit初始化值
    String addressAlias = addNetAddressReq.getAddressAlias();
    String address = addNetAddressReq.getAddress();
    String contact1 = addNetAddressReq.getContact1();
    String contact2 = addNetAddressReq.getContact2();
    String contactPhone1 = addNetAddressReq.getContactPhone1();
    String contactPhone2 = addNetAddressReq.getContactPhone2();
    String houseNumber = addNetAddressReq.getHouseNumber();

    // 地图选点 城市/地址初始化
    mCity = addNetAddressReq.getCity();
    mCode = addNetAddressReq.getCityCode();

    // 网点类型初始化
    bizType = addNetAddressReq.getBizType();

    // 门头照初始化
    faceUrl = addNetAddressReq.getFaceFrontUrl();

    // 详细地址
    selectAddress = addNetAddressReq.getAddress();

    // 经纬度
    try {
      String latitude1 = addNetAddressReq.getLatitude();
      String longitude1 = addNetAddressReq.getLongitude();
      if (!TextUtils.isEmpty(latitude1)) {
        latitude = Double.parseDouble(latitude1);
      }
      if (!TextUtils.isEmpty(longitude1)) {
        longitude = Double.parseDouble(longitude1);
      }
    } catch (Exception e) {
    }

    netNameEdit.setText(addressAlias);
    // Puts the cursor at the end of the alias; skipped for null or empty text.
    if (!TextUtils.isEmpty(addressAlias)) {
      netNameEdit.setSelection(addressAlias.length());
    }
    detailsText.setText(address);
    name1Edit.setText(contact1);
    phone1Edit.setText(contactPhone1);
    name2Edit.setHint("");
    name2Edit.setText(contact2);
    phone2Edit.setHint("");
    phone2Edit.setText(contactPhone2);
    if (houseNumber == null) {
      houseNumber = "";
    }
    doorEdit.setText(houseNumber);
    if (!TextUtils.isEmpty(faceUrl)) {
      Glide.with(this).load(faceUrl).into(faceImage);
    }
    // Checking a radio fires onCheckedChanged, which sets bizType to the same value; other values
    // leave the radio from initGroup checked.
    switch (bizType) {
      case 1:
        oneRadio.setChecked(true);
        break;
      case 2:
        twoRadio.setChecked(true);
        break;
      case 3:
        threeRadio.setChecked(true);
        break;
    }
  }

  @OnClick(R.id.ll_location)
  public void clickLocationDetails() {
    getCityLists();
  }

  @OnClick(R.id.tv_address)
  public void clickAddressDetails() {
    getCityLists();
  }

  @OnClick(R.id.iv_face)
  public void clickFace() {
    // Request code 1 routes the picked photo to the face image and its upload.
    selectPhoto(select_photo_type_one, 2, true);
  }

  @OnClick(R.id.btn_save)
  public void clickSave() {
    save();
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup1, int checkedId) {
    // Independent ifs: ids outside the three radios leave bizType unchanged.
    if (checkedId == R.id.rb_one) {
      bizType = 1;
    }
    if (checkedId == R.id.rb_two) {
      bizType = 2;
    }
    if (checkedId == R.id.rb_three) {
      bizType = 3;
    }
  }

  /**
   * 拍照完成
   */
  @Override
  protected void onActivityResult(String filePath) {
    // Shows the local file before the upload finishes, so faceUrl stays unchanged until the upload
    // callback runs.
    Glide.with(this).load(filePath).into(faceImage);
    uploadImage(filePath, select_photo_type_one);
  }

  // 图片上传成功
  @Override
  protected void onSuccess(ArrayList<String> filePaths, int requestCode) {
    // Only the first returned path is kept.
    if (select_photo_type_one == requestCode) {
      faceUrl = filePaths.get(0);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A null data intent leaves the previous address and coordinates untouched.
    if (data != null) {
      if (AddNetAddressActivity.openMapRequestCode == requestCode) {

        selectAddress = data.getStringExtra("selectAddress");
        // Missing extras give -1, the float literal widened to double.
        latitude = data.getDoubleExtra("latitude", -1f);
        longitude = data.getDoubleExtra("longitude", -1f);
        mCity = data.getStringExtra("city");
        mCode = data.getStringExtra("code");

        detailsText.setText(selectAddress);
      }
    }
  }

  private void save() {
    String netName = netNameEdit.getText().toString().trim();
    String doorName = doorEdit.getText().toString().trim();
    String person1 = name1Edit.getText().toString().trim();
    String person2 = name2Edit.getText().toString().trim();
    String phone1 = phone1Edit.getText().toString().trim();
    String phone2 = phone2Edit.getText().toString().trim();
    // Checks run in order and only the first failure shows a toast; e.g. a name with an empty
    // contact 1 shows only the contact 1 message. Door number and contact 2 are optional.
    if (TextUtils.isEmpty(netName)) {
      ToastUtils.show(this, "请填写网点名称");
    } else if (TextUtils.isEmpty(person1)) {
      ToastUtils.show(this, "请填写联系人1");
    } else if (TextUtils.isEmpty(phone1)) {
      ToastUtils.show(this, "请填写联系人1电话");
    } else if (bizType == 0) {
      ToastUtils.show(this, "请选择网点类型");
    } else if (TextUtils.isEmpty(mCity)) {
      ToastUtils.show(this, "请选择详细地址");
    } else {
      // A fresh request that shadows the field; this.addNetAddressReq still tells edit mode from
      // add mode.
      AddNetAddressReq addNetAddressReq = new AddNetAddressReq();
      addNetAddressReq.setBizType(bizType);
      addNetAddressReq.setAddress(selectAddress);
      addNetAddressReq.setAddressAlias(netName);
      addNetAddressReq.setCity(mCity);
      addNetAddressReq.setCityCode(mCode);
      // Company id comes from the stored user info.
      addNetAddressReq.setCompanyId(SharedPreferencesUtil.getUserInfo().getCompanyId());

      addNetAddressReq.setContact1(person1);
      addNetAddressReq.setContact2(person2);
      addNetAddressReq.setContactPhone1(phone1);
      addNetAddressReq.setContactPhone2(phone2);

      addNetAddressReq.setLatitude(String.valueOf(latitude));
      addNetAddressReq.setLongitude(String.valueOf(longitude));
      addNetAddressReq.setFaceFrontUrl(faceUrl);
      addNetAddressReq.setHouseNumber(doorName);

      // The callbacks' onEnd dismisses the dialog.
      loadingDialog = new LoadingDialog(this);
      loadingDialog.show();

      if (this.addNetAddressReq != null) {
        // In edit mode, the original record's id becomes the addressId and the request goes to the
        // update endpoint.
        addNetAddressReq.setAddressId(this.addNetAddressReq.getId());
        new UpdateNetAddressApi().request(addNetAddressReq, new INetRequestCallBack<String>() {
          @Override
          public void onSuccess(String s) {
            ToastUtils.show(AddNetAddressActivity.this, "保存成功");
            // Reports RESULT_OK to the caller, then closes.
            setResult(RESULT_OK, new Intent(AddNetAddressActivity.this, NetAddressListActivity.class));
            finish();
          }

          @Override
          public void onEnd() {
            loadingDialog.dismiss();
          }
        });
      } else {
        new AddNetAddressApi().request(addNetAddressReq, new INetRequestCallBack<String>() {
          @Override
          public void onSuccess(String s) {
            ToastUtils.show(AddNetAddressActivity.this, "保存成功");
            setResult(RESULT_OK, new Intent(AddNetAddressActivity.this, NetAddressListActivity.class));
            finish();
          }

          @Override
          public void onEnd() {
            loadingDialog.dismiss();
          }
        });
      }

    }
  }

  /**
   * Fetches every service city before the map opens. A null response does nothing beyond
   * dismissing the dialog, and an empty list shows a toast instead of the map.
   */
  private void getCityLists() {
    loadingDialog = new LoadingDialog(this);
    loadingDialog.show();
    new GetAllCityApi().request(new INetRequestCallBack<ServiceCityRsp>() {
      @Override
      public void onSuccess(ServiceCityRsp serviceCityRsp) {
        if (serviceCityRsp != null) {
          ArrayList<ServiceCityBean> cityLists = serviceCityRsp.getData();
          if (cityLists == null || cityLists.size() == 0) {
            ToastUtils.show(AddNetAddressActivity.this, "城市列表获取失败");
          } else {
            Intent intent = new Intent(AddNetAddressActivity.this, AddAddressMapActivity.class);
            // The list goes to the map screen as the "cityLists" extra; its pick returns under
            // openMapRequestCode.
            intent.putExtra("cityLists", cityLists);
            startActivityForResult(intent, openMapRequestCode);
          }
        }
      }

      @Override
      public void onEnd() {
        loadingDialog.dismiss();
      }
    });
  }

}
