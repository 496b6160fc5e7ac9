// Stand-in for the app's REST server: the in-memory data (members, sessions, devices, albums, serials ...), seeded from seed.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Everything the stand-in knows, in plain public fields so a test can seed or inspect it
 * (server.state().memberByEmail("...").devices ...). Handlers run one at a time under this
 * object's lock (Router.dispatch); a test touching the store while the app runs should
 * synchronize on it too.
 */
public final class Store {
    public static final ZoneId SEOUL = ZoneId.of("Asia/Seoul");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Tests may replace it (Clock.fixed / Clock.offset) to move through date windows and key expiry. */
    public Clock clock = Clock.system(SEOUL);

    /** "status" open|closed, latest_version / min_version per os, messages, apk url. */
    public JsonObject service = new JsonObject();
    /** Limits: device_limit, device_deletes_per_30_days, password_min/max, nickname_min/max, password_key_minutes. */
    public JsonObject rules = new JsonObject();

    public final Map<Integer, Member> members = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> albums = new LinkedHashMap<>();
    public final Map<String, Serial> serials = new LinkedHashMap<>();
    public final List<JsonObject> nationals = new ArrayList<>();
    public final List<JsonObject> popups = new ArrayList<>();
    public final List<JsonObject> notices = new ArrayList<>();
    public final List<JsonObject> inquiryCategories = new ArrayList<>();
    public final List<Inquiry> inquiries = new ArrayList<>();
    /** Every mail the server "sent": sign-up confirmation links and password keys. */
    public final List<Mail> outbox = new ArrayList<>();
    /** Play logs received (postCardPlayOfflineLog), each with the member_no that sent it. */
    public final List<JsonObject> playLogs = new ArrayList<>();

    int nextMemberNo = 1;
    int nextDeviceNo = 1;
    int nextInquiryNo = 1;

    public static final class Member {
        public int no;
        public String email;
        public String passwordHash;
        public String nickname;
        public String national = "";
        public boolean emailConfirmed;
        /** Agency apps the e-mail is a member of ("zenderen" is this app; others: yg, jyp, fnc ...). */
        public final Set<String> apps = new LinkedHashSet<>();
        public String pushService = "Y";
        public String pushMarketing = "N";
        public String profileImage = "";
        public final List<String> joinTypes = new ArrayList<>();
        /** May open albums before their service release date. */
        public boolean viewUnreleased;
        public String joinDate = "";
        public final List<Device> devices = new ArrayList<>();
        /** album_no of every album registered to the member, in registration order. */
        public final Set<Integer> albums = new LinkedHashSet<>();
        /** Albums of the member's legacy account, moved into albums by postMigration. */
        public final List<Integer> pendingMigrationAlbums = new ArrayList<>();
        public boolean migrated;
        /** Epoch millis of each device deletion, for the per-30-days allowance. */
        public final List<Long> deviceDeletes = new ArrayList<>();
        public String confirmKey;
        public String passwordKey;
        public long passwordKeyExpires;

        public Device device(int deviceNo) {
            for (Device d : devices) {
                if (d.no == deviceNo) {
                    return d;
                }
            }
            return null;
        }

        public Device deviceById(String deviceId) {
            for (Device d : devices) {
                if (d.deviceId.equals(deviceId)) {
                    return d;
                }
            }
            return null;
        }
    }

    public static final class Device {
        public int no;
        public String deviceId = "";
        public String name = "";
        public String os = "a";
        public String ip = "";
        public String pushToken = "";
        public String regDate = "";
        public String recentDate = "";
    }

    public static final class Session {
        public String privateKey;
        public int memberNo;
        /** 0 for the session issued at sign-up, before any device logged in. */
        public int deviceNo;
        public String created;
    }

    public static final class Serial {
        public String serialnumber;
        public int serialnumberNo;
        public int albumNo;
        /** 0 while nobody has registered it. */
        public int memberNo;
    }

    public static final class Mail {
        public String to;
        /** JOIN_CONFIRM or PASSWORD_KEY. */
        public String kind;
        public String key;
        public String link;
        public String date;
    }

    public static final class Inquiry {
        public int no;
        public int memberNo;
        public String type = "";
        public String email = "";
        public String replyEmail = "";
        public String text = "";
        public String status = "WAIT";
        public String date = "";
    }

    // ---- loading -------------------------------------------------------------------------

