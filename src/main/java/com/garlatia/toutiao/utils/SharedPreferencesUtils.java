/*
 * Stores app settings and cached server data in one private SharedPreferences file, reached
 * through a lazily created singleton bound to the application context. Object values are turned
 * into JSON strings by the Gson helper on write and parsed back on read. These include the user,
 * the config reply, tab menus, categories, ad providers, ads and id lists. Plain strings such as
 * the token and search history are stored directly. Most writes go through writeString, which
 * applies changes asynchronously. A null object is stored as an empty string, which its getter
 * reads back as null or as an empty list.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlatia.toutiao.MyApplication;
import com.garlatia.toutiao.net.bean.news.HomeTabBean;
import com.calrivex.sdk.rpc.Ad;
import com.calrivex.sdk.rpc.AdProvider;
import com.calrivex.sdk.rpc.Category;
import com.calrivex.sdk.rpc.ConfigReply;
import com.calrivex.sdk.rpc.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesUtils {
    /**
     * Holds the one instance, created by the first getInstance call and kept for the life of the
     * process.
     */
    public static SharedPreferencesUtils sharedPreferencesUtils;
    private final SharedPreferences sharedPreferences;
    /**
     * Name of the single preferences file; every key constant below is a key inside this file.
     */
    public static final String CONFIG_NAME = "config";
    public static final String USER = "user";
    public static final String REPLY = "v";
    public static final String IS_SHOW_GUIDE = "isShowGuide";
    public static final String IS_SHOW_GUIDE_NEW = "isShowGuideNew";
    public static final String TOKEN = "token";
    public static final String HISTORY = "history";
    public static final String USER_BEAN = "userBean";
    public static final String NEWS_TAB_MENU = "newsTabMenu";
    public static final String VIDEO_TAB_MENU = "videoTabMenu";
    public static final String VIDEOCATEGORIES ="VIDEOCATEGORIES" ;
    public static final String NEWSCATEGORIES = "NEWSCATEGORIES";
    public static final String ADIDS = "ADIDS";
    public static final String WITHDRAW = "withdraw";
    public static final String KEY_READ_TIP = "read_tip";
    public static final String AD_PROVIDER = "ad_provider";
    public static final String AD = "ad";

    /**
     * The first call builds the instance from MyApplication.instance, so that field must already
     * be set; later calls return the cached object.
     */
    public static SharedPreferencesUtils getInstance() {
        if (sharedPreferencesUtils == null) {
            synchronized (SharedPreferencesUtils.class) {
                sharedPreferencesUtils = new SharedPreferencesUtils(MyApplication.instance);
            }
        }
        return sharedPreferencesUtils;
    }

    private SharedPreferencesUtils(Context context) {
        // MODE_PRIVATE limits the file to this app, and every getter and setter here reads or
        // writes this same file.
        sharedPreferences = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息
     * @param user
     */
    public void setUser(User user){
        // A null user is written as an empty string instead of removing the key, so getUser later
        // treats it as absent and returns null.
        if (user != null){
            writeString(USER, GsonUtils.getInstance().toString(user));
        }else writeString(USER,"");
    }

    public User getUser(){
        // getString gives an empty string for a missing key, so a user that was never set and a
        // cleared user both return null here.
        if (TextUtils.isEmpty(getString(USER))) return null;
        return GsonUtils.getInstance().toBean(getString(USER), User.class);
    }

    public void setReply(ConfigReply reply) {
        // Uses the same empty-string convention as setUser, so getReply returns null after a null
        // reply is saved.
        if (reply != null){
            writeString(REPLY, GsonUtils.getInstance().toString(reply));
        }else{
            writeString(REPLY,"");
        }
    }

    public ConfigReply getReply(){
        if (TextUtils.isEmpty(getString(REPLY))) return null;
        return GsonUtils.getInstance().toBean(getString(REPLY), ConfigReply.class);
    }

    /**
     * Reads the IS_SHOW_GUIDE_NEW key, not IS_SHOW_GUIDE, and returns the version last passed to
     * setShowGuide, or an empty string if none was saved.
     */
    public String  isShowGuide(Context context) {
        return getInstance().getString(IS_SHOW_GUIDE_NEW);
    }

    public void setShowGuide(Context context, String version) {
        getInstance().writeString(IS_SHOW_GUIDE_NEW, version);
    }

    public void  saveToken(String token){
        writeString(TOKEN,token);
    }

    public String  getToken(){
        return getString(TOKEN);
    }

    /**
     * Replaces the whole stored string, so the caller must pass the full history each time.
     */
    public void updateHistory(String history){
        writeString(HISTORY,history);
    };

    public String  getHistory(){
        return getString(HISTORY);
    }

    /**
     * Writes an empty string instead of removing the key, and getHistory returns that empty string
     * as is.
     */
    public void clearAllSearchHistory(){
        writeString(HISTORY,"");
    }

    /**
     * Delegates to setUser(null), which stores an empty string under USER.
     */
    public void  clearUser(){
        setUser(null);
    }

    public List<HomeTabBean> getNewsTabMenu() {
        String s = getString(NEWS_TAB_MENU);
        if (TextUtils.isEmpty(s)) return null;
        // The anonymous TypeToken subclass keeps the generic List<HomeTabBean> type at runtime, so
        // the parser can build HomeTabBean elements and not plain maps.
        Type type = new TypeToken<List<HomeTabBean>>() {
        }.getType();
        return GsonUtils.getInstance().toListBean(s,type);
    }
    public void setNewsTabMenu(List<HomeTabBean> tabs) {
        // A null list clears the cached menu, and getNewsTabMenu then returns null.
        if (tabs != null){
            writeString(NEWS_TAB_MENU, GsonUtils.getInstance().toString(tabs));
        }else{
            writeString(NEWS_TAB_MENU,"");
        }
    }
    public List<AdProvider> getAdProvider() {
        String s = getString(AD_PROVIDER);
        // An empty string means nothing is cached, and the method returns null rather than an
        // empty list.
        if (TextUtils.isEmpty(s)) return null;
        Type type = new TypeToken<List<AdProvider>>() {
        }.getType();
        return GsonUtils.getInstance().toListBean(s,type);
    }
    public void setAdProvider(List<AdProvider> providers) {
        if (providers != null){
            writeString(AD_PROVIDER, GsonUtils.getInstance().toString(providers));
        }else{
            writeString(AD_PROVIDER,"");
        }
    }

    public List<Ad> getAd() {
        String s = getString(AD);
        // The ad list follows the same convention: nothing stored, or a cleared value, gives null.
        if (TextUtils.isEmpty(s)) return null;
        Type type = new TypeToken<List<Ad>>() {
        }.getType();
        return GsonUtils.getInstance().toListBean(s,type);
    }
    public void setAd(List<Ad> ads) {
        if (ads != null){
            writeString(AD, GsonUtils.getInstance().toString(ads));
        }else{
            writeString(AD,"");
        }
    }

    /**
     * 新闻类别
     * @return
     */
    public List<Category> getNewsCategories() {
        String s = getString(NEWSCATEGORIES);
        // The news and video category lists use separate keys, so clearing one leaves the other
        // intact.
        if (TextUtils.isEmpty(s)) return null;
        Type type = new TypeToken<List<Category>>() {
        }.getType();
        return GsonUtils.getInstance().toListBean(s,type);
    }
    public void setNewsCategories(List<Category> categories) {
        if (categories != null){
            writeString(NEWSCATEGORIES, GsonUtils.getInstance().toString(categories));
        }else{
            writeString(NEWSCATEGORIES,"");
        }
    }

    /**
     * 获取视频频道
     * @return
     */
    public List<Category> getVideoCategories() {
        String s = getString(VIDEOCATEGORIES);
        if (TextUtils.isEmpty(s)) return null;
        Type type = new TypeToken<List<Category>>() {
        }.getType();
        return GsonUtils.getInstance().toListBean(s,type);
    }
    public void setVideoCategories(List<Category> categories) {
        if (categories != null){
            writeString(VIDEOCATEGORIES, GsonUtils.getInstance().toString(categories));
        }else{
            writeString(VIDEOCATEGORIES,"");
        }
    }

    public List<HomeTabBean> getVideoTabMenu() {
        String s = getString(VIDEO_TAB_MENU);
        if (TextUtils.isEmpty(s)) return null;
        Type type = new TypeToken<List<HomeTabBean>>() {
        }.getType();
        return GsonUtils.getInstance().toListBean(s,type);
    }
    public void setAdids(List<Integer> ids) {
        if (ids != null){
            writeString(ADIDS, GsonUtils.getInstance().toString(ids));
        }else{
            writeString(ADIDS,"");
        }
    }

    /**
     * Unlike the list getters above, an absent or cleared value here gives a new empty list, so
     * callers can iterate it without a null check. Changes to that list are not saved unless it is
     * passed back to setAdids.
     */
    public List<Integer> getAdids() {
        String s = getString(ADIDS);
        if (TextUtils.isEmpty(s)){
            return new ArrayList<>();
        }else {
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            return GsonUtils.getInstance().toListBean(s, type);
        }
    }

    public void setWithdraw(List<Integer> values) {
        if (values != null){
            writeString(WITHDRAW, GsonUtils.getInstance().toString(values));
        }else{
            writeString(WITHDRAW,"");
        }
    }

    public List<Integer> getWithdraw() {
        String s = getString(WITHDRAW);
        // Like getAdids, this returns a new empty list when nothing is stored, not null.
        if (TextUtils.isEmpty(s)){
            return new ArrayList<>();
        }else {
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            return GsonUtils.getInstance().toListBean(s, type);
        }
    }

    public void setVideoTabMenu(List<HomeTabBean> tabs) {
        if (tabs != null){
            writeString(VIDEO_TAB_MENU, GsonUtils.getInstance().toString(tabs));
        }else{
            writeString(VIDEO_TAB_MENU,"");
        }
    }
    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * getString that follows in this process sees the new value.
     */
    public void writeString(String key, String str){
        sharedPreferences.edit().putString(key, str).apply();
    }

    public String getString(String key){
        // A missing key reads as an empty string, never as null, which is why the getters above
        // test with TextUtils.isEmpty.
        return sharedPreferences.getString(key,"");
    }

    public void writeBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key,value).apply();
    }

    public boolean getBoolean(String key){
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Writes an empty string, which getToken then returns unchanged.
     */
    public void clearToken() {
        writeString(TOKEN,"");
    }

    /**
     * Returns true on the first three calls and false afterwards. The counter starts at 0 and is
     * raised only on a true result, so counts 0, 1 and 2 give true. The stored count then stays at
     * 3 for as long as the preference file keeps it.
     */
    public boolean shouldShowReadTip() {
        int count = sharedPreferences.getInt(KEY_READ_TIP, 0);
        if (count < 3) {
            sharedPreferences.edit().putInt(KEY_READ_TIP, count + 1).apply();
            return true;
        }
        return false;
    }
}
