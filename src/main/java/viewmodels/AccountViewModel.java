package viewmodels;

import A0.ArgsMapper;

import core.CouponCallback;

import observers.VerifyEmailObserver;

import config.AppConfig;
import config.AppConstants;
import config.PreferenceStore;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiService;
import app.zenderen.support.AlbumRepository2;
import app.zenderen.support.TaskHolder;

import reactive.ApiCall;

import io.zenderen.zenderen.models.UserForm;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;

/**
 * Device-tagged calls send the same app code, platform "a" and version "1.1.8" with the device
 * fields; changing one must change all.
 */
public class AccountViewModel extends ViewModel {
    public final TaskHolder api = new TaskHolder(11, (byte) 0);

    /**
     * Any plan other than "PLUS" or "MINUS" leaves the user unchanged, and the user is still
     * written back.
     */
    public static void updatePlan(String plan) {
        AppConfig.getInstance();
        UserForm user = AppConfig.user;
        // Throws on a null plan because equals is called on it.
        if (plan.equals("PLUS")) {
            user.getClass();
        } else if (plan.equals("MINUS")) {
            user.getClass();
        }
        AppConfig.getInstance();
        AppConfig.setUser(user);
    }

    public final ApiCall requestPayment(int currentId) {
        TaskHolder holder = api;
        holder.getClass();
        String deviceId = AppConstants.deviceId;
        String buildId = AppConstants.buildId;
        String deviceModel = AppConstants.deviceModel;
        // A fresh device UUID is read on every call, not cached in the view model.
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.currentToken();
        return ((ApiService) holder.primary).deleteDevice("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, currentId, token);
    }

    public final MutableLiveData fetchCoupons(Activity activity, int currentId) {
        TaskHolder holder = api;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        String token = ArgsMapper.currentToken();
        ((ApiService) holder.primary).getBookmarkList(token, currentId)
                .subscribe(new CouponCallback(4, activity, liveData));
        return liveData;
    }

    /**
     * The empty list is handed to the subscriber, which collects results into it before posting.
     */
    public final MutableLiveData fetchRanking() {
        TaskHolder holder = api;
        holder.getClass();
        MutableLiveData liveData = new MutableLiveData();
        ArrayList arrayList = new ArrayList();
        ((ApiService) holder.primary).getNationalList()
                .subscribe(new AlbumRepository2(arrayList, liveData));
        return liveData;
    }

    /**
     * Arguments are forwarded in this exact order; the endpoint signature is positional.
     */
    public final Single registerUser(String email, String password, int birthdayTimestamp, int gender, String name, String birthDate, String country, int agreeTerms, int agreeMarketing) {
        TaskHolder holder = api;
        holder.getClass();
        String deviceId = AppConstants.deviceId;
        String buildId = AppConstants.buildId;
        String deviceModel = AppConstants.deviceModel;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.currentToken();
        return ((ApiService) holder.primary).postCardPlayLog("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, token, email, password, birthdayTimestamp, gender, name, birthDate, country, agreeTerms, agreeMarketing);
    }

    public final Single updateEmail(UserForm userForm) {
        TaskHolder holder = api;
        holder.getClass();
        String deviceId = AppConstants.deviceId;
        String buildId = AppConstants.buildId;
        String deviceModel = AppConstants.deviceModel;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String email = userForm.email;
        String password = userForm.password;
        String code = AppConstants.code;
        // The token comes from the form, not the stored session, so this works before a session
        // exists.
        String token = userForm.token;
        return ((ApiService) holder.primary).postLogin("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, email, password, code, token);
    }

    /**
     * The activity must be a LifecycleOwner; the cast fails otherwise.
     */
    public final void verifyEmail(Activity activity, String email, String token, int code, String accessToken, Runnable onSuccess, Runnable onError) {
        TaskHolder holder = api;
        holder.getClass();
        // Store the login and the verified state before observing the request result
        AppConfig.getInstance();
        AppConfig.setLoginInfo(email, code, accessToken);
        AppConfig.getInstance();
        PreferenceStore.getInstance();
        // The email is marked verified before the request result is known, so an error does not
        // clear the flag here.
        PreferenceStore.prefs.edit().putBoolean("IS_VERIFIED_EMAIL", true).apply();
        AppConfig.getInstance();
        PreferenceStore.getInstance();
        ArgsMapper.putString(PreferenceStore.prefs, "lastlogin_email", email);
        // The observer is bound to the activity lifecycle and stops when the activity is
        // destroyed.
        holder.observeRequest(activity, email, accessToken, true)
                .observe((LifecycleOwner) activity, new VerifyEmailObserver(holder, onError, token, accessToken, onSuccess));
    }

    public final Single fetchAccountInfo() {
        TaskHolder holder = api;
        holder.getClass();
        String deviceId = AppConstants.deviceId;
        String buildId = AppConstants.buildId;
        String deviceModel = AppConstants.deviceModel;
        String deviceUuid = com.google.gson.internal.sql.AppUtils.getNetworkType();
        String token = ArgsMapper.currentToken();
        return ((ApiService) holder.primary).postMigration("ACMEMUSIC", "a", "1.1.8", deviceId, buildId, deviceModel, deviceUuid, token);
    }

    static {
        new MutableLiveData();
    }
}
