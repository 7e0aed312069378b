// Stand-in for the Baidu Map Search SDK (not served by any registry here): place suggestions answered on the main thread from ENTRIES, by keyword.
// City names are written as the app's server writes them (北京, not 北京市).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    /** The places that can be suggested; an entry matches when its key contains the keyword. */
    private static final List<SuggestionResult.SuggestionInfo> ENTRIES = new ArrayList<>();

    static {
        ENTRIES.add(new SuggestionResult.SuggestionInfo("天安门广场", "北京", "东城区", new LatLng(39.9087, 116.3975)));
        ENTRIES.add(new SuggestionResult.SuggestionInfo("北京站", "北京", "东城区", new LatLng(39.9029, 116.4270)));
        ENTRIES.add(new SuggestionResult.SuggestionInfo("北京西站", "北京", "丰台区", new LatLng(39.8949, 116.3220)));
        ENTRIES.add(new SuggestionResult.SuggestionInfo("上海虹桥站", "上海", "闵行区", new LatLng(31.1942, 121.3203)));
    }

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final String keyword = option.keyword == null ? "" : option.keyword;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
                for (SuggestionResult.SuggestionInfo info : ENTRIES) {
                    if (info.key != null && info.key.contains(keyword)) {
                        found.add(info);
                    }
                }
                if (listener != null) {
                    listener.onGetSuggestionResult(new SuggestionResult(found));
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
