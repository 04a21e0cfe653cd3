/*
 * Robolectric tests for the personal-info screen and the phone-change screen, each against a local
 * test server logged in as driver 13800000001. The user field is that driver's live JSON record on
 * the server, so asserts on it see what the app's requests changed. The tests trigger the gallery,
 * camera and phone-change flows and return results to the screen by hand. They then wait with
 * TestApp.idleUntil until the server record, the cached user or a toast changes. One test points
 * the API base URL at a socket that never answers, to bound how long the nickname check can hold
 * the screen.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.TestApp;
import cn.seldenor.anxinda.driver.base.App;
import cn.seldenor.ezcx.client.apublic.ui.TackPictureActivity;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import standin.server.StandinServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {
    private StandinServer server;
    private Application app;
    /**
     * Read once in setUp; the asserts assume the server changes this object rather than replacing
     * it.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        TestApp.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        user = server.driverByPhone("13800000001").getAsJsonObject("user");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the looper runs (ButterKnife's click listeners take one tap per looper turn). */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** An avatar picked from the gallery is uploaded and shown; a flagged nickname is refused once, then saved. */
    @Test
    public void changeAvatarAndNickname() throws Exception {
        // The screen fills the phone and plate fields from the seeded driver on setup.
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.personal_info_tv_tel)).getText().toString());
        assertEquals("粤A12345", ((TextView) a.findViewById(R.id.personal_info_tv_cart_num)).getText().toString());

        // the avatar: the picker popup, the gallery, a picture of the phone's
        click(a.findViewById(R.id.personal_info_iv_head_img));
        // The avatar tap shows a popup window, and Robolectric keeps the latest one so its buttons
        // can be clicked.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.tv_select_from_gallery));
        assertFalse(picker.isShowing());
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A 400x300 blue PNG is registered as the content behind the picked URI, so the screen can
        // open and decode it.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/41");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        // The image is asserted right after the result arrives, before the upload below is
        // awaited.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(((ImageView) a.findViewById(R.id.personal_info_iv_head_img)).getDrawable());

        // The stored path is named after the driver id 1001; the test waits for the new path to
        // appear.
        TestApp.idleUntil(() -> user.get("avatar").getAsString().startsWith("/img/avatar1001_"));
        // server.base() ends in a slash, so the path's leading slash is dropped: "/img/a.jpg"
        // becomes base + "img/a.jpg".
        String url = server.base() + user.get("avatar").getAsString().substring(1);
        TestApp.idleUntil(() -> url.equals(App.getCachedUser().getAvatar()));
        // The file the screen wrote to the cache dir as avator.jpg, not the PNG, is what is
        // compared with the served bytes.
        byte[] uploaded = Files.readAllBytes(new File(CacheDirUtils.getCacheDir(), "avator.jpg").toPath());
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(uploaded, served.readAllBytes());
        }
        assertEquals(a.getString(R.string.error_update_success), ShadowToast.getTextOfLatestToast());

        // the nickname: a word the antispam check flags, then an accepted one
        EditText name = a.findViewById(R.id.personal_info_tv_name);
        assertEquals("Li Wei", name.getText().toString());
        name.setText("老傻瓜");
        click(a.findViewById(R.id.personal_commit));
        // The refusal comes within one click and looper turn, and the server keeps the seeded
        // nickname.
        assertEquals("提交失败,文本包含低俗辱骂内容", ShadowToast.getTextOfLatestToast());
        assertEquals("Li Wei", user.get("nickname").getAsString());

        name.setText("Wei the driver");
        click(a.findViewById(R.id.personal_commit));
        // The screen finishes after a successful save, and then both the server record and the
        // cached user hold the new name.
        TestApp.idleUntil(a::isFinishing);
        assertEquals("Wei the driver", user.get("nickname").getAsString());
        assertEquals("Wei the driver", App.getCachedUser().getNickname());
        // The stored uid is still 1001 after the save.
        assertEquals(1001, SharedPrefsUtils.getValue(app, "uid", 0));
    }

    /** While the server takes the check's requests and doesn't answer, the screen is held a few seconds at most. */
    @Test
    public void aSilentServerHoldsTheNicknameCheckBriefly() throws Exception {
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.personal_info_tv_name)).setText("Wei the driver");
        // Port 0 picks a free port. accept is never called, so connections complete but no request
        // is ever read or answered.
        ServerSocket silent = new ServerSocket(0);
        // API calls made after this point use this base URL, which sends the nickname check to the
        // silent socket.
        System.setProperty("api.base.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        // Closes the socket after 10 s so it is not left open.
        new Thread(() -> {
            try {
                Thread.sleep(10000);
                silent.close();
            } catch (Exception ignored) {
            }
        }).start();
        long start = System.currentTimeMillis();
        click(a.findViewById(R.id.personal_commit));
        // The click returned in under 8 s, before the socket closes at 10 s, so a timeout and not
        // a closed connection ended the wait; the nickname is unchanged.
        assertTrue(System.currentTimeMillis() - start < 8000);
        assertEquals("Li Wei", user.get("nickname").getAsString());
    }

    /** The photo the camera screens hand back is uploaded; a gallery pick left without a picture uploads nothing. */
    @Test
    public void cameraPhotoIsUploadedCancelledPickIsNot() throws Exception {
        // Camera permission is granted first so that the take-photo entry starts the camera
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PersonalInfoActivity a = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(a.findViewById(R.id.personal_info_iv_head_img));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_from_gallery));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled pick with null data comes first; the avatar checks below cover what it
        // uploaded.
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, null);

        click(a.findViewById(R.id.personal_info_iv_head_img));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_take_photo));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(TackPictureActivity.class.getName(), camera.getComponent().getClassName());
        // The photo is written in the cache dir under the file name the camera intent carries.
        File photo = new File(CacheDirUtils.getCacheDir(), camera.getStringExtra("fileName"));
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The path goes back under result code 100 in the filePath extra.
        shadowOf(a).receiveResult(camera, 100, new Intent().putExtra("filePath", photo.getPath()));

        // The seeded avatar is /img/avatar1001.png, and the expected _1 suffix matches a single
        // upload, the camera photo.
        TestApp.idleUntil(() -> !user.get("avatar").getAsString().equals("/img/avatar1001.png"));
        assertEquals("/img/avatar1001_1.jpg", user.get("avatar").getAsString());
        try (InputStream served = new URL(server.base() + "img/avatar1001_1.jpg").openStream()) {
            // The served bytes equal the JPEG file exactly.
            assertArrayEquals(Files.readAllBytes(photo.toPath()), served.readAllBytes());
        }
    }

    /** The phone number changes with the code sent to the new number; empty, invalid and no code are refused. */
    @Test
    public void changePhoneNumberWithCode() throws Exception {
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        click(info.findViewById(R.id.personal_info_group_tel));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ModifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        ModifyPhoneActivity a = Robolectric.buildActivity(ModifyPhoneActivity.class, next).setup().get();
        assertEquals("13800000001", ((TextView) a.findViewById(R.id.tv_curr_phone)).getText().toString());

        // Change-phone reveals the new-number field; each refusal is read from the latest toast.
        click(a.findViewById(R.id.tv_change_phone));
        EditText phone = a.findViewById(R.id.et_phone);
        click(a.findViewById(R.id.tv_next));
        assertEquals(a.getString(R.string.please_input_new_phone_number), ShadowToast.getTextOfLatestToast());
        // Seven digits are refused as invalid, while the eleven-digit number below is accepted and
        // moves on to the code step.
        phone.setText("1380000");
        click(a.findViewById(R.id.tv_next));
        assertEquals(a.getString(R.string.please_fill_in_the_correct_phone_number), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000009");
        click(a.findViewById(R.id.tv_next));
        // The code field exists only once the code step is shown.
        TestApp.idleUntil(() -> a.findViewById(R.id.et_code) != null);

        click(a.findViewById(R.id.bt_submit));
        assertEquals(a.getString(R.string.please_input_verification_code), ShadowToast.getTextOfLatestToast());
        // a wrong code: the server refuses, the step stays
        ((EditText) a.findViewById(R.id.et_code)).setText("000000");
        click(a.findViewById(R.id.bt_submit));
        // The wrong code shows a dialog whose closing marks the server's answer; after it no
        // screen was started and the number is unchanged.
        TestApp.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("13800000001", user.get("mobile_phone").getAsString());

        // The right code is read from the server's record for the new number.
        String code = server.data().getAsJsonObject("verify_codes").get("13800000009").getAsString();
        ((EditText) a.findViewById(R.id.et_code)).setText(code);
        click(a.findViewById(R.id.bt_submit));

        // Success opens the login screen, sets isLogin to false and changes the number on the
        // server.
        TestApp.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(NewloginAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals(false, SharedPrefsUtils.getValue(app, "isLogin", true));
        assertEquals("13800000009", user.get("mobile_phone").getAsString());
    }
}
