/*
 * Drives the chat screen against the shared backend. Before each test a user with a unique login
 * is created and put into the session, and the chat is then opened in the test host activity. What
 * the app sends is read back from the backend's post list for that user, and the results of the
 * camera, crop and document pickers are fed to the activity through its Robolectric shadow. The
 * tests cover receiving and acknowledging a support message, sending text and ignoring empty
 * input, sending a photo and a document, and the red line that follows the snackbar visibility
 * event.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import ru.mitenia.autometrica.AppDriver;
import ru.mitenia.autometrica.datalayer.eventbus.QueriesBus;
import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.domainlayer.providers.SessionDP;
import ru.mitenia.autometrica.host.AppTestRunner;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.ChatTestHostActivity;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.utils.PhotoUtils;

@RunWith(AppTestRunner.class)
public class ChatScreenTest {

    /**
     * Getting the backend here also sets the autometrica.server setting again before the app is
     * used.
     */
    private final BackendServer backend = AppTestRunner.backend();
    private BackendServer.User user;
    private AppComponent app;
    private AppDriver driver;

    @Before
    public void logIn() {
        // A unique login means posts() returns only this test's messages.
        user = backend.createUser("chat" + System.nanoTime(), "secret");
        app = App.get(RuntimeEnvironment.getApplication()).getAppComponent();
        SessionDP session = app.getSessionDataProvider();
        session.saveToken(user.authToken);
        session.setChatId(user.chatAuthKey);
        session.setDeviceId(user.virtualDeviceToken);
    }

    private void openChat() {
        driver = new AppDriver(ChatTestHostActivity.class);
        ((BaseActivityPresenter) driver.activity())
                .loadRootFragment(ChatScreenFragment.open(), false, false, false, false);
        driver.settle();
    }

    private List<Map<String, Object>> posts() {
        return backend.posts(user.login);
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) driver.view("recyclerview");
        // findViewHolderForAdapterPosition finds only rows that are laid out, so row() is used
        // after the screen has settled.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the activity the chat started for a result. */
    private void answer(Intent data) {
        ShadowActivity host = shadowOf(driver.activity());
        // getNextStartedActivityForResult removes the oldest pending request, and that request is
        // then answered with RESULT_OK and the given data.
        host.receiveResult(host.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        driver.settle();
    }

    @Test
    public void showsTheServersMessagesAndMarksThemRead() {
        backend.supportPost(user.login, "Hello from support");

        openChat();

        assertTrue(driver.screen(), driver.screen().contains("Hello from support"));
        // Opening the chat marks support's message as read on the server.
        assertEquals(true, posts().get(0).get("Acknowledged"));
    }

    @Test
    public void sendsTextAndSkipsEmptyText() {
        openChat();

        driver.click("chat_float_send");
        // Tapping send with an empty field posts nothing.
        assertTrue(posts().isEmpty());

        driver.type("chat_input_field", "Where is my trip?");
        driver.click("chat_float_send");

        assertEquals("Where is my trip?", posts().get(0).get("Content"));
        assertTrue(driver.screen(), driver.screen().contains("Where is my trip?"));
        // The input field is emptied after a successful send.
        assertEquals("", ((TextView) driver.view("chat_input_field")).getText().toString());
    }

    @Test
    public void sendsACameraPictureThroughTheCropScreenAndOpensItFullScreen() throws IOException {
        // The camera permission is granted before the chat opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openChat();

        driver.click("chat_float_open_photo");
        // button1 is the dialog's positive button, which starts the camera here.
        driver.click("button1");
        // peek leaves the request queued, so answer() can still take it.
        Intent camera = shadowOf(driver.activity()).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes a small JPEG at the path the app gave the camera, the temp folder plus
        // the last file name, because nothing else writes a picture there.
        File photo = new File(PhotoUtils.getPathToTempFiles(driver.activity()) + PhotoUtils.getLastFileName());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result carries no data; the picture comes from the file written above.
        answer(null);
        // ready confirms the crop screen, and only then is the picture sent.
        driver.click("ready");

        assertEquals("Image", posts().get(0).get("ContentType"));
        assertTrue(driver.view("chat_message_image").isShown());

        driver.click("chat_message_image");
        assertTrue(driver.view("image").isShown());
    }

    @Test
    public void sendsAPickedDocumentAndOpensItInAViewer() throws IOException {
        File document = new File(RuntimeEnvironment.getApplication().getCacheDir(), "report.pdf");
        try (FileOutputStream out = new FileOutputStream(document)) {
            // Only a short header is written; the test checks the upload's content type, not the
            // file.
            out.write("%PDF-1.4".getBytes());
        }
        openChat();

        driver.click("chat_float_open_photo");
        // button3 is the dialog's neutral button, which picks a document here.
        driver.click("button3");
        answer(new Intent().setData(Uri.fromFile(document)));

        assertEquals("Document", posts().get(0).get("ContentType"));
        row(0).performClick();
        Intent viewer = shadowOf(driver.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer is opened on the value the backend stored as the message content.
        assertEquals(posts().get(0).get("Content"), viewer.getDataString());
    }

    @Test
    public void theRedLineFollowsTheDrivePanelSnackbar() {
        openChat();

        // A true on the app's bus under CHAT_SNACKBAR_VISIBILITY shows the red line.
        app.provideRxBus().publish(QueriesBus.CHAT_SNACKBAR_VISIBILITY, true);
        driver.settle();
        assertTrue(driver.view("chat_red_line_bubble").isShown());

        app.provideRxBus().publish(QueriesBus.CHAT_SNACKBAR_VISIBILITY, false);
        driver.settle();
        // Visibility is read directly because isShown() is also false for INVISIBLE, and the
        // hidden state must be GONE.
        assertEquals(View.GONE, driver.activity().findViewById(ru.mitenia.autometrica.R.id.chat_red_line_bubble).getVisibility());
    }
}
