// Stand-in for the app's own server (not the real one): the in-memory data and rules behind
// StubServer, seeded from stubs/server/data.json. Money (balance, withdraw amounts) is in cents.
package com.garlatia.toutiao.server;

import com.calrivex.sdk.rpc.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.function.ToLongFunction;

public class Store {
    private final String path;
    private final Random random = new SecureRandom();
    private JsonObject data;
    private ConfigReply config;
    private final TreeMap<Long, News> news = new TreeMap<>();
    private final TreeMap<Long, Video> videos = new TreeMap<>();
    private final Map<Long, Task> tasks = new LinkedHashMap<>();
    private final Map<Integer, User.Builder> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final TreeMap<Long, Comment> comments = new TreeMap<>();
    private final Set<String> diggs = new HashSet<>();
    private final Map<String, List<Long>> favorites = new HashMap<>(); // "user:type" -> ids, oldest first
    private final List<Transaction> transactions = new ArrayList<>();
    private final Map<Integer, List<CashOrder>> cashOrders = new HashMap<>();
    private int userSeq;
    private long commentSeq, transactionSeq, cashOrderSeq;

    /** dataPath: a file, or when no such file exists a class-path resource of that name. */
    public Store(String dataPath) {
        path = dataPath;
        reset();
    }

    /** Drops all users, tokens, comments, favourites, grants and orders and reloads the data file. */
    public synchronized void reset() {
        File f = new File(path);
        try (InputStream in = f.isFile() ? new FileInputStream(f) : Store.class.getResourceAsStream("/" + f.getName())) {
            if (in == null) throw new FileNotFoundException(f.getAbsolutePath());
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("stub data " + path, e);
        }
        config = msg(ConfigReply.class, data.get("config"));
        news.clear(); videos.clear(); tasks.clear(); users.clear(); tokens.clear(); smsCodes.clear();
        comments.clear(); diggs.clear(); favorites.clear(); transactions.clear(); cashOrders.clear();
        for (JsonElement e : data.getAsJsonArray("news")) { News n = msg(News.class, e); news.put(n.getId(), n); }
        for (JsonElement e : data.getAsJsonArray("videos")) { Video v = msg(Video.class, e); videos.put((long) v.getId(), v); }
        for (JsonElement e : data.getAsJsonArray("tasks")) { Task t = msg(Task.class, e); tasks.put((long) t.getId(), t); }
        userSeq = 0; commentSeq = 0; transactionSeq = 0; cashOrderSeq = 0;
    }

    /** The last SMS code sent to mobile and not yet used, or null. */
    public synchronized String lastSmsCode(String mobile) { return smsCodes.get(mobile); }

