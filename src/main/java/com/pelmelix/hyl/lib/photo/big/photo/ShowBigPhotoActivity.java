/*
 * Builds a full-screen black ViewPager in code, without a layout file, with one page per entry of
 * imageLists. Each page is an ImageView that Glide fills from the entry's address or path. Tapping
 * any page finishes the activity.
 */
package com.pelmelix.hyl.lib.photo.big.photo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 查看大图：extras "imageLists"（图片地址或本地路径）、"position"（先显示第几张），左右滑动切换，点击关闭
 */
public class ShowBigPhotoActivity extends AppCompatActivity {

    private ArrayList<String> imageLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLists = getIntent().getStringArrayListExtra("imageLists");
        // A missing extra becomes an empty list, so getCount() returns 0 instead of failing on
        // null.
        if (imageLists == null) {
            imageLists = new ArrayList<>();
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageLists.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView returned by instantiateItem, so a reference
                // comparison identifies it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowBigPhotoActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide is tied to this activity's lifecycle. The same string works for a remote
                // address or a local file path.
                Glide.with(ShowBigPhotoActivity.this).load(imageLists.get(position)).into(imageView);
                // The view must be added to the container here. destroyItem later removes exactly
                // this view when the pager drops the page.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter so the pager has pages to move to. Without the extra it stays on
        // index 0, the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(viewPager);
    }
}
