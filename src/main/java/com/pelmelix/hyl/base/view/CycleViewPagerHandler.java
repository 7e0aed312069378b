/*
 * Handler subclass that only keeps the given Context; it handles no messages itself.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {

	Context context;

	public CycleViewPagerHandler(Context context) {
		super();
		this.context = context;
	}

}
