/*
 * Works as a pass-through screen: onCreate launches one system camera or picker intent, and
 * onActivityResult turns its result into a saved file path. Every branch finishes the activity.
 */
package com.pelmelix.hyl.lib.photo.select;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.InputStream;

/**
 * 选择照片：按 getPhotoType（0-拍照 1-相册 2-两者任选）调起系统界面，
 * 把选中的图片存为本地文件，以 "image_path" 返回其路径；取消时不带数据返回。
 * "Type"（是否裁剪）目前调用方都传 1（不裁剪）。
 */
public class PhotoSelectActivity extends AppCompatActivity {

    /**
     * Compared with the "getPhotoType" extra. Any value other than these two, including the
     * default 2, opens the chooser.
     */
    private static final int get_photo_carmer = 0;
    private static final int get_photo_pic = 1;
    /**
     * The request code for startActivityForResult; it shares the value 1 with get_photo_pic only
     * by coincidence.
     */
    private static final int request_select = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the intent launched earlier is still pending, and launching again would
        // open a second camera or picker.
        if (savedInstanceState != null) {
            return;
        }
        int getPhotoType = getIntent().getIntExtra("getPhotoType", 2);
        // No output file is given, so the camera returns its picture as a small Bitmap in the
        // "data" extra, which the last branch of onActivityResult handles.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        Intent intent;
        if (getPhotoType == get_photo_carmer) {
            intent = camera;
        } else if (getPhotoType == get_photo_pic) {
            intent = pick;
        } else {
            // The chooser lists apps that can supply an image and adds the camera as an extra
            // choice.
            intent = Intent.createChooser(pick, "选择照片");
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        try {
            startActivityForResult(intent, request_select);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A different request code, a cancel and a result without data all return RESULT_CANCELED
        // with no path.
        if (requestCode != request_select || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // 路径为空时调用方提示重新选择
        String path = "";
        try {
            // A millisecond timestamp gives each saved copy a distinct file name.
            String name = String.valueOf(System.currentTimeMillis());
            Uri uri = data.getData();
            // A file URI already names a local path and is used as is. Content URIs are copied
            // into the cache through the resolver so the caller gets a plain file path.
            if (uri != null && "file".equals(uri.getScheme())) {
                path = uri.getPath();
            } else if (uri != null) {
                InputStream in = getContentResolver().openInputStream(uri);
                if (in != null) {
                    path = CameraUtil.saveStream(name, in);
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                path = CameraUtil.saveMyBitmap(name, (Bitmap) data.getExtras().get("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent result = new Intent();
        result.putExtra("image_path", path);
        setResult(RESULT_OK, result);
        finish();
    }
}
