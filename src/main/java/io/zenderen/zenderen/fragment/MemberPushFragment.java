/*
 * Shows the member's push notification settings. onViewCreated reads the saved settings for the
 * member number from the local database into pushSettings. It then asks the server for the
 * settings tied to the device push token, and PushResponseCallback fills a new LiveData that
 * ScreenObserver kind 17 watches on the view lifecycle.
 */
package io.zenderen.zenderen.fragment;

import app.listener.ScreenObserver;
import config.AppConfig;
import io.zenderen.zenderen.database.PushSettingDao;
import app.zenderen.support.TaskHolder;
import app.callback.PushResponseCallback;
import J7.MemberPushBinding;
import app.ui.BaseMusicFragment;
import app.api.ApiService;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.gson.internal.sql.AppUtils;
import java.util.List;















public class MemberPushFragment extends BaseMusicFragment {
    public MemberPushBinding binding;
    /**
     * Locally stored settings for the current member, read once in onViewCreated.
     */
    public List pushSettings;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(this.activity, "알림", "MemberPush");
        binding = (MemberPushBinding) DataBindingUtil.inflate(inflater, 2131558540, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        PushSettingDao pushSettingDao = this.appController.database.pushSettingDao();
        int memberNo = AppConfig.getInstance().getMemberNo();
        this.pushSettings = pushSettingDao.getMessages(memberNo);
        AppConfig.getInstance().getAuthToken();
        String pushToken = AppConfig.getInstance().getPushToken();
        TaskHolder repository = this.accountViewModel.repository;
        MutableLiveData result = new MutableLiveData();
        ((ApiService) repository.primary).getMemberPush(pushToken).enqueue(new PushResponseCallback(this.activity, result));
        result.observe(this.getViewLifecycleOwner(), new ScreenObserver(17, this));
    }
}
