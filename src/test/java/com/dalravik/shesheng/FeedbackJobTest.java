package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.FeedbackListActivity;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import server.StandInServer;

/**
 * Job 11, feedback: a logged-in user's feedback (sent the way the feedback screen sends it) shows
 * on the "my feedback" screen, loaded from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }


    @Test
    public void sentFeedbackIsListed() throws Exception {
        UserViewModel viewModel = new UserViewModel();
        String user = "13800000002";
        Screens.await(cb -> viewModel.sendVerifyCode("86", user, "1", "2", cb));
        Screens.await(cb -> viewModel.registerUser("86", user, server.verificationCode(user), "secret2", cb));
        Screens.await(cb -> viewModel.login("1", "86", user, "secret2", cb));
        assertTrue(LoginManager.getInstance().isLogin());

        AtomicReference<Boolean> sent = new AtomicReference<>();
        viewModel.submitFeedback("", "1", "4", "Left bud hisses", "me@example.com", new UserViewModel.IDataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                sent.set(true);
            }

            @Override
            public void onFail() {
                sent.set(false);
            }
        });
        for (int i = 0; i < 200 && sent.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(Boolean.TRUE, sent.get());

        FeedbackListActivity screen = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_feedback_list);
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Screens.idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        String shown = Screens.print("my feedback", list);
        assertTrue(shown.contains("Left bud hisses"));
        assertTrue(shown.contains(screen.getString(R.string.inquire)));
    }
}
