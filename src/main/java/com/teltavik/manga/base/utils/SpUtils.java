/*
 * Each call opens the private manga_config preferences anew. The account is stored under one key
 * as Gson JSON. It is read back into a new LoginResultBean each time getAccountBean is called.
 */
package com.teltavik.manga.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.teltavik.manga.base.account.LoginResultBean;

/**
 * The app's preferences, and the signed-in account kept in them as JSON.
 */
public class SpUtils {
    private static final String SP_NAME = "manga_config";
    private static final String KEY_ACCOUNT = "account_bean";

    private SpUtils() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static LoginResultBean getAccountBean() {
        String json = sp(Utils.getApp()).getString(KEY_ACCOUNT, null);
        // Returns null when nothing has been saved or after clearAccountBean.
        return json == null ? null : new Gson().fromJson(json, LoginResultBean.class);
    }

    public static void saveAccountBean(LoginResultBean bean) {
        // apply writes to disk asynchronously, but getAccountBean in the same process already sees
        // the new value.
        sp(Utils.getApp()).edit().putString(KEY_ACCOUNT, new Gson().toJson(bean)).apply();
    }

    public static void clearAccountBean() {
        sp(Utils.getApp()).edit().remove(KEY_ACCOUNT).apply();
    }
}
