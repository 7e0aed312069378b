/*
 * Banner carousel built on PelmelixViewPager. setData turns a list of BannersBean into one
 * inflated ImageView page and one indicator dot per banner, installs a new adapter and moves to a
 * start page. imageUrls and the inherited imageViews are filled in the same loop, so index i
 * refers to the same banner in both. onInstantiateItem then uses that index to load the URL with
 * Glide and to report clicks.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.model.bean.BannersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: AdViewPager
 * @Description: ViewPager 轮播广告
 */
public class ADViewPager extends PelmelixViewPager implements ViewPager.OnPageChangeListener {

	/**
	 * Replaced on each setData; onInstantiateItem reads it by banner index.
	 */
	private List<String> imageUrls;
	/**
	 * May be null, in which case banner clicks do nothing.
	 */
	private onItemClickListener itemClickListener;

	public ADViewPager(Context context) {
		super(context);
	}

	public ADViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ADViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * ad 数据传递，从第一页开始
	 * 
	 * @param imageUrl
	 *            广告数据
	 */
	public void setData(List<BannersBean> imageUrl) {
		setData(imageUrl, 0);
	}

	public void setOnItemClickListener(onItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 显示广告的数据
	 * 
	 * @param imageUrl
	 *            广告数据
	 * @param position
	 *            开始位置
	 */
	public void setData(List<BannersBean> imageUrl, int position) {
		// 清除之前的
		imageViews.clear();
		// The list passed to setData must be non-null, because its size is read without a check.
		this.imageUrls = new ArrayList<String>();
		// An empty list drops the old dots and detaches the old adapter, then returns.
		if (imageUrl.size() == 0) {
			indicatorLayout.removeAllViews();
			viewPager.setAdapter(null);
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(mContext);
		for (BannersBean bean : imageUrl) {
			ImageView view = (ImageView) inflater.inflate(
					R.layout.ad_viewpager_image, null);
			imageUrls.add(bean.getImageUrl());
			imageViews.add(view);
		}

		indicators = new ImageView[imageUrl.size()];
		indicatorLayout.removeAllViews();
		for (int count = 0; count < indicators.length; count++) {
			View view = inflater.inflate(R.layout.ad_viewpager_indicator, null);
			indicators[count] = (ImageView) view
					.findViewById(R.id.image_indicator);
			indicatorLayout.addView(view);
		}

		// A single banner hides its lone dot; two or more show the row.
		if (indicators.length == 1) {
			indicatorLayout.setVisibility(GONE);
		} else {
			indicatorLayout.setVisibility(VISIBLE);
		}

		// 设置小圆点的中心点
		setIndicatorCenter();

		adapter = new ViewPagerAdapter();
		// The first dot is highlighted before the start page is applied.
		setIndicator(0);
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);
		viewPager.setAdapter(adapter);
		// An out-of-range start falls back to the first banner: with 3 banners, position 5 becomes
		// 0.
		if (position < 0 || position >= imageUrls.size()) {
			position = 0;
		}
		if (isCycle) {
			// In cycle mode banner n sits at adapter item n+1, so a start of 2 becomes item 3.
			position = position + 1;
		}
		viewPager.setCurrentItem(position);
	}

	@Override
	public void setIndicatorCenter() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	@Override
	protected void onInstantiateItem(ImageView view, final int position) {
		// position is the banner index into imageUrls, and the same index is reported on click.
		Glide.with(mContext).load(imageUrls.get(position)).into(view);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so one set after setData still receives
				// clicks.
				if (itemClickListener != null) {
					itemClickListener.onClick(position);
				}
			}
		});
	}

	/**
	 * item监听
	 */
	public interface onItemClickListener {
		public void onClick(int position);
	}

}
