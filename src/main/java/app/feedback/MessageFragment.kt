/*
 * Shows a feedback form with an email field, a message field, a row of mood tabs and a send action
 * in the toolbar menu. onCreateView inflates the layout, makes its toolbar the host activity's
 * action bar, prefills the saved email and turns on the options menu, which onCreateOptionsMenu
 * then fills. onOptionsItemSelected checks both fields and saves the email to AppSettings. It then
 * builds a POST connection instrumented by Firebase Performance and passes a FeedbackSender made
 * from the email, message, this fragment and that connection to h on an o_2 built from the
 * application context. currentView is set in onCreateView, which must run before the send action
 * reads it.
 */
package app.feedback

import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.base.AppSettings
import app.base.AppUtils
import app.base.CharacterHostActivity
import app.base.TitledBaseFragment
import app.menu.MenuHelper
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import java.net.HttpURLConnection
import java.net.URL
import q0.o_2

class MessageFragment : TitledBaseFragment() {
    /**
     * These lateinit fields are assigned only in onCreateView, and reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: CharacterHostActivity
    lateinit var toolbar: Toolbar
    lateinit var tabLayout: TabLayout
    lateinit var progressBar: ProgressBar
    lateinit var currentView: View

    /**
     * Returns true for every item, including ones other than the send action, so each selection is
     * reported as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId


        if (id == R.id.action_send_message) {
            val entryEmail = currentView.findViewById<EditText>(R.id.entryEmail)
            val entryMessage = currentView.findViewById<EditText>(R.id.entryMessage)

            val email = entryEmail.text.toString()
            val message = entryMessage.text.toString()

            // Both fields must be non-empty once trimmed before the address format is looked at; if
            // either fails, the empty-message snackbar is shown instead.
            if (email.trim().length > 0 && message.trim().length > 0
            ) {
                val trimmedEmail = email.trim()
                if (!TextUtils.isEmpty(trimmedEmail) && Patterns.EMAIL_ADDRESS.matcher(
                        trimmedEmail
                    ).matches()
                ) {
                    val settings = AppSettings.instance
                    // The stored address is what onCreateView puts back into the email field the
                    // next time the form opens.
                    settings.messageEmail = email
                    settings.saveSettings()

                    // The system property selrovan.feedbackUrl, when set, points the form at another endpoint.
                    val url = URL(System.getProperty("selrovan.feedbackUrl", "https://www.sample-vendor.example/wcf/sample/sendmessage"))
                    // openConnection does not connect, so nothing is sent here, and the connection
                    // is passed on unopened; the cast assumes the URL uses http or https.
                    val httpClient = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                    httpClient.requestMethod = "POST"
                    httpClient.setRequestProperty("Content-Type", "text/plain")
                    httpClient.setRequestProperty("Accept", "application/json")
                    // doOutput must be true before a request body can be written to the
                    // connection.
                    httpClient.doOutput = true
                    // MainActivity.instance is forced non-null, so sending throws
                    // NullPointerException if no MainActivity instance is set.
                    o_2(MainActivity.instance!!.applicationContext)
                        .h(FeedbackSender(email, message, this, httpClient))
                } else {
                    AppUtils.showSnackbar(
                        currentView,
                        MainActivity.instance!!.getString(R.string.sendMessageEmailNotValid)
                    )
                }
            } else AppUtils.showSnackbar(
                currentView,
                MainActivity.instance!!.getString(R.string.sendMessageEmpty)
            )
        }

        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any items already in the menu, so only the entries from
        // message_menu remain.
        menu.clear()
        inflater.inflate(R.menu.message_menu, menu)
        MenuHelper.showMenuIcons(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_message, container, false)
        currentView = rootView

        hostActivity = requireActivity() as CharacterHostActivity
        hostActivity.setSupportActionBar(rootView.findViewById<Toolbar>(R.id.toolbar))
        toolbar = rootView.findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = requireContext().resources.getString(R.string.settingsSendMessage)
        val actionBar = hostActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The activity title is set to the same string as the toolbar title.
        hostActivity.title = toolbar.title
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            // Closing the form returns to the settings screen below it.
            hostActivity.finish()
        }

        progressBar = currentView.findViewById<View>(R.id.progress_bar) as ProgressBar

        val entryEmail = currentView.findViewById<EditText>(R.id.entryEmail)
        val settings = AppSettings.instance
        entryEmail.setText(settings.messageEmail, TextView.BufferType.EDITABLE)
        // A blank saved address puts focus on the email field, and any other address puts it on
        // the message field; for example "   " trims to empty and focuses the email field.
        if (settings.messageEmail.trim().length == 0) {
            entryEmail.requestFocus()
        } else {
            val entryMessage = currentView.findViewById<TextView>(R.id.entryMessage)
            entryMessage.requestFocus()
        }

        tabLayout = currentView.findViewById<View>(R.id.mood_nav_view) as TabLayout

        // One tab per mood
        var tab = tabLayout.newTab()
        tabLayout.addTab(tab)
        tab.text = "🙂"

        tab = tabLayout.newTab()
        tabLayout.addTab(tab)
        tab.text = "😐"

        tab = tabLayout.newTab()
        tabLayout.addTab(tab)
        tab.text = "🙁"

        // Without this call the framework would not call onCreateOptionsMenu, and the send action
        // would never appear.
        setHasOptionsMenu(true)

        return rootView
    }
}
