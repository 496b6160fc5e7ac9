// Stand-in for the app's REST server: start-up status, popups, country list, offline play logs and inquiries.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.Reply.obj;

final class AppApi {
    private AppApi() {
    }

    static void register(Router r) {
        r.get("intro", AppApi::intro);
        r.get("customer/popup/list", AppApi::popupList);
        r.get("member/join/national_list", AppApi::nationalList);
        r.post("member/log/card_play_offline", AppApi::cardPlayOfflineLog);
        r.post("customer/inquiry", AppApi::inquiry);
    }

    /**
     * getIntro. Read by ui/listeners/AnalyticsHelper kind 3 (SplashActivity):
     * data.server.next_action ("store" = forced update, "end" = service closed, anything else goes
     * on), data.server.message, data.update_available, data.url_apkdownload. getIntro sends no
     * fields; when a caller adds os / version (query), they decide the update answers.
     */
    static Reply intro(Request q, Store s) {
        String os = q.has("os") ? q.text("os") : "a";
        String version = q.text("version");
        JsonObject svc = s.service;
        String latest = versionFor(svc, "latest_version", os);
        String minimum = versionFor(svc, "min_version", os);
        String nextAction = "none";
        String message = "";
        if ("closed".equals(Store.str(svc, "status", "open"))) {
            nextAction = "end";
            message = Store.str(svc, "end_message", "The service has ended.");
        } else if (!version.isEmpty() && !minimum.isEmpty() && compareVersions(version, minimum) < 0) {
            nextAction = "store";
            message = Store.str(svc, "store_message", "Please update the app to keep using it.");
        }
        boolean updateAvailable = !version.isEmpty() && !latest.isEmpty() && compareVersions(version, latest) < 0;
        return Reply.ok(obj(
                "server", obj("status", Store.str(svc, "status", "open"), "next_action", nextAction, "message", message),
                "update_available", updateAvailable,
                "latest_version", latest,
                "url_apkdownload", Store.str(svc, "url_apkdownload", "")));
    }

