// Stand-in for the Baidu OCR UI library (not served by any registry here): the camera screen. It "takes" a blank
// picture at once: writes a small JPEG to the outputFilePath extra (when given) and returns RESULT_OK with its own extras.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (path != null) {
            writeBlankPicture(new File(path));
        }
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }

    private static void writeBlankPicture(File file) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
