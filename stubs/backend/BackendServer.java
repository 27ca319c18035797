package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's backend (the server behind ApiClient.url), for running the app and its
 * tests under Robolectric; not the real service. A small HTTP server on 127.0.0.1 (JDK HttpServer +
 * Gson) serving the ten POST calls of ApiInterface under /api/v1/ with the JSON keys of the app's
 * models. Users, sessions, balances, clicks and transactions live in memory; offers, banners and
 * rewards come from stubs/backend/catalogue.json. It also serves the images the catalogue names
 * (GET /img/NAME.png, a tile drawn here) and offer landing pages (GET /offer/ID), both on loopback.
 * Manual run, from the project root: java -cp CLASSES:GSON_JAR backend.BackendServer PORT
 */
public class BackendServer {
    public static final String CATALOGUE = "stubs/backend/catalogue.json";

    /**
     * userAppOpen answers forceUpdate when the versionCode sent is below the lowest supported one,
     * and packAge, the store package to open. Both come from the catalogue; a test may set these.
     */
    public volatile Integer minVersionCode;
    public volatile String packAge;
    /** When a test sets it, every API call is answered with this message and status 0. */
    public volatile String refusal;

    private final HttpServer server;
    private final JsonObject catalogue;
    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, User> bySocialId = new HashMap<>();
    private final Map<String, User> byCode = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private int transactionCount;

