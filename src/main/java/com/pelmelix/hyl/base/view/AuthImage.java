/*
 * Certificate-photo tile with a status badge. initView inflates view_auth_image and caches its
 * subviews. unSubmitDisplay sets only a placeholder background resource. submitDisplay sets the
 * badge icon, text, colour and overlay from a status string from "0" to "4", then loads the photo
 * URL with Glide. The status checks are separate if blocks compared by string equality, so at most
 * one branch runs.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.base.R;

public class AuthImage extends LinearLayout {
	private TextView imageNameText;// 证件底部文字
	private RelativeLayout imaegLayout;// 背景图
	/**
	 * Kept for Glide in submitDisplay.
	 */
	private Context context;
	private ImageView authStatusImage;// 状态左图
	private TextView authStatusText;// 状态右侧文字
	private ImageView bgImage;// 证件背景图片
	private View bgView;// 已提交界面遮罩层
	private Resources resources;

	public AuthImage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public AuthImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AuthImage(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		resources = this.getResources();
		LinearLayout view = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.view_auth_image, this, false);
		addView(view);
		imageNameText = (TextView) view.findViewById(R.id.tv_image_name);
		authStatusText = (TextView) view.findViewById(R.id.tv_auth_status);
		authStatusImage = (ImageView) view.findViewById(R.id.iv_lable);
		bgImage = (ImageView) view.findViewById(R.id.iv_auth);
		bgView = view.findViewById(R.id.view_bg);
		imaegLayout = (RelativeLayout) view.findViewById(R.id.rl_click);
	}

	/**
	 * 设置证件底部文字
	 * 
	 * @param text
	 */
	public void displayBottomText(String text) {
		imageNameText.setText(text);
	}
	
	/**
	 * 设置未提交前的界面，只设置背景图
	 * @param imgResId
	 */
	public void unSubmitDisplay(int imgResId){
		bgImage.setImageResource(imgResId);
	}

	/**
	 * 设置认证背景图，状态图片，状态文字
	 * 
	 * @param status
	 *            认证状态(0：未认证；1：已认证；2：认证中；3：认证失败；4：重新认证)
	 * @param imageUrl 证件照url
	 */
	public void submitDisplay(String status, String imageUrl) {
		// Both badge views are made visible first on every call; the "0" branch may hide the icon
		// again.
		authStatusImage.setVisibility(View.VISIBLE);
		authStatusText.setVisibility(View.VISIBLE);

		// 未提交
		if ("0".equals(status)) {
			// For status "0" the add icon shows only when there is no photo URL yet; with a URL it
			// is hidden, although its drawable is still set.
			if(TextUtils.isEmpty(imageUrl))
			authStatusImage.setVisibility(View.VISIBLE);
			else
			authStatusImage.setVisibility(View.GONE);
			authStatusImage.setImageResource(R.drawable.me_auth_add);
		}

		// 已认证
		if ("1".equals(status)) {
			// Statuses 1 to 4 set the overlay visible; no branch here hides it.
			authStatusImage.setImageResource(R.drawable.auth_image_success);
			authStatusText.setText("已认证");
			authStatusText.setTextColor(resources.getColor(R.color.color_ffffff));
			bgView.setVisibility(View.VISIBLE);
		}

		// 正在认证中
		if ("2".equals(status)) {
			authStatusText.setText("认证中");
			authStatusText.setTextColor(resources.getColor(R.color.color_ffffff));
			authStatusImage.setImageResource(R.drawable.auth_ing);
			bgView.setVisibility(View.VISIBLE);
		}

		// 认证失败
		if ("3".equals(status)) {
			authStatusImage.setImageResource(R.drawable.auth_fail);
			authStatusText.setText("认证失败");
			authStatusText.setTextColor(resources.getColor(R.color.color_ff0000));
			bgView.setVisibility(View.VISIBLE);
		}

		// 重新认证
		if ("4".equals(status)) {
			// Status "4" reuses the in-progress icon but uses red text, matching the failure
			// colour.
			authStatusImage.setImageResource(R.drawable.auth_ing);
			authStatusText.setText("重新认证");
			authStatusText.setTextColor(resources.getColor(R.color.color_ff0000));
			bgView.setVisibility(View.VISIBLE);
		}

		// An empty or null URL leaves the current background image in place, such as a placeholder
		// set by unSubmitDisplay.
		if(!TextUtils.isEmpty(imageUrl)){
			Glide.with(context).load(imageUrl).into(bgImage);
		}
	}
}
