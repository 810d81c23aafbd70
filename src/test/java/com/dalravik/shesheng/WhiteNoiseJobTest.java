package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.MusicPlayActivity;
import com.dalravik.shesheng.ui.dialog.TimePickerDialogFragment;
import com.selviro.ai.ShadowKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 13, white noise: from the home screen's white-noise tab, the list comes from the backend
 * (stand-in); a tapped track opens the player, plays, and the sleep timer is queued on WorkManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class WhiteNoiseJobTest {

    @Test
    public void playsTrackFromListAndQueuesSleepTimer() throws Exception {
        // the manifest's start-up provider (WorkManager), which Robolectric does not create itself
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider.class, "com.dalravik.shesheng.androidx-startup");
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 0).commit();
        HomeActivity home = Screens.next(Screens.launch());
        home.findViewById(R.id.menu_white_noise).performClick();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        Screens.until(() -> list.getAdapter().getItemCount() == 3);
        Screens.idle(100);
        assertTrue(Screens.print("white noise", list).contains("music 1"));

        list.getChildAt(0).performClick();
        MusicPlayActivity player = Screens.next(home);
        assertEquals("music 1", ((TextView) player.findViewById(R.id.tv_wnoise_name)).getText().toString());
        player.findViewById(R.id.ivPlayOrPause).performClick();
        // the player's own thread waits on the clock: let time pass
        for (int i = 0; i < 200 && !player.findViewById(R.id.ivPlayOrPause).isSelected(); i++) {
            Screens.idle(10);
            Thread.sleep(10);
        }
        assertTrue("not playing", player.findViewById(R.id.ivPlayOrPause).isSelected());

        player.findViewById(R.id.llTiming).performClick();
        Screens.idle(100);
        Screens.fragment(player, TimePickerDialogFragment.class).getDialog().findViewById(R.id.tv_ok).performClick();
        Screens.idle(100);
        List<WorkInfo> timer = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("WhiteNoisePlayViewModel").get();
        assertEquals(1, timer.size());
        assertEquals(WorkInfo.State.ENQUEUED, timer.get(0).getState());
        assertEquals("60", Screens.prefs().getString("STOP_PLAY_DURATION", "")); // the picker starts at its least, 1 minute
        Screens.print("player", player.getWindow().getDecorView());
    }
}
