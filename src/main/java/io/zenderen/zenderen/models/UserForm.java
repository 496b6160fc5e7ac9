/*
 * Holds one member's account and form values for two-way data binding: views read through the
 * getters and write through the setters, and each setter fires a change event only when the new
 * value differs from the old one. fromInfo builds a fresh form from the server's member-info
 * object and reads every key with a default, so missing keys leave empty strings, zero, false or
 * "N". The fields stay public, so code that writes a field directly changes the value without
 * telling the bound views.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A member's account data: the login, sign-up and member-info forms are bound two-way to it, and
 * the member info read from the server (its "info" object) fills it. Every setter tells the bound
 * views which property changed, under the PROPERTY_ id of that field.
 */
public final class UserForm extends BaseObservable {

    /**
     * Each id is passed to notifyPropertyChanged by exactly one setter, and the fifteen values are
     * distinct, so a new observable field needs its own unused number and a setter that sends it.
     */
    public static final int PROPERTY_EMAIL = 1;
    public static final int PROPERTY_PASSWORD = 2;
    public static final int PROPERTY_PASSWORD_CONFIRM = 3;
    public static final int PROPERTY_NEW_PASSWORD = 4;
    public static final int PROPERTY_NICKNAME = 5;
    public static final int PROPERTY_NAME = 6;
    public static final int PROPERTY_PHONE = 7;
    public static final int PROPERTY_COUNTRY_CODE = 8;
    public static final int PROPERTY_BIRTHDAY = 9;
    public static final int PROPERTY_GENDER = 10;
    public static final int PROPERTY_SELECTED_CODE = 11;
    public static final int PROPERTY_PUSH_YN = 12;
    public static final int PROPERTY_MARKETING_YN = 13;
    public static final int PROPERTY_AGREE_YN = 14;
    public static final int PROPERTY_PROFILE_IMAGE = 15;

    /**
     * String fields start empty rather than null, so the getters return a non-null string until
     * something assigns null.
     */
    public String email = "";
    public String password = "";
    public String passwordConfirm = "";
    public String newPassword = "";
    public String nickname = "";
    public String name = "";
    /** The session's private key ("private"). */
    public String token = "";
    public String phone = "";
    /** The member's country ("national"), e.g. "KR". */
    public String countryCode = "";
    public String birthday = "";
    public String gender = "";
    /** The code picked in a sign-up option list (the country). */
    public String selectedCode = "";
    /** Service notifications ("push_service"), "Y" or "N". */
    public String pushYn = "N";
    /** Marketing notifications ("push_marketing"), "Y" or "N". */
    public String marketingYn = "N";
    /** Terms accepted at sign-up, "Y" or "N". */
    public String agreeYn = "N";
    public String profileImage = "";
    /** The e-mail to offer again on the next login. */
    public String savedEmail = "";
    public String joinDate = "";
    /**
     * Number and flag fields are set only by fromInfo, so a form made with the constructor keeps 0
     * and false.
     */
    public int memberNo;
    public boolean emailConfirmed;
    public int albumCount;
    /** How the member signed up, e.g. "EMAIL" or "SM". */
    public ArrayList<String> joinTypes = new ArrayList<>();
    /** The member may open albums before their service release date ("view_unreleased" Y). */
    public boolean canViewUnreleased;
    /** The member's legacy library has been moved over. */
    public boolean migrated;
    public int smtownNo;
    public String smtownId = "";

