package io.zenderen.zenderen.mypage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.zenderen.zenderen.AppDriver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class DumpTest {
    public static void dump(View v, String indent) {
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "" + v.getId(); }
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + indent + id + " " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " @" + at[0] + "," + at[1] + " vis=" + v.getVisibility() + (v.isClickable() ? " C" : "") + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void dumpMyPage() {
        Store store = MyPageState.fresh();
        MyPageState.member(store, "dump");
        MainActivity main = AppDriver.startMain();
        AppDriver.tap(main.findViewById(R.id.menu_mypage));
        MyPageState.pass(Duration.ofMillis(500));
        dump(main.getWindow().getDecorView(), "");
    }
}
