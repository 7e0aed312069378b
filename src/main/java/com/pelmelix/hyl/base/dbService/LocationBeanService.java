/*
 * Stores recent location entries per user in the LocationBean table and reads them back newest
 * first. add tags each entry with the current user id from BaseDBService. While fewer than ten
 * rows exist, add skips an address the user already saved. From ten rows on, add overwrites a row
 * instead of adding one. getLocationLists returns the user's rows marked as local, and removeAll
 * deletes the given rows one by one.
 */
package com.pelmelix.hyl.base.dbService;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.pelmelix.hyl.model.bean.LocationBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * * 定位数据结构
 */

public class LocationBeanService extends BaseDBService {

    private DataBaseHelper helper;
    private Dao<LocationBean, Integer> dao;
    private Context context;

    public LocationBeanService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(LocationBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(LocationBean locationBean) {
        try {
            if (locationBean != null) {
                locationBean.setLat(locationBean.getLat());
                locationBean.setLon(locationBean.getLon());
            }
            locationBean.setUserId(getUserId());

            // Only the current user's rows are queried, so both the ten-row cap and the
            // duplicate-address check apply per user.
            List<LocationBean> locationlistDb = dao.queryBuilder().where().eq("userId", getUserId()).query();
            if (locationlistDb != null && locationlistDb.size() != 0) {
                // Example: with 4 saved rows and a new address, the entry is created as a fifth
                // row. If the address equals one of the 4, nothing is written. Rows with an empty
                // address never count as duplicates.
                if (locationlistDb.size()<10) {
                    for(LocationBean locationBean1 : locationlistDb){
                        String address = locationBean1.getAddress();
                        if(!TextUtils.isEmpty(address)&&address.equals(locationBean.getAddress())){
                            return;
                        }
                    }
                    dao.create(locationBean);
                }else{
                    locationBean.setId(locationlistDb.get(0).getId());
                    dao.update(locationBean);
                }
            } else {
               dao.create(locationBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<LocationBean> getLocationLists() {
        List<LocationBean> userCars = null;
        try {
            // Ordering by id descending lists the most recently created rows first. If the query
            // throws, null is returned.
            userCars = dao.queryBuilder().orderBy("id",false).where().eq("userId",getUserId()).query();
            if(userCars!=null&&userCars.size()>0){
                for(LocationBean locationBean:userCars){
                    locationBean.getLat();
                    locationBean.getLon();
                    // Marks each returned row as loaded from the local database.
                    locationBean.setLocal(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userCars;
    }

    /**
     * If a delete throws, the loop stops and the rows after it in the list are not deleted.
     */
    public void removeAll(ArrayList<LocationBean> allDatas) {
        if (allDatas != null && allDatas.size() > 0) {
            try {
                for(LocationBean locationBean : allDatas){
                    dao.delete(locationBean);
                }
            } catch (Exception e) {
              e.printStackTrace();
            }
        }
    }
}
