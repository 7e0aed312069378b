/*
 * Renders a driver rating as a row of star images, a rating title and a tag grid. In edit mode,
 * setData with a map builds one unlit star per entry. Tapping a star then fixes the rank, lights
 * the stars up to it, swaps in that rank's tags and tracks which tag ids get checked. In display
 * mode, setData with a CommentBean draws lit stars for a stored rank and shows its comma-separated
 * tag names as pre-checked tags. Callers read the chosen result through getRank and getTagIds.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.model.order.bean.CommentBean;
import com.pelmelix.hyl.model.order.bean.CommentTagBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.CommentSelectAdapter;
import com.pelmelix.hyl.utils.PelmelixUtil;

import java.util.ArrayList;
import java.util.TreeMap;

public class CommentDriverView extends LinearLayout {

    private LinearLayout checkLayout;
    private GridView gridView;
    private Context mContext;
    private TextView titleText;
    private LayoutInflater mInflater;
    /**
     * Ids of the tags checked for the current rank; cleared on every star tap so ids from an
     * earlier rank never carry over.
     */
    private ArrayList<String> tagIdLists=new ArrayList<String>();
    /**
     * Rank chosen in edit mode, 1-based; stays 0 until a star is tapped, and display-mode setData
     * does not change it.
     */
    private int rank;

    public CommentDriverView(Context context) {
        super(context);
        initView(context);
    }

    public CommentDriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentDriverView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_comment_driver, this, false);
        addView(layout);
        checkLayout = (LinearLayout) layout.findViewById(R.id.ll_check);
        gridView = (GridView) layout.findViewById(R.id.gridview);
        titleText = (TextView) layout.findViewById(R.id.tv_title);
        mInflater = LayoutInflater.from(context);
    }

    public void setData(final TreeMap<String, ArrayList<CommentTagBean>> tagMaps) {
        if (tagMaps != null) {
            int length = tagMaps.size();
            // Stars get their 0-based index as the tag; the map is later read with
            // String.valueOf(index + 1), so its keys are expected to run from "1" to the map size.
            for (int i = 0; i < length; i++) {
                ImageView rBtn = (ImageView) mInflater.inflate(R.layout.checkbox, checkLayout, false);
                rBtn.setImageResource(R.drawable.check_unclick);
                checkLayout.addView(rBtn);
                rBtn.setTag(i);
                rBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids are cleared before the new grid's listener can add any. Tapping the
                        // third star gives position 2, loads the "3" list and lights stars 0 to 2.
                        tagIdLists.clear();
                        int position=(Integer) v.getTag();
                        showGridView(position,tagMaps);
                        showStar(position);
                    }
                });
            }
        }
    }

    public void setData(CommentBean commentBean){
        // Drops earlier stars so each call draws exactly rank lit stars, for example three for a
        // rank of 3.
        checkLayout.removeAllViews();
        // This local shadows the field, so getRank keeps whatever edit mode set.
        int rank=commentBean.getRank();
        for(int j=0;j<rank;j++){
            ImageView rBtn = (ImageView) mInflater.inflate(R.layout.checkbox, checkLayout, false);
            rBtn.setImageResource(R.drawable.check_click);
            checkLayout.addView(rBtn);
        }
        String tagNames=commentBean.getTagNames();
        ArrayList<String> tagNameList=null;
        if(!TextUtils.isEmpty(tagNames)){
           tagNameList= PelmelixUtil.strToList(tagNames,",");
        }
        ArrayList<CommentTagBean> commentTagBeans=new ArrayList<CommentTagBean>();
        int tagLength;
        // Without tag names no adapter is set, so the grid keeps any adapter it already had.
        if(tagNameList!=null){
            tagLength=tagNameList.size();
            for(int i=0;i<tagLength;i++){
                CommentTagBean commentTagBean=new CommentTagBean();
                commentTagBean.setCheck(true);
                commentTagBean.setName(tagNameList.get(i));
                commentTagBeans.add(commentTagBean);
            }
            // A null listener leaves the tags display-only, each one marked checked.
            CommentSelectAdapter adapter=new CommentSelectAdapter(mContext, commentTagBeans, null);
            gridView.setAdapter(adapter);
        }

        // Maps ranks 1 to 5 onto the five rating titles, from worst to best; any other rank leaves
        // the title unchanged.
        switch (rank) {
            case 1:
                titleText.setText("非常差");
                break;
            case 2:
                titleText.setText("差");
                break;
            case 3:
                titleText.setText("一般");
                break;
            case 4:
                titleText.setText("好");
                break;
            case 5:
                titleText.setText("非常好");
                break;
        }
    }

    private void showStar(int position) {
        int count = checkLayout.getChildCount();
        for (int j = 0; j < count; j++) {
            ImageView rBtn = (ImageView) checkLayout.getChildAt(j);
            // Lights every star up to and including the tapped one and dims the rest, so position
            // 1 lights stars 0 and 1.
            if (j <= position) {
                rBtn.setImageResource(R.drawable.check_click);
            } else {
                rBtn.setImageResource(R.drawable.check_unclick);
            }
        }
        // Converts the 0-based position into the same 1-to-5 rank used for the titles.
        switch (position+1) {
            case 1:
                titleText.setText("非常差");
                break;
            case 2:
                titleText.setText("差");
                break;
            case 3:
                titleText.setText("一般");
                break;
            case 4:
                titleText.setText("好");
                break;
            case 5:
                titleText.setText("非常好");
                break;
        }
    }

    private void showGridView(int position,TreeMap<String, ArrayList<CommentTagBean>> tagMaps){
        rank=position+1;
        final ArrayList<CommentTagBean> commentTagBeans = tagMaps.get(String.valueOf(rank));
        CommentSelectAdapter adapter = new CommentSelectAdapter(mContext, commentTagBeans, new CommentSelectAdapter.CheckListener() {
            @Override
            public void check(boolean check, int position) {
                String id=commentTagBeans.get(position).getId();
                if(check){
                   // Adds an id at most once on check and removes it on uncheck, so the list acts
                   // as an ordered set of checked ids.
                   if(!tagIdLists.contains(id)){
                       tagIdLists.add(id);
                   }
                }else{
                    tagIdLists.remove(id);
                }
            }
        });
        gridView.setAdapter(adapter);
    }

    public String getTagIds(){
        String ids="";
        // Returns an empty string when nothing is checked; otherwise PelmelixUtil.listToStr joins
        // the ids with a comma separator in the order they were checked.
        if(tagIdLists!=null&&tagIdLists.size()!=0){
            ids=PelmelixUtil.listToStr(tagIdLists,",");
        }
        return ids;
    }

    public int getRank(){
        return rank;
    }
}
