package com.dalravik.shesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.dalravik.shesheng.account.ChangeSomeActivity;
import com.dalravik.shesheng.api.YinpageApi;
import com.dalravik.shesheng.data.response.LoginResponse;
import com.dalravik.shesheng.data.response.ResponseCode;
import com.dalravik.shesheng.data.response.UserInfoResponse;
import com.dalravik.shesheng.manager.LoginManager;
import com.dalravik.shesheng.ui.AccountManageActivity;
import com.dalravik.shesheng.ui.EditPasswordActivity;
import com.dalravik.shesheng.ui.EditPhoneActivity;
import com.dalravik.shesheng.ui.HomeActivity;
import com.dalravik.shesheng.ui.LoginRegisterActivity;
import com.dalravik.shesheng.ui.SettingsActivity;
import com.dalravik.shesheng.ui.UserInfoActivity;
import com.dalravik.shesheng.ui.dialog.ChoosePhotoDialogFragment;
import com.dalravik.shesheng.ui.dialog.EditDialogFragment;
import com.dalravik.shesheng.ui.dialog.MsgDialogFragment;
import com.dalravik.shesheng.viewmodel.UserViewModel;

import java.io.ByteArrayInputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;

import com.selviro.ai.ShadowKey;
import server.StandInServer;

/**
 * Job 10, from the app's start: a returning logged-in user opens the mine tab, edits the nickname,
 * email and avatar on the profile screen, logs out, changes the password and deletes the account (settings ->
 * account management); the backend stand-in keeps the changes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowKey.class, instrumentedPackages = "com.selviro.ai.constant")
public class ProfileJobTest {
    @BeforeClass
    public static void startServer() throws Exception {
        Screens.server(); // before App starts: the app reads the base URLs once
    }

    /**
     * JUnit builds a new test instance per test method, so each test gets its own view model; its
     * calls are sent outside any screen.
     */
    private final UserViewModel viewModel = new UserViewModel();

    /** Registers and logs in user (as the login screen does), then starts the app: home, mine tab. */
    static HomeActivity mineTab(UserViewModel viewModel, String user, String pw) throws Exception {
        StandInServer server = Screens.server();
        Screens.await(cb -> viewModel.sendVerifyCode("86", user, "1", "2", cb));
        Screens.await(cb -> viewModel.registerUser("86", user, server.verificationCode(user), pw, cb));
        // The login leaves the session in LoginManager, where the tests later read the uid used to
        // fetch the saved profile.
        Screens.await(cb -> viewModel.login("1", "86", user, pw, cb));
        // The consent flag and user_type 1 are stored before launch, and commit writes them
        // synchronously so the start sees them; the logout test later waits for user_type to
        // become -1.
        Screens.prefs().edit().putBoolean("is_agree_policy", true).putInt("user_type", 1).commit();
        // launch idles 1500 ms so the launcher's delayed jump runs, and next then builds the
        // activity it started; if that was not the home screen, the assignment fails with a
        // ClassCastException.
        HomeActivity home = Screens.next(Screens.launch());
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.menu_mine);
        // Lets the tab switch and its fragment settle before callers look up the mine tab's views.
        Screens.idle(200);
        return home;
    }

    /**
     * Waits up to Screens.until's 5 s bound for a message dialog, then taps its OK button. If none
     * appears, fragment returns null and the click line throws a NullPointerException.
     */
    private static void confirm(androidx.fragment.app.FragmentActivity screen) throws InterruptedException {
        Screens.until(() -> Screens.fragment(screen, MsgDialogFragment.class) != null);
        Screens.fragment(screen, MsgDialogFragment.class).getDialog().findViewById(R.id.tv_ok).performClick();
        // The extra idle lets a dismissal, or a screen started by the OK button, run before the
        // caller goes on.
        Screens.idle(100);
    }

    /** Mine tab -> settings -> account management. */
    private static AccountManageActivity accountManagement(HomeActivity home) throws Exception {
        home.findViewById(R.id.ll_system_settings).performClick();
        // next builds the settings activity that the click only requested; without it the settings
        // screen is never created.
        SettingsActivity settings = Screens.next(home);
        settings.findViewById(R.id.ll_account_management).performClick();
        return Screens.next(settings);
    }

    @Test
    public void phoneNumberChanged() throws Exception {
        AccountManageActivity account = accountManagement(mineTab(viewModel, "13800000007", "abc123"));
        account.findViewById(R.id.ll_phone_number).performClick();
        EditPhoneActivity screen = Screens.next(account);
        // A different number from the one registered, so the later login can only succeed if the
        // backend moved the account to it.
        String phone = "13900000007";
        ((EditText) screen.findViewById(R.id.tv_user_id)).setText(phone);
        screen.findViewById(R.id.tv_get_vcode).performClick();
        StandInServer server = Screens.server();
        Screens.until(() -> server.verificationCode(phone) != null);
        ((EditText) screen.findViewById(R.id.tv_vcode)).setText(server.verificationCode(phone));
        confirm(screen); // "code sent"
        screen.findViewById(R.id.tv_change_phone).performClick();
        Screens.until(() -> Screens.fragment(screen, MsgDialogFragment.class) != null);
        assertTrue(Screens.print("change phone", Screens.fragment(screen, MsgDialogFragment.class).getDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.modification_successful)));
        // An error code of 0 for the new number with the unchanged password shows the change was
        // saved on the backend.
        assertEquals(0, ((LoginResponse) Screens.await(cb -> viewModel.login("1", "86", phone, "abc123", cb))).getErrorCode());
    }

    @Test
    public void nicknameAndEmailEditedThenLogOut() throws Exception {
        HomeActivity home = mineTab(viewModel, "13800000005", "abc123");
        home.findViewById(R.id.cl_user).performClick();
        UserInfoActivity info = Screens.next(home);
        info.findViewById(R.id.llNicknameEdit).performClick();
        Screens.idle(100);
        // The edit dialog is found by class among the activity's fragments; the 100 ms idle above
        // gives it time to be added.
        EditDialogFragment edit = Screens.fragment(info, EditDialogFragment.class);
        ((TextView) edit.getDialog().findViewById(R.id.tv_msg)).setText("Meng");
        edit.getDialog().findViewById(R.id.tv_ok).performClick();
        TextView nickname = info.findViewById(R.id.tvNickname);
        // The label changing to the new name marks the end of the save request, which makes it
        // safe to read the profile back.
        Screens.until(() -> "Meng".contentEquals(nickname.getText()));
        String uid = LoginManager.getInstance().getUserInfo().getUid();
        // Reads the profile straight from the backend through a new API client, not from the
        // screen's cached state.
        UserInfoResponse saved = (UserInfoResponse) Screens.await(cb -> YinpageApi.create().getUserInfo(uid).enqueue(cb));
        assertEquals("Meng", saved.getData().getUserInfo().getNickName());
        // Dismisses the message dialog the save left open; otherwise the email step's dialog
        // lookup could find this older one first.
        confirm(info);

        info.findViewById(R.id.llEmail).performClick();
        ChangeSomeActivity email = Screens.next(info);
        assertTrue(Screens.print("change email", email.getWindow().getDecorView()).contains(email.getString(R.string.change_email)));
        assertEquals("code row shown", View.VISIBLE, email.findViewById(R.id.llVCode).getVisibility());
        AccountJobTest.accountAndCode(email, "meng@example.com");
        email.findViewById(R.id.tvSure).performClick();
        Screens.until(() -> Screens.fragment(email, MsgDialogFragment.class) != null);
        // After the result dialog appears, the email screen closes itself later; 1700 ms of looper
        // time lets that close run before isFinishing is checked.
        Screens.idle(1700);
        assertTrue("email screen still open", email.isFinishing());
        saved = (UserInfoResponse) Screens.await(cb -> YinpageApi.create().getUserInfo(uid).enqueue(cb));
        assertEquals("meng@example.com", saved.getData().getUserInfo().getEmail());

        info.findViewById(R.id.llLogout).performClick();
        confirm(info);
        // Logging out resets user_type to -1; the default of 1 keeps the loop waiting while the
        // key is absent.
        Screens.until(() -> Screens.prefs().getInt("user_type", 1) == -1);
        assertTrue(Screens.next(info) instanceof LoginRegisterActivity);
    }

    @Test
    public void passwordChangedThenAccountDeleted() throws Exception {
        String user = "13800000003";
        HomeActivity home = mineTab(viewModel, user, "abc123");
        AccountManageActivity account = accountManagement(home);
        account.findViewById(R.id.ll_change_password).performClick();
        EditPasswordActivity screen = Screens.next(account);
        ((EditText) screen.findViewById(R.id.tv_old_password)).setText("abc123");
        ((EditText) screen.findViewById(R.id.tv_new_password)).setText("xyz789");
        screen.findViewById(R.id.tv_change_password).performClick();
        Screens.until(() -> Screens.fragment(screen, MsgDialogFragment.class) != null);
        assertTrue(Screens.print("change password", Screens.fragment(screen, MsgDialogFragment.class).getDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.modification_successful)));
        // The new password logs in with error code 0, proving the backend stored it; the old one
        // is not tried.
        assertEquals(0, ((LoginResponse) Screens.await(cb -> viewModel.login("1", "86", user, "xyz789", cb))).getErrorCode());

        account.findViewById(R.id.ll_logout).performClick();
        // Two dialogs are answered in turn before the login screen is started.
        confirm(account);
        confirm(account);
        assertTrue(Screens.next(account) instanceof LoginRegisterActivity);
        // After the deletion the same credentials return ACCOUNT_NOT_EXIST, so the account is gone
        // on the backend, not just signed out locally.
        assertEquals(ResponseCode.ACCOUNT_NOT_EXIST,
                ((LoginResponse) Screens.await(cb -> viewModel.login("1", "86", user, "xyz789", cb))).getErrorCode());
    }

    @Test
    public void avatarPickedIsUploaded() throws Exception {
        HomeActivity home = mineTab(viewModel, "13800000006", "abc123");
        home.findViewById(R.id.cl_user).performClick();
        UserInfoActivity info = Screens.next(home);
        info.findViewById(R.id.ll_avatar).performClick();
        Screens.idle(100);
        // Choosing a photo starts an activity for a result; the lines below answer it in place of
        // a real picker.
        Screens.fragment(info, ChoosePhotoDialogFragment.class).getDialog().findViewById(R.id.tv_choose_photo).performClick();
        // the photo picker answers with a content URI (name and bytes from its provider)
        Uri picture = Uri.parse("content://picker.example/images/1");
        // The shadow resolver answers queries on this URI with a cursor whose DISPLAY_NAME column
        // is 0 and holds "me.png"; any other column gives -1.
        shadowOf(info.getContentResolver()).setCursor(picture, new BaseCursor() {
            @Override public int getColumnIndex(String column) { return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : -1; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return "me.png"; }
            @Override public void close() { }
        });
        // Four bytes starting like a PNG header stand for the image content the app reads from the
        // URI.
        shadowOf(info.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        // Returns RESULT_OK with the URI to the exact intent the screen started, as the system
        // would after the user picked a file.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        Screens.until(() -> Screens.fragment(info, MsgDialogFragment.class) != null);
        assertTrue(Screens.print("avatar", Screens.fragment(info, MsgDialogFragment.class).getDialog().getWindow().getDecorView())
                .contains(info.getString(R.string.modification_successful)));
        String uid = LoginManager.getInstance().getUserInfo().getUid();
        UserInfoResponse saved = (UserInfoResponse) Screens.await(cb -> YinpageApi.create().getUserInfo(uid).enqueue(cb));
        // The stored icon URL must contain the picked file's name; the URL itself is the failure
        // message so a mismatch shows it.
        assertTrue(saved.getData().getUserInfo().getIconUrl(), saved.getData().getUserInfo().getIconUrl().contains("me.png"));
    }
}
