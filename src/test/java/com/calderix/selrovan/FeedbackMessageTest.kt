/*
 * Starts a real HTTP feedback server in the test JVM and points the app at it through a system
 * property. It then opens the message form the way a user would, from the Settings list, and sends
 * through the form's menu action. A valid send is judged by the JSON line the server appends to a
 * temp file, the stored e-mail, the toast and the form closing. A refused send is judged by the
 * snackbar text and by the file never being created. stop() shuts the server and clears the
 * property, saved e-mail and fragment, so one test does not leak into the next.
 */
package com.calderix.selrovan

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.AppSettings
import app.feedback.ItemViewHolder
import app.feedback.MessageFragment
import com.calderix.selrovan.ui.settings.MessageActivity
import com.calderix.selrovan.ui.settings.SettingsFragment
import com.google.android.material.tabs.TabLayout
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.FeedbackServer
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Issue 9: the "Send a message" form posts to the feedback server, refuses bad input and closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackMessageTest {
    private lateinit var server: HttpServer
    private lateinit var inbox: File
    private lateinit var form: MessageActivity

    @Before
    fun start() {
        // The file is deleted at once, so exists() only turns true once the server writes, which
        // the refusal test depends on.
        inbox = Files.createTempFile("feedback", ".jsonl").toFile().also { it.delete() }
        // Port 0 lets the system choose a free port, read back below from the server address.
        server = FeedbackServer.start(0, inbox.toPath())
        System.setProperty("selrovan.feedbackUrl", "http://127.0.0.1:${server.address.port}${FeedbackServer.PATH}")
        if (MainActivity.appContext == null) MainActivity.appContext = RuntimeEnvironment.getApplication()
        // The saved e-mail starts empty, so the refusal test can show that a refused send stores
        // nothing.
        AppSettings.instance.apply { messageEmail = ""; saveSettings() }

        // From the app's start: Settings tab, then the "Send a message" row.
        SettingsFragment.instance = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.bottomNavigationView.selectedItemId = R.id.navigation_settings
        idle()
        val list = SettingsFragment.instance!!.recyclerView!!
        // The list must be laid out before the row's view holder exists to be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 3000)
        val row = SettingsFragment.instance!!.adapter!!.items.indexOfFirst { it.title == "Send a message" }
        (list.findViewHolderForAdapterPosition(row) as ItemViewHolder).cellLayout.performClick()
        // Robolectric records started activities without launching them, so the recorded intent is
        // used to build the form itself.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        form = Robolectric.buildActivity(MessageActivity::class.java, intent).setup().get()
        idle()
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("selrovan.feedbackUrl")
        AppSettings.instance.apply { messageEmail = ""; saveSettings() }
        SettingsFragment.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails if the form holds no MessageFragment or more than one.
     */
    private fun fragment() = form.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()

    private fun send(email: String, message: String) {
        form.findViewById<EditText>(R.id.entryEmail).setText(email)
        form.findViewById<EditText>(R.id.entryMessage).setText(message)
        // Sends through the form's send menu action, as a toolbar tap would.
        shadowOf(form).clickMenuItem(R.id.action_send_message)
        idle()
    }

    private fun snackbarText(): String =
        form.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()

    @Test
    fun validMessageReachesTheServerWithEmailTextAndSmiley() {
        val tabs = form.findViewById<TabLayout>(R.id.mood_nav_view)
        // Three mood tabs; choosing index 2 must appear as smiley 2 in the posted JSON.
        assertEquals(listOf("🙂", "😐", "🙁"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(2)!!.select()

        // Spaces around the address: the post carries it trimmed, while the stored value keeps the
        // spaces as typed.
        send(" reader@example.com ", "Thanks for the kana charts!\nMore please.")

        // The POST runs on its own thread; wait for the server to keep it, then for the reply's
        // completion on the main thread.
        val end = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        // Runs until the file has content and the progress bar is hidden, or 10 seconds pass;
        // idling each turn runs the main-thread callbacks the send thread posts.
        while ((!inbox.exists() || inbox.readText().isEmpty() || fragment().progressBar.visibility == View.VISIBLE) && System.nanoTime() < end) {
            Thread.sleep(20)
            idle()
        }
        val lines = inbox.readLines()
        // Exactly one line means exactly one request reached the server.
        assertEquals(1, lines.size)
        val json = JSONObject(lines[0])
        assertEquals("reader@example.com", json.getString("userMail"))
        assertEquals("Thanks for the kana charts!\nMore please.", json.getString("message"))
        assertEquals(2, json.getInt("smiley"))
        assertEquals(MainActivity.instance.versionName, json.getString("version"))

        assertEquals(" reader@example.com ", AppSettings.instance.preferences.getString("messageEmail", null))
        assertEquals(View.GONE, form.findViewById<ProgressBar>(R.id.progress_bar).visibility)
        assertEquals("Thank you, your message has been sent.", ShadowToast.getTextOfLatestToast())
        // The form finishes after a delay of at most one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(form.isFinishing)
    }

    @Test
    fun emptyMessageAndBadAddressAreRefusedAndTheCloseButtonReturns() {
        // A message of only spaces counts as empty.
        send("reader@example.com", "   ")
        assertEquals("Please enter your e-mail address and a message.", snackbarText())

        // An address with no dot after the @ is refused.
        send("reader@example", "Hello")
        assertEquals("Please enter a valid e-mail address.", snackbarText())

        // A pause and an idle give any stray send time to reach the server before the file is
        // checked.
        Thread.sleep(300)
        idle()
        assertFalse(inbox.exists())
        assertEquals("", AppSettings.instance.messageEmail)
        assertEquals(View.GONE, form.findViewById<ProgressBar>(R.id.progress_bar).visibility)

        assertFalse(form.isFinishing)
        val toolbar = form.findViewById<Toolbar>(R.id.toolbar)
        // The close (X) navigation button finishes the form, which uncovers Settings.
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription || it is android.widget.ImageButton }
            .performClick()
        assertTrue(form.isFinishing)
    }
}
