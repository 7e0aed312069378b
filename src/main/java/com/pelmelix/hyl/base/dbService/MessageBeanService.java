package com.pelmelix.hyl.base.dbService;

import android.content.Context;

import com.google.a.a.a.a.a.a_2;
import com.j256.ormlite.a.g;
import com.pelmelix.hyl.model.db.MessageBeanDB;

import java.util.List;

/**
 * 消息详情兑数据库
 *
 */

public class MessageBeanService extends  BaseDBService{

    private DataBaseHelper helper;
    private g<MessageBeanDB,Integer> dao;
    private Context context;

    public MessageBeanService(Context context) {
        this.context = context;
        try {
            helper = DataBaseHelper.getHelper(context);
            dao = helper.getDao(MessageBeanDB.class);
        } catch (Exception e) {
            a_2.a(e);
        }
    }

    public void add(MessageBeanDB messageBeanDB){
        try {
            dao.a(messageBeanDB);
        } catch (Exception e) {
            a_2.a(e);
        }
    }

    /**
     * Filtered by the current userId and ordered on the time column.
     */
    public List<MessageBeanDB> getAllList(){
        List<MessageBeanDB> messageListDb = null;
        try {
            messageListDb = dao.c().a("time",false).d().a("userId",getUserId()).b();
        } catch (Exception e) {
            a_2.a(e);
        }
        return messageListDb;
    }

   /**
    * Unlike getAllList, this count is not filtered by userId. Returns 0 on a null result or an
    * exception.
    */
   public int getUnReadCount(){
       int count = 0;
       try {
           List<MessageBeanDB> messageBeanDBS = dao.c().d().a("isRead", false).b();
           if(messageBeanDBS!=null){
               count = messageBeanDBS.size();
           }
       } catch (Exception e) {
           a_2.a(e);
       }
       return count;
   }

    public void update(MessageBeanDB messageBeanDB) {
        try {
            dao.b(messageBeanDB);
        } catch (Exception e) {
            a_2.a(e);
        }
    }
}
