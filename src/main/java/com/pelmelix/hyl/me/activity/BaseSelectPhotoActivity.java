/*
 * Lets a subclass screen pick a photo through a separate picker activity, optionally stamp it with
 * the current time and stored location, and upload images to the server. selectPhoto records the
 * watermark flag and launches the picker under mRequestCode. onActivityResult matches that code,
 * then either hands the path straight to the abstract onActivityResult(String) or draws the
 * watermark on a worker thread and returns the new path through myHandler and handle. The upload
 * methods send files on a background scheduler and pass the returned access URLs to onSuccess on
 * the main thread.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.lib.photo.select.CameraUtil;
import com.pelmelix.hyl.model.rsp.UploadRsp;
import com.pelmelix.hyl.net.UploadManager;
import com.pelmelix.hyl.utils.ActivityFactory;
import com.pelmelix.hyl.utils.ImageUtil;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;

public abstract class BaseSelectPhotoActivity extends MVPBaseActivity {

    protected boolean isH5GetPictrue = false;

    /**
     * 当前操作的requestCode
     */
    protected int mRequestCode;

    //获取照片的方式
    protected static final int get_photo_carmer = 0;
    /**
     * Values for the getPhotoType argument of selectPhoto, which passes them to the picker
     * unchanged as the "getPhotoType" extra.
     */
    protected static final int get_photo_pic = 1;
    protected static final int get_photo_all = 2;

    //判断上传后是否需要裁剪
    protected static final int type_crop_yes = 0;
    protected static final int type_crop_no = 1;

    //水印字体参数基数
    private static final int font_size_defalut = 24;
    /**
     * Watermark text size is width * 24 / 1200 in integer arithmetic, which is 2% of the image
     * width: a 1200-px-wide photo gets size 24 and a 3000-px one gets 60.
     */
    private static final int font_size_params = 1200;


    /**
     * Receives the final path, prefixed or not, either directly from onActivityResult(int, int,
     * Intent) or through handle after watermarking.
     */
    protected abstract void onActivityResult(String image);

    /**
     * Receives the non-empty list of URLs parsed from an upload response, together with the
     * uploadType that was passed to uploadImage.
     */
    protected abstract void onSuccess(ArrayList<String> accessUrls, int uploadType);

    /**
     * 选择图片
     *
     * @param getPhotoType 从何处获取照片
     * @param addWater 是否给图片加水印
     */
    protected void selectPhoto(int outputType, int getPhotoType, boolean addWater) {
        // Kept in a field because the result arrives later in onActivityResult, which reads it to
        // decide whether to watermark; each call overwrites the previous value.
        this.addWater = addWater;

        Intent intent = new Intent();
        intent.putExtra("Type", outputType);
        intent.putExtra("getPhotoType", getPhotoType);
        // The picker is started by class name. Its result is processed only if the caller set
        // mRequestCode beforehand, because onActivityResult ignores any other request code.
        ActivityFactory.startActivityForResult(this, intent,
                "com.pelmelix.hyl.lib.photo.select.PhotoSelectActivity", mRequestCode);
    }

    @Override
    protected void handle(Message msg) {
        super.handle(msg);
        // Every message reaching here is treated as carrying a String path. The worker sends what
        // 100 for a watermarked image and 99 for the original path after a failure, and both are
        // delivered the same way.
        String image = (String) msg.obj;
        onActivityResult(image);
    }

    protected LoadingDialog loadingDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent or a different request code is ignored without any toast.
        if (intent != null && mRequestCode == requestCode) {
            final String url = (String) intent.getSerializableExtra("image_path");
            if (TextUtils.isEmpty(url)) {
                ToastUtils.show(BaseSelectPhotoActivity.this, "拍摄失败，请重新拍照");
            } else {
                if (addWater) {
                    // Decoding runs on the calling thread. A null result means the file could not
                    // be decoded, and it leads to the rejection toast in the else branch below.
                    final Bitmap imageMap = BitmapFactory.decodeFile(url);
                    if (imageMap != null) {
                        final int width = imageMap.getWidth();
                        final int height = imageMap.getHeight();
                        // Rejected only when both dimensions are small: 300x400 fails, while
                        // 300x600 or 400x300 passes.
                        if (width < 320 && height < 480) {
                            ToastUtils.show(BaseSelectPhotoActivity.this, "您选择的图片不符要求");
                        } else {
                            // Example: a width of 2000 gives 2000*24/1200 = 40, and any width
                            // below 50 gives 0.
                            final int showSize = width * font_size_defalut / font_size_params;
                            // Drawing and saving run off the calling thread, and the outcome
                            // returns through myHandler so that handle can call
                            // onActivityResult(String).
                            ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
                                @Override
                                public void run() {
                                    Bitmap tempMap = null;
                                    Bitmap tempMap1 = null;
                                    Message msg = new Message();
                                    try {
                                        long timer = System.currentTimeMillis();
                                        String data = TimeDisplayHelper.getTimeFormat(timer);
                                        String address = SharedPreferencesUtil.getLocation().getAddress();
                                        if (TextUtils.isEmpty(address)) {
                                            address = "未获取到位置";
                                        }
                                        // The two lines are drawn in turn: the address is drawn
                                        // onto the bitmap that already carries the time, with
                                        // offsets 10/50 for the time and 10/20 for the address.
                                        tempMap = ImageUtil.drawTextToLeftBottom(BaseSelectPhotoActivity.this, imageMap, data, showSize, Color.WHITE, 10, 50);
                                        tempMap1 = ImageUtil.drawTextToLeftBottom(BaseSelectPhotoActivity.this, tempMap, address, showSize, Color.WHITE, 10, 20);
                                        // The current time in milliseconds serves as the name
                                        // passed to saveMyBitmap.
                                        String imgPath = CameraUtil.saveMyBitmap(timer + "", tempMap1);
                                        if(isH5GetPictrue){
                                            msg.obj = "http://androidimg" + imgPath;
                                        }else {
                                            msg.obj = imgPath;
                                        }
                                        msg.what = 100;
                                        myHandler.sendMessage(msg);
                                    } catch (Exception e) {
                                        if(isH5GetPictrue){
                                            msg.obj = "http://androidimg" + url;
                                        }else {
                                            msg.obj = url;
                                        }
                                        msg.what = 99;
                                        myHandler.sendMessage(msg);
                                    } finally {
                                        if (tempMap != null) {
                                            tempMap.recycle();
                                        }
                                        if (tempMap1 != null) {
                                            tempMap1.recycle();
                                        }
                                        if (imageMap != null) {
                                            imageMap.recycle();
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtils.show(BaseSelectPhotoActivity.this, "您选择的图片不符要求");
                    }
                } else {
                    if (isH5GetPictrue) {
                        onActivityResult("http://androidimg" + url);
                    } else {
                        onActivityResult(url);
                    }
                }
            }
        }
    }

    /**
     * Checked only after a successful upload; a failed upload shows its toast regardless of this
     * flag.
     */
    private boolean showUploadToast = true;

    /**
     * 是否显示上传图片的toast提示
     *
     * @param isShow false-不显示 true显示
     */
    public void setShowUploadToast(boolean isShow) {
        this.showUploadToast = isShow;
    }

    protected boolean addWater = false;

    /**
     * 上传图片--集合
     */
    public void uploadImage(final ArrayList<String> imageUrlList, final int uploadType) {
        // The list upload reuses one dialog across calls, whereas the single-image version creates
        // a new dialog on each call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        ArrayList<File> files = new ArrayList<>();
        // Each path is wrapped as a File without checking that it exists. An empty list still
        // sends a request.
        for (int i = 0; i < imageUrlList.size(); i++) {
            files.add(new File(imageUrlList.get(i)));
        }
        String pathUrl = OwnerApplication.BASE_URL + "consignorApi/uploadImg.do";
        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the callbacks can update the dialog and show toasts.
        UploadManager.getInstance().upload(pathUrl, null, files)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Dismiss is called in every callback, so the dialog closes whether the
                        // stream ends after onNext or with an error.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.show(BaseSelectPhotoActivity.this, "上传失败");
                    }

                    @Override
                    public void onNext(String str) {
                        loadingDialog.dismiss();
                        UploadRsp rsp = JSON.parseObject(str, UploadRsp.class);
                        // The response's accessUrls field is split on ";". onSuccess is skipped
                        // when the split yields null or an empty list, so such a response produces
                        // neither a toast nor a callback.
                        ArrayList<String> urlList = PelmelixUtil.strToList(rsp.getAccessUrls(), ";");
                        if (urlList != null && urlList.size() > 0) {
                            if (showUploadToast) {
                                ToastUtils.show(BaseSelectPhotoActivity.this, "上传成功");
                            }
                            onSuccess(urlList, uploadType);
                        }

                    }
                });
    }

    /**
     * 上传图片---单个
     */
    public void uploadImage(String url, final int uploadType) {
        // Replaces the field with a new dialog on each call instead of reusing an existing one.
        loadingDialog = new LoadingDialog(BaseSelectPhotoActivity.this);
        loadingDialog.show();
        ArrayList<File> files = new ArrayList<>();
        files.add(new File(url));
        String pathUrl = OwnerApplication.BASE_URL + "consignorApi/uploadImg.do";
        UploadManager.getInstance().upload(pathUrl, null, files)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.show(BaseSelectPhotoActivity.this, "上传失败");
                    }

                    @Override
                    public void onNext(String str) {
                        loadingDialog.dismiss();
                        // Same parsing as the list version: the ";"-separated accessUrls become
                        // the list passed to onSuccess.
                        UploadRsp rsp = JSON.parseObject(str, UploadRsp.class);
                        ArrayList<String> urlList = PelmelixUtil.strToList(rsp.getAccessUrls(), ";");
                        if (urlList != null && urlList.size() > 0) {
                            if (showUploadToast) {
                                ToastUtils.show(BaseSelectPhotoActivity.this, "上传成功");
                            }
                            onSuccess(urlList, uploadType);
                        }
                    }
                });
    }

}
