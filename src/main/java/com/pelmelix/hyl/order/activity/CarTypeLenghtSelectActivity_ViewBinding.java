package com.pelmelix.hyl.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.view.hylview.HylGridView;

public class CarTypeLenghtSelectActivity_ViewBinding<T extends CarTypeLenghtSelectActivity> implements Unbinder {
  protected T target;

  public CarTypeLenghtSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gridView = b.a(source, R.id.gridview, "field 'gridView'", HylGridView.class);
    target.gridView2 = b.a(source, R.id.gridview2, "field 'gridView2'", HylGridView.class);
    target.titleView = b.a(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.grid1Text = b.a(source, R.id.tv_gridview1, "field 'grid1Text'", TextView.class);
    target.grid2Text = b.a(source, R.id.tv_gridview2, "field 'grid2Text'", TextView.class);
    target.volumeEdit = b.a(source, R.id.et_volume, "field 'volumeEdit'", EditText.class);
    target.volumeLayout = b.a(source, R.id.ll_volume, "field 'volumeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.gridView2 = null;
    target.titleView = null;
    target.grid1Text = null;
    target.grid2Text = null;
    target.volumeEdit = null;
    target.volumeLayout = null;

    this.target = null;
  }
}