    /** A form filled from the member-info "info" object of the server. */
    public static UserForm fromInfo(JSONObject info) {
        // Everything fromInfo does not read keeps its field default: the passwords, name, phone,
        // birthday, gender, selected code, agreement and saved e-mail.
        UserForm form = new UserForm();
        // The member number comes from "member_no", else from "no", else 0. For example {"no": 42}
        // gives 42, and {"member_no": 7, "no": 42} gives 7.
        form.memberNo = info.optInt("member_no", info.optInt("no"));
        form.email = info.optString("email");
        form.nickname = info.optString("nickname");
        form.countryCode = info.optString("national");
        form.emailConfirmed = info.optBoolean("email_confirmed");
        form.profileImage = info.optString("profile_image");
        form.albumCount = info.optInt("album_count");
        // A missing key gives "N", the same default as the fields, but whatever string the server
        // sends is stored unchecked.
        form.pushYn = info.optString("push_service", "N");
        form.marketingYn = info.optString("push_marketing", "N");
        // optJSONArray gives null when the key is absent or is not an array, which leaves
        // joinTypes empty. Each entry is taken with optString, so a number such as 3 is stored as
        // "3".
        JSONArray joinTypes = info.optJSONArray("join_type");
        if (joinTypes != null) {
            for (int i = 0; i < joinTypes.length(); i++) {
                form.joinTypes.add(joinTypes.optString(i));
            }
        }
        // The match ignores case, so "y" also counts. A missing key reads as an empty string and
        // gives false.
        form.canViewUnreleased = "Y".equalsIgnoreCase(info.optString("view_unreleased"));
        form.migrated = info.optBoolean("migrated");
        form.joinDate = info.optString("join_date");
        form.smtownNo = info.optInt("smtown_no");
        form.smtownId = info.optString("smtown_id");
        form.token = info.optString("private");
        return form;
    }

    /**
     * True when the values differ. Objects.equals copes with null on either side, so null to ""
     * counts as a change while "" to "" does not.
     */
    private boolean change(String oldValue, String newValue) {
        return !Objects.equals(oldValue, newValue);
    }

    public String getEmail() {
        return email;
    }

    /**
     * The field is written before the event fires, so a view that reads getEmail in response sees
     * the new value. An equal value fires nothing, which stops a two-way binding from echoing its
     * own write back.
     */
    public void setEmail(String value) {
        if (change(email, value)) {
            email = value;
            notifyPropertyChanged(PROPERTY_EMAIL);
        }
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        if (change(password, value)) {
            password = value;
            notifyPropertyChanged(PROPERTY_PASSWORD);
        }
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String value) {
        if (change(passwordConfirm, value)) {
            passwordConfirm = value;
            notifyPropertyChanged(PROPERTY_PASSWORD_CONFIRM);
        }
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String value) {
        if (change(newPassword, value)) {
            newPassword = value;
            notifyPropertyChanged(PROPERTY_NEW_PASSWORD);
        }
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String value) {
        if (change(nickname, value)) {
            nickname = value;
            notifyPropertyChanged(PROPERTY_NICKNAME);
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        if (change(name, value)) {
            name = value;
            notifyPropertyChanged(PROPERTY_NAME);
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String value) {
        if (change(phone, value)) {
            phone = value;
            notifyPropertyChanged(PROPERTY_PHONE);
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String value) {
        if (change(countryCode, value)) {
            countryCode = value;
            notifyPropertyChanged(PROPERTY_COUNTRY_CODE);
        }
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String value) {
        if (change(birthday, value)) {
            birthday = value;
            notifyPropertyChanged(PROPERTY_BIRTHDAY);
        }
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String value) {
        if (change(gender, value)) {
            gender = value;
            notifyPropertyChanged(PROPERTY_GENDER);
        }
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    public void setSelectedCode(String value) {
        if (change(selectedCode, value)) {
            selectedCode = value;
            notifyPropertyChanged(PROPERTY_SELECTED_CODE);
        }
    }

    public String getPushYn() {
        return pushYn;
    }

    /**
     * No check limits the value to "Y" or "N"; whatever string arrives is stored and announced.
     */
    public void setPushYn(String value) {
        if (change(pushYn, value)) {
            pushYn = value;
            notifyPropertyChanged(PROPERTY_PUSH_YN);
        }
    }

    public String getMarketingYn() {
        return marketingYn;
    }

    public void setMarketingYn(String value) {
        if (change(marketingYn, value)) {
            marketingYn = value;
            notifyPropertyChanged(PROPERTY_MARKETING_YN);
        }
    }

    public String getAgreeYn() {
        return agreeYn;
    }

    public void setAgreeYn(String value) {
        if (change(agreeYn, value)) {
            agreeYn = value;
            notifyPropertyChanged(PROPERTY_AGREE_YN);
        }
    }

    public String getProfileImage() {
        return profileImage;
    }

    /**
     * This setter keeps the same compare, assign, then notify order as the others. A setter added
     * later must send its own PROPERTY_ id, or the bound views will not refresh.
     */
    public void setProfileImage(String value) {
        if (change(profileImage, value)) {
            profileImage = value;
            notifyPropertyChanged(PROPERTY_PROFILE_IMAGE);
        }
    }
}
