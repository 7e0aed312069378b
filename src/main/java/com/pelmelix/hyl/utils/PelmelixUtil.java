/*
 * Static helpers with no shared state, covering app version, decimal rounding, string lists, phone
 * checks, dialer and installer intents, folder size and deletion, the soft keyboard, JavaScript
 * URLs, the top task, bank labels, date strings, screen width and network status. Each method
 * stands alone except that getFormatSize calls scale, and getFolderSize and deleteFolderFile call
 * themselves recursively.
 */
package com.pelmelix.hyl.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 通用工具
 */
public class PelmelixUtil {

    /**
     * 版本名，取不到时为空串
     */
    public static String getVersionName(Application application) {
        try {
            return application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty string rather than null.
            return "";
        }
    }

    /**
     * 保留两位小数（四舍五入），如 12.5 → "12.50"
     */
    public static String scale(double value) {
        // Double.toString keeps the shortest decimal form, so 1.005 becomes BigDecimal "1.005" and
        // rounds to "1.01", whereas new BigDecimal(1.005) would hold 1.00499… and give "1.00".
        // toPlainString avoids exponent notation, and NaN or infinity throws NumberFormatException
        // from the constructor.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 两位小数四舍五入后的数值
     */
    public static double toRounding(double value) {
        // Same rounding as scale, but returned as a double, so trailing zeros are lost: 12.5 stays
        // 12.5.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 用分隔符连接
     */
    public static String listToStr(List<String> list, String separator) {
        if (list == null) {
            // Null entries inside the list are joined as the text "null".
            return "";
        }
        return TextUtils.join(separator, list);
    }

    /**
     * 按分隔符拆分，跳过空项；str 为空时返回空集合
     */
    public static ArrayList<String> strToList(String str, String separator) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return list;
        }
        // Pattern.quote makes the separator literal, so "|" or "." split as plain characters
        // rather than regex. For example, "a, ,b" with "," gives [a, b], because items are trimmed
        // and blank ones dropped.
        for (String item : str.split(java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * 11 位手机号，以 1 开头
     */
    public static boolean isMobile(String phone) {
        // matches requires the whole string to fit, so a 1 followed by ten digits passes, while a
        // leading "+" or a tenth-digit-short number fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Same rule as ActivityFactory: outside an Activity, NEW_TASK is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 调起系统安装界面
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is always added here, so any context can launch the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The MIME type marks the file as an APK, so the system package installer is chosen to
        // open it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 文件夹（含子目录）大小，单位字节
     */
    public static double getFolderSize(File file) {
        double size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, a missing path or an unreadable directory; a
        // plain file then counts its own length, and the other cases count 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数格式化为 B/KB/MB/GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit reaches GB: 1536 gives 1.5,
        // shown as "1.50KB", while 3 TB stays in GB as "3072.00GB".
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return scale(size) + units[i];
    }

    /**
     * 删除文件夹下的文件
     *
     * @param deleteThisPath 是否删除该文件夹本身
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are always removed in full (true); only the top-level directory
                // survives, and only when deleteThisPath is false.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        // A path that is a plain file is deleted even when deleteThisPath is false. File.delete
        // removes only empty directories, so this step has to run after the children are gone.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view when nothing has focus, so a window token is still
            // available.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        // Focus is requested first because showSoftInput acts on the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 调用网页 JS 方法的地址，如 javascript:fn('arg')
     */
    public static String toJS(String method, String params) {
        // params is placed inside single quotes as given: ("fn", "a") gives "javascript:fn('a')",
        // and a null params gives "javascript:fn('')".
        return "javascript:" + method + "('" + (params == null ? "" : params) + "')";
    }

    /**
     * 前台任务栈顶界面所在的包名，取不到时为空串
     */
    public static String getTaskPackname(Application application) {
        android.app.ActivityManager am =
                (android.app.ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for just one task, the front one.
        List<android.app.ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return "";
        }
        return tasks.get(0).topActivity.getPackageName();
    }

    /**
     * 银行名 + 卡号后四位，如 "招商银行(1234)"
     */
    public static String showBank(String bankName, String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return bankName;
        }
        // A card number ending in 1234 gives "bankName(1234)"; a number of four characters or
        // fewer is shown in full.
        String last = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
        return bankName + "(" + last + ")";
    }

    /**
     * 日期 "yyyy-MM-dd" 补上时间 "yyyy-MM-dd 00:00:00"（提交给服务器）
     */
    public static String addHour(String date) {
        // A string longer than ten characters is taken to carry a time already and comes back
        // unchanged, as do null and empty.
        if (TextUtils.isEmpty(date) || date.length() > 10) {
            return date;
        }
        return date + " 00:00:00";
    }

    /**
     * 去掉时间部分，"yyyy-MM-dd HH:mm:ss" → "yyyy-MM-dd"（显示用）
     */
    public static String subHour(String time) {
        if (TextUtils.isEmpty(time) || time.length() <= 10) {
            return time;
        }
        // Keeps the first ten characters, the date part of that pattern; strings of ten characters
        // or fewer come back unchanged.
        return time.substring(0, 10);
    }

    public static String dateToStr(String pattern, Date date) {
        // Creates a new formatter per call, so threads never share one SimpleDateFormat.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getPhoneWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // True only when the active network reports isConnected.
        return info != null && info.isConnected();
    }
}
