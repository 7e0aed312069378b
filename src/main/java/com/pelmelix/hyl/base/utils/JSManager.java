/*
 * Acts as the JavaScript bridge that a web view exposes to page scripts, and each
 * @JavascriptInterface method can be called from the page. getBaseInfo answers synchronously with
 * the stored user's details as a JSON string. The other calls do not act directly: each hands its
 * argument to a ThreadFactory worker, which wraps it in a Message with a fixed what code and posts
 * it to myHandler. That message is then processed on the handler's looper thread rather than on
 * the JavaScript bridge thread.
 */
package com.pelmelix.hyl.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.pelmelix.hyl.model.bean.JSUserInfoBean;
import com.pelmelix.hyl.model.rsp.LoginRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.utils.ThreadFactory;

import java.util.ArrayList;

/**
 *
 * js 交互处理类
 *
 */

public class JSManager {
	/**
	 * What-codes that tag messages posted to myHandler; each posting bridge method uses its own
	 * distinct code.
	 */
	private static final int msg_what_one = 1;
	private static final int msg_what_two = 2;
	private static final int msg_what_three = 3;
	private static final int msg_what_four = 4;

	private static final int msg_what_five = 5;
	private static final int msg_what_six = 6;
	private static final int msg_what_seven = 7;
	private static final int msg_what_eight = 8;
	private static final int msg_what_nine = 9;
	private static final int msg_what_ten = 10;
	private static final int msg_what_eleven = 11;
	private static final int msg_what_twelve = 12;
	private static final int msg_what_thirteen = 13;
	/**
	 * Context supplied at construction and held for the life of the instance.
	 */
	private Context mContext;
	private static final String page_name_deposit_report= "depositReport";
	public static final String refresh_page_deposit_list = "deposit-list";
	public static final String refresh_page_executing = "task-executing";
	public static final String refresh_page_pending = "task-pending";

	public JSManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
	 * that constructs JSManager, and messages are delivered on that thread.
	 */
	protected Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			int what = message.what;
		}
	};

	/**
	 * 获取基础用户信息，包括头像、用户名等
	 * @return
	 */
	@JavascriptInterface
	public String getBaseInfo() {
		// Reads login and user info from SharedPreferencesUtil and uses both directly, so both
		// must already be stored before a page calls this.
		LoginRsp loginRsp = SharedPreferencesUtil.getLoginInfo();
		UserInfoRsp userInfoRsp = SharedPreferencesUtil.getUserInfo();
		JSUserInfoBean jsUserInfoBean = new JSUserInfoBean();
		jsUserInfoBean.setAvatarUrl(userInfoRsp.getAvatarUrl());
		jsUserInfoBean.setPhone(loginRsp.getPhone());
		jsUserInfoBean.setToken(loginRsp.getToken());
		jsUserInfoBean.setUserId(loginRsp.getUserId());
		jsUserInfoBean.setUserName(loginRsp.getUserName());
		jsUserInfoBean.setAppType("utrailer_consignor");

		// fastjson serialises the bean through its getters into a single JSON object string, which
		// is returned to the page.
		return JSON.toJSONString(jsUserInfoBean);
	}

	/**
	 * 空实现，不做处理
	 * @param intentBean
	 */
	@JavascriptInterface
	public void openNativePages(final String intentBean) {

	}

	/**
	 * 打开web页面
	 * @param url
	 */
	@JavascriptInterface
	public void openPage(final String url) {
		// Posting happens from a worker thread; code 3 carries the URL in msg.obj.
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
			@Override
			public void run() {
				Message msg = new Message();
				msg.what = msg_what_three;
				msg.obj = url;
				myHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * 通知 native 关闭当前页面
	 */
	@JavascriptInterface
	public void closePage() {
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = msg_what_seven;
				myHandler.sendMessage(msg);
			}
		});
	}


	/**
	 *token 非法时：通知 native ，token非法
	 */
	@JavascriptInterface
	public void tokenInvalid() {
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = msg_what_five;
				myHandler.sendMessage(msg);
			}
		});
	}

	/**
	 * 获取当前经纬度
	 * @param param
	 * 	1.	jsCallBackName： h5js方法名，用于返回当前经纬度
	 */
	@JavascriptInterface
	public void getCurrentPosition(final String param) {
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

			@Override
			public void run() {
				// Code 1; msg.obj holds the param string unchanged.
				Message msg = new Message();
				msg.what = msg_what_one;
				msg.obj = param;
				myHandler.sendMessage(msg);
			}
		});
	}


	/**
	 * 进行webview
	 * @param url
	 */
	@JavascriptInterface
	public void skipPage(final String url) {
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

			@Override
			public void run() {
				Message msg = new Message();
				msg.what = msg_what_nine;
				msg.obj = url;
				myHandler.sendMessage(msg);
			}
		});
	}


	/**
	 * 通过H5 方式，打开原生页面
	 * @param pageName
	 * @param params
	 */
	@JavascriptInterface
	public void openNativePage(final String pageName, final String params) {
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {

			@Override
			public void run() {
				// Page name and params travel together as a two-element list under code 12, with
				// the name at index 0 and the params at index 1.
				ArrayList<String> list = new ArrayList<String>();
				list.add(pageName);
				list.add(params);
				Message msg = new Message();
				msg.what = msg_what_twelve;
				msg.obj = list;
				myHandler.sendMessage(msg);
			}
		});
	}

}
