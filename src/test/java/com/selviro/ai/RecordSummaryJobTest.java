package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.manager.RecordManagerHolder;
import com.selviro.ai.ui.CardRecordSummaryActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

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
        androidx.recyclerview.widget.RecyclerView templates = screen.pickerDialog.getView().findViewById(R.id.recycler_view);
        templates.measure(0, 0);
        templates.layout(0, 0, 1000, 2000);
        templates.getChildAt(1).performClick(); // the second template is picked instead of the first
        assertEquals(1030, screen.pickerDialog.selected.getTemplateId());
        screen.pickerDialog.getView().findViewById(R.id.action_view).performClick();
        RecordJobTest.until(() -> screen.viewBinding.contentText.getText().toString().contains("Friday"), 15000); // polled every 10 s, the first after 5 s
        assertTrue(screen.viewBinding.contentText.getText().toString(), screen.viewBinding.contentText.getText().toString().contains("We ship on Friday."));
        // the mind map page gets the markdown's line breaks as line breaks (\n in the script string)
        screen.updateMarkmap("# Weekly\n- Friday");
        shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        assertEquals("updateMarkmap('# Weekly\\n- Friday')", shadowOf(screen.viewBinding.mindMapWebViewFirst).getLastEvaluatedJavascript());
        screen.selectTab(1);
        screen.viewBinding.renameButton.performClick(); // copies the transcript
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("We ship on Friday. The budget holds. Anna writes the notes.", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The card record's summary screen copies the stored summary on the summary tab, the transcript on the first. */
    @Test
    public void cardSummaryScreenCopiesSummaryAndTranscript() throws Exception {
        android.app.Application app = RecordJobTest.start();
        RecordInfoEntity record = new RecordInfoEntity();
        record.title = "Card memo";
        record.textData = "Call the supplier.";
        record.summaryData = "Supplier call.";
        record.startTime = record.addTime = System.currentTimeMillis();
        AtomicReference<Object> id = new AtomicReference<>();
        RecordManagerHolder.instance.saveRecord(record, id::set);
        RecordJobTest.until(() -> id.get() != null, 3000);
        CardRecordSummaryActivity screen = Robolectric.buildActivity(CardRecordSummaryActivity.class,
                new Intent(app, CardRecordSummaryActivity.class).putExtra("id", (Long) id.get())).setup().get();
        RecordJobTest.until(() -> screen.viewModel.summaryReady, 3000);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        screen.selectTab(2);
        screen.viewBinding.ivDone.performClick();
        assertEquals("Supplier call.", clip.getPrimaryClip().getItemAt(0).getText().toString());
        screen.selectTab(1);
        screen.viewBinding.ivDone.performClick();
        assertEquals("Call the supplier.", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
