/*
 * Wraps SharedPrefrencesUtil for the "userData" preferences file of the application that CaModel
 * holds, storing string and boolean values by tag.
 */
package com.zl.zlcalib.util.data;

import com.zl.zlcalib.CaModel;

public class LoginSp {
    public static void save(String tag,String value) {
        SharedPrefrencesUtil.saveData(CaModel.getInstance().getApplication(), "userData",
                tag, value);
    }
    public static String get(String tag) {
        // The "" default makes getData take its String branch, and it is what callers get when the
        // tag is absent.
        return SharedPrefrencesUtil.getData(CaModel.getInstance().getApplication(), "userData",
                tag,
                "");
    }public static boolean getBoolean(String tag) {

        // The false default selects the Boolean branch and is returned when the tag is absent.
        return SharedPrefrencesUtil.getData(CaModel.getInstance().getApplication(), "userData",
                tag,
                false);
    }
    public static void saveBoolean(String tag,boolean value) {
        SharedPrefrencesUtil.saveData(CaModel.getInstance().getApplication(), "userData",
                tag, value);
    }

    public static void remove(String tag) {
        SharedPrefrencesUtil.removeData(CaModel.getInstance().getApplication(), "userData",tag);
    }
}