    private static String versionFor(JsonObject svc, String key, String os) {
        if (!svc.has(key)) {
            return "";
        }
        JsonElement e = svc.get(key);
        if (e.isJsonObject()) {
            return Store.str(e.getAsJsonObject(), os, "");
        }
        return e.getAsString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int r = i < y.length ? parse(y[i]) : 0;
            if (p != r) {
                return Integer.compare(p, r);
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * getPopupList (MainActivity start, util2/ViewModelFactoryHolder.observeViewModel). Only the
     * popups switched on ("use" Y) whose start_date..end_date window holds now. Each item as
     * seeded: popup_no, title, text, image {origin}, link_type, link_url, start_date, end_date.
     */
    static Reply popupList(Request q, Store s) {
        JsonArray list = new JsonArray();
        long now = s.millis();
        for (JsonObject p : s.popups) {
            if (!"Y".equalsIgnoreCase(Store.str(p, "use", "Y"))) {
                continue;
            }
            String start = Store.str(p, "start_date", "");
            String end = Store.str(p, "end_date", "");
            if (!start.isEmpty() && Store.parseDate(start, false) > now) {
                continue;
            }
            if (!end.isEmpty() && Store.parseDate(end, true) < now) {
                continue;
            }
            JsonObject item = p.deepCopy();
            item.remove("use");
            list.add(item);
        }
        return Reply.ok(obj("list", list, "total_count", list.size()));
    }

    /** getNationalList: data.list of {code, name} (models/CodeName reads exactly these keys). */
    static Reply nationalList(Request q, Store s) {
        JsonArray list = new JsonArray();
        for (JsonObject n : s.nationals) {
            list.add(obj("code", Store.str(n, "code", ""), "name", Store.str(n, "name", "")));
        }
        return Reply.ok(obj("list", list));
    }

    /**
     * postCardPlayOfflineLog: JSON body models/LogCardPlayRequest {app, os, version, lang,
     * private, data: [PlayLog]}. PlayLog keys card_no, play_type, play_lang, device_national,
     * device_lang, play_time, end_time, play_quality (the Java names cardNo ... are accepted too).
     * An unknown private key answers 05; logs of cards the server does not know are skipped.
     * anim/BackgroundTaskRunnable kind 13 -> listener/ActionObserver kind 3 deletes the stored
     * logs on 00.
     */
    static Reply cardPlayOfflineLog(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        JsonArray data = new JsonArray();
        if (q.json != null && q.json.isJsonObject() && q.json.getAsJsonObject().has("data")
                && q.json.getAsJsonObject().get("data").isJsonArray()) {
            data = q.json.getAsJsonObject().getAsJsonArray("data");
        }
        int saved = 0;
        int skipped = 0;
        for (JsonElement e : data) {
            if (!e.isJsonObject()) {
                skipped++;
                continue;
            }
            JsonObject in = e.getAsJsonObject();
            int cardNo = intOf(in, "card_no", "cardNo");
            Integer albumNo = albumOfCard(s, cardNo);
            if (albumNo == null) {
                skipped++;
                continue;
            }
            s.playLogs.add(obj(
                    "member_no", m.no,
                    "album_no", albumNo,
                    "card_no", cardNo,
                    "play_type", strOf(in, "play_type", "playType"),
                    "play_quality", strOf(in, "play_quality", "playQuality"),
                    "play_lang", strOf(in, "play_lang", "playLang"),
                    "device_national", strOf(in, "device_national", "deviceNational"),
                    "device_lang", strOf(in, "device_lang", "deviceLang"),
                    "play_time", intOf(in, "play_time", "playTime"),
                    "end_time", intOf(in, "end_time", "endTime"),
                    "offline", true,
                    "received", s.now()));
            saved++;
        }
        return Reply.ok(obj("saved", saved, "skipped", skipped));
    }

    /** The album_no holding that card_no, or null. */
    static Integer albumOfCard(Store s, int cardNo) {
        for (JsonObject a : s.albums.values()) {
            if (!a.has("cards")) {
                continue;
            }
            for (JsonElement c : a.getAsJsonArray("cards")) {
                if (c.getAsJsonObject().get("card_no").getAsInt() == cardNo) {
                    return a.get("album_no").getAsInt();
                }
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String key, String altKey) {
        JsonElement e = o.has(key) ? o.get(key) : o.get(altKey);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String strOf(JsonObject o, String key, String altKey) {
        JsonElement e = o.has(key) ? o.get(key) : o.get(altKey);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * postInquiry and postInquiryShort (same POST). The sender is the member of a known private
     * key, else the member whose email + password match, else a guest who must give a reply
     * e-mail. A private key that is sent, unknown, and not backed by matching email + password
     * answers 05. Codes: 01 missing text / type / reply address. Callers: fragment/InquiryOldFragment
     * (ui/InquiryOldObserver shows message on 00 and closes), listener/AlbumRegisterClickListener
     * (type REPORT). data: inquiry_no, status.
     */
    static Reply inquiry(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null && q.has("email") && q.has("password")) {
            Store.Member byLogin = s.memberByEmail(q.text("email"));
            if (byLogin != null && s.passwordMatches(byLogin, q.text("password"))) {
                m = byLogin;
            }
        }
        if (m == null && q.has("private")) {
            return Reply.expired();
        }
        String text = q.text("text");
        if (text.isEmpty()) {
            return Reply.fail("01", "Please write your inquiry.");
        }
        String type = q.text("type");
        if (type.isEmpty()) {
            return Reply.fail("01", "Please choose the kind of inquiry.");
        }
        String reply = q.text("reply_email");
        if (reply.isEmpty()) {
            reply = m != null ? m.email : q.text("email");
        }
        if (!Store.isEmail(reply)) {
            return Reply.fail("01", "Please enter an e-mail address for our answer.");
        }
        Store.Inquiry inq = new Store.Inquiry();
        inq.no = s.nextInquiryNo++;
        inq.memberNo = m == null ? 0 : m.no;
        inq.type = type;
        inq.email = m != null ? m.email : q.text("email");
        inq.replyEmail = reply;
        inq.text = text;
        inq.date = s.now();
        s.inquiries.add(inq);
        return Reply.ok("Your inquiry has been received. We will answer to " + reply + ".",
                obj("inquiry_no", inq.no, "status", inq.status));
    }
}