    /**
     * The seed file: system property stub.seed, else stubs/server/seed.json under the working
     * directory (the project root under Maven), else server/seed.json on the class path.
     */
    public static Store fromDefaultSeed() {
        try {
            String prop = System.getProperty("stub.seed");
            Path path = prop != null ? Paths.get(prop) : Paths.get("stubs", "server", "seed.json");
            if (Files.exists(path)) {
                try (Reader r = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    return fromSeed(r);
                }
            }
            InputStream in = Store.class.getResourceAsStream("/server/seed.json");
            if (in == null) {
                throw new IllegalStateException("seed.json not found (looked at " + path.toAbsolutePath() + " and the class path)");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return fromSeed(r);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Store fromSeed(Reader reader) {
        Store s = new Store();
        s.load(new JsonParser().parse(reader).getAsJsonObject());
        return s;
    }

    public void load(JsonObject seed) {
        if (seed.has("service")) {
            service = seed.getAsJsonObject("service");
        }
        if (seed.has("rules")) {
            rules = seed.getAsJsonObject("rules");
        }
        for (JsonElement e : array(seed, "nationals")) {
            nationals.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "albums")) {
            JsonObject a = e.getAsJsonObject();
            albums.put(a.get("album_no").getAsInt(), a);
        }
        for (JsonElement e : array(seed, "serials")) {
            JsonObject o = e.getAsJsonObject();
            Serial sn = new Serial();
            sn.serialnumber = o.get("serialnumber").getAsString();
            sn.serialnumberNo = o.get("serialnumber_no").getAsInt();
            sn.albumNo = o.get("album_no").getAsInt();
            sn.memberNo = o.has("member_no") ? o.get("member_no").getAsInt() : 0;
            serials.put(sn.serialnumber, sn);
        }
        for (JsonElement e : array(seed, "members")) {
            loadMember(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "popups")) {
            popups.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "notices")) {
            notices.add(e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "inquiry_categories")) {
            inquiryCategories.add(e.getAsJsonObject());
        }
    }

    private void loadMember(JsonObject o) {
        Member m = new Member();
        m.no = o.has("no") ? o.get("no").getAsInt() : nextMemberNo;
        nextMemberNo = Math.max(nextMemberNo, m.no + 1);
        m.email = o.get("email").getAsString();
        m.passwordHash = o.has("password_sha256") ? o.get("password_sha256").getAsString() : hash(o.get("password").getAsString());
        m.nickname = str(o, "nickname", "");
        m.national = str(o, "national", "");
        m.emailConfirmed = !o.has("email_confirmed") || o.get("email_confirmed").getAsBoolean();
        for (JsonElement a : array(o, "apps")) {
            m.apps.add(a.getAsString());
        }
        if (m.apps.isEmpty()) {
            m.apps.add("zenderen");
        }
        m.pushService = str(o, "push_service", "Y");
        m.pushMarketing = str(o, "push_marketing", "N");
        m.profileImage = str(o, "profile_image", "");
        for (JsonElement a : array(o, "join_types")) {
            m.joinTypes.add(a.getAsString());
        }
        if (m.joinTypes.isEmpty()) {
            m.joinTypes.add("EMAIL");
        }
        m.viewUnreleased = o.has("view_unreleased") && o.get("view_unreleased").getAsBoolean();
        m.joinDate = str(o, "join_date", now());
        for (JsonElement a : array(o, "albums")) {
            m.albums.add(a.getAsInt());
        }
        for (JsonElement a : array(o, "pending_migration_albums")) {
            m.pendingMigrationAlbums.add(a.getAsInt());
        }
        for (JsonElement a : array(o, "devices")) {
            JsonObject d = a.getAsJsonObject();
            Device dev = new Device();
            dev.no = d.has("device_no") ? d.get("device_no").getAsInt() : nextDeviceNo;
            nextDeviceNo = Math.max(nextDeviceNo, dev.no + 1);
            dev.deviceId = str(d, "device_id", "");
            dev.name = str(d, "device_name", "");
            dev.os = str(d, "os", "a");
            dev.ip = str(d, "ip", "");
            dev.regDate = str(d, "reg_date", now());
            dev.recentDate = str(d, "recent_logindate", dev.regDate);
            m.devices.add(dev);
            // A seeded device may already hold a session (to test the other-device takeover).
            if (d.has("private")) {
                Session s = new Session();
                s.privateKey = d.get("private").getAsString();
                s.memberNo = m.no;
                s.deviceNo = dev.no;
                s.created = now();
                sessions.put(s.privateKey, s);
            }
        }
        members.put(m.no, m);
    }

    private static Iterable<JsonElement> array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    // ---- members and sessions ------------------------------------------------------------

    public Member memberByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (Member m : members.values()) {
            if (m.email.equalsIgnoreCase(email.trim())) {
                return m;
            }
        }
        return null;
    }

    public Member memberByNickname(String nickname) {
        for (Member m : members.values()) {
            if (m.nickname.equalsIgnoreCase(nickname.trim())) {
                return m;
            }
        }
        return null;
    }

    /** The member whose session holds this private key, or null (the caller answers "05"). */
    public Member memberByKey(String privateKey) {
        Session s = privateKey == null ? null : sessions.get(privateKey.trim());
        return s == null ? null : members.get(s.memberNo);
    }

    public Session session(String privateKey) {
        return privateKey == null ? null : sessions.get(privateKey.trim());
    }

    /** Adds a member (for tests); the account is confirmed and a member of this app. */
    public Member addMember(String email, String password, String nickname, String national) {
        Member m = newMember(email, password, nickname, national);
        m.emailConfirmed = true;
        return m;
    }

