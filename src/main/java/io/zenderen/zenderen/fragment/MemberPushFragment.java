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
    public List pushSettings;

    @Override
    public final void B() {
        this.a0 = true;
        this.binding = null;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        a_2.c0(this.activity, "알림", "MemberPush");
        binding = (MemberPushBinding) d_2.b(inflater, 2131558540, container, false);
        return binding.y;
    }

    @Override
    public final void K(View view, Bundle savedInstanceState) {
        PushSettingDao pushSettingDao = this.appController.database.pushSettingDao();
        int memberNo = AppConfig.getInstance().getMemberNo();
        // Local settings are read synchronously on the calling thread, so they are ready before
        // the server response arrives.
        this.pushSettings = (List) DatabaseExecutor.execute((AppDatabase_Impl) pushSettingDao.database, true, false, new AlbumInsertTask(memberNo, 17));
        // The auth token value is not used here; only the push token identifies the device in the
        // request.
        AppConfig.getInstance().getAuthToken();
        String pushToken = AppConfig.getInstance().getPushToken();
        TaskHolder repository = this.accountViewModel.repository;
        D_2 result = new G_2();
        ((ApiService) repository.service).getPushSettings(pushToken).s(new PushResponseCallback(this.activity, result));
        // The observer is bound to the view lifecycle, so a late server response is dropped once
        // the view is gone.
        result.e(this.p(), new ScreenObserver(17, this));
    }
}
