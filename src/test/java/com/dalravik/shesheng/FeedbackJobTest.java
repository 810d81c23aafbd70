/*
 * Drives the whole feedback flow through the screens, with only the picture picker and the backend
 * replaced by test means. The class setup starts the local server before the app object exists.
 * The test then starts from the mine tab and answers the feedback screen's picker request with a
 * result carrying three freshly written PNG files. It waits for the uploads, removes one picture,
 * submits, and opens the feedback list from the title bar. Last, it checks that the list shows the
 * sent text and two pictures whose URLs can be fetched.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.ui.FeedbackActivity;
import com.dalravik.shesheng.ui.FeedbackListActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.adapter.FeedbackListAdapter;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.selviro.ai.ShadowKey;

/**
 * Job 11, from the app's start: a logged-in user opens feedback on the mine tab, picks three pictures at once (all three
 * slots fill), drops the third, sends the other two, and finds it on the "my feedback" screen (title bar), loaded from
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class FeedbackJobTest {
    /**
     * JUnit runs this once, before the test method and so before Robolectric builds the
     * application for it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server(); // before App starts: the app reads the base URLs once
    }

    @Test
    public void sentFeedbackIsListed() throws Exception {
        HomeActivity home = ProfileJobTest.mineTab(new UserViewModel(), "13800000002", "secret2");
        home.findViewById(R.id.ll_feedback).performClick();
        FeedbackActivity feedback = Screens.next(home);
        // This tap must start an activity for result; if it started nothing,
        // getNextStartedActivityForResult below returns null and reading its intent throws.
        feedback.findViewById(R.id.iv_image1).performClick();
        Screens.idle(100);
        // The ClipData is created from the first file with newRawUri, and each later file is added
        // as an item, so the loop ends with three items.
        ClipData pictures = null;
        for (int i = 1; i <= 3; i++) { // three pictures picked at once
            File picture = new File(feedback.getCacheDir(), "hiss" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A 4x4 ARGB bitmap compressed to PNG gives each file real, non-empty image bytes
                // to upload.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (pictures == null) {
                pictures = ClipData.newRawUri("pictures", Uri.fromFile(picture));
            } else {
                pictures.addItem(new ClipData.Item(Uri.fromFile(picture)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(pictures);
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        // The sleep lets the upload threads finish; the short idle then runs whatever they posted
        // to the main looper.
        Thread.sleep(500); // the pictures' uploads (answered by the stand-in at once)
        Screens.idle(10);
        // Three picked pictures must fill all three slots, and the third slot's delete button only
        // shows once that slot holds a picture.
        assertEquals("third picture lost", View.VISIBLE, feedback.findViewById(R.id.iv_delete3).getVisibility());
        feedback.findViewById(R.id.iv_delete3).performClick(); // then drops the third
        // The slot is hidden with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, feedback.findViewById(R.id.iv_delete3).getVisibility());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("Left bud hisses");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("me@example.com");
        feedback.findViewById(R.id.tv_submit).performClick();
        // The dialog appears only after the submit request returns, so the test polls for the
        // fragment before reading its text.
        Screens.until(() -> Screens.fragment(feedback, MsgDialogFragment.class) != null);
        assertTrue(Screens.print("sent", Screens.fragment(feedback, MsgDialogFragment.class).getDialog().getWindow().getDecorView())
                .contains(feedback.getString(R.string.feedback_success)));

        feedback.findViewById(R.id.titleRight).performClick();
        FeedbackListActivity screen = Screens.next(feedback);
        RecyclerView list = screen.findViewById(R.id.rv_feedback_list);
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        // The extra idle lets the rows lay out, so getChildAt(0) below finds a bound row.
        Screens.idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        String shown = Screens.print("my feedback", list);
        assertTrue(shown.contains("Left bud hisses"));
        assertEquals("sent picture not listed", View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_feedback_image1).getVisibility());
        // the row loads each picture from its own URL, as the stand-in serves it
        List<String> images = ((FeedbackListAdapter) list.getAdapter()).getCurrentList().get(0).getImageList();
        // Two, not three: the third picture was dropped before submit.
        assertEquals(2, images.size());
        for (String url : images) {
            // Each URL is opened from the test JVM, so the server must serve the uploaded file at
            // that exact address.
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(url, in.readAllBytes().length > 0);
            }
        }
        assertTrue(shown.contains(screen.getString(R.string.suggest)));
    }
}
