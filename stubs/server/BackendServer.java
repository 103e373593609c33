// A stand-in for the app's backend (the PHP endpoints it calls on *.example hosts), for the tests and the start command.
// Run from the repo root: java stubs/server/BackendServer.java [--keys] <stateDir>   (README.md beside this file)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * All state lives in memory: the constructor loads it from the catalogue JSON, the endpoint
 * methods read and change it, and everything is lost when the process ends. handle() is the single
 * entry for both servers. It picks a branch by path and runs the endpoint calls and the danmaku
 * XML build while holding this object's lock.
 */
public class BackendServer {
    /**
     * The one password for both PKCS12 stores and the key entry; makeKeys writes the stores with
     * it and main reads them back with it, so the two must agree.
     */
    static final String PASS = "changeit";
    /**
     * Page n covers rows (n - 1) * 10 to n * 10 - 1, so page 3 of 25 rows is rows 20 to 24.
     */
    static final int PAGE = 10;              // rows per page in every paged reply
    /**
     * segment() sizes each file from this, so a 30-second segment is 30720 bytes long.
     */
    static final int BYTES_PER_SECOND = 1024;  // the media player stand-in's nominal rate: n seconds are n * 1024 bytes
    /**
     * The index is the quality level. A video with q 2 offers normal and high. parseData builds
     * one block per level below q, and handle answers 404 for a segment whose level is not below
     * q.
     */
    static final String[] QUALITY = {"normal", "high", "super"};
    /**
     * Group 1, with its inf_ prefix, is the name call() switches on.
     */
    static final Pattern API = Pattern.compile("/interface/(inf_[a-z0-9_]+)\\.php");
    /**
     * Group 1 is the video id (0 is the grey default face), group 2 the kind that picture() sizes
     * by.
     */
    static final Pattern PIC = Pattern.compile("/pic/(\\d+)_(big|small|focus)\\.png");
    /**
     * Groups: video id, quality name, then the 1-based segment number.
     */
    static final Pattern SEG = Pattern.compile("/seg/(\\d+)/(normal|high|super)/(\\d+)\\.flv");
    /**
     * The XML is rebuilt from the stored comments on each request, so it always holds the latest
     * danmaku.
     */
    static final Pattern DANMU = Pattern.compile("/danmu/(\\d+)\\.xml");
    /**
     * Matches the names uploadFace() gives, such as 1001_1.jpg.
     */
    static final Pattern FACE = Pattern.compile("/face/([0-9a-z_]+\\.(?:jpg|png))");
    /**
     * Both the source/ form and the video/view/ form give the same page for a video id.
     */
    static final Pattern PAGE_HTML = Pattern.compile("/(?:source|video/view)/(\\d+)\\.html");
    /**
     * Used with find(), so text before or after the element is ignored. DOTALL lets the text span
     * several lines.
     */
    static final Pattern D_ELEMENT = Pattern.compile("<d\\s+p=\"([^\"]*)\"\\s*>(.*)</d>", Pattern.DOTALL);
    /** The tail of a special danmaku's text (Common.AddTanMuValueTeSshu): text,uId,x1,y1,x2,y2, the points in dp. */
    static final Pattern SPECIAL_PATH = Pattern.compile("(.*),[^,]*,(-?\\d+),(-?\\d+),(-?\\d+),(-?\\d+)", Pattern.DOTALL);
    /**
     * matches() is used, so the whole string must fit. For example "12.5,1,25,#FF0000,hello" gives
     * time 12.5, type 1, size 25, colour "#FF0000" and text "hello".
     */
    static final Pattern CSV = Pattern.compile("(\\d+(?:\\.\\d+)?),(\\d+),(\\d+(?:\\.\\d+)?),(#?[0-9A-Fa-f]+),(.*)", Pattern.DOTALL);

    // ---------------------------------------------------------------- state

    static final class Video {
        /**
         * q is the count of qualities (clamped 1..3). picH is the big picture's height. good is
         * the catalogue's favourite count, and fans.size() is added to it. plays2 comes from the
         * catalogue, and plays counts detail() calls. series is 0 for none, and ep is the episode
         * number inside a series.
         */
        int id, q, picH, good, plays2, plays, series, ep;
        String title, desc;
        /**
         * item() and detail() read labels.get(0) as the category, so every video needs at least
         * one label.
         */
        List<Integer> labels = new ArrayList<>();
        /**
         * Seconds per segment, in play order; seconds() sums them.
         */
        int[] segs;
        /**
         * parse() and episode() refuse an expired video with 1035, but detail() and the lists
         * still show it.
         */
        boolean expired;
        final Set<String> fans = new LinkedHashSet<>();   // uIds that keep it as a favourite

        /**
         * For example, segs {60, 45} gives 105, which clock() shows as "01:45".
         */
        int seconds() {
            int s = 0;
            for (int x : segs) s += x;
            return s;
        }
    }

    /**
     * uId is a decimal string taken from nextUser. An empty face makes userRow() and commentRow()
     * send the grey default picture.
     */
    static final class User {
        String uId, openid, nick, face, loginType, qq = "", email = "", userName = "";
        final List<Integer> labels = new ArrayList<>();         // chosen tags, in order
        final LinkedList<Integer> favs = new LinkedList<>();    // favourites, newest first
    }

    static final class Comment {   // one stored danmaku; the comment list shows the same store
        /**
         * The defaults give a white scrolling danmaku of size 25 that is shown. time is in seconds
         * into the video, and created is in epoch milliseconds.
         */
        int id, vid, type = 1, size = 25, isShow = 1, praise;
        long color = 16777215L, created;
        double time;
        String uId = "0", text = "";
        /**
         * The uIds that praised this comment. praise can exceed its size, because a praise with no
         * uId is counted but not recorded.
         */
        final Set<String> zans = new HashSet<>();
    }

    /**
     * These are prefixes that file names are appended to directly (picBase + "3_big.png"), so the
     * catalogue must give each one ending in "/".
     */
    final String picBase, segBase, danmuBase, pageBase;
    /**
     * Label id to its row, in catalogue order. userLabels() and userTags() send copies, so the
     * stored rows stay as loaded.
     */
    final Map<Integer, Map<String, Object>> labels = new LinkedHashMap<>();
    final Map<Integer, Video> videos = new LinkedHashMap<>();
    final Map<Integer, String> seriesNames = new LinkedHashMap<>();
    /**
     * Video ids for inf_focuspic; ids with no video are dropped there.
     */
    final List<Integer> focus = new ArrayList<>();
    /**
     * Search word to popularity count. hotSearch() sorts by this count, and search() raises it.
     */
    final Map<String, Integer> hotWords = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    /**
     * The same User objects as in users, keyed by openid; register() always puts into both.
     */
    final Map<String, User> usersByOpenid = new LinkedHashMap<>();
    /**
     * The danmaku of all videos in one list, in the order stored; danmakuOf() picks one video's.
     */
    final List<Comment> comments = new ArrayList<>();
    /**
     * Concurrent maps, because handle() reads faces and calls picture() outside the lock that the
     * endpoints hold.
     */
    final Map<String, byte[]> faces = new ConcurrentHashMap<>();
    final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    final List<String> feedback = new ArrayList<>();
    Map<String, Object> update;
    /**
     * nextComment is shared by the seeded and the sent danmaku, so ids never repeat. installs
     * counts inf_app_install calls.
     */
    int nextUser = 1001, nextComment = 1, installs;

