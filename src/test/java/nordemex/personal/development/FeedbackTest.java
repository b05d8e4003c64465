/*
 * Fills in the feedback form and checks what it posts, using a MockWebServer whose URL is put into
 * feedback.formUrl before the form opens. Each test gets a fresh server and app in the @Before
 * method. A valid send posts URL-encoded fields off the main thread, so its toast is awaited
 * through Screens.idleUntil. The validation checks fail before any posting, so their toast is
 * already there.
 */
package nordemex.personal.development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private final MockWebServer server = new MockWebServer();
    private Activity form;

    @Before
    public void openForm() throws Exception {
        server.start();
        // Set before Send is pressed, so the post reaches this server.
        feedback.formUrl = server.url("/formResponse").toString();
        Screens.tap(Screens.startApp(), "Feedback");
        form = Screens.next();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private EditText field(int id) {
        return form.findViewById(id);
    }

    private void send(String email, String subject, String message) {
        field(R.id.emailEditText).setText(email);
        field(R.id.subjectEditText).setText(subject);
        field(R.id.messageEditText).setText(message);
        form.findViewById(R.id.sendButton).performClick();
    }

    /** The task posts on its own thread, then reports on the main looper. */
    private String toastAfterSending() throws InterruptedException {
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void validInputIsPostedAsTheFormsFields() throws Exception {
        // Queues the one reply a send needs; a bare MockResponse is a 200 with an empty body.
        server.enqueue(new MockResponse());
        send("me@example.com", "Hi there", "Thanks & more");
        // The button stops being clickable as soon as a send starts, and is clickable again once
        // the reply has been handled.
        assertFalse(form.findViewById(R.id.sendButton).isClickable());
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("application/x-www-form-urlencoded; charset=utf-8", request.getHeader("Content-Type"));
        // The fields are URL-encoded: @ becomes %40, a space becomes +, and & becomes %26. Each
        // field goes under its own entry key, in the order email, subject, message.
        assertEquals("entry.108000234=me%40example.com&entry.1037858208=Hi+there&entry.725221069=Thanks+%26+more",
                request.getBody().readUtf8());
        assertEquals("Message successfully sent!", toastAfterSending());
        // After a success only the message is cleared; the email is kept for the next send.
        assertEquals("", field(R.id.messageEditText).getText().toString());
        assertEquals("me@example.com", field(R.id.emailEditText).getText().toString());
        assertTrue(form.findViewById(R.id.sendButton).isClickable());
    }

    @Test
    public void emptyFieldOrBadAddressSendsNothing() {
        // Validation runs before any network work, so these toasts appear without idling and the
        // server records no request.
        send("me@example.com", "", "text");
        assertEquals("All fields are mandatory.", ShadowToast.getTextOfLatestToast());
        send("not an address", "Hi", "text");
        assertEquals("Please enter a valid email.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void unreachableServerGivesTheErrorText() throws Exception {
        // Shutting the server down first makes the connection fail, and the form reports that with
        // its error text instead of the success text.
        server.shutdown();
        send("me@example.com", "Hi", "text");
        assertEquals("There was some error in sending message. Please try again after some time.", toastAfterSending());
    }

    @Test
    public void upClosesTheForm() {
        shadowOf(form).clickMenuItem(android.R.id.home);
        assertTrue(form.isFinishing());
    }
}
