/*
 * Reads and writes simple values in a single private SharedPreferences file. setParam picks the
 * typed putter from the runtime simple class name of the value, and getParam picks the typed
 * getter from the class of the default it is given. clearUserData removes the listed keys, and all
 * writes are committed with apply.
 */
package norralin.preparepay.base;

import android.content.Context;
import android.content.SharedPreferences;

public class SPreUtils {

    private static final String FILE_NAME = "norralin_preapre_pay_db";   //SharedPreferences的文件名
    public static final String LOGIN_NAME= "login_name";
    public static final String PASS_NAME= "login_pass";
    public static final String INTERFACE_URL= "url";


    /**
     * 存储数据
     * @param context
     * @param key
     * @param object
     */
    public static void setParam(Context context, String key, Object object){
        // Dispatches on the simple class name. Types other than String, Integer, Boolean, Float
        // and Long are ignored without any error, although apply still runs. A null object throws
        // NullPointerException here.
        String type = object.getClass().getSimpleName();   //根据传入的不同类型，进行参数存储
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        // apply saves the edit asynchronously, so a crash right after this call can lose the
        // write.
        editor.apply();

    }

    /**
     * The default's type decides which getter runs, for example a "" default returns a String and
     * 0L returns a Long. The stored value must match that type, and an unsupported default type
     * makes the method return null.
     */
    public static Object getParam(Context context, String key, Object defaultObject){
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return preferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return preferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    //删除键值
    public static void clearUserData(Context context,String ...key){
        SharedPreferences preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // With no keys given, the loop does nothing and apply commits an empty edit.
        for (String s : key) {
            editor.remove(s);
        }
        editor.apply();
    }

}