    Member newMember(String email, String password, String nickname, String national) {
        Member m = new Member();
        m.no = nextMemberNo++;
        m.email = email;
        m.passwordHash = hash(password);
        m.nickname = nickname;
        m.national = national == null ? "" : national;
        m.apps.add("zenderen");
        m.joinTypes.add("EMAIL");
        m.joinDate = now();
        members.put(m.no, m);
        return m;
    }

    public boolean passwordMatches(Member m, String password) {
        return password != null && m.passwordHash.equals(hash(password));
    }

    public void setPassword(Member m, String password) {
        m.passwordHash = hash(password);
    }

    public String openSession(Member m, int deviceNo) {
        Session s = new Session();
        s.privateKey = newKey(32);
        s.memberNo = m.no;
        s.deviceNo = deviceNo;
        s.created = now();
        sessions.put(s.privateKey, s);
        return s.privateKey;
    }

    /** Ends the member's sessions; deviceNo -1 ends all of them, otherwise only those of that device. */
    public void closeSessions(Member m, int deviceNo) {
        Iterator<Session> it = sessions.values().iterator();
        while (it.hasNext()) {
            Session s = it.next();
            if (s.memberNo == m.no && (deviceNo == -1 || s.deviceNo == deviceNo)) {
                it.remove();
            }
        }
    }

    public boolean deviceHasSession(Member m, int deviceNo) {
        for (Session s : sessions.values()) {
            if (s.memberNo == m.no && s.deviceNo == deviceNo) {
                return true;
            }
        }
        return false;
    }

    public Device addDevice(Member m, String deviceId, String name, String os, String ip) {
        Device d = new Device();
        d.no = nextDeviceNo++;
        d.deviceId = deviceId;
        d.name = name;
        d.os = os;
        d.ip = ip;
        d.regDate = now();
        d.recentDate = d.regDate;
        m.devices.add(d);
        return d;
    }

    /** A message in the member's notification inbox (my-page area); its push_no is the row's. */
    public JsonObject addPush(Member m, String type, String title, int targetNo, int subNo, String mediaType,
                              String thumbnail, int imageCount, String url, String regDate) {
        return MyPageApi.addPush(this, m, type, title, targetNo, subNo, mediaType, thumbnail, imageCount, url, regDate);
    }

    /** An answered 1:1 inquiry of the member (my-page area); its master_no. */
    public int addAnsweredInquiry(Member m, int categoryNo, String question, String answer) {
        return MyPageApi.addAnsweredInquiry(this, m, categoryNo, question, answer);
    }

    public void removeMember(Member m) {
        closeSessions(m, -1);
        members.remove(m.no);
    }

    // ---- mail ----------------------------------------------------------------------------

    public Mail send(String to, String kind, String key, String link) {
        Mail mail = new Mail();
        mail.to = to;
        mail.kind = kind;
        mail.key = key;
        mail.link = link;
        mail.date = now();
        outbox.add(mail);
        return mail;
    }

    /** The scan-failure logs the app sent (postScanFailedLog): member_no, device_model, os, version, date. */
    public List<JsonObject> scanFailedLogs() {
        return RegisterApi.area(this).scanFailedLogs;
    }

    /** The newest mail of that kind sent to that address, or null. */
    public Mail lastMail(String to, String kind) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Mail m = outbox.get(i);
            if (m.to.equalsIgnoreCase(to) && m.kind.equals(kind)) {
                return m;
            }
        }
        return null;
    }

    /** What following the sign-up mail's link does; false when the key does not match. */
    public boolean confirmEmail(String email, String key) {
        Member m = memberByEmail(email);
        if (m == null || m.confirmKey == null || !m.confirmKey.equals(key)) {
            return false;
        }
        m.emailConfirmed = true;
        m.confirmKey = null;
        return true;
    }

    // ---- helpers -------------------------------------------------------------------------

    public long millis() {
        return clock.millis();
    }

    public String now() {
        return ZonedDateTime.now(clock).format(DATE_TIME);
    }

    public int rule(String key, int fallback) {
        return rules.has(key) ? rules.get(key).getAsInt() : fallback;
    }

    public static String newKey(int length) {
        String alphabet = "0123456789abcdef";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    /** A short code a person types from a mail: upper-case letters and digits without 0/O/1/I. */
    public static String newCode(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    public static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (Seoul time) into epoch millis. */
    public static long parseDate(String s, boolean endOfDay) {
        String t = s.trim();
        if (t.length() == 10) {
            t = t + (endOfDay ? " 23:59:59" : " 00:00:00");
        }
        return java.time.LocalDateTime.parse(t, DATE_TIME).atZone(SEOUL).toInstant().toEpochMilli();
    }

    /** A seed file of an area: stubs/server/NAME under the working directory, else /server/NAME on the class path. */
    static JsonObject readFile(String name) {
        try {
            Path path = Paths.get("stubs", "server", name);
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(reader).getAsJsonObject();
                }
            }
            InputStream in = Store.class.getResourceAsStream("/server/" + name);
            if (in == null) {
                return new JsonObject();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }
}