    /** The user a token belongs to, or null. */
    public synchronized User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id).build();
    }

    // ---- users ----

    public synchronized User login(LoginRequest r) {
        String openId = r.getOpenId().isEmpty() ? r.getDeviceId() : r.getOpenId();
        if (openId.isEmpty()) throw error(Status.INVALID_ARGUMENT, "open_id为空");
        User.Builder u = null;
        for (User.Builder x : users.values()) if (x.getOpenId().equals(openId)) u = x;
        if (u == null) {
            int id = ++userSeq;
            u = msg(User.class, data.get("new_user")).toBuilder().setId(id).setOpenId(openId)
                    .setNickname("用户" + openId.substring(Math.max(0, openId.length() - 4)))
                    .setAvatar("http://img.example/avatar/" + id + ".png")
                    .setInviteCode(data.get("invite_code_base").getAsInt() + id).setCreatedAt(now());
            users.put(id, u);
        }
        String token = new UUID(random.nextLong(), random.nextLong()).toString().replace("-", "");
        tokens.put(token, u.getId());
        return reply(u.setToken(token).setUpdatedAt(now()));
    }

    public synchronized User currentUser(String token) { return reply(auth(token)); }

    public synchronized User updateUser(String token, User r) {
        User.Builder u = auth(token);
        if (!r.getMobile().isEmpty()) {
            String code = smsCodes.get(r.getMobile());
            if (code == null || !code.equals(r.getSmsCode())) throw error(Status.INVALID_ARGUMENT, "验证码错误");
            smsCodes.remove(r.getMobile());
            u.setMobile(r.getMobile());
        }
        if (!r.getNickname().isEmpty()) u.setNickname(r.getNickname());
        if (!r.getAvatar().isEmpty()) u.setAvatar(r.getAvatar());
        if (!r.getAlipay().isEmpty()) u.setAlipay(r.getAlipay());
        if (!r.getRealname().isEmpty()) u.setRealname(r.getRealname());
        return reply(u.setUpdatedAt(now()));
    }

    public synchronized EmptyReply sendSmsCode(String token, User r) {
        auth(token);
        if (!r.getMobile().matches("1\\d{10}")) throw error(Status.INVALID_ARGUMENT, "手机号错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(r.getMobile(), code);
        System.out.println("SMS " + r.getMobile() + " " + code);
        return EmptyReply.getDefaultInstance();
    }

    public synchronized EmptyReply fillInvite(String token, User r) {
        User.Builder u = auth(token), inviter = null;
        for (User.Builder x : users.values()) if (r.getInviteCode() != 0 && x.getInviteCode() == r.getInviteCode()) inviter = x;
        if (inviter == null) throw error(Status.NOT_FOUND, "邀请码不存在");
        if (inviter.getId() == u.getId()) throw error(Status.INVALID_ARGUMENT, "不能填写自己的邀请码");
        if (u.getParentId() != 0) throw error(Status.FAILED_PRECONDITION, "已填写过邀请码");
        u.setParentId(inviter.getId()).setParentParentId(inviter.getParentId());
        inviter.setSonCount(inviter.getSonCount() + 1);
        User.Builder grand = users.get(inviter.getParentId());
        if (grand != null) grand.setSonSonCount(grand.getSonSonCount() + 1);
        JsonObject coin = data.getAsJsonObject("invite_coin");
        pay(inviter, ContentType.ContentUnknown, u.getId(), TransactionType.TInvite, "邀请好友", coin.get("inviter").getAsInt());
        pay(u, ContentType.ContentUnknown, inviter.getId(), TransactionType.TInvite, "填写邀请码", coin.get("invitee").getAsInt());
        return EmptyReply.getDefaultInstance();
    }

    // ---- content ----

    public synchronized ConfigReply config() { return config; }

    public synchronized FeedListReply feed(GeneralRequest r) {
        boolean video = isVideo(r.getContentType());
        return feeds(page(items(video, r.getCategoryId(), -1), Store::feedId, r.getLastId(), r.getCount()),
                video ? AdPageType.VideoList : AdPageType.NewsList, r.getLastId());
    }

    public synchronized FeedListReply recommend(GeneralRequest r) {
        boolean video = isVideo(r.getContentType());
        int category = r.getCategoryId();
        Feed self = feedOf(r.getContentType(), r.getContentId());
        if (category == 0 && self != null) category = video ? self.getVideo().getCategoryId() : self.getNews().getCategoryId();
        return feeds(page(items(video, category, r.getContentId()), Store::feedId, r.getLastId(), r.getCount()),
                video ? AdPageType.VideoDetail : AdPageType.NewsDetail, r.getLastId());
    }

    public synchronized News news(GeneralRequest r) {
        News n = news.get(r.getContentId());
        if (n == null) throw error(Status.NOT_FOUND, "新闻不存在");
        return n;
    }

    public synchronized Video video(GeneralRequest r) {
        Video v = videos.get(r.getContentId());
        if (v == null) throw error(Status.NOT_FOUND, "视频不存在");
        return v;
    }

    // ---- comments ----

    public synchronized Comment addComment(String token, Comment r) {
        User.Builder u = auth(token);
        if (r.getContent().trim().isEmpty()) throw error(Status.INVALID_ARGUMENT, "评论内容为空");
        if (feedOf(r.getContentType(), r.getContentId()) == null) throw error(Status.NOT_FOUND, "内容不存在");
        Comment c = Comment.newBuilder().setId(++commentSeq).setContentId(r.getContentId()).setContentType(r.getContentType())
                .setContent(r.getContent()).setUserId(u.getId()).setNickname(u.getNickname()).setAvatar(u.getAvatar())
                .setCreatedAt(now()).build();
        comments.put(c.getId(), c);
        return c;
    }

    public synchronized FeedListReply comments(GeneralRequest r) {
        List<Feed> list = new ArrayList<>();
        for (Comment c : comments.descendingMap().values())
            if (c.getContentId() == r.getContentId() && c.getContentType() == r.getContentType())
                list.add(Feed.newBuilder().setType(ContentType.CComment).setComment(c).build());
        return feeds(page(list, Store::feedId, r.getLastId(), r.getCount()), null, r.getLastId());
    }

    public synchronized EmptyReply diggComment(String token, GeneralRequest r) {
        User.Builder u = auth(token);
        Comment c = comments.get(r.getContentId());
        if (c == null) throw error(Status.NOT_FOUND, "评论不存在");
        if (diggs.add(u.getId() + ":" + c.getId())) comments.put(c.getId(), c.toBuilder().setDiggCount(c.getDiggCount() + 1).build());
        return EmptyReply.getDefaultInstance();
    }

    // ---- favourites ----

    public synchronized EmptyReply setFavorite(String token, GeneralRequest r) {
        List<Long> ids = favorites(auth(token), r.getContentType());
        if (feedOf(r.getContentType(), r.getContentId()) == null) throw error(Status.NOT_FOUND, "内容不存在");
        if (!ids.contains(r.getContentId())) ids.add(r.getContentId());
        return EmptyReply.getDefaultInstance();
    }

    public synchronized EmptyReply deleteFavorite(String token, GeneralRequest r) {
        favorites(auth(token), r.getContentType()).remove(r.getContentId());
        return EmptyReply.getDefaultInstance();
    }

    public synchronized BoolReply isFavorite(String token, GeneralRequest r) {
        if (userByToken(token) == null) return BoolReply.getDefaultInstance(); // false for a signed-out viewer
        return BoolReply.newBuilder().setIsTrue(favorites(auth(token), r.getContentType()).contains(r.getContentId())).build();
    }

    /** Newest favourite first; last_id is the content id of the last item of the previous page. */
    public synchronized FeedListReply favorites(String token, GeneralRequest r) {
        List<Long> ids = new ArrayList<>(favorites(auth(token), r.getContentType()));
        Collections.reverse(ids);
        int from = r.getLastId() == 0 ? 0 : ids.indexOf(r.getLastId()) + 1;
        if (from == 0 && r.getLastId() != 0) from = ids.size();
        List<Feed> list = new ArrayList<>();
        for (Long id : ids.subList(from, ids.size())) {
            Feed f = feedOf(r.getContentType(), id);
            if (f != null && list.size() < count(r.getCount())) list.add(f);
        }
        return feeds(list, null, r.getLastId());
    }

    // ---- coins, transactions, withdrawals ----

    public synchronized GrantReply grant(String token, GeneralRequest r) {
        return GrantReply.newBuilder().setCoin(Math.max(0, grant(token, r, true))).build();
    }

    public synchronized BoolReply isGranted(String token, GeneralRequest r) {
        if (userByToken(token) == null) return BoolReply.getDefaultInstance(); // false for a signed-out viewer
        return BoolReply.newBuilder().setIsTrue(grant(token, r, false) < 0).build();
    }

    /** Coins paid (or payable when !pay), -1 when already granted: once per content, tasks daily_count a day. */
    private int grant(String token, GeneralRequest r, boolean pay) {
        User.Builder u = auth(token);
        long id = r.getContentId();
        int coin, limit = 1;
        TransactionType type;
        String desc;
        switch (r.getContentType()) {
            case CNews: case CVideo: {
                Feed f = feedOf(r.getContentType(), id);
                if (f == null) throw error(Status.NOT_FOUND, "内容不存在");
                coin = f.getCoin();
                boolean video = r.getContentType() == ContentType.CVideo;
                type = video ? TransactionType.TVideo : TransactionType.TNews;
                desc = video ? "观看视频" : "阅读新闻";
                break;
            }
            case CTask: {
                Task t = tasks.get(id);
                if (t == null) throw error(Status.NOT_FOUND, "任务不存在");
                coin = t.getCoin(); limit = Math.max(1, t.getDailyCount()); type = TransactionType.TTask; desc = t.getTitle();
                break;
            }
            case CAd: {
                if (ad(id) == null) throw error(Status.NOT_FOUND, "广告不存在");
                coin = r.getCount() > 0 ? r.getCount() : feedCoin("ad"); type = TransactionType.TAd; desc = "广告奖励";
                break;
            }
            default: throw error(Status.INVALID_ARGUMENT, "不支持的内容类型");
        }
        if (grants(u.getId(), r.getContentType(), id, r.getContentType() == ContentType.CTask) >= limit) return -1;
        if (pay && type == TransactionType.TTask && tasks.get(id).getType() == TaskType.CheckIn)
            u.setCheckInDays(grantedYesterday(u.getId(), id) ? u.getCheckInDays() + 1 : 1);
        if (pay) pay(u, r.getContentType(), id, type, desc, coin);
        return coin;
    }

    public synchronized FeedListReply transactions(String token, GeneralRequest r) {
        int uid = auth(token).getId();
        List<Transaction> list = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) if (transactions.get(i).getUserId() == uid) list.add(transactions.get(i));
        list = page(list, Transaction::getId, r.getLastId(), r.getCount());
        return FeedListReply.newBuilder().addAllTransactions(list).setLastId(list.isEmpty() ? 0 : list.get(list.size() - 1).getId()).build();
    }

    public synchronized FeedListReply cashOrders(String token, GeneralRequest r) {
        List<CashOrder> list = new ArrayList<>(orders(auth(token)));
        Collections.reverse(list);
        list = page(list, CashOrder::getId, r.getLastId(), r.getCount());
        return FeedListReply.newBuilder().addAllCashOrders(list).setLastId(list.isEmpty() ? 0 : list.get(list.size() - 1).getId()).build();
    }

    public synchronized WithdrawQuotaReplay withdrawQuota(String token) {
        User.Builder u = auth(token);
        return WithdrawQuotaReplay.newBuilder()
                .setWithdraw5Quota(quota(500)).setWithdraw5Used(withdrawnToday(u, 500))
                .setWithdraw15Quota(quota(1500)).setWithdraw15Used(withdrawnToday(u, 1500))
                .setWithdraw30Quota(quota(3000)).setWithdraw30Used(withdrawnToday(u, 3000))
                .setWithdraw50Quota(quota(5000)).setWithdraw50Used(withdrawnToday(u, 5000)).build();
    }

    /** amount in cents, one of ConfigReply.withdraw. */
    public synchronized EmptyReply withdraw(String token, CashOrder r) {
        User.Builder u = auth(token);
        int amount = r.getAmount();
        if (!config.getWithdrawList().contains(amount)) throw error(Status.INVALID_ARGUMENT, "提现金额错误");
        // a Wxpay order pays the signed-in WeChat user: only an Alipay order needs its account
        boolean wx = r.getPayType() == CashOrderPayType.Wxpay;
        if ((!wx && r.getAccount().trim().isEmpty()) || r.getRealname().trim().isEmpty()) throw error(Status.INVALID_ARGUMENT, "请填写账号和真实姓名");
        if (withdrawnToday(u, amount) >= quota(amount)) throw error(Status.FAILED_PRECONDITION, "今日提现次数已用完");
        if (u.getBalance() < amount) throw error(Status.FAILED_PRECONDITION, "余额不足");
        u.setBalance(u.getBalance() - amount).setWithdraw(u.getWithdraw() + amount);
        orders(u).add(r.toBuilder().setId(++cashOrderSeq).setAccount(wx ? u.getOpenId() : r.getAccount()).setStatus(0).setCreatedAt(now()).build());
        return EmptyReply.getDefaultInstance();
    }

    // ---- tasks ----

    /** Tasks of TaskType number r.type (0 = all); the token is optional here. */
    public synchronized TaskReply tasks(String token, GeneralRequest r) {
        Integer uid = token == null ? null : tokens.get(token);
        TaskReply.Builder b = TaskReply.newBuilder();
        for (Task t : tasks.values()) {
            if (r.getType() != 0 && t.getTypeValue() != r.getType()) continue;
            int today = uid == null ? 0 : grants(uid, ContentType.CTask, t.getId(), true);
            int total = uid == null ? 0 : grants(uid, ContentType.CTask, t.getId(), false);
            b.addTasks(t.toBuilder().setDailyFinishedCount(today).setTotalFinishedCount(total)
                    .setFinished(t.getDailyCount() > 0 && today >= t.getDailyCount()));
        }
        return b.build();
    }

    // ---- helpers ----

    /** The user as replied, with today's coins by kind summed from today's grants (prentice: invites of one's own invitees). */
    private User reply(User.Builder u) {
        int[] coin = new int[TransactionType.values().length];
        for (Transaction x : transactions)
            if (x.getUserId() == u.getId() && today(x.getCreatedAt())
                    && (x.getType() != TransactionType.TInvite || users.get(x.getContentId()).getParentId() == u.getId()))
                coin[x.getType().ordinal()] += x.getAmount();
        return u.setDailyNewsCoin(coin[TransactionType.TNews.ordinal()]).setDailyVideoCoin(coin[TransactionType.TVideo.ordinal()])
                .setDailyAdCoin(coin[TransactionType.TAd.ordinal()]).setDailyTaskCoin(coin[TransactionType.TTask.ordinal()])
                .setDailyPrenticeCoin(coin[TransactionType.TInvite.ordinal()]).build();
    }

    private User.Builder auth(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw error(Status.UNKNOWN, "用户未登录");
        return users.get(id);
    }

    static StatusRuntimeException error(Status status, String description) {
        return status.withDescription(description).asRuntimeException();
    }

    private static int now() { return (int) (System.currentTimeMillis() / 1000); }

    private static boolean today(int seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    private static int count(int requested) { return requested == 0 ? 10 : requested; }

    private static boolean isVideo(ContentType t) {
        if (t != ContentType.CNews && t != ContentType.CVideo) throw error(Status.INVALID_ARGUMENT, "content_type须为CNews或CVideo");
        return t == ContentType.CVideo;
    }

    private int feedCoin(String kind) { return data.getAsJsonObject("feed_coin").get(kind).getAsInt(); }

    private int quota(int amount) {
        JsonElement q = data.getAsJsonObject("withdraw_quota").get(String.valueOf(amount));
        return q == null ? 0 : q.getAsInt();
    }

    private int withdrawnToday(User.Builder u, int amount) {
        int n = 0;
        for (CashOrder o : orders(u)) if (o.getAmount() == amount && today(o.getCreatedAt())) n++;
        return n;
    }

    private List<CashOrder> orders(User.Builder u) { return cashOrders.computeIfAbsent(u.getId(), k -> new ArrayList<>()); }

    private List<Long> favorites(User.Builder u, ContentType t) {
        return favorites.computeIfAbsent(u.getId() + ":" + t.getNumber(), k -> new ArrayList<>());
    }

    private int grants(int uid, ContentType t, long id, boolean todayOnly) {
        int n = 0;
        for (Transaction x : transactions)
            if (x.getUserId() == uid && x.getContentType() == t && x.getContentId() == id && x.getType() != TransactionType.TInvite
                    && (!todayOnly || today(x.getCreatedAt()))) n++;
        return n;
    }

    /** Whether task id was granted to the user yesterday (a check-in streak goes on from it). */
    private boolean grantedYesterday(int uid, long id) {
        for (Transaction x : transactions)
            if (x.getUserId() == uid && x.getContentType() == ContentType.CTask && x.getContentId() == id && today(x.getCreatedAt() + 86400)) return true;
        return false;
    }

    private void pay(User.Builder u, ContentType t, long id, TransactionType type, String desc, int coin) {
        u.setCoin(u.getCoin() + coin);
        transactions.add(Transaction.newBuilder().setId(++transactionSeq).setUserId(u.getId()).setContentType(t).setContentId((int) id)
                .setType(type).setDesc(desc).setAmount(coin).setBalance(u.getCoin()).setCreatedAt(now()).build());
    }

    private Ad ad(long id) {
        for (Ad a : config.getAdsList()) if (a.getId() == id) return a;
        return null;
    }

    private Ad ad(AdPageType page) {
        for (Ad a : config.getAdsList()) if (a.getPage() == page && a.getType() == AdType.FeedAd) return a;
        return null;
    }

    private Feed feedOf(ContentType t, long id) {
        if (t == ContentType.CNews && news.containsKey(id))
            return Feed.newBuilder().setType(t).setCoin(feedCoin("news")).setNews(news.get(id)).build();
        if (t == ContentType.CVideo && videos.containsKey(id))
            return Feed.newBuilder().setType(t).setCoin(feedCoin("video")).setVideo(videos.get(id)).build();
        return null;
    }

    /** News or videos of a category (0 = all), id descending, without the item exclude. */
    private List<Feed> items(boolean video, int category, long exclude) {
        List<Feed> list = new ArrayList<>();
        for (Long id : (video ? videos : news).descendingKeySet()) {
            Feed f = feedOf(video ? ContentType.CVideo : ContentType.CNews, id);
            int cat = video ? f.getVideo().getCategoryId() : f.getNews().getCategoryId();
            if ((category == 0 || cat == category) && id != exclude) list.add(f);
        }
        return list;
    }

    private static long feedId(Feed f) {
        return f.getType() == ContentType.CComment ? f.getComment().getId()
                : f.getType() == ContentType.CVideo ? f.getVideo().getId() : f.getNews().getId();
    }

    /** Items of a list sorted by id descending: those below lastId (when > 0), at most count (0 = 10). */
    private static <T> List<T> page(List<T> desc, ToLongFunction<T> id, long lastId, int count) {
        List<T> out = new ArrayList<>();
        for (T t : desc) if ((lastId == 0 || id.applyAsLong(t) < lastId) && out.size() < count(count)) out.add(t);
        return out;
    }

    /** The reply for a page of feeds, with the feed ad of adPage (if any) after every 5 items; an empty page keeps lastId. */
    private FeedListReply feeds(List<Feed> items, AdPageType adPage, long lastId) {
        FeedListReply.Builder b = FeedListReply.newBuilder();
        Ad ad = adPage == null ? null : ad(adPage);
        for (int i = 0; i < items.size(); i++) {
            b.addFeeds(items.get(i));
            if (ad != null && i % 5 == 4) b.addFeeds(Feed.newBuilder().setType(ContentType.CAd).setCoin(feedCoin("ad")).setAd(ad));
        }
        return b.setLastId(items.isEmpty() ? lastId : feedId(items.get(items.size() - 1))).build();
    }

    /** Builds message class c from a JSON object whose keys are its proto field names (enums by name). */
    static <T> T msg(Class<T> c, JsonElement json) {
        try {
            Object b = c.getMethod("newBuilder").invoke(null);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                String name = camel(e.getKey());
                JsonElement v = e.getValue();
                Method m;
                if (v.isJsonArray()) {
                    m = setter(b, "add" + name);
                    for (JsonElement x : v.getAsJsonArray()) m.invoke(b, value(m.getParameterTypes()[0], x));
                } else if (v.isJsonObject() && (m = find(b, "putAll" + name)) != null) {
                    Map<String, String> map = new LinkedHashMap<>();
                    for (Map.Entry<String, JsonElement> x : v.getAsJsonObject().entrySet()) map.put(x.getKey(), x.getValue().getAsString());
                    m.invoke(b, map);
                } else {
                    m = setter(b, "set" + name);
                    m.invoke(b, value(m.getParameterTypes()[0], v));
                }
            }
            return c.cast(b.getClass().getMethod("build").invoke(b));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(c.getSimpleName() + ": " + json, e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object value(Class<?> t, JsonElement x) {
        if (t == int.class) return x.getAsInt();
        if (t == long.class) return x.getAsLong();
        if (t == boolean.class) return x.getAsBoolean();
        if (t == String.class) return x.getAsString();
        if (t.isEnum()) return Enum.valueOf((Class) t, x.getAsString());
        return msg(t, x);
    }

    private static Method setter(Object builder, String name) {
        Method m = find(builder, name);
        if (m == null) throw new IllegalArgumentException("no field " + name + " in " + builder.getClass().getName());
        return m;
    }

    private static Method find(Object builder, String name) {
        for (Method m : builder.getClass().getMethods())
            if (m.getName().equals(name) && m.getParameterCount() == 1 && !m.getParameterTypes()[0].getSimpleName().equals("Builder")) return m;
        return null;
    }

    private static String camel(String snake) {
        StringBuilder s = new StringBuilder();
        for (String part : snake.split("_")) if (!part.isEmpty()) s.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        return s.toString();
    }
}
