/*
 * Shows an order's progress items in a vertical RecyclerView with default item animation.
 * onCreateView inflates the layout, and main binds the "progressItemBeen" argument through
 * TimeListAdapter, using a single item layout for each row.
 */
package com.pelmelix.hyl.order.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseFragment;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.TimeListAdapter;

import java.util.ArrayList;

public class TimeListFragment extends MVPBaseFragment {
    private View view;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the fragment only displays its arguments.
        return null;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.fragment_order_details_time_list, null);
        return view;
    }

    @Override
    protected void main() {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //设置RecyclerView的ItemAnimator
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A raw list is read; when the key is missing, no adapter is set and the list stays empty.
        ArrayList progressItemBeen = (ArrayList) getArguments().getSerializable("progressItemBeen");
        if (progressItemBeen != null) {
            TimeListAdapter adapter = new TimeListAdapter(mContext, R.layout.fragment_order_details_time_list_item, progressItemBeen);
            recyclerView.setAdapter(adapter);
        }


    }
}
