/*
 * Lets a screen pass its onActivityResult call on to another object.
 */
package com.pelmelix.hyl.base.Interface;

import android.content.Intent;

/**
 * 由界面转发 onActivityResult 的对象实现
 */
public interface ActivityResultProxy {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