    @SuppressWarnings("unchecked")
    BackendServer(Path catalogue) throws IOException {
        Map<String, Object> c = (Map<String, Object>) Json.parse(Files.readString(catalogue));
        picBase = (String) c.get("picBase");
        segBase = (String) c.get("segBase");
        danmuBase = (String) c.get("danmuBase");
        pageBase = (String) c.get("pageBase");
        update = (Map<String, Object>) c.get("update");
        for (Object o : (List<Object>) c.get("labels")) {
            Map<String, Object> m = (Map<String, Object>) o;
            labels.put(num(m.get("id")), obj("id", num(m.get("id")), "labelName", m.get("labelName"),
                    "cateId", num(m.get("cateId"))));
        }
        for (Object o : (List<Object>) c.get("videos")) {
            Map<String, Object> m = (Map<String, Object>) o;
            Video v = new Video();
            v.id = num(m.get("id"));
            v.title = (String) m.get("title");
            v.desc = (String) m.get("desc");
            for (Object l : (List<Object>) m.get("labels")) v.labels.add(num(l));
            List<Object> segs = (List<Object>) m.get("segs");
            v.segs = new int[segs.size()];
            for (int i = 0; i < v.segs.length; i++) v.segs[i] = num(segs.get(i));
            // Clamped, so q 0 becomes 1 and q 5 becomes 3.
            v.q = Math.max(1, Math.min(3, num(m.get("q"))));
            v.picH = num(m.get("picH"));
            v.good = num(m.get("good"));
            v.plays2 = num(m.get("plays"));
            v.series = m.containsKey("series") ? num(m.get("series")) : 0;
            v.ep = m.containsKey("ep") ? num(m.get("ep")) : 0;
            v.expired = Boolean.TRUE.equals(m.get("expired"));
            videos.put(v.id, v);
        }
        for (Object o : (List<Object>) c.get("series")) {
            Map<String, Object> m = (Map<String, Object>) o;
            seriesNames.put(num(m.get("id")), (String) m.get("name"));
        }
        for (Object o : (List<Object>) c.get("focus")) focus.add(num(o));
        List<Object> words = (List<Object>) c.get("hotWords");
        // The first word gets the highest count. With four words the counts are 4, 3, 2 and 1, so
        // the catalogue order is the first ranking.
        for (int i = 0; i < words.size(); i++) hotWords.put((String) words.get(i), words.size() - i);
        List<Object> seeds = (List<Object>) c.get("danmaku");
        long now = System.currentTimeMillis();
        // Each seed is [vid, time, text] with an optional colour.
        for (int i = 0; i < seeds.size(); i++) {
            List<Object> s = (List<Object>) seeds.get(i);
            Comment k = new Comment();
            k.id = nextComment++;
            k.vid = num(s.get(0));
            k.time = ((Number) s.get(1)).doubleValue();
            k.text = (String) s.get(2);
            if (s.size() > 3) k.color = num(s.get(3));
            // Seeds are spaced seven minutes apart, ending now. With three seeds, the first is 21
            // minutes old and the last 7, so later seeds come first in newest-first lists.
            k.created = now - (seeds.size() - i) * 7L * 60_000L;
            comments.add(k);
        }
    }

    // ---------------------------------------------------------------- endpoints

    Map<String, Object> call(String name, Req r) {
        switch (name) {
            case "inf_video_list2": return videoList(r);
            case "inf_search2": return search(r);
            case "inf_hot_search": return hotSearch();
            case "inf_video_parse2": return parse(r);
            // Uses the video rows, with picPath swapped for the wider focus picture; unknown ids
            // are skipped.
            case "inf_focuspic": return ok(focus.stream().map(id -> videos.get(id)).filter(v -> v != null)
                    .map(v -> { Map<String, Object> m = item(v); m.put("picPath", pic(v.id, "focus")); return m; })
                    .collect(Collectors.toList()));
            case "inf_app_install": installs++; return ok(List.of(obj("installs", installs)));
            case "inf_user_reg2": return register(r);
            case "inf_user_login2": return login(r);
            case "inf_user_label": return userLabels(r);
            case "inf_user_tag": return userTags(r);
            case "inf_userinfo_edit": return editUser(r);
            case "inf_user_face": return uploadFace(r);
            case "inf_user_praise": return favourites(r);
            case "inf_video_praise": return addFavourite(r);
            case "inf_video_cancel": return cancelFavourite(r);
            case "inf_video_detail": return detail(r);
            case "inf_video_juji": return episode(r);
            case "inf_video_guess": return guess(r);
            case "inf_comment_list": return commentList(r);
            case "inf_comment_praise": return praiseComment(r);
            case "inf_add_comment": return addComment(r);
            case "inf_danmu_sync": return syncDanmaku(r);
            case "inf_danmu_list": return danmuList(r);
            default: return null;
        }
    }

    /** labelId 0 is the home tab (every video); any other is a label id. */
    Map<String, Object> videoList(Req r) {
        int label = r.i("labelId", 0);
        // An unknown label gets the same 1009 as a label that has no videos.
        if (label != 0 && !labels.containsKey(label)) return err("1009", "没有这个频道");
        List<Map<String, Object>> rows = videos.values().stream()
                .filter(v -> label == 0 || v.labels.contains(label)).map(this::item).collect(Collectors.toList());
        // 1009 when no video matches, 1010 when the page starts past the last row.
        return page(rows, r.i("page", 1), "1009", "1010");
    }

    Map<String, Object> search(Req r) {
        // s() trims, so a word of only spaces counts as empty.
        String word = r.s("videoName");
        if (word.isEmpty()) return err("1024", "请输入关键字");
        int page = r.i("page", 1);
        String w = word.toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = videos.values().stream()
                .filter(v -> v.title.toLowerCase(Locale.ROOT).contains(w)).map(this::item).collect(Collectors.toList());
        // Only page 1 counts, so paging through one search raises the word once; merge inserts a
        // new word with 1.
        if (page <= 1 && !rows.isEmpty()) hotWords.merge(word, 1, Integer::sum);   // a word that finds videos gets hotter
        return page(rows, page, "1024", "1010");
    }

