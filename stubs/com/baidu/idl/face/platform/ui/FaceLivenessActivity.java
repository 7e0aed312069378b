// Stand-in for the Baidu Face liveness SDK (not served by any registry here): the liveness screen. It "passes" at
// once: writes a small JPEG face picture to the cache dir and returns RESULT_OK with its path in the "imageUrl" extra.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FaceLivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        setResult(RESULT_OK, new Intent().putExtra("imageUrl", file.getAbsolutePath()));
        finish();
    }
}
