/*
 * Keeps one cached base-dictionary row in the BaseInfoDB table and turns its stored JSON back into
 * a BaseDictionaryRsp with fastjson. The constructor gets the shared DataBaseHelper and its cached
 * DAO. Both add and getBaseInfo act only on the first row the table returns.
 */
package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.j256.ormlite.dao.Dao;
import com.pelmelix.hyl.model.db.BaseInfoDB;
import com.pelmelix.hyl.model.rsp.BaseDictionaryRsp;

import java.util.List;

/**
 * 基础信息字典
 */

public class BaseInfoService {

    private DataBaseHelper helper;
    private Dao<BaseInfoDB,Integer> dao;
    private Context context;

    public BaseInfoService(Context context) {
        this.context = context;
        // If the helper or DAO cannot be obtained, the exception is printed and dao stays null.
        // Later calls then fail inside their own try blocks, and those exceptions are printed too.
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(BaseInfoDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Upserts by giving the new object the id of the first existing row, so repeated calls
     * overwrite a single row. When the table is empty, the row is created instead.
     */
    public void add(BaseInfoDB baseInfo){
        try {
            List<BaseInfoDB> baseInfoDB = dao.queryForAll();
            if(baseInfoDB!=null&&baseInfoDB.size()!=0){
                BaseInfoDB baseInfoDBTemp = baseInfoDB.get(0);
                baseInfo.setId(baseInfoDBTemp.getId());
                dao.update(baseInfo);
            }else{
                dao.create(baseInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   /**
    * Returns null when the table is empty, when the query throws or when the JSON cannot be
    * parsed.
    */
   public BaseDictionaryRsp getBaseInfo(){
       BaseDictionaryRsp baseDictionaryRsp = null;
       try {
           List<BaseInfoDB> baseInfoDBList = dao.queryForAll();
           if(baseInfoDBList != null && baseInfoDBList.size() > 0){
               String json = baseInfoDBList.get(0).getJson();
               baseDictionaryRsp = JSON.parseObject(json,BaseDictionaryRsp.class);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
       return  baseDictionaryRsp;
   }
}
