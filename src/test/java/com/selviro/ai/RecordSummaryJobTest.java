package com.selviro.ai;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selviro.ai.ui.RecordSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 23, summary: on a saved recording's summary screen the summary tab asks for a template; the
 * summary requested with it (the summary service polled) is shown, computed from the transcript.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class RecordSummaryJobTest {

    @Test
    public void summaryRequestedAndShown() throws Exception {
        android.app.Application app = RecordJobTest.start();
        long id = RecordJobTest.saveRecord("Weekly", "We ship on Friday. The budget holds. Anna writes the notes.");
        RecordSummaryActivity screen = Robolectric.buildActivity(RecordSummaryActivity.class,
                new Intent(app, RecordSummaryActivity.class).putExtra("id", id)).setup().get();
        RecordJobTest.idle(1100);
        screen.viewBinding.summaryTab.performClick();
        RecordJobTest.idle(200);
        screen.pickerDialog.getView().findViewById(R.id.action_view).performClick();
        RecordJobTest.until(() -> screen.viewBinding.contentText.getText().toString().contains("Friday"), 15000); // polled every 10 s, the first after 5 s
        assertTrue(screen.viewBinding.contentText.getText().toString(), screen.viewBinding.contentText.getText().toString().contains("We ship on Friday."));
    }
}
