// Stand-in for the app's REST server: my page, settings, devices, notification inbox, notices/FAQ pages and 1:1 inquiry threads.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static server.Reply.obj;

/**
 * The my-page area. Its own data (inbox messages, inquiry threads) lives in a {@link State} per
 * Store, seeded from seed-mypage.json; members, devices and inquiry categories are the Store's.
 * Codes besides 00 and 05: 01 the input breaks a rule, 03 taken (nickname, e-mail) or unknown
 * (thread, device), 06 device deletion allowance used up (AccountApi).
 */
public final class MyPageApi {
    private MyPageApi() {
    }

    static void register(Router r) {
        r.get("customer/notice/list", MyPageApi::noticePage);
        r.get("customer/faq/list", MyPageApi::faqPage);
        r.get("member/member/device", MyPageApi::devices);
        r.get("member/member/push", MyPageApi::pushes);
        r.get("customer/notice/detail", MyPageApi::noticeDetail);
        r.put("member/member/modify", MyPageApi::modify);
        r.put("member/member/profile", MyPageApi::putProfile);
        r.delete("member/member/profile", MyPageApi::deleteProfile);
        r.delete("member/join", MyPageApi::withdraw);
        r.get("customer/inquiry/category", MyPageApi::inquiryCategories);
        r.get("customer/inquiry/list", MyPageApi::inquiryList);
        r.get("customer/inquiry/detail", MyPageApi::inquiryDetail);
        r.post("customer/inquiry/add", MyPageApi::inquiryAdd);
    }

    // ---- state -------------------------------------------------------------------------------

    static final class Thread {
        int masterNo;
        int memberNo;
        int categoryNo;
        /** I waiting for an answer, A answered, E closed. */
        String status = "I";
        final List<JsonObject> messages = new ArrayList<>();
    }

    /** The area's data of one Store. */
    static final class State {
        String noticePage = "customer/notice/page";
        String faqPage = "customer/faq/page";
        final List<JsonObject> pushes = new ArrayList<>();
        final Map<Integer, Thread> threads = new LinkedHashMap<>();
        /** Files received with inquiries and profile photos, by the path they are served under. */
        final Map<String, String> files = new LinkedHashMap<>();
        int nextMasterNo = 1;
        int nextMessageNo = 1;
        int nextFileNo = 1;
    }

    private static final Map<Store, State> STATES = new WeakHashMap<>();

