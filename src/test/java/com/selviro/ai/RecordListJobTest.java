/*
 * Checks the recording list in two parts. One record is saved through RecordJobTest's helpers and
 * must appear as one row; a long click and the dialog's OK must delete it from both the database
 * and the adapter. Then a file is transcribed: the share dialog's OK takes the first language and
 * starts a picker. A 7 s PCM file is returned from the picker and transcribed. The result is saved
 * under a typed title and opens the summary screen.
 */
package com.selviro.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.selviro.ai.database.entity.RecordInfoEntity;
import com.selviro.ai.ui.RecordListActivity;
import com.selviro.ai.ui.RecordSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 22, recording list and file transcription: the list shows the saved recordings; an audio
 * file picked for transcription (language chosen first) is transcribed by the stand-in service,
 * saved under the title typed in, and opened in its summary screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class RecordListJobTest {

    @Test
    public void recordingsListedAndFileTranscribed() throws Exception {
        // start() initialises FeatureAi, gives the device a paid quota and binds the recording
        // service. File transcription relies on all three.
        android.app.Application app = RecordJobTest.start();
        // A single saved record, so the list must hold exactly one row.
        RecordJobTest.saveRecord("Standup", "Nothing blocks us.");
        RecordListActivity screen = Robolectric.buildActivity(RecordListActivity.class,
                new Intent(app, RecordListActivity.class)).setup().get();
        RecordJobTest.until(() -> screen.recordAdapter.getItemCount() > 0, 3000);
        assertEquals(1, screen.recordAdapter.getItemCount());
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would be null.
        screen.binding.rvRecords.measure(0, 0);
        screen.binding.rvRecords.layout(0, 0, 1000, 2000);
        screen.binding.rvRecords.getChildAt(0).performLongClick(); // asks whether to delete it
        RecordJobTest.idle(100);
        screen.messageDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick();
        // Both conditions are awaited, because the database delete and the adapter update can
        // finish at different times.
        RecordJobTest.until(() -> RecordJobTest.records().isEmpty() && screen.recordAdapter.getItemCount() == 0, 3000);
        assertEquals("recording not deleted", 0, RecordJobTest.records().size());
        assertEquals(0, screen.recordAdapter.getItemCount());

        // Another 1.1 s of uptime passes before the next click, as the screens take throttled
        // clicks only after a second.
        RecordJobTest.idle(1100);
        screen.binding.tvMicrosoft.performClick();
        RecordJobTest.idle(200);
        screen.shareDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick(); // the first language
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File audio = new File(app.getCacheDir(), "memo.pcm");
        try (FileOutputStream out = new FileOutputStream(audio)) {
            // This writes 16000 × 2 × 7 = 224000 zero bytes.
            out.write(new byte[16000 * 2 * 7]); // 7 s of 16 kHz 16-bit silence
        }
        // The file URI is handed back as the picker's answer, matched to the recorded picker
        // intent.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audio)));
        // until steps 50 ms of looper time and 50 ms of sleep per round, so 25000 allows up to 500
        // rounds.
        RecordJobTest.until(() -> screen.pickerDialog.isAdded(), 25000); // the first result query waits 10 s
        ((EditText) screen.pickerDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_msg)).setText("Imported memo");
        screen.pickerDialog.getDialog().findViewById(com.dalravik.shesheng.R.id.tv_ok).performClick();
        RecordJobTest.until(() -> imported() != null, 5000);
        // The stored transcript is also the assertion message, so a mismatch shows what was saved.
        assertTrue(imported().textData, imported().textData.contains("[5.0s audio"));
        assertEquals("the language picked for the file", screen.language, imported().lang);
        // records() lists newest first, so the imported record must come before any other.
        assertEquals("newest first", "Imported memo", RecordJobTest.records().get(0).title);
        RecordJobTest.idle(100);
        assertEquals(RecordSummaryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns null until a record titled "Imported memo" exists, which the polling above relies
     * on.
     */
    private static RecordInfoEntity imported() {
        for (RecordInfoEntity r : RecordJobTest.records()) if ("Imported memo".equals(r.title)) return r;
        return null;
    }
}
