/*
 * Tests the edit-profile screen reached from the main screen's profile tab, against a stub backend
 * where the member is signed in. Setup builds MainActivity. openEditProfile clicks through to the
 * settings page, takes the recorded Intent and builds EditProfileActivity from it, keeping the
 * controller in edit so that a test can recreate it. Saved values are checked by asking the server
 * for the member's info, not by reading the screen. Teardown takes MainActivity through pause,
 * stop and destroy before stopping the server.
 */
package com.or.cafe_amazon.feature.edit_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.account.SettingFragment;
import app.dialog.DatePickerDialogFragment;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private Backend backend;
    private ActivityController<MainActivity> main;
    private ActivityController<EditProfileActivity> edit;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.server();
        Member.signIn(backend);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stopServer() {
        main.pause().stop().destroy();
        backend.stop();
    }

    private EditProfileActivity openEditProfile() throws InterruptedException {
        main.get().findViewById(R.id.tabProfile).performClick();
        // The wait's result is not asserted. If the settings page never shows, it is the lookup of
        // the edit button on the next line that fails.
        Member.await(() -> Member.mainPage(main.get()) instanceof SettingFragment);
        Member.mainPage(main.get()).getView().findViewById(R.id.btnEditProfile).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(EditProfileActivity.class.getName(), next.getComponent().getClassName());
        edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup();
        return edit.get();
    }

    @Test
    public void savingANewLastNameIsWhatTheServerThenReports() throws Exception {
        EditProfileActivity edit = openEditProfile();
        EditText lastName = edit.findViewById(R.id.etLastName);
        // The form is filled from the server after it opens, so the test waits for the stored last
        // name before overwriting it. The assert below reports it if the name never arrived.
        Member.await(() -> "Jaidee".equals(lastName.getText().toString()));
        assertEquals("Jaidee", lastName.getText().toString());
        lastName.setText("Jaidee-Suk");
        edit.findViewById(R.id.btnSave).performClick();
        Member.await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals("Jaidee-Suk", Member.userInfo(backend).get("lastName").getAsString());
        // The untouched first name must survive the save, which shows the update did not clear
        // other fields.
        assertEquals("Somchai", Member.userInfo(backend).get("firstName").getAsString());
    }

    @Test
    public void anEmptyFirstNameCannotBeSaved() throws Exception {
        EditProfileActivity edit = openEditProfile();
        EditText firstName = edit.findViewById(R.id.etFirstName);
        Member.await(() -> "Somchai".equals(firstName.getText().toString()));
        // Asserting enabled first shows that the disabled state after the change comes from the
        // blank name; a single space counts as empty.
        assertTrue(edit.findViewById(R.id.btnSave).isEnabled());
        firstName.setText(" ");
        assertFalse(edit.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void theBirthDatePickerOpenWhileTheScreenIsMadeAgainLeavesTheDateToBePicked() throws Exception {
        // The picker is opened before the screen is recreated, so the test covers a dialog carried
        // across recreation and a date picked afterwards.
        openEditProfile().findViewById(R.id.btnBirthDate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Fetched from the recreated activity, because the old instance's views are gone after
        // recreate.
        TextView birthDate = edit.get().findViewById(R.id.btnBirthDate);
        birthDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) Member.dialog(edit.get(), DatePickerDialogFragment.class);
        // DatePicker months are zero-based, so 0 picks January, which the field shows as 01.
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the date-set callback reaches the text view before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15/01/1990", birthDate.getText().toString());
    }
}
