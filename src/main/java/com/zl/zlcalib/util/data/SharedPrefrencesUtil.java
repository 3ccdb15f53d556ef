/*
 * Saves, reads and removes single values in a named private SharedPreferences file. The typed
 * editor call or getter is chosen from the runtime class name of the value or the default.
 * Integer, Boolean, String, Float and Long are supported. Saves write with commit and removals
 * with apply.
 */
package com.zl.zlcalib.util.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrencesUtil {

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，根据类型调用不同的保存方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void saveData(Context context, String filename, String key, Object object) {

        try {
            // A null object throws here and is caught below, so nothing is saved.
            String type = object.getClass().getSimpleName();
            SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();

            // A value of any other class, such as Double, matches no branch, so commit runs with
            // no change.
            if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            }

            // commit writes synchronously before returning; its boolean result is not checked.
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * 保存移除方法
     *
     * @param context
     * @param key
     */
    public static void removeData(Context context, String filename, String key) {

        try {
        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        //移除
            editor.remove(key);
            // apply removes the value from memory at once and writes to disk asynchronously.
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取保存的数据的方法
     * @param context
     * @param key
     * @param defaultObject 保存数据类型的一个默认值
     */
    public static <T> T  getData(Context context, String filename, String key, Object defaultObject) {

        // The default must be a non-null boxed value of a supported type. A literal 0 autoboxes to
        // Integer and selects getInt, while a null default throws NullPointerException here, which
        // is not caught.
        String type = defaultObject.getClass().getSimpleName();

        SharedPreferences sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return (T)Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
        } else if ("Boolean".equals(type)) {
            return (T)Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
        } else if ("String".equals(type)) {
            // The cast to T is unchecked, so a mismatched type is only detected as a
            // ClassCastException where the caller assigns the result.
            return (T )sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return (T )Float.valueOf(sp.getFloat(key, (Float) defaultObject));
        } else if ("Long".equals(type)) {
            return (T)Long.valueOf(sp.getLong(key, (Long) defaultObject));
        } else{
            // Any unsupported default type, such as Double, throws instead of returning.
            throw new RuntimeException("get SharedPrefrences error!!");
        }

    }
}
