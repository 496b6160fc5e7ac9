// Stand-in for the app's REST server: login, sessions, devices, sign-up, e-mail confirmation, password reset, member info, migration.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

import static server.Reply.obj;

/**
 * Codes used here, besides 00 success and 05 unknown private key:
 * 01 the input breaks a rule (message says which), 02 no account with that e-mail,
 * 03 already taken / already done (e-mail or nickname in use, e-mail already confirmed,
 * device not found), 04 login: device limit reached, 06 device deletion allowance used up.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Router r) {
        r.post("member/login", AccountApi::login);
        r.post("member/login/chk", AccountApi::loginCheck);
        r.put("member/login", AccountApi::putLogin);
        r.delete("member/login", AccountApi::logout);
        r.delete("member/member/device", AccountApi::deleteDevice);
        r.get("member/member/info", AccountApi::memberInfo);
        r.get("member/join/email", AccountApi::joinEmail);
        r.post("member/join/password", AccountApi::joinPassword);
        r.get("member/join/nickname", AccountApi::joinNickname);
        r.post("member/join", AccountApi::join);
        r.get("member/member/email_confirm_chk", AccountApi::emailConfirmCheck);
        r.get("member/join/confirm", AccountApi::confirmLink);
        r.put("member/join/email_resend", AccountApi::resendJoinEmail);
        r.delete("member/join/cancel", AccountApi::cancelJoin);
        r.put("member/member/find_password", AccountApi::findPassword);
        r.get("member/member/password_key_chk", AccountApi::passwordKeyCheck);
        r.put("member/member/reset_password", AccountApi::resetPassword);
        r.post("member/member/migration", AccountApi::migration);
    }

    static final String[] AGENCY_APPS = {"zenderen", "yg", "jyp", "fnc", "wakeone", "fanding", "gd", "theblacklabel", "ldh", "starship"};

    // ---- shapes ------------------------------------------------------------------------------

    /**
     * The member object ("info"). Read by ui/LoginResultObserver type 1 (info.email_confirmed,
     * info.no, info.private), listener/ActionObserver kind 8 after sign-up (info.private); the
     * getMemberInfo parser (ResponseObserver kind 3, missing) fills UserForm from the same keys.
     */
    static JsonObject info(Store s, Store.Member m, String privateKey) {
        JsonArray joinTypes = new JsonArray();
        m.joinTypes.forEach(joinTypes::add);
        JsonObject o = obj(
                "no", m.no,
                "member_no", m.no,
                "email", m.email,
                "nickname", m.nickname,
                "national", m.national,
                "email_confirmed", m.emailConfirmed,
                "profile_image", m.profileImage,
                "album_count", m.albums.size(),
                "push_service", m.pushService,
                "push_marketing", m.pushMarketing,
                "join_type", joinTypes,
                "smtown_no", 0,
                "smtown_id", "",
                "view_unreleased", m.viewUnreleased ? "Y" : "N",
                "migrated", m.migrated,
                "join_date", m.joinDate);
        if (privateKey != null) {
            o.addProperty("private", privateKey);
        }
        return o;
    }

    /** A device row: device_no, device_name, os, ip, reg_date, recent_logindate, use (Y = holds the active session). */
    static JsonArray devices(Store s, Store.Member m) {
        JsonArray list = new JsonArray();
        for (Store.Device d : m.devices) {
            list.add(obj(
                    "device_no", d.no,
                    "device_name", d.name,
                    "os", d.os,
                    "ip", d.ip,
                    "reg_date", d.regDate,
                    "recent_logindate", d.recentDate,
                    "use", s.deviceHasSession(m, d.no) ? "Y" : "N"));
        }
        return list;
    }

    // ---- login -------------------------------------------------------------------------------

    /** Checks shared by member/login and member/login/chk; null when the credentials are good. */
    private static Reply checkCredentials(Request q, Store s, Store.Member m) {
        if (!q.has("email") || !q.has("password")) {
            return Reply.fail("01", "Please enter your e-mail and password.");
        }
        if (m == null) {
            return Reply.fail("02", "There is no account with this e-mail.");
        }
        if (!s.passwordMatches(m, q.text("password"))) {
            return Reply.fail("01", "The e-mail or password is incorrect.");
        }
        return null;
    }

    private static String deviceIdOf(Request q) {
        return q.text("device_id");
    }

    /** May the member delete a registered device now (device_deletes_per_30_days). */
    static boolean canDeleteDevice(Store s, Store.Member m) {
        long since = s.millis() - 30L * 24 * 3600 * 1000;
        long used = m.deviceDeletes.stream().filter(t -> t >= since).count();
        return used < s.rule("device_deletes_per_30_days", 1);
    }

    /** The 04 answer: data.delete, data.nickname, data.list (ui/LoginResultObserver type 0). */
    private static Reply deviceLimit(Store s, Store.Member m) {
        return Reply.fail("04", "You have reached the limit of " + s.rule("device_limit", 3) + " registered devices.",
                obj("delete", canDeleteDevice(s, m), "nickname", m.nickname, "list", devices(s, m)));
    }

    /**
     * postLogin: email, password, device_id, push_token (+ app, os, version, lang, carrier, mcc,
     * connection). An unregistered device beyond the member's limit answers 04; otherwise the
     * device is registered (or refreshed), the member's sessions on every other device end (one
     * active device), and a new private key is issued. data: use_app (another device held a session
     * until now; ui/LoginResultObserver type 0 asks OTHER_DEVICE_LOGOUT) and info (type 1).
     */
    static Reply login(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        Reply refused = checkCredentials(q, s, m);
        if (refused != null) {
            return refused;
        }
        String deviceId = deviceIdOf(q);
        Store.Device device = m.deviceById(deviceId);
        if (device == null && m.devices.size() >= s.rule("device_limit", 3)) {
            return deviceLimit(s, m);
        }
        String os = q.has("os") ? q.text("os") : "a";
        if (device == null) {
            device = s.addDevice(m, deviceId, deviceName(q, os), os, q.remoteIp);
        }
        device.ip = q.remoteIp;
        device.recentDate = s.now();
        if (q.has("push_token")) {
            device.pushToken = q.text("push_token");
        }
        boolean usedElsewhere = false;
        for (Store.Session other : s.sessions.values()) {
            if (other.memberNo == m.no && other.deviceNo != device.no && other.deviceNo != 0) {
                usedElsewhere = true;
            }
        }
        s.closeSessions(m, -1);
        String key = s.openSession(m, device.no);
        return Reply.ok(obj("use_app", usedElsewhere, "device_no", device.no, "info", info(s, m, key)));
    }

    private static String deviceName(Request q, String os) {
        if (q.has("device_model")) {
            return q.text("device_model");
        }
        return "i".equals(os) ? "iPhone" : "Android";
    }

    /**
     * postLoginCheck: the same checks as postLogin (01/02/04) without registering the device or
     * opening a session; data.use_app tells whether another device holds the session.
     */
    static Reply loginCheck(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        Reply refused = checkCredentials(q, s, m);
        if (refused != null) {
            return refused;
        }
        Store.Device device = m.deviceById(deviceIdOf(q));
        if (device == null && m.devices.size() >= s.rule("device_limit", 3)) {
            return deviceLimit(s, m);
        }
        boolean usedElsewhere = false;
        for (Store.Session other : s.sessions.values()) {
            if (other.memberNo == m.no && other.deviceNo != 0 && (device == null || other.deviceNo != device.no)) {
                usedElsewhere = true;
            }
        }
        return Reply.ok(obj("use_app", usedElsewhere, "info", info(s, m, null)));
    }

    /** putLogin (support/RemoteServiceStub.requestLogin): stores push_token on the session's device. */
    static Reply putLogin(Request q, Store s) {
        Store.Session session = s.session(q.get("private"));
        Store.Member m = session == null ? null : s.members.get(session.memberNo);
        if (m == null) {
            return Reply.expired();
        }
        Store.Device d = m.device(session.deviceNo);
        if (d != null) {
            d.pushToken = q.text("push_token");
            d.recentDate = s.now();
        }
        return Reply.ok(obj("device_no", session.deviceNo));
    }

    /** deleteLogin: ends this session (log out); the device stays registered. */
    static Reply logout(Request q, Store s) {
        Store.Session session = s.session(q.get("private"));
        if (session == null) {
            return Reply.expired();
        }
        s.sessions.remove(session.privateKey);
        return Reply.ok(new JsonObject());
    }

    /**
     * deleteDevice (private) and deleteDeviceWithLogin (email + password), same DELETE path. The
     * device must be the member's (03) and the 30-day allowance unused (06). The device and its
     * session are gone afterwards. data: deleted_device_no, list (the remaining devices); data is
     * never null because support/MultiTaskHandler kind 3 ignores a reply without data.
     */
    static Reply deleteDevice(Request q, Store s) {
        Store.Member m;
        if (q.has("private") || !q.has("email")) {
            m = s.memberByKey(q.get("private"));
            if (m == null) {
                return Reply.expired();
            }
        } else {
            m = s.memberByEmail(q.text("email"));
            Reply refused = checkCredentials(q, s, m);
            if (refused != null) {
                return refused;
            }
        }
        Store.Device d = m.device(q.number("device_no", -1));
        if (d == null) {
            return Reply.fail("03", "This device is not registered to your account.");
        }
        if (!canDeleteDevice(s, m)) {
            return Reply.fail("06", "You can remove a device only " + s.rule("device_deletes_per_30_days", 1)
                    + " time(s) in 30 days. Please contact customer support.");
        }
        s.closeSessions(m, d.no);
        m.devices.remove(d);
        m.deviceDeletes.add(s.millis());
        return Reply.ok("The device has been removed.", obj("deleted_device_no", d.no, "list", devices(s, m)));
    }

    /** getMemberInfo: data.info for the session's member, 05 for an unknown key. */
    static Reply memberInfo(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        return Reply.ok(obj("info", info(s, m, q.text("private")), "device_count", m.devices.size()));
    }

    // ---- sign-up -----------------------------------------------------------------------------

    private static Reply emailRule(Store s, String email) {
        if (!Store.isEmail(email)) {
            return Reply.fail("01", "Please enter a valid e-mail address.");
        }
        Store.Member m = s.memberByEmail(email);
        if (m != null) {
            JsonObject use = new JsonObject();
            for (String app : AGENCY_APPS) {
                use.addProperty("use_" + app, m.apps.contains(app) ? "Y" : "N");
            }
            return Reply.fail("03", "This e-mail is already registered.", obj("use", use));
        }
        return null;
    }

    static Reply passwordRule(Store s, String password) {
        int min = s.rule("password_min", 8);
        int max = s.rule("password_max", 20);
        boolean letter = password.chars().anyMatch(Character::isLetter);
        boolean digit = password.chars().anyMatch(Character::isDigit);
        if (password.length() < min || password.length() > max || !letter || !digit || password.contains(" ")) {
            return Reply.fail("01", "Use " + min + " to " + max + " characters with letters and numbers, without spaces.");
        }
        return null;
    }

    private static Reply nicknameRule(Store s, String nickname) {
        int min = s.rule("nickname_min", 2);
        int max = s.rule("nickname_max", 12);
        if (nickname.length() < min || nickname.length() > max) {
            return Reply.fail("01", "Use " + min + " to " + max + " characters for your nickname.");
        }
        if (s.memberByNickname(nickname) != null) {
            return Reply.fail("03", "This nickname is already in use.");
        }
        return null;
    }

    /** getJoinEmail: 00 free, 01 not an e-mail, 03 taken with data.use {use_zenderen, use_yg ... "Y"/"N"} (ui/JoinResultObserver mode 2). */
    static Reply joinEmail(Request q, Store s) {
        Reply r = emailRule(s, q.text("email"));
        return r != null ? r : Reply.ok("You can use this e-mail.", new JsonObject());
    }

    /** getJoinPassword (the password in the form body): 00 or 01 with the rule in message (ui/JoinResponseMapper stores message). */
    static Reply joinPassword(Request q, Store s) {
        Reply r = passwordRule(s, q.text("password"));
        return r != null ? r : Reply.ok("You can use this password.", new JsonObject());
    }

    /** getNicknameCheck: 00, 01 length, 03 in use. */
    static Reply joinNickname(Request q, Store s) {
        Reply r = nicknameRule(s, q.text("nickname"));
        return r != null ? r : Reply.ok("You can use this nickname.", new JsonObject());
    }

    /**
     * postJoin: email, password, re_password, nickname, national, push_marketing. Runs every rule
     * again, creates the unconfirmed member, mails the confirmation link and opens a session with
     * no device yet. data.info carries no and private (JoinFragment02 gets no, email, privatekey).
     */
    static Reply join(Request q, Store s) {
        String email = q.text("email");
        String password = q.text("password");
        String nickname = q.text("nickname");
        String national = q.text("national");
        Reply r = emailRule(s, email);
        if (r == null) {
            r = passwordRule(s, password);
        }
        if (r == null && !password.equals(q.text("re_password"))) {
            r = Reply.fail("01", "The passwords do not match.");
        }
        if (r == null) {
            r = nicknameRule(s, nickname);
        }
        if (r == null && !s.nationals.isEmpty() && s.nationals.stream().noneMatch(n -> Store.str(n, "code", "").equalsIgnoreCase(national))) {
            r = Reply.fail("01", "Please choose your country.");
        }
        if (r != null) {
            return r;
        }
        Store.Member m = s.newMember(email, password, nickname, national.toUpperCase(Locale.ROOT));
        m.pushMarketing = "Y".equalsIgnoreCase(q.text("push_marketing")) ? "Y" : "N";
        sendConfirmMail(s, m);
        String key = s.openSession(m, 0);
        return Reply.ok("Welcome! Please confirm your e-mail.", obj("info", info(s, m, key)));
    }

    private static void sendConfirmMail(Store s, Store.Member m) {
        m.confirmKey = Store.newKey(24);
        s.send(m.email, "JOIN_CONFIRM", m.confirmKey, StubServer.BASE_PATH + "member/join/confirm?email=" + m.email + "&key=" + m.confirmKey);
    }

    /** getEmailConfirmCheck: 02 unknown e-mail; else data.email_confirmed (ui/JoinObserver mode 0). */
    static Reply emailConfirmCheck(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        if (m == null) {
            return Reply.fail("02", "There is no account with this e-mail.");
        }
        return Reply.ok(m.emailConfirmed ? "Your e-mail is confirmed." : "Please open the link in the mail we sent you first.",
                obj("email_confirmed", m.emailConfirmed));
    }

    /** The link in the confirmation mail (not an app call): email + key. */
    static Reply confirmLink(Request q, Store s) {
        if (!s.confirmEmail(q.text("email"), q.text("key"))) {
            return Reply.fail("01", "This confirmation link is not valid.");
        }
        return Reply.ok("Your e-mail is confirmed.", new JsonObject());
    }

    /** resendJoinEmail: a new link replaces the old one; 02 unknown, 03 already confirmed. */
    static Reply resendJoinEmail(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        if (m == null) {
            return Reply.fail("02", "There is no account with this e-mail.");
        }
        if (m.emailConfirmed) {
            return Reply.fail("03", "Your e-mail is already confirmed.");
        }
        sendConfirmMail(s, m);
        return Reply.ok("We sent the confirmation mail again.", new JsonObject());
    }

    /** cancelJoin: removes an unconfirmed sign-up and its sessions; 02 unknown, 03 already confirmed. */
    static Reply cancelJoin(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        if (m == null) {
            return Reply.fail("02", "There is no account with this e-mail.");
        }
        if (m.emailConfirmed) {
            return Reply.fail("03", "A confirmed account cannot be cancelled here.");
        }
        s.removeMember(m);
        return Reply.ok("Your sign-up has been cancelled.", new JsonObject());
    }

    // ---- password reset ----------------------------------------------------------------------

    /** putFindPassword: mails a fresh code (password_key); 02 unknown e-mail. */
    static Reply findPassword(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        if (m == null) {
            return Reply.fail("02", "There is no account with this e-mail.");
        }
        m.passwordKey = Store.newCode(6);
        m.passwordKeyExpires = s.millis() + s.rule("password_key_minutes", 30) * 60_000L;
        s.send(m.email, "PASSWORD_KEY", m.passwordKey, null);
        return Reply.ok("We sent a code to " + m.email + ".", new JsonObject());
    }

    /** Shared by password_key_chk and reset_password; null when the key is good. */
    private static Reply checkPasswordKey(Request q, Store s, Store.Member m) {
        if (m == null) {
            return Reply.fail("02", "There is no account with this e-mail.");
        }
        String key = q.text("password_key");
        if (m.passwordKey == null || !m.passwordKey.equalsIgnoreCase(key)) {
            return Reply.fail("01", "The code is not correct.");
        }
        if (s.millis() > m.passwordKeyExpires) {
            return Reply.fail("03", "The code has expired. Please ask for a new one.");
        }
        return null;
    }

    /** getPasswordKeyCheck: password_key + email; 00, 01 wrong code, 02 unknown e-mail, 03 expired. */
    static Reply passwordKeyCheck(Request q, Store s) {
        Reply r = checkPasswordKey(q, s, s.memberByEmail(q.text("email")));
        return r != null ? r : Reply.ok(new JsonObject());
    }

    /**
     * putResetPassword: password_key, m_password, m_re_password, email. Sets the password, uses up
     * the code and ends the member's sessions (devices stay registered).
     */
    static Reply resetPassword(Request q, Store s) {
        Store.Member m = s.memberByEmail(q.text("email"));
        Reply r = checkPasswordKey(q, s, m);
        if (r == null) {
            r = passwordRule(s, q.text("m_password"));
        }
        if (r == null && !q.text("m_password").equals(q.text("m_re_password"))) {
            r = Reply.fail("01", "The passwords do not match.");
        }
        if (r != null) {
            return r;
        }
        s.setPassword(m, q.text("m_password"));
        m.passwordKey = null;
        s.closeSessions(m, -1);
        return Reply.ok("Your password has been changed.", new JsonObject());
    }

    // ---- migration ---------------------------------------------------------------------------

    /**
     * postMigration (private): moves the albums of the member's legacy account into the member's
     * albums and marks the member migrated (listener/ActionObserver kind 10 reloads the library on
     * 00). data: migrated_count, album_count.
     */
    static Reply migration(Request q, Store s) {
        Store.Member m = s.memberByKey(q.get("private"));
        if (m == null) {
            return Reply.expired();
        }
        int moved = 0;
        for (Integer albumNo : m.pendingMigrationAlbums) {
            if (s.albums.containsKey(albumNo) && m.albums.add(albumNo)) {
                moved++;
            }
        }
        m.pendingMigrationAlbums.clear();
        m.migrated = true;
        return Reply.ok(obj("migrated_count", moved, "album_count", m.albums.size()));
    }
}
