/*
 * REPLACEMENT FOR THE BACKEND. The app's own backend (BuildConfig.BASE_URL) can't be had here; this
 * small server on 127.0.0.1 stands in for it, serving the RestService endpoints the app calls from
 * real in-memory state. Tests and the start command point the app at baseUrl() through the system
 * property "ytsocial.base_url". Payments are refused unless a test's own call marked the purchase
 * token paid (markPaid).
 */
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ReplacementServer {

    /**
     * The server's own settings; change them with set(key, value). Coin prices are "sku.NAME"; "fail"
     * names one call (say "GET general/serverTime") that then answers 503, as an unavailable server.
     */
    private final Map<String, String> settings = new HashMap<>();
    private final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final Map<String, User> usersByIdToken = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Campaign> campaigns = new ArrayList<>();
    private final List<String[]> reports = new ArrayList<>();
    private final Set<String> paid = new HashSet<>();
    private final Set<String> used = new HashSet<>();
    private HttpServer http;
    private int nextId = 1;
    private long requests;

    public static ReplacementServer start() throws IOException {
        ReplacementServer s = new ReplacementServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.http.createContext("/api/", s::serve);
        s.http.start();
        return s;
    }

    private ReplacementServer() {
        String[] defaults = {"starting_coins", "100", "ad_prize", "5", "shake_prize", "10",
                "auto_play_daily_quota", "50", "invalid_video_reports", "3", "youtube_api_key", "replacement-api-key",
                "youtube_web_key", "", "youtube_system", "", "vip_sku", "weekly_subscription",
                "sku.three_thousands_coins", "3000", "sku.seven_thousands_coins", "7000",
                "sku.twenty_thousands_coins", "20000", "sku.fifty_thousands_coins", "50000",
                "sku.eight_hundred_thousands_coins", "800000"};
        for (int i = 0; i < defaults.length; i += 2) settings.put(defaults[i], defaults[i + 1]);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public synchronized void set(String key, String value) {
        settings.put(key, value);
    }

    /** Marks a purchase token paid, as the store would; only a test's own call does this. */
    public synchronized void markPaid(String purchaseToken) {
        paid.add(purchaseToken);
    }

    /** The descriptions of the reports made about a user. */
    public synchronized List<String> reports(String userId) {
        List<String> out = new ArrayList<>();
        for (String[] r : reports) if (r[1].equals(userId)) out.add(r[2]);
        return out;
    }

    /** Requests answered so far (waits for one being answered). */
    public synchronized long requests() {
        return requests;
    }

    public void stop() {
        http.stop(0);
    }

    static class User {
        String id;
        String name;
        int coins;
        boolean vip;
        transient String channelId;
        transient String autoPlayDay = "";
        transient int autoPlayed;
    }

    static class Participant {
        String id;
        String name;

        Participant(User u) {
            id = u.id;
            name = u.name;
        }
    }

    static class Campaign {
        String id;
        String type;
        String videoId;
        String title;
        String imageUrl;
        String channelName;
        int coin;
        int duration;
        int target;
        int completed;
        int status = 1;
        long createdAt = System.currentTimeMillis();
        User owner;
        List<Participant> participants = new ArrayList<>();
        transient String videoChannelId;
        transient int cost;
        transient Set<String> doneBy = new HashSet<>();
        transient Set<String> invalidBy = new HashSet<>();
    }

    static class Reply extends Exception {
        final int code;

        Reply(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, String> query = parse(ex.getRequestURI().getRawQuery());
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            try {
                body = route(ex, ex.getRequestMethod() + " " + path, auth, form, query);
            } catch (Reply r) {
                code = r.code;
                body = message(r.getMessage());
            } catch (RuntimeException e) {
                code = 500;
                body = message(String.valueOf(e));
            }
            requests++;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private String route(HttpExchange ex, String call, String auth, Map<String, String> form, Map<String, String> query) throws Reply {
        if (call.equals(settings.get("fail"))) throw new Reply(503, "The server is unavailable.");
        if (call.equals("GET general/serverTime")) {
            return "{\"timestamp\":" + System.currentTimeMillis() + "}";
        }
        if (call.equals("GET configurations/getall")) {
            Map<String, String> config = new HashMap<>();
            for (String key : new String[]{"youtube_api_key", "youtube_web_key", "youtube_system"}) config.put(key, settings.get(key));
            return ok(config, "Configuration");
        }
        if (call.equals("POST auth/google")) {
            String idToken = form.get("idToken");
            if (idToken == null || idToken.isEmpty()) throw new Reply(422, "The id token is required.");
            User user = usersByIdToken.get(idToken);
            if (user == null) {
                user = new User();
                user.id = String.valueOf(nextId++);
                user.name = "User " + user.id;
                user.coins = number("starting_coins");
                usersByIdToken.put(idToken, user);
                users.put(user.id, user);
            }
            if (form.get("channelId") != null) user.channelId = form.get("channelId");
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            ex.getResponseHeaders().set("Authorization", token);
            return ok(user, "Signed in.");
        }
        User me = auth == null ? null : tokens.get(auth);
        if (me == null) throw new Reply(401, "Unauthenticated.");
        String[] part = call.split("/");
        switch (call) {
            case "GET users/profile":
                return ok(me, "Profile");
            case "POST coins/videoWatched":
                me.coins += number("ad_prize");
                return ok((double) number("ad_prize"), "Ad prize received.");
            case "POST coins/shakeWin":
                me.coins += number("shake_prize");
                return ok(number("shake_prize"), "You won " + number("shake_prize") + " coins.");
            case "GET campaigns":
                List<JsonObject> mine = new ArrayList<>();
                String owner = "me".equals(query.get("owner")) ? me.id : query.get("owner");
                for (int i = campaigns.size() - 1; i >= 0; i--)
                    if (campaigns.get(i).owner.id.equals(owner)) mine.add(view(campaigns.get(i), me));
                return ok(mine, "Campaigns");
            case "POST campaigns":
                return ok(view(add(me, form), me), "Campaign added.");
            case "GET campaigns/randomOne":
                for (int i = campaigns.size() - 1; i >= 0; i--) {
                    Campaign c = campaigns.get(i);
                    if (c.type.equals(query.get("type")) && c.status == 1 && c.owner != me && !c.doneBy.contains(me.id))
                        return ok(view(c, me), "Campaign");
                }
                throw new Reply(422, "There is no campaign for you right now.");
            case "POST coins/buy":
                String credit = settings.get("sku." + form.get("sku"));
                if (credit == null) throw new Reply(422, "Unknown product.");
                pay(form.get("purchaseToken"));
                me.coins += Integer.parseInt(credit);
                return ok(Integer.parseInt(credit), "Coins added.");
            case "POST users/vip":
                if (!settings.get("vip_sku").equals(form.get("sku"))) throw new Reply(422, "Unknown product.");
                pay(form.get("purchaseToken"));
                me.vip = true;
                return ok(me, "You are VIP now.");
        }
        if (part.length == 3 && call.startsWith("POST users/") && part[2].equals("report")) {
            if (!users.containsKey(part[1])) throw new Reply(404, "User not found.");
            reports.add(new String[]{me.id, part[1], form.get("desc")});
            return ok(null, "Report sent.");
        }
        if (part.length < 2 || !part[0].endsWith(" campaigns")) throw new Reply(404, "Not found.");
        Campaign c = null;
        for (Campaign each : campaigns) if (each.id.equals(part[1])) c = each;
        if (c == null) throw new Reply(404, "Campaign not found.");
        String action = call.startsWith("POST ") && part.length == 3 ? part[2] : part.length == 2 ? call.substring(0, call.indexOf(' ')) : "";
        switch (action) {
            case "GET":
                return ok(view(c, me), "Campaign");
            case "DELETE":
                if (c.owner != me) throw new Reply(403, "This is not your campaign.");
                int refund = c.cost * (c.target - c.completed) / c.target;
                me.coins += refund;
                campaigns.remove(c);
                return ok(refund, "Campaign deleted.");
            case "complete":
                if (c.owner == me) throw new Reply(422, "You can't complete your own campaign.");
                if (c.status != 1) throw new Reply(422, "This campaign is over.");
                if (c.doneBy.contains(me.id)) throw new Reply(422, "You already completed this campaign.");
                if ("true".equals(query.get("autoPlay"))) {
                    if (!me.vip) throw new Reply(403, "Auto play is for VIP users.");
                    if (quota(me) <= 0) throw new Reply(422, "Your daily auto play quota is over.");
                    me.autoPlayed++;
                }
                c.doneBy.add(me.id);
                c.participants.add(new Participant(me));
                if (++c.completed >= c.target) c.status = 2;
                me.coins += c.coin;
                return ok(c.coin, "You received " + c.coin + " coins.");
            case "invalidVideo":
                c.doneBy.add(me.id);
                c.invalidBy.add(me.id);
                if (c.invalidBy.size() >= number("invalid_video_reports")) c.status = 3;
                return ok(null, "Thank you, the video was reported.");
        }
        throw new Reply(404, "Not found.");
    }

    private Campaign add(User me, Map<String, String> form) throws Reply {
        Campaign c = new Campaign();
        try {
            c.type = form.get("type");
            c.videoId = form.get("videoId");
            c.duration = Integer.parseInt(form.get("time"));
            c.target = Integer.parseInt(form.get("target"));
            c.coin = Integer.parseInt(form.get("prize"));
            c.cost = Integer.parseInt(form.get("cost"));
        } catch (RuntimeException e) {
            throw new Reply(422, "The campaign is incomplete.");
        }
        if (!Set.of("view", "like", "sub").contains(String.valueOf(c.type)) || c.videoId == null || c.videoId.isEmpty()
                || c.duration <= 0 || c.target <= 0 || c.coin <= 0 || c.cost <= 0) {
            throw new Reply(422, "The campaign is incomplete.");
        }
        if (c.cost != c.coin * c.target) throw new Reply(422, "The cost must be the prize times the target.");
        if (c.cost > me.coins) throw new Reply(422, "You don't have enough coins for this campaign.");
        me.coins -= c.cost;
        c.id = String.valueOf(nextId++);
        c.title = form.get("title");
        c.imageUrl = form.get("image");
        c.videoChannelId = form.get("videoChannelId");
        c.channelName = me.name;
        c.owner = me;
        campaigns.add(c);
        return c;
    }

    private void pay(String purchaseToken) throws Reply {
        if (!paid.contains(purchaseToken)) throw new Reply(402, "The payment could not be verified.");
        if (!used.add(purchaseToken)) throw new Reply(422, "This purchase was already used.");
    }

    private int quota(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.autoPlayDay)) {
            u.autoPlayDay = today;
            u.autoPlayed = 0;
        }
        return number("auto_play_daily_quota") - u.autoPlayed;
    }

    /** A campaign as the asking user sees it: with whether they may auto play and how often still today. */
    private JsonObject view(Campaign c, User me) {
        JsonObject o = gson.toJsonTree(c).getAsJsonObject();
        o.addProperty("auto_play", me.vip);
        o.addProperty("auto_play_quota", quota(me));
        return o;
    }

    private int number(String key) {
        return Integer.parseInt(settings.get(key));
    }

    private String ok(Object data, String message) {
        JsonObject o = new JsonObject();
        o.add("data", gson.toJsonTree(data));
        o.addProperty("message", message);
        return o.toString();
    }

    private String message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o.toString();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return map;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
