/*
 * Base fragment that hosts a PelmelixWebView and swaps it for a retry layout when there is no
 * network. onCreateView inflates the layout and binds the two views. It then lets the subclass
 * configure them through the onCreateView() hook, loads the subclass URL and checks connectivity.
 * A layout listener on the activity's decor view hides the first view showing the text "QQ浏览器" on
 * each layout change. reload passes a script call into the page, and onDestroy detaches and tears
 * down the web view.
 */
package com.pelmelix.hyl.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.pelmelix.hyl.R;
import com.pelmelix.hyl.base.mvp.MVPBaseFragment;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.view.hylview.EmptyLayout;
import com.pelmelix.hyl.view.hylview.PelmelixWebView;

import java.util.ArrayList;

public abstract class BaseWebViewFragment extends MVPBaseFragment {

    protected PelmelixWebView webView;
    protected EmptyLayout emptyLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener sits on the whole window's decor view, so it also runs for layout changes
        // outside this fragment.
        super.onCreate(savedInstanceState);
        //布局变化时隐藏带有“QQ浏览器”文字的视图
        getActivity()
                .getWindow()
                .getDecorView()
                .addOnLayoutChangeListener(
                        new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                ArrayList<View> outView = new ArrayList<View>();
                                // FIND_VIEWS_WITH_TEXT collects views whose displayed text
                                // contains the string. Only the first match is hidden.
                                v.findViewsWithText(outView, "QQ浏览器",
                                                View.FIND_VIEWS_WITH_TEXT);
                                int count = outView.size();
                                if (outView != null && outView.size() > 0) {
                                    View view = outView.get(0);
                                    view.setVisibility(View.GONE);
                                }
                            }
                        });
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view =  inflater.inflate(R.layout.fragment_base_web_view,null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        webView = (PelmelixWebView) view.findViewById(R.id.webview);
        emptyLayout = (EmptyLayout) view.findViewById(R.id.ll_empty);
        // The hook runs after webView and emptyLayout are bound and before loadUrl, so a subclass
        // can set up the web view before the first page load.
        onCreateView();
        webView.loadUrl(loadUrl());
        // The URL is requested even when offline. showEmpty then hides the web view and shows the
        // retry layout, whose click reloads and checks the network again.
        showEmpty();
    }

    /**
     * Network state is checked here. The empty view's click calls webView.reload() and
     * checks it again.
     */
    private void showEmpty(){
        if(!PelmelixUtil.isNetworkAvailable(mContext)){
            webView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setResource(R.drawable.no_net,"请求失败,点击重新加载");
            emptyLayout.setEmptyClickListener(new EmptyLayout.EmptyClickListener() {
                @Override
                public void click() {
                    webView.reload();
                    showEmpty();
                }
            });
        }else{
            webView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Reloads the current page without checking the network, unlike the retry click in showEmpty.
     */
    protected void reloadUrl(){
        webView.reload();
    }

    protected abstract void onCreateView();

    /**
     * 传递内容
     */
    public void reload(String method,String params){
        // Builds a string from the method name and params with PelmelixUtil.toJS and loads it in
        // the same web view.
        webView.loadUrl(PelmelixUtil.toJS(method,params));
    }

    protected abstract String loadUrl();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(webView!=null){
            try {
                // The web view is removed from its parent before onDestoryView is called. Any
                // exception is printed, so the fragment's destruction still completes.
                ViewParent parent = webView.getParent();
                if(parent!=null){
                    ((ViewGroup)parent).removeView(webView);
                }
                webView.onDestoryView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
