package com.pelmelix.hyl.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelix.hyl.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Test
    public void probe() {
        AppDriver driver = new AppDriver();
        Activity main = driver.startSignedIn();
        main.findViewById(R.id.rb_three).performClick();
        driver.settle();
        System.out.println("== " + main.getClass().getName());
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View v, String ind) {
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof TextView ? ": " + ((TextView) v).getText() : "";
        System.out.println(ind + v.getClass().getSimpleName() + id + (v.getVisibility() != View.VISIBLE ? " (hidden)" : "") + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), ind + " ");
        }
    }
}
