/*
 * Uploads local image files to the upload endpoint through UploadManager, parses each JSON reply
 * into UploadRsp, and reports its accessUrls through callback interfaces. Each overload wraps
 * local paths in File objects, runs the upload on the io scheduler and delivers events on the
 * Android main thread, so listeners run on the UI thread. The single-image overload records the
 * outcome on the UploadBean itself: type 3 plus the returned URL on a next event, and type 2 on
 * completion or error. The list overload treats accessUrls as several URLs joined by ';' and hands
 * back both the split list and the raw string.
 */
package com.pelmelix.hyl.api;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.api.constants.ApiConstants;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.model.bean.UploadBean;
import com.pelmelix.hyl.model.rsp.UploadRsp;
import com.pelmelix.hyl.net.UploadManager;
import com.pelmelix.hyl.utils.PelmelixUtil;

import java.io.File;
import java.util.ArrayList;

import rx.schedulers.Schedulers;
import rx.Subscriber;

public class UploadImageApi {

    /**
     * Receives the same UploadBean instance that was passed to uploadImage, after its upload type
     * (and, on a next event, its net URL) has been written.
     */
    public interface IUploadSingleCallBack {

        void uploadSuccess(UploadBean uploadBean);

        void uploadError(UploadBean uploadBean);
    }

    public interface IUploadHasPositionCallBack {

        void uploadSuccess(UploadBean uploadBean, int position);

        void uploadError(UploadBean uploadBean, int position);
    }

    /**
     * uploadSuccess gets the ';'-split list together with the unsplit accessUrls string;
     * uploadError takes no arguments, so the Throwable is not passed on.
     */
    public interface IUploadCallBack {

        void uploadSuccess(ArrayList<String> list, String imgs);

        void uploadError();
    }

    public void uploadImage(UploadBean uploadBean, final IUploadSingleCallBack callBack) {

        ArrayList<File> files = new ArrayList<>();

        files.add(new File(uploadBean.getLocalUrl()));
        // The URL is BASE_URL followed by the relative upload path. subscribeOn(Schedulers.io())
        // moves the upload work off the main thread even though it is written after observeOn,
        // because in RxJava its position in the chain does not matter.
        UploadManager.getInstance().upload(OwnerApplication.BASE_URL + ApiConstants.api_upload_img, null, files).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {


            @Override
            public void onCompleted() {

                if (callBack != null) {
                    // The type is written before the callback runs so that the listener reads the
                    // updated bean; this class writes 2 on completion and error, and 3 on a next
                    // event.
                    uploadBean.setUploadType(2);
                    callBack.uploadError(uploadBean);
                }
            }

            @Override
            public void onError(Throwable e) {

                if (callBack != null) {
                    uploadBean.setUploadType(2);
                    callBack.uploadError(uploadBean);
                }
            }

            @Override
            public void onNext(String s) {

                // fastjson maps the raw reply string onto UploadRsp, and only its accessUrls field
                // is read from it.
                UploadRsp uploadRsp = JSON.parseObject(s, UploadRsp.class);
                String accessUrls = uploadRsp.getAccessUrls();
                if (callBack != null) {
                    // The bean is changed only when a callback exists, so with a null callback the
                    // returned URL is simply dropped.
                    uploadBean.setNetUrl(accessUrls);
                    uploadBean.setUploadType(3);
                    callBack.uploadSuccess(uploadBean);
                }
            }
        });
    }

    public void uploadImage(UploadBean uploadBean, final IUploadHasPositionCallBack callBack, final int
            position) {

        ArrayList<File> files = new ArrayList<>();

        files.add(new File(uploadBean.getLocalUrl()));
        UploadManager.getInstance().upload(OwnerApplication.BASE_URL + ApiConstants.api_upload_img, null, files).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

                JSON.parseObject(s, UploadRsp.class).getAccessUrls();
            }
        });
    }

    public void uploadImage(ArrayList<String> files, final IUploadCallBack callBack) {

        ArrayList<File> fileList = new ArrayList<>();
        // fileList keeps the order of the given paths; an empty list still leads to a single
        // upload call, made with no files.
        for (int i = 0; i < files.size(); i++) {
            fileList.add(new File(files.get(i)));
        }
        // The whole list goes out in one upload call, so the callbacks fire once for each event of
        // that call rather than once for each file.
        UploadManager.getInstance().upload(OwnerApplication.BASE_URL + ApiConstants.api_upload_img, null, fileList).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<String>() {


            @Override
            public void onCompleted() {

                if (callBack != null) {
                    callBack.uploadError();
                }

            }

            @Override
            public void onError(Throwable e) {

                if (callBack != null) {
                    callBack.uploadError();
                }

            }

            @Override
            public void onNext(String s) {

                UploadRsp uploadRsp = JSON.parseObject(s, UploadRsp.class);
                String accessUrls = uploadRsp.getAccessUrls();
                // ';' is passed as the separator, so a reply holding several URLs becomes one list
                // entry per URL, while accessUrls itself is also forwarded unchanged.
                ArrayList<String> list = PelmelixUtil.strToList(accessUrls, ";");
                if (callBack != null) {
                    callBack.uploadSuccess(list, accessUrls);
                }
            }
        });
    }
}
