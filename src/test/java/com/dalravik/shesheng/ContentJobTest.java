package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.ui.FaqListActivity;
import com.dalravik.shesheng.ui.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Job 12, FAQ: the FAQ screen loads the question list from the backend (stand-in) and a tapped
 * question opens its page in the app's web screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }


    @Test
    public void faqListLoadsAndOpensQuestionPage() throws Exception {
        FaqListActivity faq = Robolectric.buildActivity(FaqListActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.rv_faq_list);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(3, list.getAdapter().getItemCount());
        Screens.idle(100);
        assertTrue(Screens.print("faq", list).contains("Question 1"));

        list.getChildAt(0).performClick();
        Intent web = shadowOf(faq).getNextStartedActivity();
        assertNotNull("tapping a question opened nothing", web);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Question 1", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("question_1.html"));
    }
}
