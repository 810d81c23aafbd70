/*
 * Tests the content page and the lists it links to, using data from the server that
 * Screens.server() starts. No app screen hosts ContentFragment, so a bare AppCompatActivity adds
 * it. loaded waits until a list's adapter has rows and gives layout a moment before a row is
 * clicked. web reads the activity that the click started and checks that it is WebActivity with
 * the expected title and URL ending. Videos are the one case handed to an outside viewer.
 */
package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.ui.FaqListActivity;
import com.dalravik.shesheng.ui.ProductInfoListActivity;
import com.dalravik.shesheng.ui.VideoListActivity;
import com.dalravik.shesheng.ui.WebActivity;
import com.dalravik.shesheng.ui.fragment.ContentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 12: the content page (ContentFragment; no screen of the app hosts it, so a bare activity
 * does) loads from the backend stand-in; a product opens its manual, a question its page in the
 * app's web screen; the FAQ, video and manual lists open and their items open.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server();
    }

    /**
     * The list fills asynchronously. Waiting for adapter rows and then idling lets layout create
     * child views, so getChildAt does not return null.
     */
    private static RecyclerView loaded(android.app.Activity screen, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(id);
        Screens.until(() -> list.getAdapter().getItemCount() > 0);
        Screens.idle(100);
        return list;
    }

    /**
     * Each call takes the next recorded started intent, so it must follow exactly one click. The
     * URL is matched only by its ending, because its start comes from the server's base URL.
     */
    private static Intent web(android.app.Activity from, String title, String urlEnd) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(title, web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith(urlEnd));
        return web;
    }

    @Test
    public void contentOpensManualsFaqAndVideos() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be found right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContentFragment()).commitNow();
        loaded(host, R.id.rv_product_list).getChildAt(0).performClick();
        web(host, "Earbuds 1", "manual_1.html");
        // Row 0 of the FAQ list opens "Question 1". In the FAQ list screen below, row 1 opens
        // "Question 2", showing that the click follows the row index.
        loaded(host, R.id.rv_faq_list).getChildAt(0).performClick();
        web(host, "Question 1", "question_1.html");

        host.findViewById(R.id.ll_faq).performClick();
        FaqListActivity faq = Screens.next(host);
        loaded(faq, R.id.rv_faq_list).getChildAt(1).performClick();
        web(faq, "Question 2", "question_2.html");

        host.findViewById(R.id.ll_product_desc).performClick();
        ProductInfoListActivity manuals = Screens.next(host);
        loaded(manuals, R.id.rv_product_desc_list).getChildAt(1).performClick();
        web(manuals, "Earbuds 2", "manual_2.html");

        host.findViewById(R.id.ll_video_guide).performClick();
        VideoListActivity videos = Screens.next(host);
        loaded(videos, R.id.rv_video_list).getChildAt(0).performClick();
        // A video row does not use the app's web screen. It starts an ACTION_VIEW intent with the
        // type video/mp4.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
    }
}
