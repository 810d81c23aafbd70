package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.ui.EditPasswordActivity;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Job 10, account settings: a logged-in user changes the password on the change-password screen;
 * the backend stand-in then accepts the new password and refuses the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.server();
    }


    @Test
    public void changePasswordScreenChangesPassword() throws Exception {
        UserViewModel viewModel = new UserViewModel();
        String user = "13800000003";
        Screens.await(cb -> viewModel.sendVerifyCode("86", user, "1", "2", cb));
        Screens.await(cb -> viewModel.registerUser("86", user, server.verificationCode(user), "abc123", cb));
        Screens.await(cb -> viewModel.login("1", "86", user, "abc123", cb));

        EditPasswordActivity screen = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.tv_old_password)).setText("abc123");
        ((EditText) screen.findViewById(R.id.tv_new_password)).setText("xyz789");
        screen.findViewById(R.id.tv_change_password).performClick();
        Screens.until(() -> Screens.fragment(screen, MsgDialogFragment.class) != null);
        MsgDialogFragment tip = Screens.fragment(screen, MsgDialogFragment.class);
        assertNotNull("no result shown", tip);
        assertTrue(Screens.print("change password", tip.getDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.modification_successful)));

        assertEquals(0, ((LoginResponse) Screens.await(cb -> viewModel.login("1", "86", user, "xyz789", cb))).getErrorCode());
        assertTrue(((LoginResponse) Screens.await(cb -> viewModel.login("1", "86", user, "abc123", cb))).getErrorCode() != 0);
    }
}
