package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.selviro.ai.database.entity.CallTransInfoEntity;
import com.selviro.ai.manager.RecordManager;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CallRecordActivity;
import com.selviro.ai.ui.CallTransInfoListActivity;
import com.selviro.ai.ui.CallTranslationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 30: the call translation screen, started as the AI home starts it (behind the licence check),
 * swaps its languages, its start is refused by the usage check, and its history lists a stored call;
 * the call record screen opens the same history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class CallTranslationJobTest {

    @Test
    public void callTranslationSwapsStartsAndListsHistory() throws Exception {
        server.StandInServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        FeatureAi.getInstance().setDeviceId("AA:BB:CC:DD:EE:01").init(app);
        CallTransInfoEntity call = new CallTransInfoEntity();
        call.title = "Call with Anna";
        call.startTime = call.addTime = 1000L;
        RecordManager.executor.submit(() -> RecordManagerHolder.instance.database.callTransInfoDao().insertCallTrans(call)).get();

        CallTranslationActivity screen = Robolectric.buildActivity(CallTranslationActivity.class,
                new Intent(app, CallTranslationActivity.class)).setup().get();
        String in = screen.viewBinding.tvLangIn.getText().toString();
        screen.viewBinding.ll_iv_source.performClick();
        assertEquals(in, screen.viewBinding.tvLangOut.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click throttle
        screen.viewBinding.fl_source.performClick();
        idleUntil(() -> screen.confirmDialog.isAdded());
        assertTrue("usage refusal not shown", screen.confirmDialog.isAdded());

        screen.viewBinding.exitRl.performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(CallTransInfoListActivity.class.getName(), history.getComponent().getClassName());
        CallTransInfoListActivity list = Robolectric.buildActivity(CallTransInfoListActivity.class, history).setup().get();
        idleUntil(() -> list.adapter.getItemCount() > 0);
        assertEquals(1, list.adapter.getItemCount());

        CallRecordActivity record = Robolectric.buildActivity(CallRecordActivity.class,
                new Intent(app, CallRecordActivity.class)).setup().get();
        record.viewBinding.ivControl.performClick();
        assertEquals(CallTransInfoListActivity.class.getName(),
                shadowOf(record).getNextStartedActivity().getComponent().getClassName());
        record.viewBinding.ivBack.performClick();
        assertTrue(record.isFinishing());
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
