// Stand-in for ShareSDK (not available here): sign-in and share answered locally on a background thread, no network.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.HashMap;
import java.util.UUID;

/**
 * authorize() and showUser() answer on a new thread about 300 ms later with one onComplete
 * (ACTION_USER_INFOR when showUser was asked before the answer, else ACTION_AUTHORIZING). The account
 * (getDb) gets openid "<name>_<device id>", unionid "union_<device id>", nickname "微信用户", gender "2",
 * icon "" and a random token; the device id is ANDROID_ID, or a UUID kept in the "sharesdk" preferences.
 * share() answers onComplete(ACTION_SHARE) on a new thread, or onError when the text (SHARE_TEXT) or image
 * (SHARE_IMAGE) is missing.
 */
public class Platform {
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2;
    public static final int ACTION_AUTHORIZING = 1, ACTION_USER_INFOR = 8, ACTION_SHARE = 9;

    private static String deviceId;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private volatile PlatformActionListener listener;
    private boolean authValid, pending, wantUser;

    Platform(String name) { this.name = name; }

    public String getName() { return name; }
    public PlatformDb getDb() { return db; }
    public synchronized boolean isAuthValid() { return authValid; }
    public void setPlatformActionListener(PlatformActionListener l) { listener = l; }
    public void SSOSetting(boolean disable) { }

    public synchronized void removeAccount(boolean removeCookie) {
        authValid = false;
        db.clear();
    }

    public void authorize() { request(false); }
    public void showUser(String account) { request(true); }

    private synchronized void request(boolean user) {
        if (pending) { wantUser |= user; return; }
        pending = true;
        wantUser = user;
        new Thread(this::answer, "ShareSDK-" + name).start();
    }

    private void answer() {
        pause();
        boolean user;
        HashMap<String, Object> result = new HashMap<>();
        synchronized (this) {
            pending = false;
            user = wantUser;
            if (!authValid) {
                String id = deviceId();
                db.put("openid", name.toLowerCase() + "_" + id);
                db.put("unionid", "union_" + id);
                db.put("nickname", "微信用户");
                db.put("icon", "");
                db.put("gender", "2");
                db.put("token", UUID.randomUUID().toString().replace("-", ""));
                authValid = true;
            }
            if (user) for (String k : new String[]{"openid", "unionid", "nickname"}) result.put(k, db.get(k));
        }
        PlatformActionListener l = listener;
        if (l != null) l.onComplete(this, user ? ACTION_USER_INFOR : ACTION_AUTHORIZING, result);
    }

    public void share(ShareParams sp) {
        new Thread(() -> {
            pause();
            PlatformActionListener l = listener;
            if (l == null) return;
            if (sp == null || sp.shareType == SHARE_TEXT && (sp.text == null || sp.text.isEmpty())
                    || sp.shareType == SHARE_IMAGE && sp.imageData == null) {
                l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else {
                l.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        }, "ShareSDK-share-" + name).start();
    }

    private static void pause() {
        try { Thread.sleep(300); } catch (InterruptedException ignored) { }
    }

    private static synchronized String deviceId() {
        if (deviceId != null) return deviceId;
        Context c = ShareSDK.appContext();
        String id = null;
        if (c != null) {
            id = Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (id == null || id.isEmpty()) {
                SharedPreferences prefs = c.getSharedPreferences("sharesdk", Context.MODE_PRIVATE);
                id = prefs.getString("device_id", null);
                if (id == null) prefs.edit().putString("device_id", id = UUID.randomUUID().toString()).apply();
            }
        }
        return deviceId = id != null ? id : UUID.randomUUID().toString();
    }

    public static class ShareParams {
        String text;
        Bitmap imageData;
        int shareType = SHARE_TEXT;

        public void setText(String text) { this.text = text; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public void setShareType(int type) { shareType = type; }
    }
}
