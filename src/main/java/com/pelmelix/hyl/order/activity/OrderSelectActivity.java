/*
 * Shows a list of filter choices passed in the Intent and returns the tapped item to the caller.
 * initView reads the "showLists" and "type" extras and picks the route, date or status adapter for
 * that type. It then installs two listeners. Tapping the root "ll_parent" returns type -1, and
 * tapping a row returns the type with the row's item under "bean". Both paths set RESULT_OK,
 * finish and fade out.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.model.bean.DateFilterBean;
import com.pelmelix.hyl.model.me.bean.RouteFilterBean;
import com.pelmelix.hyl.model.me.bean.StatusFilterBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.DateSelectAdapter;
import com.pelmelix.hyl.order.adapter.RouteSelectAdapter;
import com.pelmelix.hyl.order.adapter.StatusSelectAdapter;

import java.util.ArrayList;

/**
 * The raw MVPBaseActivity type and the null presenter mean this screen runs without a presenter; T
 * is the element type of the passed list.
 */
public class OrderSelectActivity<T> extends MVPBaseActivity {
    /**
     * The caller sends one of these codes as the "type" extra and gets the same code back in the
     * result.
     */
    public final static int type_select_click_route = 1;
    public final static int type_select_click_date = 2;
    public final static int type_select_click_status = 3;

    private int type;
    private ArrayList<T> showLists;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_select;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        showLists = (ArrayList<T>) intent.getSerializableExtra("showLists");
        // A missing "type" extra gives -1, which matches no case below.
        type = intent.getIntExtra("type", -1);
        ListView listView = (ListView) findViewById(R.id.recyclerView);
        // An unknown type sets no adapter, so the list stays empty and no row can be tapped.
        switch (type) {
            case type_select_click_route:
                listView.setAdapter(new RouteSelectAdapter(showLists, this));
                break;
            case type_select_click_date:
                listView.setAdapter(new DateSelectAdapter(showLists, this));
                break;
            case type_select_click_status:
                listView.setAdapter(new StatusSelectAdapter(showLists, this));
                break;

        }
        dismiss();
        onItemClick(listView);
    }

    private void onItemClick(ListView listView) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                // The cast follows the type code. For example, type 2 and row 0 return type 2 with
                // showLists.get(0) as a DateFilterBean.
                switch (type) {
                    case type_select_click_route:
                        intent.putExtra("bean", (RouteFilterBean) showLists.get(position));
                        break;
                    case type_select_click_date:
                        intent.putExtra("bean", (DateFilterBean) showLists.get(position));
                        break;
                    case type_select_click_status:
                        intent.putExtra("bean", (StatusFilterBean) showLists.get(position));
                        break;
                }
                // RESULT_OK is sent for both a row tap and an outside tap; the caller tells them
                // apart by the returned type.
                setResult(RESULT_OK, intent);
                finish();
                // Called right after finish so the fade replaces the default exit animation.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }

    private void dismiss() {
        findViewById(R.id.ll_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // -1 marks that the screen was dismissed without a choice.
                intent.putExtra("type", -1);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
    }
}
