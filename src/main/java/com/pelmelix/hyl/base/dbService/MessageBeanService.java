/*
 * Persists message records in the MessageBeanDB table and returns them for the current user,
 * latest time first. add and update write rows exactly as given. getAllList filters by the user id
 * from BaseDBService, and getUnReadCount counts rows by their isRead flag.
 */
package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.pelmelix.hyl.model.db.MessageBeanDB;

import java.util.List;

/**
 * 消息详情兑数据库
 *
 */

public class MessageBeanService extends  BaseDBService{

    private DataBaseHelper helper;
    private Dao<MessageBeanDB,Integer> dao;
    private Context context;

    public MessageBeanService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(MessageBeanDB.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the row as passed without setting userId, so the caller must fill it for the message
     * to show up in getAllList.
     */
    public void add(MessageBeanDB messageBeanDB){
        try {
            dao.create(messageBeanDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<MessageBeanDB> getAllList(){
        List<MessageBeanDB> messageListDb = null;
        try {
            // Returns null if the query throws.
            messageListDb = dao.queryBuilder().orderBy("time",false).where().eq("userId",getUserId()).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return messageListDb;
    }

   public int getUnReadCount(){
       int count = 0;
       try {
           // The filter is on isRead alone, with no userId condition, so unread rows of every user
           // stored on the device are counted. Zero is returned on error.
           List<MessageBeanDB> messageBeanDBS = dao.queryBuilder().where().eq("isRead", false).query();
           if(messageBeanDBS!=null){
               count = messageBeanDBS.size();
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
       return count;
   }

    /**
     * ORMLite matches the row to update by its id, so the object must come from this table or
     * carry a stored id.
     */
    public void update(MessageBeanDB messageBeanDB) {
        try {
            dao.update(messageBeanDB);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
