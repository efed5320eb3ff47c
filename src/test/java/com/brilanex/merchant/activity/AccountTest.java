/*
 * Drives the account screens and popups through Robolectric against the per-test backend server
 * set up by BackendTest. Each test checks both sides: what the UI did (started intents, the latest
 * dialog's message) and what the server's state JSON now holds. A fresh server starts with two
 * merchants; merchant 2 signs in with Welcome1 and is on its first login. Taps go through click so
 * ButterKnife accepts the next one, and answers that arrive on network threads are waited for with
 * await.
 */
package com.brilanex.merchant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanex.merchant.BackendTest;
import com.brilanex.merchant.R;
import com.brilanex.merchant.application.BrilanexPrefKeeper;
import com.brilanex.merchant.enums.EPhoneDialogType;
import com.brilanex.merchant.managers.DialogManager;
import com.brilanex.merchant.models.Address;
import com.brilanex.merchant.models.Restaurant;
import com.brilanex.merchant.models.request.ResetPasswordData;
import com.brilanex.merchant.utils.AppConstant;
import com.brilanex.merchant.utils.GsonUtils;
import com.brilanex.merchant.views.dialogs.AddPhoneNumberPopup;
import com.brilanex.merchant.views.dialogs.IPhoneDialogCallback;
import com.brilanex.merchant.views.dialogs.IResetPasswordCallbacks;
import com.brilanex.merchant.views.dialogs.IOtpAlertCallback;
import com.brilanex.merchant.views.dialogs.LoadingPopup;
import com.brilanex.merchant.views.dialogs.OTPConfirmationPopup;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends BackendTest {

    /**
     * Records each callback call as text, in call order. One test compares its toString, and
     * another requires it to stay empty. JUnit builds a new instance per test method, so entries
     * never carry over.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void signInSavesTheMerchantAndOpensTheDrawer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // started consumes the next started intent, so each tap's intent is checked once and the
        // later check sees only the drawer intent.
        click(login.findViewById(R.id.tv_forgot_password));
        assertEquals(ResetPasswordActivity.class.getName(), started(login));
        click(login.findViewById(R.id.tv_join_us_now));
        assertEquals(SignUpActivity.class.getName(), started(login));

        // The credential is a ten-digit number; the wrong-input test shows shorter digit strings
        // are refused before any request.
        type(login, R.id.edt_email_mobile, "9876543210");
        type(login, R.id.edt_password, "spice123");
        click(login.findViewById(R.id.btn_login));
        // The login answer comes from another thread, so await pumps the main looper until the
        // activity finishes itself after starting the drawer.
        await(login::isFinishing);

        Intent drawer = shadowOf(login).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), drawer.getComponent().getClassName());
        // Masking checks only the clear-task bit, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, drawer.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A default of -1 makes a missing extra fail instead of reading as 0.
        assertEquals(1, drawer.getIntExtra("firstLogin", -1));
        Restaurant saved = saved();
        assertEquals("Spice Route", saved.getRestaurantName());
        // The saved access token must be one that the server issued and still holds.
        assertTrue(backend.state().getAsJsonObject("tokens").has(saved.getAccessToken()));
    }

    @Test
    public void signUpRegistersTheMerchantAndLeadsToLogin() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.edt_name, "Tandoor Hut");
        type(signUp, R.id.edt_manager, "Ravi");
        type(signUp, R.id.edt_email, "tandoor@example.com");
        type(signUp, R.id.edt_phone, "9000000001");
        click(signUp.findViewById(R.id.txt_address));
        // Tapping the address field starts StackActivity for a result. The test then plays the
        // picker's part by feeding an Address back through receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(signUp).getNextStartedActivityForResult();
        assertEquals(612, request.requestCode);
        assertEquals(StackActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(AppConstant.FRAGMENT_TAG_NAME.ADDRESS_FRAGMENT, request.intent.getStringExtra("frag_name"));
        Address address = new Address();
        address.setAddress("12 Mall Road");
        address.setPostalCode("560001");
        shadowOf(signUp).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("address", address));
        // The field joins address and postal code with a comma and space.
        assertEquals("12 Mall Road, 560001", ((TextView) signUp.findViewById(R.id.txt_address)).getText().toString());

        click(signUp.findViewById(R.id.btn_sign_up));
        // Success is seen through the confirmation message. The loop after it checks that no
        // loading popup is still showing once the answer arrived.
        await(() -> signUp.getString(R.string.msg_signup).equals(dialogMessage()));
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof LoadingPopup && shown.isShowing());
        }
        // The server starts with two merchants, so the sign-up is the third, read at index 2.
        JsonObject merchant = merchant(3);
        assertEquals("tandoor@example.com", merchant.get("email").getAsString());
        assertEquals(2, merchant.get("enrollmentType").getAsInt());
        assertEquals("12 Mall Road", merchant.getAsJsonObject("address").get("address").getAsString());

        // OK on the confirmation must lead back to login.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), started(signUp));
    }

    @Test
    public void forgotPasswordSendsTheRequestAndConfirms() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.edt_restaurantName, "Dosa Corner");
        type(reset, R.id.edt_email, "dosacorner@example.com");
        type(reset, R.id.edt_phone, "9123456780");
        click(reset.findViewById(R.id.btn_submit_request));
        await(() -> reset.getString(R.string.msg_forgot_password).equals(dialogMessage()));
        // Merchant 2 starts with Welcome1, as the wrong-input test's last check shows. The request
        // must have changed it, to any value.
        assertFalse(merchant(2).get("password").getAsString().equals("Welcome1"));

        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), started(reset));
    }

    @Test
    public void firstLoginChangesThePassword() throws Exception {
        // Merchant 2's first login makes the drawer show the change-password dialog at start;
        // shown finds that dialog by its old-password field.
        signIn("dosacorner@example.com", "Welcome1");
        Robolectric.buildActivity(DrawerActivity.class).setup();
        Dialog dialog = shown(R.id.edt_old_password);
        EditText old = (EditText) dialog.findViewById(R.id.edt_old_password);
        // A selected icon plus HideReturnsTransformationMethod means the old password now shows in
        // clear text.
        click(dialog.findViewById(R.id.iv_old_password));
        assertTrue(dialog.findViewById(R.id.iv_old_password).isSelected());
        assertTrue(old.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        old.setText("Welcome1");
        ((EditText) dialog.findViewById(R.id.edt_new_password)).setText("Newpass9");
        ((EditText) dialog.findViewById(R.id.edt_confirm_password)).setText("Newpass9");
        click(dialog.findViewById(R.id.txt_ok));
        await(() -> !dialog.isShowing());
        // Both the server record and the copy saved in preferences must end with firstLogin 1.
        assertEquals("Newpass9", merchant(2).get("password").getAsString());
        assertEquals(1, merchant(2).get("firstLogin").getAsInt());
        assertEquals(Integer.valueOf(1), saved().getFirstLogin());
    }

    @Test
    public void logoutClearsTheMerchantAndShowsLogin() throws Exception {
        String token = signIn("spiceroute@example.com", "spice123").getAccessToken();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Calls the drawer's menu handler directly instead of tapping a drawer item.
        drawer.openScreenfromDrawerMenu(4, false);
        assertEquals(drawer.getString(R.string.logout_txt), dialogMessage());
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        await(drawer::isFinishing);

        // Logout must revoke the token on the server and clear the saved merchant; saved() then
        // parses null to null.
        assertFalse(backend.state().getAsJsonObject("tokens").has(token));
        assertNull(saved());
        Intent login = shadowOf(drawer).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void phoneAndOtpDialogsHandTheirValuesToTheCallbacks() {
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The popups show themselves on construction, and their public fields and buttons are used
        // directly.
        AddPhoneNumberPopup phone = new AddPhoneNumberPopup(host, phoneCallback(), EPhoneDialogType.WITH_EMAIL);
        assertTrue(phone.isShowing());
        phone.edtPhone.setText("9876543210");
        phone.edtEmail.setText("a@b.example");
        // WITH_EMAIL routes the recover tap to onOkClickedWithEmail, which records the phone then
        // the email.
        click(phone.btnRecover);
        OTPConfirmationPopup otp = new OTPConfirmationPopup(host, otpCallback());
        ((EditText) otp.findViewById(R.id.edt_otp)).setText("4321");
        click(otp.findViewById(R.id.btn_confirm_otp));
        click(otp.findViewById(R.id.btn_resend_otp));
        click(otp.findViewById(R.id.iv_cancel));
        // The order proves each tap reached its own callback in turn; the final cancel comes from
        // the OTP popup's close icon.
        assertEquals("[9876543210 a@b.example, otp 4321, resend, cancel]", calls.toString());
    }

    /** Each wrong input shows its message and nothing is sent (no progress dialog, no callback, no change). */
    @Test
    public void wrongInputsShowTheirMessages() throws Exception {
        // Each step fills one more field, so the next check in the screen's order fails; the
        // expected messages therefore follow each screen's validation order.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        expect(login, R.id.btn_login, R.string.empty_credential);
        // Going by the expected messages, digit-only text gets the phone check and text with @
        // gets the email check.
        type(login, R.id.edt_email_mobile, "98765");
        expect(login, R.id.btn_login, R.string.phone_invalid);
        type(login, R.id.edt_email_mobile, "spiceroute@");
        expect(login, R.id.btn_login, R.string.email_invalid);
        type(login, R.id.edt_email_mobile, "spiceroute@example.com");
        expect(login, R.id.btn_login, R.string.password_empty);

        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        expect(signUp, R.id.btn_sign_up, R.string.restaurant_empty);
        type(signUp, R.id.edt_name, "Tandoor Hut");
        expect(signUp, R.id.btn_sign_up, R.string.manager_name_empty);
        type(signUp, R.id.edt_manager, "Ravi");
        type(signUp, R.id.edt_email, "tandoor.example.com");
        expect(signUp, R.id.btn_sign_up, R.string.email_invalid);
        type(signUp, R.id.edt_email, "tandoor@example.com");
        // Eleven digits are refused just like too few; the ten-digit number after it passes.
        type(signUp, R.id.edt_phone, "90000000012");
        expect(signUp, R.id.btn_sign_up, R.string.phone_invalid);
        type(signUp, R.id.edt_phone, "9000000001");
        // With no address picked, invalid_house is the last check left.
        expect(signUp, R.id.btn_sign_up, R.string.invalid_house);

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        expect(reset, R.id.btn_submit_request, R.string.restaurant_empty);
        type(reset, R.id.edt_restaurantName, "Dosa Corner");
        expect(reset, R.id.btn_submit_request, R.string.email_empty);
        type(reset, R.id.edt_email, "dosacorner");
        expect(reset, R.id.btn_submit_request, R.string.email_invalid);
        type(reset, R.id.edt_email, "dosacorner@example.com");
        expect(reset, R.id.btn_submit_request, R.string.mobile_empty);
        // A letter among the digits fails the phone check.
        type(reset, R.id.edt_phone, "91234x6780");
        expect(reset, R.id.btn_submit_request, R.string.phone_invalid);

        // Signs in as merchant 2 before the password dialog opens; this adds the single token
        // counted at the end.
        signIn("dosacorner@example.com", "Welcome1");
        // The callback records "reset", so any input the dialog accepted would show up in calls.
        DialogManager.showResetPasswordDialog(login, new IResetPasswordCallbacks() {
            @Override
            public void onOkClicked(ResetPasswordData resetPasswordData, Dialog dialog) {
                calls.add("reset");
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
            }
        });
        Dialog password = shown(R.id.edt_old_password);
        expect(password, R.id.txt_ok, R.string.old_pw_empty);
        // The old password is checked case-sensitively: welcome1 is refused, and Welcome1 passes
        // on to the next check.
        type(password, R.id.edt_old_password, "welcome1");
        expect(password, R.id.txt_ok, R.string.invalid_old_password);
        type(password, R.id.edt_old_password, "Welcome1");
        expect(password, R.id.txt_ok, R.string.new_pw_empty);
        type(password, R.id.edt_new_password, "Newpass9");
        expect(password, R.id.txt_ok, R.string.confirm_password_empty);
        type(password, R.id.edt_confirm_password, "Newpass8");
        expect(password, R.id.txt_ok, R.string.nw_confirm_pw_not_match);

        Dialog phone = new AddPhoneNumberPopup(login, phoneCallback(), EPhoneDialogType.WITH_EMAIL);
        expect(phone, R.id.btn_recover, R.string.mobile_empty);
        type(phone, R.id.edt_phone, "987654321");
        expect(phone, R.id.btn_recover, R.string.phone_invalid);
        type(phone, R.id.edt_phone, "9876543210");
        expect(phone, R.id.btn_recover, R.string.email_empty);
        type(phone, R.id.edt_email, "a@b");
        expect(phone, R.id.btn_recover, R.string.email_invalid);
        Dialog otp = new OTPConfirmationPopup(login, otpCallback());
        // The empty-OTP message is compared with literal text, not a string resource.
        click(otp.findViewById(R.id.btn_confirm_otp));
        assertEquals("OTP field is empty", dialogMessage());

        // These end checks prove that every refusal sent nothing: no callback, no started screen,
        // no new merchant, only signIn's token, and an unchanged password.
        assertTrue(calls.isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(2, backend.state().getAsJsonArray("merchants").size());
        assertEquals(1, backend.state().getAsJsonObject("tokens").size());
        assertEquals("Welcome1", merchant(2).get("password").getAsString());
    }

    private void expect(Activity activity, int button, int message) {
        // Taps through click, which runs the runnable that ButterKnife waits for, then reads the
        // message of the most recent dialog.
        click(activity.findViewById(button));
        assertEquals(activity.getString(message), dialogMessage());
    }

    private void expect(Dialog dialog, int button, int message) {
        click(dialog.findViewById(button));
        // A Dialog has no getString, so the expected text is resolved through its context.
        assertEquals(dialog.getContext().getString(message), dialogMessage());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** The latest shown dialog that holds the view. */
    private static Dialog shown(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, so when several shown dialogs hold the view, the latest one wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog shown with view " + viewId);
    }

    /** Class name of the next activity the activity started. */
    private static String started(Activity activity) {
        // The next started intent is consumed; if none was started, the null makes the test fail.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private Restaurant saved() {
        // Reads the merchant JSON the app saved in preferences; with nothing saved, parseJson
        // gives null.
        return GsonUtils.parseJson(BrilanexPrefKeeper.getInstance(app).getRestaurant(), Restaurant.class);
    }

    private JsonObject merchant(int id) {
        // Maps a 1-based id to an array index, e.g. merchant(3) reads element 2.
        return backend.state().getAsJsonArray("merchants").get(id - 1).getAsJsonObject();
    }

    private IPhoneDialogCallback phoneCallback() {
        return new IPhoneDialogCallback() {
            @Override
            public void onOkClickedWithEmail(Dialog dialog, Long phoneNumber, String email) {
                calls.add(phoneNumber + " " + email);
            }

            @Override
            public void onOkClickedWithOutEmail(Dialog dialog, Long phoneNumber) {
                calls.add(String.valueOf(phoneNumber));
            }

            @Override
            public void onCancelClicked(Dialog dialog) {
                // Recorded as "phone cancel" so it can be told apart from the OTP popup's
                // "cancel".
                calls.add("phone cancel");
            }
        };
    }

    private IOtpAlertCallback otpCallback() {
        return new IOtpAlertCallback() {
            @Override
            public void onConfirm(Dialog dialog, String otp) {
                calls.add("otp " + otp);
            }

            @Override
            public void onCancel(Dialog dialog) {
                calls.add("cancel");
            }

            @Override
            public void onResend(Dialog dialog) {
                calls.add("resend");
            }
        };
    }
}