    private static class User {
        int id, balance, earned, redeemed, invited;
        String token, code, name = "", email = "", photo = "";
        final List<JsonObject> transactions = new ArrayList<>();
        final List<Integer> clicks = new ArrayList<>();
    }

    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        Path file = Paths.get(CATALOGUE);
        InputStream in = Files.exists(file) ? Files.newInputStream(file) : BackendServer.class.getResourceAsStream("catalogue.json");
        if (in == null) throw new IOException("catalogue not found: " + file.toAbsolutePath());
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            catalogue = gson.fromJson(reader, JsonObject.class);
        }
        // An offer pays the sum of its steps: offerAmount (detail) and coin (list).
        for (JsonElement offer : catalogue.getAsJsonArray("offers")) {
            int sum = 0;
            for (JsonElement step : offer.getAsJsonObject().getAsJsonArray("payoutSteps")) {
                sum += Integer.parseInt(step.getAsJsonObject().get("value").getAsString());
            }
            offer.getAsJsonObject().addProperty("offerAmount", sum);
            offer.getAsJsonObject().addProperty("coin", String.valueOf(sum));
        }
        packAge = catalogue.get("packAge").getAsString();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return base() + "api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening at " + backend.url());
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath(), type = "text/plain", text = "not found: " + path;
        int code = 404;
        byte[] image = null;
        try {
            if (path.startsWith("/api/v1/") && "POST".equals(exchange.getRequestMethod())) {
                JsonObject request;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    request = gson.fromJson(reader, JsonObject.class);
                }
                JsonObject answer = call(path.substring(8), request == null ? new JsonObject() : request);
                if (answer != null) {
                    code = 200;
                    type = "application/json; charset=utf-8";
                    text = gson.toJson(answer);
                }
            } else if (path.startsWith("/img/") && path.endsWith(".png")) {
                boolean banner = path.startsWith("/img/banner");
                image = png(path, banner ? 360 : 160, banner ? 160 : 120);
                code = 200;
                type = "image/png";
            } else if (path.startsWith("/offer/")) {
                code = 200;
                type = "text/html; charset=utf-8";
                text = "<html><body><h3>Offer " + path.substring(7) + "</h3><p>Landing page of the backend stand-in.</p></body></html>";
            }
        } catch (RuntimeException e) {
            code = 500;
            text = String.valueOf(e);
        }
        byte[] body = image != null ? image : text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JsonObject call(String name, JsonObject request) {
        if (refusal != null) return reply(refusal);
        if (name.equals("userSignUp")) return signUp(request);
        if (name.equals("userAppOpen")) return appOpen(request);
        if (!List.of("bannerList", "offerList", "offerDetail", "offerClicked", "rewardList", "redeemSubmit",
                "userTransactions", "appInvite").contains(name)) return null;
        User user = session(request);
        if (user == null) {
            JsonObject answer = reply("Invalid session, please sign in again");
            if (name.equals("redeemSubmit")) answer.addProperty("showText", "Invalid session, please sign in again");
            return answer;
        }
        JsonObject answer = reply("Success"), offer = offer(request);
        switch (name) {
            case "bannerList":
                answer.addProperty("amountBalance", String.valueOf(user.balance));
                answer.add("banners", items("banners", "imgUrl", "id", "title"));
                answer.addProperty("inviteAmt", user.invited);
                return answer;
            case "offerList":
                answer.addProperty("amountBalance", String.valueOf(user.balance));
                answer.add("banner", items("banners", "imgUrl", "id", "title"));
                answer.addProperty("inviteAmt", String.valueOf(user.invited));
                answer.add("offerList", items("offers", "imageUrl", "offerId", "offerName", "desc", "coin"));
                return answer;
            case "offerDetail":
                if (offer == null) return reply("Offer not found");
                JsonObject details = item(offer, "imageUrl", "offerId", "offerName", "subTxt", "description", "payoutSteps", "offerAmount");
                details.addProperty("actionUrl", link(offer, "actionUrl"));
                answer.add("offer_details", details);
                return answer;
            case "offerClicked":
                if (offer == null) return reply("Offer not found");
                user.clicks.add(offer.get("offerId").getAsInt());
                answer.addProperty("actionUrl", link(offer, "actionUrl") + "?user=" + user.id + "&click=" + user.clicks.size());
                return answer;
            case "rewardList":
                answer.addProperty("userName", user.name);
                answer.addProperty("email", user.email);
                answer.addProperty("imgUrl", user.photo.isEmpty() ? base() + "img/user" + user.id + ".png" : user.photo);
                answer.addProperty("coinBalance", String.valueOf(user.balance));
                answer.addProperty("inviteAmt", String.valueOf(user.invited));
                answer.add("rewardList", items("rewards", "imageUrl", "id", "rewardType", "rewardHash", "redeemLimit",
                        "payout_value", "payout_reward"));
                return answer;
            case "redeemSubmit":
                return redeem(user, request);
            case "userTransactions":
                answer.addProperty("earningBalance", user.earned);
                answer.addProperty("redeemBalance", user.redeemed);
                answer.addProperty("amountBalance", String.valueOf(user.balance));
                JsonArray list = new JsonArray();
                for (int i = user.transactions.size() - 1; i >= 0; i--) list.add(user.transactions.get(i));
                answer.add("transactions", list);
                return answer;
            default:
                int bonus = catalogue.get("inviteBonus").getAsInt();
                String link = "market://details?id=" + packAge + "&referrer=utm_source%3D" + user.code;
                answer.addProperty("referralCode", user.code);
                answer.addProperty("inviteText", catalogue.get("inviteText").getAsString());
                answer.addProperty("invite_coin", String.valueOf(bonus));
                answer.addProperty("inviteTextUrl", "Join me and earn " + currency() + bonus + " with my code " + user.code + ": " + link);
                answer.addProperty("inviteFbUrl", link);
                return answer;
        }
    }

    private JsonObject signUp(JsonObject request) {
        String socialId = text(request, "socialId");
        if (socialId.isEmpty()) return reply("Sign-up needs a social id");
        User user = bySocialId.get(socialId);
        if (user == null) {
            user = new User();
            user.id = users.size() + 1;
            user.token = String.format("%016x%016x", random.nextLong(), random.nextLong());
            user.code = "QT" + (1000 + user.id);
            User referrer = referrer(request);
            users.put(user.id, user);
            bySocialId.put(socialId, user);
            byCode.put(user.code, user);
            credit(user, catalogue.get("startBalance").getAsInt(), "Sign-up bonus");
            if (referrer != null) {
                int bonus = catalogue.get("inviteBonus").getAsInt();
                referrer.invited += bonus;
                credit(referrer, bonus, "Invite bonus");
            }
        }
        // A later sign-in of the same account refreshes the profile with what it brings.
        user.name = text(request, "socialName").isEmpty() ? user.name : text(request, "socialName");
        user.email = text(request, "socialEmail").isEmpty() ? user.email : text(request, "socialEmail");
        user.photo = text(request, "socialImgurl").isEmpty() ? user.photo : text(request, "socialImgurl");
        JsonObject answer = reply("Success");
        answer.addProperty("userId", user.id);
        answer.addProperty("securityToken", user.token);
        answer.addProperty("currency", currency());
        return answer;
    }

    /** The user whose referral code the new user brings in a utm field or the referrer url. */
    private User referrer(JsonObject request) {
        for (String key : new String[]{"utmSource", "utmMedium", "utmCampaign", "utmTerm", "utmContent", "referrerUrl"}) {
            String value = text(request, key);
            try {
                value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // not url-encoded: keep the raw text
            }
            for (String part : value.split("[^A-Za-z0-9]+")) {
                if (byCode.containsKey(part)) return byCode.get(part);
            }
        }
        return null;
    }

    private synchronized JsonObject appOpen(JsonObject request) {
        User user = session(request);
        JsonObject answer = reply(user == null ? "Invalid session, please sign in again" : "Success");
        answer.addProperty("currency", currency());
        int minimum = minVersionCode != null ? minVersionCode : catalogue.get("minVersionCode").getAsInt();
        answer.addProperty("forceUpdate", number(request, "versionCode") < minimum);
        answer.addProperty("packAge", packAge);
        if (user != null) {
            answer.addProperty("userAmount", String.valueOf(user.balance));
            answer.addProperty("userCoin", String.valueOf(user.balance));
            answer.addProperty("inviteAmount", user.invited);
        }
        return answer;
    }

    private JsonObject redeem(User user, JsonObject request) {
        String type = text(request, "redeemType");
        // No amount: a request for a free item (the UC screen's pass forms), recorded at 0.
        int amount = text(request, "payAmount").isEmpty() ? 0 : number(request, "payAmount");
        JsonObject reward = null;
        for (JsonElement element : catalogue.getAsJsonArray("rewards")) {
            if (type.equals(element.getAsJsonObject().get("rewardType").getAsString())) reward = element.getAsJsonObject();
        }
        int limit = reward == null ? 0 : Integer.parseInt(reward.get("redeemLimit").getAsString());
        String problem = amount < 0 || amount == 0 && reward != null ? "Invalid redeem amount"
                : user.balance < limit ? "Your balance is less than the minimum redeem amount (" + currency() + limit + ")"
                : user.balance < amount ? "Your balance is less than " + currency() + amount : null;
        JsonObject answer = reply(problem == null ? "Success" : "Redeem failed");
        if (problem != null) {
            answer.addProperty("showText", problem);
            return answer;
        }
        user.balance -= amount;
        user.redeemed += amount;
        transaction(user, (amount > 0 ? "Redeem " : "Request ") + type, amount, amount > 0 ? "Redeem" : "Request");
        answer.addProperty("showText", (amount > 0 ? "Redeem of " + currency() + amount + " for " : "Request for ") + type
                + " submitted for " + text(request, "payPhone") + ". Balance: " + currency() + user.balance);
        return answer;
    }

    private void credit(User user, int amount, String name) {
        user.balance += amount;
        user.earned += amount;
        transaction(user, name, amount, "Credit");
    }

    private void transaction(User user, String name, int amount, String type) {
        Date now = new Date();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", ++transactionCount);
        transaction.addProperty("transName", name);
        transaction.addProperty("amount", String.valueOf(amount));
        transaction.addProperty("transType", type);
        transaction.addProperty("transDate", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(now));
        transaction.addProperty("transTime", new SimpleDateFormat("hh:mm a", Locale.US).format(now));
        user.transactions.add(transaction);
    }

    private User session(JsonObject request) {
        User user = users.get(number(request, "userId"));
        return user != null && user.token.equals(text(request, "securityToken")) ? user : null;
    }

    private JsonObject offer(JsonObject request) {
        for (JsonElement element : catalogue.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            if (offer.get("offerId").getAsInt() == number(request, "offerId")) return offer;
        }
        return null;
    }

    /** The catalogue section as the app reads it: the keys given, and the image under imageKey. */
    private JsonArray items(String section, String imageKey, String... keys) {
        JsonArray items = new JsonArray();
        for (JsonElement element : catalogue.getAsJsonArray(section)) items.add(item(element.getAsJsonObject(), imageKey, keys));
        return items;
    }

    private JsonObject item(JsonObject from, String imageKey, String... keys) {
        JsonObject item = new JsonObject();
        for (String key : keys) item.add(key, from.get(key));
        item.addProperty(imageKey, link(from, "img"));
        return item;
    }

    /** A catalogue path without a scheme points at this server. */
    private String link(JsonObject item, String key) {
        String value = item.get(key).getAsString();
        return value.contains(":") ? value : base() + value;
    }

    private String currency() {
        return catalogue.get("currency").getAsString();
    }

    private static JsonObject reply(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("status", message.equals("Success") ? 1 : 0);
        return answer;
    }

    /** The whole number under key, or -1. */
    private static int number(JsonObject request, String key) {
        try {
            return Integer.parseInt(text(request, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A width x height PNG: a tile whose colour comes from the name, with a lighter band across. */
    private static byte[] png(String name, int width, int height) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x202020;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < height; y++) {
                deflate.write(0);
                int shade = Math.abs(y - height / 2) < height / 6 ? 0x404040 : 0;
                for (int x = 0; x < width; x++) {
                    int c = rgb + shade;
                    deflate.write(c >> 16);
                    deflate.write(c >> 8);
                    deflate.write(c);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        new DataOutputStream(header).writeInt(width);
        new DataOutputStream(header).writeInt(height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