    Map<String, Object> hotSearch() {
        // Top ten by count. The stream sort is stable, so ties keep their map order. The count is
        // sent as a string.
        return ok(hotWords.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10)
                .map(e -> obj("title", e.getKey(), "num", String.valueOf(e.getValue()))).collect(Collectors.toList()));
    }

    Map<String, Object> parse(Req r) {
        Video v = videos.get(r.i("vId", -1));
        if (v == null) return err("1009", "视频不存在");
        if (v.expired) return err("1035", "视频源已失效");
        return ok(parseData(v));
    }

    Map<String, Object> register(Req r) {
        String openid = r.s("openid");
        // For example, "abc_1" passes, while "" and "a b" get a bare 400.
        if (!openid.matches("[A-Za-z0-9_-]+")) return obj("status", 400);   // missing or malformed: refused with HTTP 400
        User u = usersByOpenid.get(openid);
        // A known openid returns the stored user unchanged with isNewUser 0; the nick, face and
        // loginType sent with it are ignored.
        boolean fresh = u == null;
        if (fresh) {
            u = new User();
            u.uId = String.valueOf(nextUser++);
            u.openid = openid;
            // With no nick, the name is built from the new uId.
            u.nick = r.s("nick").isEmpty() ? "用户" + u.uId : r.s("nick");
            u.face = r.s("face");
            u.loginType = r.s("loginType");
            users.put(u.uId, u);
            usersByOpenid.put(openid, u);
        }
        Map<String, Object> row = userRow(u);
        row.put("isNewUser", fresh ? 1 : 0);
        return ok(List.of(row));
    }

    /** Also the auto-login of the splash screen: finds the user by openid (or uId). */
    Map<String, Object> login(Req r) {
        // An empty openid or uId finds nothing. Stored openids match a non-empty pattern, and uIds
        // are numbers.
        User u = usersByOpenid.get(r.s("openid"));
        if (u == null) u = users.get(r.s("uId"));
        if (u == null) return err("1002", "用户不存在");
        return ok(List.of(userRow(u)));
    }

    /** data1: the user's channels (the chosen tags, else the first five labels); data2: all other labels. */
    Map<String, Object> userLabels(Req r) {
        // An unknown or missing uId gets the default channels instead of an error.
        User u = users.get(r.s("uId"));
        List<Integer> mine = new ArrayList<>();
        if (u != null) mine.addAll(u.labels);
        // Pads the list up to five with labels in catalogue order. For example, a user who chose
        // [7], with labels 1..10, gets [7, 1, 2, 3, 4]. A user who chose more than five keeps them
        // all.
        if (mine.size() < 5) for (int id : labels.keySet()) if (mine.size() < 5 && !mine.contains(id)) mine.add(id);
        List<Object> data1 = new ArrayList<>(), data2 = new ArrayList<>();
        for (int id : mine) data1.add(new LinkedHashMap<>(labels.get(id)));
        for (int id : labels.keySet()) if (!mine.contains(id)) data2.add(new LinkedHashMap<>(labels.get(id)));
        return ok(obj("data1", data1, "data2", data2));
    }

    /** Named by us: the tags a new user picked. Params uId, labelIds ("3,5,7" or repeated). Replies with the other labels (the user's "other" channels). */
    Map<String, Object> userTags(Req r) {
        User u = users.get(r.s("uId"));
        if (u == null) return err("1040", "用户不存在");
        List<Integer> chosen = new ArrayList<>();
        // Values may come under any of three names, each value comma-separated. Unknown ids,
        // repeats and non-numbers are dropped, so "3,x,3,99" with 99 unknown gives [3].
        for (String s : r.all("labelIds", "labelId", "ids")) {
            for (String part : s.split(",")) {
                try {
                    int id = Integer.parseInt(part.trim());
                    if (labels.containsKey(id) && !chosen.contains(id)) chosen.add(id);
                } catch (NumberFormatException ignored) { }
            }
        }
        if (chosen.isEmpty()) return err("1040", "没有选择标签");
        // Replaces any earlier choice as a whole, keeping the order sent.
        u.labels.clear();
        u.labels.addAll(chosen);
        return ok(labels.keySet().stream().filter(id -> !chosen.contains(id)).map(id -> new LinkedHashMap<>(labels.get(id))).collect(Collectors.toList()));
    }

    Map<String, Object> editUser(Req r) {
        User u = users.get(r.s("uId"));
        if (u == null) return err("1002", "用户不存在");
        // An empty nick is ignored. The other three fields are set whenever their key is present,
        // even to an empty string, so they can be cleared.
        if (!r.s("userNick").isEmpty()) u.nick = r.s("userNick");
        if (r.has("userName")) u.userName = r.s("userName");
        if (r.has("email")) u.email = r.s("email");
        if (r.has("qq")) u.qq = r.s("qq");
        return reply("1000", List.of(userRow(u)), "修改成功");
    }

    /** Named by us: multipart upload of a new avatar (uId + one file part of any name). */
    Map<String, Object> uploadFace(Req r) {
        User u = users.get(r.s("uId"));
        if (u == null) return err("1002", "用户不存在");
        if (r.file == null || r.file.length == 0) return err("1003", "没有收到图片");
        // Any file name not ending in .png is stored as jpg; the bytes are not checked.
        String ext = r.fileName.toLowerCase(Locale.ROOT).endsWith(".png") ? "png" : "jpg";
        // faces only grows, so size + 1 gives a new name each time. For example, user 1001's first
        // upload on a fresh server is 1001_1.jpg.
        String name = u.uId + "_" + (faces.size() + 1) + "." + ext;
        faces.put(name, r.file);
        u.face = pageBase + "face/" + name;
        return ok(List.of(obj("uId", u.uId, "uFace", u.face)));
    }

    /**
     * An unknown user gives no rows; both the empty and the past-the-end cases reply 1034.
     */
    Map<String, Object> favourites(Req r) {
        User u = users.get(r.s("uId"));
        List<Map<String, Object>> rows = new ArrayList<>();
        // favs holds only ids that addFavourite() found in videos, so get() gives a video here.
        if (u != null) for (int id : u.favs) rows.add(item(videos.get(id)));
        return page(rows, r.i("page", 1), "1034", "1034");
    }

    Map<String, Object> addFavourite(Req r) {
        String action = r.s("action");
        // This endpoint also cancels when action is cancel or undo.
        if (action.equals("cancel") || action.equals("undo")) return cancelFavourite(r);
        Video v = videos.get(r.i("vId", -1));
        User u = users.get(r.s("uId"));
        if (v == null) return err("1009", "视频不存在");
        if (u == null) return err("1031", "请先登录");
        // A repeat is refused, so fans and favs each hold a pair at most once.
        if (u.favs.contains(v.id)) return err("1020", "已经收藏过了");
        u.favs.addFirst(v.id);
        v.fans.add(u.uId);
        // goodNums is the catalogue count plus the current fans, as in item() and detail().
        return reply("1000", List.of(obj("vId", v.id, "goodNums", String.valueOf(v.good + v.fans.size()))), "收藏成功");
    }

    /** Named by us: cancel a favourite; "1032" = removed. */
    Map<String, Object> cancelFavourite(Req r) {
        // The cast picks List.remove(Object); without it remove(int) would treat the id as an
        // index.
        Video v = videos.get(r.i("vId", -1));
        User u = users.get(r.s("uId"));
        if (v == null || u == null || !u.favs.remove((Integer) v.id)) return err("1033", "没有收藏这个视频");
        v.fans.remove(u.uId);
        return reply("1032", List.of(obj("vId", v.id)), "已取消收藏");
    }

    /** Named by us: the player's detail page (also counts a play). */
    Map<String, Object> detail(Req r) {
        Video v = videos.get(r.i("vId", -1));
        if (v == null) return err("1009", "视频不存在");
        // Each detail request counts as a play, even when it is a repeat.
        v.plays++;
        List<Video> eps = episodes(v.series);
        // jishu and jsTotal give the episode count of the series, or 1 for a video outside any
        // series.
        Map<String, Object> desc = obj("vId", v.id, "title", v.title, "desc", v.desc,
                "seriesId", String.valueOf(v.series), "cateId", String.valueOf(v.labels.get(0)),
                "sourceUrl", pageBase + "source/" + v.id + ".html",
                "cNums", String.valueOf(danmakuOf(v.id).size()), "goodNums", String.valueOf(v.good + v.fans.size()),
                "jishu", String.valueOf(v.series == 0 ? 1 : eps.size()),
                "jsTotal", v.series == 0 ? "1" : "共" + eps.size() + "集",
                "videoTime", clock(v.seconds()), "picPath", pic(v.id, "big"), "smallPic", pic(v.id, "small"),
                "isPraise", v.fans.contains(r.s("uId")) ? "1" : "0", "playNums2", v.plays2, "playNums", v.plays);
        List<Map<String, Object>> recent = new ArrayList<>();
        List<Comment> all = danmakuOf(v.id);
        // Newest first, so the three latest shown danmaku are picked.
        all.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        for (Comment c : all) if (c.isShow == 1 && recent.size() < 3) recent.add(obj("time", clock((int) c.time), "content", display(c)));
        // The shape depends on the count: "" for none, a single object for one, and a list for two
        // or three.
        Object commentData = recent.isEmpty() ? "" : recent.size() == 1 ? recent.get(0) : recent;
        List<Map<String, Object>> juji = new ArrayList<>();
        for (Video e : eps) {
            Map<String, Object> m = item(e);
            m.put("jishu", String.valueOf(e.ep));
            // Marks the row of the video being viewed among its series.
            m.put("isJuji", e.id == v.id ? "1" : "0");
            juji.add(m);
        }
        return ok(obj("vDesc", desc, "commentData", commentData, "jujiData", juji));
    }

    /** Named by us: switch episode by seriesId (or the current vId) + jishu, or straight by vId. */
    Map<String, Object> episode(Req r) {
        Video cur = videos.get(r.i("vId", -1));
        int series = r.i("seriesId", 0), k = r.i("jishu", 0);
        // With no seriesId, the current video's series is used.
        if (series == 0 && cur != null) series = cur.series;
        Video v = cur;
        // Only a series together with jishu above 0 switches episode. For example, vId 12 in
        // series 2 with jishu 3 gives episode 3 of series 2. Otherwise v stays the vId's own
        // video.
        if (series != 0 && k > 0) v = episodes(series).stream().filter(e -> e.ep == k).findFirst().orElse(null);
        if (v == null) return err("1009", "没有这一集");
        if (v.expired) return err("1035", "视频源已失效");
        // Adds the chosen episode's identity fields to the same data that parse() returns.
        Map<String, Object> d = parseData(v);
        d.put("vId", v.id);
        d.put("title", v.title);
        d.put("seriesId", v.series);
        d.put("jishu", String.valueOf(v.ep));
        return ok(d);
    }

    /** Named by us: other videos sharing the most labels with this one. */
    Map<String, Object> guess(Req r) {
        Video v = videos.get(r.i("vId", -1));
        if (v == null) return err("1009", "视频不存在");
        // Keeps other videos that share at least one label and are not in this video's series.
        // Series 0 never counts as shared. The rows are sorted by most shared labels, then by id,
        // and at most eight are kept.
        List<Map<String, Object>> rows = videos.values().stream()
                .filter(o -> o.id != v.id && (o.series == 0 || o.series != v.series) && shared(o, v) > 0)
                .sorted(Comparator.comparingInt((Video o) -> -shared(o, v)).thenComparingInt(o -> o.id))
                .limit(8).map(this::item).collect(Collectors.toList());
        return rows.isEmpty() ? err("1009", "没有推荐") : ok(rows);
    }

    /** Named by us: a video's comments (its stored danmaku), newest first; "1009" none, "1018" past the end. */
    Map<String, Object> commentList(Req r) {
        // An unknown vId has no danmaku, so it gets the empty-list code 1009.
        List<Comment> all = danmakuOf(r.i("vId", -1));
        // Equal creation times put the higher id first.
        all.sort(Comparator.comparingLong((Comment c) -> c.created).reversed().thenComparingInt(c -> -c.id));
        String uId = r.s("uId");
        return page(all.stream().map(c -> commentRow(c, uId)).collect(Collectors.toList()), r.i("page", 1), "1009", "1018");
    }

    Map<String, Object> praiseComment(Req r) {
        int id = r.i("id", -1);
        Comment c = comments.stream().filter(k -> k.id == id).findFirst().orElse(null);
        if (c == null) return err("1009", "评论不存在");
        String uId = r.s("uId");
        // With a uId, each user praises a comment once. With no uId, every call adds one.
        if (!uId.isEmpty() && !c.zans.add(uId)) return err("1021", "已经赞过了");
        c.praise++;
        return reply("1000", List.of(obj("id", String.valueOf(c.id), "praiseNum", String.valueOf(c.praise))), "点赞成功");
    }

    Map<String, Object> addComment(Req r) {
        Video v = videos.get(r.i("vId", -1));
        if (v == null) return err("1009", "视频不存在");
        // time and isShow from the parameters are defaults; a content string with its own fields
        // overrides them.
        Comment c = storeDanmaku(v.id, r.s("uId"), r.s("content"), r.d("time", 0), r.i("isShow", 1));
        if (c == null) return err("1003", "内容为空");
        // num counts all of the video's danmaku, hidden ones included.
        return reply("1000", List.of(obj("id", String.valueOf(c.id), "num", String.valueOf(danmakuOf(v.id).size()))), "发送成功");
    }

    /** Named by us: offline danmaku of one video; the fields of inf_add_comment, each one or repeated. */
    Map<String, Object> syncDanmaku(Req r) {
        Video v = videos.get(r.i("vId", -1));
        if (v == null) return err("1009", "视频不存在");
        // The lists pair up by position. A missing or bad time becomes 0 and a missing isShow
        // becomes 1, so with three contents and two times the third is at 0.
        List<String> contents = r.all("content"), times = r.all("time"), shows = r.all("isShow");
        int added = 0;
        for (int i = 0; i < contents.size(); i++) {
            double t = i < times.size() ? toDouble(times.get(i), 0) : 0;
            int show = i < shows.size() ? (int) toDouble(shows.get(i), 1) : 1;
            // Blank contents are skipped and not counted.
            if (storeDanmaku(v.id, r.s("uId"), contents.get(i), t, show) != null) added++;
        }
        if (added == 0) return err("1003", "没有弹幕");
        return ok(List.of(obj("num", String.valueOf(added))));
    }

    /**
     * The url points at the /danmu/ path, which handle() serves from the same store.
     */
    Map<String, Object> danmuList(Req r) {
        Video v = videos.get(r.i("vId", -1));
        if (v == null) return err("1009", "视频不存在");
        return ok(List.of(obj("url", danmuBase + v.id + ".xml", "num", String.valueOf(danmakuOf(v.id).size()))));
    }

    // ---------------------------------------------------------------- helpers of the endpoints

    Map<String, Object> item(Video v) {
        // The first label's name, or "" when the catalogue has no such label.
        String first = labels.containsKey(v.labels.get(0)) ? (String) labels.get(v.labels.get(0)).get("labelName") : "";
        return obj("vId", v.id, "title", v.title, "picPath", pic(v.id, "big"), "bigPic", pic(v.id, "big"),
                "smallPic", pic(v.id, "small"), "picHeight", String.valueOf(v.picH), "videoTime", clock(v.seconds()),
                "seriesId", v.series, "goodNums", String.valueOf(v.good + v.fans.size()),
                "cNums", String.valueOf(danmakuOf(v.id).size()), "labelName", first, "cateName", first);
    }

    Map<String, Object> parseData(Video v) {
        // q_channel is always 2. There is one q_<quality> block for each quality below v.q.
        Map<String, Object> d = obj("secTime", v.seconds(), "q_size", v.q, "q_channel", 2);
        for (int q = 0; q < v.q; q++) {
            Map<String, Object> qo = obj("v_length", v.seconds(), "v_num", v.segs.length);
            for (int n = 1; n <= v.segs.length; n++) {
                // Keys run "1" to "n". For example, video 5 with q 2 and segs {30, 20} gets
                // q_normal and q_high, each with "1" at .../5/normal/1.flv (or high) and
                // data_count "30".
                qo.put(String.valueOf(n), obj("vUrl", segBase + v.id + "/" + QUALITY[q] + "/" + n + ".flv",
                        "data_count", String.valueOf(v.segs[n - 1])));
            }
            d.put("q_" + QUALITY[q], qo);
        }
        return d;
    }

    Map<String, Object> userRow(User u) {
        return obj("uId", u.uId, "uNick", u.nick, "openid", u.openid,
                "uFace", u.face.isEmpty() ? picBase + "0_small.png" : u.face, "qq", u.qq, "email", u.email,
                "userName", u.userName, "loginType", u.loginType);
    }

    Map<String, Object> commentRow(Comment c, String uId) {
        User u = users.get(c.uId);
        // Dates use the server's time zone. An unknown uId, such as the anonymous "0", gets the
        // nick string "null". time is sent in whole seconds.
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(c.created), ZoneId.systemDefault());
        return obj("id", String.valueOf(c.id), "uId", c.uId, "uNick", u == null ? "null" : u.nick,
                "uFace", u == null || u.face.isEmpty() ? picBase + "0_small.png" : u.face,
                "content", display(c), "time", String.valueOf((int) c.time),
                "cDate", at.format(DateTimeFormatter.ofPattern("M-d")), "cTime", at.format(DateTimeFormatter.ofPattern("HH:mm")),
                "praiseNum", String.valueOf(c.praise), "isZan", c.zans.contains(uId) ? "1" : "0");
    }

    /**
     * Episodes in ep order; series 0 gives an empty list, so such a video has no episode list.
     */
    List<Video> episodes(int series) {
        if (series == 0) return new ArrayList<>();
        return videos.values().stream().filter(v -> v.series == series)
                .sorted(Comparator.comparingInt(v -> v.ep)).collect(Collectors.toList());
    }

    /**
     * A new list, so callers can sort it without changing the stored order.
     */
    List<Comment> danmakuOf(int vid) {
        return comments.stream().filter(c -> c.vid == vid).collect(Collectors.toList());
    }

    /**
     * Counts a's labels that b also has; a label repeated in a counts each time.
     */
    static int shared(Video a, Video b) {
        int n = 0;
        for (int l : a.labels) if (b.labels.contains(l)) n++;
        return n;
    }

    /**
     * The content string comes from Common.AddTanMuValue, whose format the code does not fix. Accepted:
     * a bilibili-style element {@code <d p="time,type,size,color,...">text</d>}, a plain
     * "time,type,size,color,text[,uId]" line (a special one "...,7,...,text,uId,x1,y1,x2,y2"), a JSON object with those keys, or plain text (time from
     * the time param, a white scrolling danmaku).
     */
    Comment storeDanmaku(int vid, String uId, String content, double time, int isShow) {
        // Blank content is refused before anything is stored, and so is content that yields blank
        // text below.
        if (content == null || content.trim().isEmpty()) return null;
        Comment c = new Comment();
        c.vid = vid;
        // An empty uId is stored as "0", which commentRow() shows with the default face.
        c.uId = uId.isEmpty() ? "0" : uId;
        c.time = time;
        c.isShow = isShow;
        c.text = content;
        // The forms are tried in turn: an XML element, a CSV line, a JSON object, and last the
        // plain text as it is.
        Matcher m = D_ELEMENT.matcher(content);
        String[] p = null;
        if (m.find()) {
            p = m.group(1).split(",");
            // Entities are decoded so the stored text is plain. danmakuXml() escapes it again on
            // the way out.
            c.text = xmlUnescape(m.group(2));
        } else if ((m = CSV.matcher(content)).matches()) {
            p = new String[] {m.group(1), m.group(2), m.group(3), m.group(4)};
            c.text = m.group(5);
            // Drops a trailing ",uId". For example, "hi,1001" sent by uId 1001 is stored as "hi".
            if (!uId.isEmpty() && c.text.endsWith("," + uId)) c.text = c.text.substring(0, c.text.length() - uId.length() - 1);
            Matcher path = SPECIAL_PATH.matcher(c.text);
            if ("7".equals(p[1]) && path.matches()) { // kept as the parser's special array: 5 s, moving 2 s from start to end
                // For example, text "hi,1001,10,20,300,40" is stored as
                // [10,20,"1-0",5,"hi",0,0,300,40,2000], so display() finds "hi" as the 5th item.
                c.text = Json.write(List.of(Integer.parseInt(path.group(2)), Integer.parseInt(path.group(3)), "1-0", 5, path.group(1), 0, 0,
                        Integer.parseInt(path.group(4)), Integer.parseInt(path.group(5)), 2000));
            }
        } else if (content.trim().startsWith("{")) {
            try {
                // A parse error leaves p null, so the whole content is kept as plain text.
                Map<?, ?> j = (Map<?, ?>) Json.parse(content);
                p = new String[] {str(j.get("time")), str(j.get("type")), str(j.get("size")), str(j.get("color"))};
                c.text = j.containsKey("text") ? str(j.get("text")) : str(j.get("content"));
            } catch (RuntimeException ignored) { }
        }
        if (p != null) {
            // Missing or unparsable fields fall back to the time parameter, type 1 and size 25.
            c.time = toDouble(p.length > 0 ? p[0] : null, time);
            c.type = (int) toDouble(p.length > 1 ? p[1] : null, 1);
            c.size = (int) toDouble(p.length > 2 ? p[2] : null, 25);
            if (p.length > 3 && p[3] != null) {
                try {
                    // "#FF0000" gives 16711680; a decimal colour may carry a fraction, which the
                    // cast drops.
                    c.color = p[3].startsWith("#") ? Long.parseLong(p[3].substring(1), 16) : (long) Double.parseDouble(p[3]);
                } catch (NumberFormatException ignored) { }
            }
        }
        // Keeps the low 24 bits, so an ARGB value such as 0xFFFF0000 is stored as 0xFF0000.
        c.color &= 0xFFFFFF;
        if (c.text.trim().isEmpty()) return null;
        // Ids are taken only once a danmaku is kept, so refused ones use none.
        c.id = nextComment++;
        c.created = System.currentTimeMillis();
        comments.add(c);
        return c;
    }

    /** The text to show for a danmaku: a special (type 7) one holds a JSON array whose 5th item is the text. */
    static String display(Comment c) {
        // Falls back to the raw text when the array does not parse or has fewer than five items.
        if (c.type == 7 && c.text.trim().startsWith("[")) {
            try {
                List<?> l = (List<?>) Json.parse(c.text);
                if (l.size() > 4) return str(l.get(4));
            } catch (RuntimeException ignored) { }
        }
        return c.text;
    }

    /**
     * Sorted by play time. Each p holds time (3 decimals), type, size, colour, created in seconds,
     * 0, uId and id. The first four are the fields D_ELEMENT and CSV accept, so a stored danmaku
     * can be sent back in.
     */
    byte[] danmakuXml(int vid) {
        List<Comment> all = danmakuOf(vid);
        all.sort(Comparator.comparingDouble(c -> c.time));
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<i>\n<chatid>" + vid + "</chatid>\n");
        for (Comment c : all) {
            b.append(String.format(Locale.ROOT, "<d p=\"%.3f,%d,%d,%d,%d,0,%s,%d\">%s</d>%n", c.time, c.type, c.size,
                    c.color, c.created / 1000, xmlEscape(c.uId), c.id, xmlEscape(c.text)));
        }
        return b.append("</i>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A page below 1 counts as 1. With 25 rows, page 3 gives rows 20 to 24 and page 4 gives
     * endCode. The copy detaches the result from subList's view.
     */
    Map<String, Object> page(List<Map<String, Object>> rows, int page, String emptyCode, String endCode) {
        if (rows.isEmpty()) return err(emptyCode, "没有数据");
        int from = (Math.max(page, 1) - 1) * PAGE;
        if (from >= rows.size()) return err(endCode, "已经到底了");
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    String pic(int vid, String kind) {
        return picBase + vid + "_" + kind + ".png";
    }

    /**
     * Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
     */
    static String clock(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    static Map<String, Object> ok(Object data) {
        return reply("1000", data, "");
    }

    /**
     * An error always carries an empty list as Data.
     */
    static Map<String, Object> err(String code, String result) {
        return reply(code, new ArrayList<>(), result);
    }

    static Map<String, Object> reply(String code, Object data, String result) {
        return obj("Code", code, "Data", data, "Result", result);
    }

    /**
     * Takes alternating String keys and values; an odd count throws. The map keeps insertion
     * order, so JSON fields go out in the order given.
     */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static int num(Object o) {
        return ((Number) o).intValue();
    }

    /**
     * A whole Double is printed without ".0" (3.0 gives "3", 2.5 stays "2.5"), so JSON numbers
     * read as doubles still parse as ints.
     */
    static String str(Object o) {
        return o == null ? null : o instanceof Double && (Double) o == Math.rint((Double) o) ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    /**
     * Null, blank or unparsable input gives dflt; the text is trimmed first.
     */
    static double toDouble(String s, double dflt) {
        try {
            return s == null || s.trim().isEmpty() ? dflt : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String xmlEscape(String s) {
        // & is replaced first, so the entities added after it are not escaped twice.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String xmlUnescape(String s) {
        // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
    }

    // ---------------------------------------------------------------- files: pictures, segments, pages

    /** A small solid-colour PNG, one colour per video. */
    byte[] picture(int vid, String kind) throws IOException {
        // The cache key joins id and kind, such as "3big". Kinds are letters, so keys of different
        // pictures differ.
        String key = vid + kind;
        byte[] done = pictures.get(key);
        if (done != null) return done;
        Video v = videos.get(vid);
        // focus is 480x200, big is 240 wide at the video's picH (240 high for id 0), and small is
        // 160x90.
        int w = kind.equals("focus") ? 480 : kind.equals("big") ? 240 : 160;
        int h = kind.equals("focus") ? 200 : kind.equals("big") ? (v == null ? 240 : v.picH) : 90;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // The hue steps 47 degrees per id: id 3 gives 141/360 and id 8 gives 16/360.
        g.setColor(vid == 0 ? Color.GRAY : Color.getHSBColor((vid * 47 % 360) / 360f, 0.55f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        // Two requests at once may both draw the picture; both give the same bytes, so either
        // stored copy serves.
        pictures.put(key, out.toByteArray());
        return out.toByteArray();
    }

    /** A segment: a text line saying what it is, then filler bytes; seconds * BYTES_PER_SECOND long. */
    static byte[] segment(int vid, String quality, int n, int seconds) {
        byte[] head = String.format(Locale.ROOT, "SEGMENT vid=%d quality=%s n=%d seconds=%d bytesPerSecond=%d\n",
                vid, quality, n, seconds, BYTES_PER_SECOND).getBytes(StandardCharsets.US_ASCII);
        // At least the header long, so a 0-second segment is just its text line.
        byte[] b = new byte[Math.max(head.length, seconds * BYTES_PER_SECOND)];
        System.arraycopy(head, 0, b, 0, head.length);
        // The seed depends on id, quality name length and segment number, so the same segment
        // always has the same bytes, and Range reads over several requests fit together.
        long x = vid * 1000L + quality.length() * 100L + n;
        for (int i = head.length; i < b.length; i++) {
            // A 64-bit linear congruential step; each byte is the top eight bits of the new state.
            x = x * 6364136223846793005L + 1442695040888963407L;
            b[i] = (byte) (x >>> 56);
        }
        return b;
    }

    /**
     * The title is escaped but the body goes in as given, so callers escape their own text, as the
     * video page does with desc.
     */
    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + xmlEscape(title) + "</title></head>\n<body><h2>"
                + xmlEscape(title) + "</h2>\n" + body + "\n</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    static final String ABOUT = "<p>本应用用来观看短视频、发送弹幕、收藏和离线缓存视频。</p><p>这是测试用的页面，由本机的后端替身提供。</p>";
    static final String TERMS = "<p>1. 请文明发言，不发布违法或侵权的内容。</p><p>2. 收藏、弹幕和资料只保存在测试服务器的内存里。</p><p>3. 这是测试用的页面，由本机的后端替身提供。</p>";

    // ---------------------------------------------------------------- http

    static final class Response {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        /**
         * Set only for segments; send() then answers the Range header with a part of the body.
         */
        String range;
    }

    void handle(HttpExchange ex) throws IOException {
        Response res = new Response();
        String path = ex.getRequestURI().getPath();
        try {
            Req r = Req.read(ex);
            Matcher m;
            if ((m = API.matcher(path)).matches()) {
                Map<String, Object> rep;
                // The state maps are not thread-safe, and both servers run requests on their own
                // threads, so all endpoint calls share this lock.
                synchronized (this) {
                    rep = call(m.group(1), r);
                }
                if (rep == null) res.status = 404;
                else if (rep.get("status") instanceof Integer) res.status = (Integer) rep.get("status");
                else res.body = Json.write(rep).getBytes(StandardCharsets.UTF_8);
            } else if ((m = PIC.matcher(path)).matches() && (m.group(1).equals("0") || videos.containsKey(Integer.parseInt(m.group(1))))) {
                res.type = "image/png";
                res.body = picture(Integer.parseInt(m.group(1)), m.group(2));
            } else if ((m = SEG.matcher(path)).matches()) {
                Video v = videos.get(Integer.parseInt(m.group(1)));
                int q = List.of(QUALITY).indexOf(m.group(2)), n = Integer.parseInt(m.group(3));
                // The regex limits the quality name, so q is never -1. A video with q 1 has only
                // normal segments.
                if (v == null || q >= v.q || n < 1 || n > v.segs.length) res.status = 404;
                else {
                    res.type = "video/x-flv";
                    res.body = segment(v.id, m.group(2), n, v.segs[n - 1]);
                    res.range = ex.getRequestHeaders().getFirst("Range");
                }
            } else if ((m = DANMU.matcher(path)).matches()) {
                res.type = "text/xml; charset=utf-8";
                synchronized (this) {
                    res.body = danmakuXml(Integer.parseInt(m.group(1)));
                }
            } else if ((m = FACE.matcher(path)).matches() && faces.containsKey(m.group(1))) {
                res.type = m.group(1).endsWith(".png") ? "image/png" : "image/jpeg";
                res.body = faces.get(m.group(1));
            } else if (path.equals("/umeng/update.json")) {
                res.body = Json.write(update).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/umeng/feedback")) {
                // A GET only returns the list. A POST with empty content gets 400, and the body is
                // then replaced by the status text.
                synchronized (this) {
                    if (ex.getRequestMethod().equals("POST")) {
                        if (r.s("content").isEmpty()) res.status = 400;
                        else feedback.add(r.s("content"));
                    }
                    res.body = Json.write(feedback).getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.equals("/about.html") || path.equals("/services.html")) {
                res.type = "text/html; charset=utf-8";
                res.body = path.equals("/about.html") ? html("关于我们", ABOUT) : html("服务条款", TERMS);
            } else if ((m = PAGE_HTML.matcher(path)).matches() && videos.containsKey(Integer.parseInt(m.group(1)))) {
                Video v = videos.get(Integer.parseInt(m.group(1)));
                res.type = "text/html; charset=utf-8";
                res.body = html(v.title, "<p>" + xmlEscape(v.desc) + "</p><p>时长 " + clock(v.seconds()) + "</p>");
            } else {
                res.status = 404;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res.status = 500;
        }
        // Any non-200 answer drops the JSON or file body and sends a one-line text of status and
        // path.
        if (res.status != 200) {
            res.type = "text/plain; charset=utf-8";
            res.body = (res.status + " " + path + "\n").getBytes(StandardCharsets.UTF_8);
        }
        send(ex, res);
        // Logged after the reply, with the Host header so the names of the *.example hosts show.
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + path + " -> " + res.status);
    }

    static void send(HttpExchange ex, Response res) throws IOException {
        byte[] body = res.body;
        int status = res.status;
        // Three forms: "bytes=100-199", "bytes=100-" for the rest, and "bytes=-100" for the last
        // 100. With 1000 bytes, "bytes=-100" gives 900-999 and "bytes=990-2000" is cut to 990-999.
        if (res.range != null && res.range.matches("bytes=\\d*-\\d*") && !res.range.equals("bytes=-")) {
            String[] se = res.range.substring(6).split("-", -1);
            int len = body.length;
            int from = se[0].isEmpty() ? Math.max(0, len - Integer.parseInt(se[1])) : Integer.parseInt(se[0]);
            int to = se[0].isEmpty() || se[1].isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(se[1]));
            // A start past the end, or after the end, gets 416 with the full length.
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
            body = java.util.Arrays.copyOfRange(body, from, to + 1);
            status = 206;
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        if (res.type.startsWith("video")) ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = ex.getRequestMethod().equals("HEAD");
        // HEAD and empty bodies send -1, meaning no body, but the same status and headers.
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** Request parameters: the query, then a form, multipart or JSON body. "key[...]" is stored as "key". */
    static final class Req {
        /**
         * Each key holds all its values in arrival order: query values first, then body values.
         */
        final Map<String, List<String>> p = new LinkedHashMap<>();
        byte[] file;
        String fileName = "";

        /**
         * The first value, trimmed; a missing key gives "".
         */
        String s(String k) {
            List<String> v = p.get(k);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        int i(String k, int dflt) {
            return (int) toDouble(s(k), dflt);
        }

        double d(String k, double dflt) {
            return toDouble(s(k), dflt);
        }

        /**
         * Values of several key names, joined in the order the names are given.
         */
        List<String> all(String... keys) {
            List<String> out = new ArrayList<>();
            for (String k : keys) if (p.containsKey(k)) out.addAll(p.get(k));
            return out;
        }

        void add(String k, String v) {
            // The trailing brackets go, so "labelIds[]" and "labelIds[0]" both add to "labelIds".
            p.computeIfAbsent(k.replaceAll("\\[[^\\]]*\\]$", ""), x -> new ArrayList<>()).add(v);
        }

        void addForm(String s) {
            if (s == null) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                // URLDecoder also turns '+' into a space; a pair without '=' gets an empty value.
                add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.addForm(ex.getRequestURI().getRawQuery());
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            // valueOf turns a missing header into "null", so the checks below do not throw.
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
            // With no body only the query parameters count, whatever the content type.
            if (body.length == 0) return r;
            if (type.startsWith("multipart/")) {
                r.addMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            } else if (type.contains("json")) {
                Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
                // Values pass through str(), so a number 3 becomes "3". Only a top-level object
                // gives parameters.
                if (o instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) r.add(String.valueOf(e.getKey()), str(e.getValue()));
            } else {
                r.addForm(new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        void addMultipart(byte[] body, String contentType) {
            // The boundary is read with or without quotes.
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!bm.find()) return;
            // ISO-8859-1 maps each byte to one char and back, so a file's bytes pass through the
            // string operations unchanged.
            String all = new String(body, StandardCharsets.ISO_8859_1), sep = "--" + bm.group(1);
            for (String part : all.split(Pattern.quote(sep))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String data = part.substring(split + 4);
                // Strips the CRLF that comes before the next boundary line, so it is not part of
                // the data.
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    // Only the first file part is kept; later ones are ignored.
                    if (this.file == null) {
                        this.file = data.getBytes(StandardCharsets.ISO_8859_1);
                        this.fileName = file.group(1);
                    }
                } else if (name.find()) {
                    // Text fields are re-read as UTF-8, so non-Latin values come through.
                    add(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    /**
     * A small JSON reader and writer. The writer never emits a backslash: the app runs every reply
     * through a \\uXXXX decoder before parsing, so text goes out as raw UTF-8 and a '"' or '\'
     * inside a string is sent as the full-width ”/＼, control characters as spaces.
     */
    static final class Json {
        /**
         * s is the text being read and i the read position; each method advances i past what it
         * consumes.
         */
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        /**
         * The whole string must be one value; anything but whitespace after it throws.
         */
        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("JSON: trailing text at " + j.i);
            return v;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        void expect(char c) {
            ws();
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("JSON: expected " + c + " at " + i);
            i++;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("JSON: unexpected end");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    expect(':');
                    m.put(k, value());
                    ws();
                    // After a member, '}' ends the object; any other character is taken as the
                    // separator.
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    // Likewise, ']' ends the array and any other character separates items.
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw new IllegalArgumentException("JSON: bad value at " + start);
            // Integers give Long and other numbers give Double: "3" gives 3L and "3.0" gives 3.0.
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    // Covers \" \\ and \/, which stand for the character itself.
                    default: b.append(e);
                }
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        static void write(StringBuilder b, Object o) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    text(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) o).size(); k++) {
                    if (k > 0) b.append(',');
                    write(b, ((List<?>) o).get(k));
                }
                b.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                // Numbers and booleans are written bare, using their toString.
                b.append(o);
            } else {
                // null is written as the empty string "", not as JSON null.
                text(b, o == null ? "" : String.valueOf(o));
            }
        }

        static void text(StringBuilder b, String s) {
            b.append('"');
            for (char c : s.toCharArray()) b.append(c == '"' ? '”' : c == '\\' ? '＼' : c < 0x20 ? ' ' : c);
            b.append('"');
        }
    }

    // ---------------------------------------------------------------- keys and start

    static List<String> hostNames() throws IOException {
        // Each hosts line has an address followed by names.
        Path hosts = Path.of(System.getProperty("backend.hosts", "stubs/server/hosts"));
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hosts)) {
            String[] t = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int k = 1; k < t.length; k++) names.add(t[k]);
        }
        return new ArrayList<>(names);
    }

    /** Makes server.p12 (key pair, CN=*.example, a SAN for every host) and truststore.p12 (its certificate). */
    static void makeKeys(Path dir) throws IOException, InterruptedException {
        Files.createDirectories(dir);
        String san = hostNames().stream().map(h -> "dns:" + h).collect(Collectors.joining(",")) + ",ip:127.0.0.1";
        Path ks = dir.resolve("server.p12"), ts = dir.resolve("truststore.p12"), cer = dir.resolve("server.cer");
        // Old stores are removed first, so the new key pair and certificate replace them.
        Files.deleteIfExists(ks);
        Files.deleteIfExists(ts);
        keytool("-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=*.example", "-ext", "SAN=" + san, "-keystore", ks.toString(), "-storetype", "PKCS12",
                "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-alias", "server", "-keystore", ks.toString(), "-storetype", "PKCS12",
                "-storepass", PASS, "-file", cer.toString());
        keytool("-importcert", "-noprompt", "-alias", "backend", "-file", cer.toString(), "-keystore", ts.toString(),
                "-storetype", "PKCS12", "-storepass", PASS);
        // The exported certificate is needed only to fill the truststore.
        Files.delete(cer);
        System.out.println("keys made: " + ks + ", " + ts + " (" + san + ")");
    }

    static void keytool(String... args) throws IOException, InterruptedException {
        // Uses the keytool of the Java that runs this server.
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read before waitFor(), so the child cannot stall on a full pipe; it also
        // goes into the error message.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + " failed: " + out);
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--keys")) {
            makeKeys(Path.of(args[1]));
            return;
        }
        if (args.length != 1) {
            System.err.println("usage: java stubs/server/BackendServer.java [--keys] <stateDir>");
            System.exit(2);
        }
        // Headless mode lets picture() draw with AWT where no display exists.
        System.setProperty("java.awt.headless", "true");
        Path dir = Path.of(args[0]);
        // Keys are made once per state directory and reused on later starts.
        if (!Files.exists(dir.resolve("server.p12"))) makeKeys(dir);
        BackendServer backend = new BackendServer(Path.of(System.getProperty("backend.catalogue", "stubs/server/catalogue.json")));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
            ks.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // The server presents its own key only; no trust managers are given, and the random source
        // is the default.
        ssl.init(kmf.getKeyManagers(), null, null);

        // Defaults are the standard ports, which can be overridden by the backend.httpPort and
        // backend.httpsPort properties.
        int httpPort = Integer.getInteger("backend.httpPort", 80), httpsPort = Integer.getInteger("backend.httpsPort", 443);
        // Both servers listen on the loopback address only.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[] {http, https}) {
            s.createContext("/", backend::handle);
            // Each server has its own pool of eight threads; the lock in handle() keeps their
            // changes to the state in turn.
            s.setExecutor(Executors.newFixedThreadPool(8));
            s.start();
        }
        // The pid is written once both servers have started.
        Files.writeString(dir.resolve("server.pid"), ProcessHandle.current().pid() + "\n");
        System.out.println("backend stand-in ready on 127.0.0.1: http " + httpPort + ", https " + httpsPort
                + " (pid " + ProcessHandle.current().pid() + ")");
    }
}