    static State state(Store s) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(s, k -> seeded());
        }
    }

    private static State seeded() {
        State st = new State();
        JsonObject seed = readSeed();
        if (seed == null) {
            return st;
        }
        st.noticePage = Store.str(seed, "notice_page", st.noticePage);
        st.faqPage = Store.str(seed, "faq_page", st.faqPage);
        if (seed.has("pushes")) {
            for (JsonElement e : seed.getAsJsonArray("pushes")) {
                st.pushes.add(e.getAsJsonObject());
            }
        }
        if (seed.has("inquiries")) {
            for (JsonElement e : seed.getAsJsonArray("inquiries")) {
                JsonObject o = e.getAsJsonObject();
                Thread t = new Thread();
                t.masterNo = o.get("master_no").getAsInt();
                t.memberNo = o.get("member_no").getAsInt();
                t.categoryNo = o.get("category_no").getAsInt();
                t.status = Store.str(o, "status", "I");
                for (JsonElement m : o.getAsJsonArray("messages")) {
                    JsonObject in = m.getAsJsonObject();
                    JsonArray attach = in.has("attach") ? in.getAsJsonArray("attach") : new JsonArray();
                    t.messages.add(message(st.nextMessageNo++, Store.str(in, "registrant", "U"),
                            Store.str(in, "text", ""), Store.str(in, "date", ""), attach));
                }
                st.threads.put(t.masterNo, t);
                st.nextMasterNo = Math.max(st.nextMasterNo, t.masterNo + 1);
            }
        }
        return st;
    }

    private static JsonObject readSeed() {
        return Store.readFile("seed-mypage.json");
    }

    private static JsonObject message(int no, String registrant, String text, String date, JsonArray attach) {
        return obj("no", no, "registrant", registrant, "text", text, "c_date", date, "attach", attach);
    }

    /** The address the app loads a page or file of this stand-in from. */
    static String url(String path) {
        return "http://localhost:" + StubServer.DEFAULT_PORT + StubServer.BASE_PATH + path;
    }

    // ---- pages, devices, inbox ---------------------------------------------------------------

    /** getNoticeList: data.url, the notice board page (ScreenObserver kind 20 loads it). */
    static Reply noticePage(Request q, Store s) {
        return Reply.ok(obj("url", url(state(s).noticePage), "count", s.notices.size()));
    }

    /** getFaqList: data.url, the FAQ page (ScreenObserver kind 11). */
    static Reply faqPage(Request q, Store s) {
        return Reply.ok(obj("url", url(state(s).faqPage)));
    }

    /**
     * getDevices: data.list as AccountApi.devices (device_no, device_name, os, ip, reg_date,
     * recent_logindate, use Y = the device holding the session) and data.delete (the 30-day
     * removal allowance is not used up).
     */
    static Reply devices(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        return Reply.ok(obj("list", AccountApi.devices(s, m), "delete", AccountApi.canDeleteDevice(s, m)));
    }

    /** getMemberPush: data.list, the member's inbox, newest first. */
    static Reply pushes(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : state(s).pushes) {
            if (p.get("member_no").getAsInt() == m.no) {
                JsonObject row = p.deepCopy();
                row.remove("member_no");
                mine.add(row);
            }
        }
        mine.sort((a, b) -> Store.str(b, "reg_date", "").compareTo(Store.str(a, "reg_date", "")));
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        return Reply.ok(obj("list", list));
    }

    /**
     * A new inbox message for a member (push_no the next free number), as the server keeps one when
     * it sends a push: push_type NOTICE, INQUIRY, LINK, CARD or GALLERY with its target.
     */
    static JsonObject addPush(Store s, Store.Member m, String type, String title, int targetNo, int subNo,
                              String mediaType, String thumbnail, int imageCount, String url, String regDate) {
        State st = state(s);
        synchronized (st.pushes) {
            int no = 1;
            for (JsonObject p : st.pushes) {
                no = Math.max(no, p.get("push_no").getAsInt() + 1);
            }
            JsonObject row = obj("member_no", m.no, "push_no", no, "push_type", type, "title", title,
                    "media_type", mediaType, "thumbnail", thumbnail, "image_count", imageCount,
                    "target_no", targetNo, "sub_no", subNo, "url", url, "reg_date", regDate);
            st.pushes.add(row);
            return row;
        }
    }

    /** An inquiry thread of the member with its question and the answer to it (status A); its master_no. */
    static int addAnsweredInquiry(Store s, Store.Member m, int categoryNo, String question, String answer) {
        State st = state(s);
        Thread t = new Thread();
        t.masterNo = st.nextMasterNo++;
        t.memberNo = m.no;
        t.categoryNo = categoryNo;
        t.messages.add(message(st.nextMessageNo++, "U", question, s.now(), new JsonArray()));
        t.messages.add(message(st.nextMessageNo++, "A", answer, s.now(), new JsonArray()));
        t.status = "A";
        st.threads.put(t.masterNo, t);
        return t.masterNo;
    }

    /** Support closes the member's inquiry thread (status E): it takes no more messages. */
    public static void closeInquiry(Store s, int masterNo) {
        state(s).threads.get(masterNo).status = "E";
    }

    /**
     * The notice page an inbox NOTICE message opens (notice_no among the Store's notices): its title,
     * date and text as HTML; 404 for an unknown notice.
     */
    static Reply noticeDetail(Request q, Store s) {
        String no = q.get("notice_no");
        for (JsonObject n : s.notices) {
            if (String.valueOf(n.get("notice_no").getAsInt()).equals(no)) {
                String html = "<html><body><h1>" + escape(Store.str(n, "title", "")) + "</h1><p>"
                        + escape(Store.str(n, "reg_date", "")) + "</p><p>" + escape(Store.str(n, "text", ""))
                        + "</p></body></html>";
                return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.error(404, "No notice " + no);
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- member ------------------------------------------------------------------------------

    /**
     * modifyMember, modifyPushService, modifyPushMarketing and modifyMemberEmail (one PUT path):
     * each field that is sent and not empty is changed. m_password + m_re_password (must match and
     * follow the password rule), m_nickname (nickname rule, not another member's), m_national,
     * m_push_service / m_push_marketing (Y or N), m_email (a valid address no other member has;
     * it needs confirming again). Nothing is changed when one field is refused. data.info is the
     * member afterwards.
     */
    static Reply modify(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        String password = q.text("m_password");
        if (!password.isEmpty() || q.has("m_re_password")) {
            if (!password.equals(q.text("m_re_password"))) {
                return Reply.fail("01", "The passwords do not match.");
            }
            Reply refused = AccountApi.passwordRule(s, password);
            if (refused != null) {
                return refused;
            }
        }
        String nickname = q.text("m_nickname");
        if (!nickname.isEmpty() && !nickname.equals(m.nickname)) {
            int min = s.rule("nickname_min", 2);
            int max = s.rule("nickname_max", 12);
            if (nickname.length() < min || nickname.length() > max) {
                return Reply.fail("01", "Use " + min + " to " + max + " characters for your nickname.");
            }
            Store.Member holder = s.memberByNickname(nickname);
            if (holder != null && holder != m) {
                return Reply.fail("03", "This nickname is already in use.");
            }
        }
        String email = q.text("m_email");
        if (!email.isEmpty() && !email.equalsIgnoreCase(m.email)) {
            if (!Store.isEmail(email)) {
                return Reply.fail("01", "Please enter a valid e-mail address.");
            }
            if (s.memberByEmail(email) != null) {
                return Reply.fail("03", "This e-mail is already registered.");
            }
        }
        for (String key : new String[]{"m_push_service", "m_push_marketing"}) {
            String v = q.text(key);
            if (!v.isEmpty() && !v.equals("Y") && !v.equals("N")) {
                return Reply.fail("01", key + " must be Y or N.");
            }
        }
        if (!password.isEmpty()) {
            s.setPassword(m, password);
        }
        if (!nickname.isEmpty()) {
            m.nickname = nickname;
        }
        if (q.has("m_national")) {
            m.national = q.text("m_national");
        }
        if (q.has("m_push_service")) {
            m.pushService = q.text("m_push_service");
        }
        if (q.has("m_push_marketing")) {
            m.pushMarketing = q.text("m_push_marketing");
        }
        if (!email.isEmpty() && !email.equalsIgnoreCase(m.email)) {
            m.email = email;
            m.emailConfirmed = false;
        }
        return Reply.ok("Your information has been saved.", obj("info", AccountApi.info(s, m, null)));
    }

    /** putProfile (multipart: private, app fields and the image part): data.profile_image. */
    static Reply putProfile(Request q, Store s) {
        Multipart form = Multipart.of(q);
        Store.Member m = s.memberByKey(form.field("private"));
        if (m == null) {
            return Reply.expired();
        }
        Multipart.Part image = form.file("image");
        if (image == null || image.content.isEmpty()) {
            return Reply.fail("01", "Please choose a photo.");
        }
        State st = state(s);
        String path = "media/profile/" + m.no + "_" + (st.nextFileNo++) + extension(image.filename);
        st.files.put(path, image.content);
        m.profileImage = url(path);
        return Reply.ok(obj("profile_image", m.profileImage));
    }

    /** deleteProfile: the member has no photo afterwards. */
    static Reply deleteProfile(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        m.profileImage = "";
        return Reply.ok(obj("profile_image", ""));
    }

    /** deleteJoin: the member, their sessions, inbox and inquiry threads are gone. */
    static Reply withdraw(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        State st = state(s);
        st.pushes.removeIf(p -> p.get("member_no").getAsInt() == m.no);
        st.threads.values().removeIf(t -> t.memberNo == m.no);
        s.removeMember(m);
        return Reply.ok("Your membership has been closed.", new JsonObject());
    }

    // ---- inquiries ---------------------------------------------------------------------------

    /** getInquiryCategory: data.list of the seeded categories (category_no, category_title, category_guide). */
    static Reply inquiryCategories(Request q, Store s) {
        if (s.memberByKey(q.get("private")) == null) {
            return Reply.expired();
        }
        JsonArray list = new JsonArray();
        s.inquiryCategories.forEach(c -> list.add(c.deepCopy()));
        return Reply.ok(obj("list", list));
    }

    private static JsonObject category(Store s, int categoryNo) {
        for (JsonObject c : s.inquiryCategories) {
            if (c.get("category_no").getAsInt() == categoryNo) {
                return c;
            }
        }
        return null;
    }

    /**
     * getInquiryList (private, page; 20 a page): data.list of the member's threads, newest
     * activity first: master_no, status, title (the category), last_text, last_attach, last_date,
     * last_no; data.total_count.
     */
    static Reply inquiryList(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        List<Thread> mine = new ArrayList<>();
        for (Thread t : state(s).threads.values()) {
            if (t.memberNo == m.no && !t.messages.isEmpty()) {
                mine.add(t);
            }
        }
        mine.sort((a, b) -> last(b).get("no").getAsInt() - last(a).get("no").getAsInt());
        int page = Math.max(1, q.number("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(mine.size(), page * 20); i++) {
            Thread t = mine.get(i);
            JsonObject last = last(t);
            JsonArray attach = last.getAsJsonArray("attach");
            JsonObject c = category(s, t.categoryNo);
            list.add(obj("master_no", t.masterNo, "status", t.status,
                    "title", c == null ? "" : Store.str(c, "category_title", ""),
                    "last_text", Store.str(last, "text", ""),
                    "last_attach", attach.size() == 0 ? "" : attach.get(attach.size() - 1).getAsString(),
                    "last_date", Store.str(last, "c_date", ""), "last_no", last.get("no").getAsInt()));
        }
        return Reply.ok(obj("list", list, "total_count", mine.size()));
    }

    private static JsonObject last(Thread t) {
        return t.messages.get(t.messages.size() - 1);
    }

    /**
     * getInquiryDetail (private, master_no): data.inquiry {master_no, status, category_title,
     * category_guide, list: [{no, registrant (U the member, A the answer), text, c_date, attach}]}
     * as android.support.v4.media.session.u_2 kind 10 reads it. Another member's thread is 03.
     */
    static Reply inquiryDetail(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        Thread t = state(s).threads.get(q.number("master_no", -1));
        if (t == null || t.memberNo != m.no) {
            return Reply.fail("03", "There is no such inquiry.");
        }
        JsonObject c = category(s, t.categoryNo);
        JsonArray list = new JsonArray();
        t.messages.forEach(x -> list.add(x.deepCopy()));
        return Reply.ok(obj("inquiry", obj("master_no", t.masterNo, "status", t.status,
                "category_title", c == null ? "" : Store.str(c, "category_title", ""),
                "category_guide", c == null ? "" : Store.str(c, "category_guide", ""),
                "list", list)));
    }

    /**
     * postInquiryAdd (multipart): private, master_no (a reply in that thread) or category_no (a
     * new thread), text and/or attach[] files. Each file is kept and served under media/inquiry/;
     * a message needs text or a file (01); a closed thread takes no more messages (01). The
     * thread waits for an answer again. data: master_no, no.
     */
    static Reply inquiryAdd(Request q, Store s) {
        Multipart form = Multipart.of(q);
        Store.Member m = s.memberByKey(form.field("private"));
        if (m == null) {
            return Reply.expired();
        }
        State st = state(s);
        String text = form.field("text").trim();
        List<Multipart.Part> files = form.files("attach[]");
        if (text.isEmpty() && files.isEmpty()) {
            return Reply.fail("01", "Please write a message or attach a file.");
        }
        Thread t;
        int masterNo = parseInt(form.field("master_no"));
        if (masterNo > 0) {
            t = st.threads.get(masterNo);
            if (t == null || t.memberNo != m.no) {
                return Reply.fail("03", "There is no such inquiry.");
            }
            if ("E".equals(t.status)) {
                return Reply.fail("01", "This inquiry is closed.");
            }
        } else {
            int categoryNo = parseInt(form.field("category_no"));
            if (category(s, categoryNo) == null) {
                return Reply.fail("01", "Please choose the kind of inquiry.");
            }
            t = new Thread();
            t.masterNo = st.nextMasterNo++;
            t.memberNo = m.no;
            t.categoryNo = categoryNo;
            st.threads.put(t.masterNo, t);
        }
        JsonArray attach = new JsonArray();
        for (Multipart.Part p : files) {
            String path = "media/inquiry/" + t.masterNo + "_" + (st.nextFileNo++) + extension(p.filename);
            st.files.put(path, p.content);
            attach.add(url(path));
        }
        JsonObject msg = message(st.nextMessageNo++, "U", text, s.now(), attach);
        t.messages.add(msg);
        t.status = "I";
        return Reply.ok(obj("master_no", t.masterNo, "no", msg.get("no").getAsInt()));
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String extension(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? ".jpg" : filename.substring(dot).toLowerCase(Locale.ROOT);
    }

    /**
     * A multipart/form-data body (OkHttp's MultipartBody) split into its parts. Request keeps the
     * body as UTF-8 text, so a file's content is that text (its length and name are what the
     * stand-in keeps); form fields are read exactly.
     */
    static final class Multipart {
        static final class Part {
            String name = "";
            String filename;
            String content = "";
        }

        final List<Part> parts = new ArrayList<>();

        static Multipart of(Request q) {
            Multipart form = new Multipart();
            String body = q.body;
            if (!q.contentType.startsWith("multipart/") || !body.startsWith("--")) {
                return form;
            }
            String delimiter = body.substring(0, body.indexOf("\r\n"));
            for (String chunk : body.split(java.util.regex.Pattern.quote(delimiter))) {
                if (!chunk.startsWith("\r\n")) {
                    continue;
                }
                int headerEnd = chunk.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                Part p = new Part();
                for (String header : chunk.substring(2, headerEnd).split("\r\n")) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                        p.name = attribute(header, "name");
                        p.filename = attribute(header, "filename");
                    }
                }
                String content = chunk.substring(headerEnd + 4);
                p.content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                form.parts.add(p);
            }
            return form;
        }

        private static String attribute(String header, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        String field(String name) {
            for (Part p : parts) {
                if (p.name.equals(name) && p.filename == null) {
                    return p.content;
                }
            }
            return "";
        }

        Part file(String name) {
            List<Part> all = files(name);
            return all.isEmpty() ? null : all.get(0);
        }

        List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            for (Part p : parts) {
                if (p.name.equals(name) && p.filename != null) {
                    out.add(p);
                }
            }
            return out;
        }
    }
}
