/*
 * Static helpers for screens: prompt the user to turn on GPS, sign out, show an alert dialog from
 * an event-bus message, and shorten a card number for display.
 */
package com.pelmelix.hyl.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.pelmelix.hyl.base.view.TaskDialog;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.utils.ActivityFactory;
import com.pelmelix.hyl.utils.ActivityManager;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;

public class OwnerUtil {
	public static void hasGps(final Activity context) {
		LocationManager alm = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// When GPS is off, the dialog shows only the confirm button, which opens the system
		// location settings with request code 0.
		if (!alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			new HylAlertDialog.Builder(context)
					.setContent("亲,请打开gps权限，定位更准确")
					.setRightContent("确定")
					.setShowLeft(false)
					.setClickListner(new HylAlertDialog.DialogClickListner() {
						@Override
						public void onLeftClick() {
						}

						@Override
						public void onRightClick() {
							Intent intent = new Intent(
									android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							context.startActivityForResult(intent, 0);
						}
					}).build();
		}
	}

	/**
	 * 注销
	 *
	 * @param context
	 */
	public static void logout(Activity context) {
		// Clears the stored user info and nulls only the token and user ID in the login record,
		// keeping its other fields; the init screen is started before this activity finishes and
		// all tracked activities are destroyed.
		SharedPreferencesUtil.setUserInfo(null);
		LoginRsp loginInfo = SharedPreferencesUtil.getLoginInfo();
		if (loginInfo != null) {
			loginInfo.setToken(null);
			loginInfo.setUserId(null);
		}
		SharedPreferencesUtil.setLoginInfo(loginInfo);


		ActivityFactory.startActivity(context, "com.pelmelix.hyl.owner.InitActivity");
		context.finish();
		ActivityManager.getScreenManager().destroyAllActivity();
	}

	public static void showDialog(EventBusBean eventbean) {

		// TaskDialog.count gates the dialog: it is raised before the dialog is shown, so while it
		// stays above zero, further alert events are skipped.
		if ("alert".equals(eventbean.getType()) && TaskDialog.count == 0) {
			TaskDialog.count++;
			MessageBeanDB messageBeanDB = (MessageBeanDB) eventbean.getParams();
			TaskDialog dialog1 = new TaskDialog(messageBeanDB);
			if (!dialog1.isShowing()) {
				dialog1.show(messageBeanDB.getTitle(), messageBeanDB.getContent());
			}
		}
	}

	/**
	 * 拼接为 type(content 的后四位)
	 * @return
	 */
	public static String showBank(String type, String content) {

		// Keeps only the last four characters: showBank("Card", "6222000011112222") returns
		// Card(2222); content must be non-null and at least four characters long, or substring
		// throws.
		return type + "(" + content.substring(content.length() - 4, content.length()) + ")";
	}
}
