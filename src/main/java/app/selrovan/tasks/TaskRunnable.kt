/*
 * Runs one of several actions chosen by caseId, casting target and arg to the types that action
 * needs. Values 0 through 11 handle small jobs: delivering a typeface, finishing a scheduled job,
 * creating shared preferences, recording events, completing a provider, queue or task, running
 * work under thread settings, posting a delayed profile install, and dispatching a transport job
 * before releasing a latch. Every other caseId fills the shared repository's character list from
 * SQLite on first use, then wires up the characters fragment's grid, decorations, search view and
 * filter. The casts rely on the caller pairing caseId with matching types: a mismatch throws
 * ClassCastException, and a null arg unwrapped with !! throws NullPointerException.
 */
package app.selrovan.tasks

import android.app.job.JobParameters
import android.content.Context
import android.content.res.Configuration
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.perf.metrics.AppStartTrace
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.ui.characters.CharactersFragment

import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import app.base.AppSettings
import app.base.AppUtils
import app.base.CharacterCategory

import app.characters.CharactersAdapter
import app.characters.CharactersSpanLookup

import app.feedback.HeaderItemDecoration

import deferred.DeferredValue
import events.EventRecorder
import events.RecordPayload
import execution.CloseableGuard
import execution.ProfileInstallAction
import executors.TaskCompletionSource
import executors.ThreadConfig
import app.filter.CharacterFilterItem
import holders.TaskHolder
import perfcache.PerfPrefsHolder
import perfmetrics.ApplicationState
import perfmetrics.SessionDetails
import perfmetrics.SessionSource
import priority.JobPriority
import providers.ResultQueue
import providers.SingleProvider
import recycler.LineDivider
import recycler.ScrollListener
import reports.JobSchedulerHolder
import search.SearchQueryListener
import transport.JobRuntime
import transport.TransportJob

/**
 * Runnable that performs one of several actions, selected by [caseId], on [target] with [arg].
 */
class TaskRunnable(val target: Any?, val caseId: Int, val arg: Any?) : Runnable {
    override fun run() {
        // caseId is not checked, so any value outside 0..11, negatives included, takes the final
        // branch that builds the characters screen.
        when (caseId) {
            // Case 0 passes arg, which may be null, straight to onTypefaceLoaded.
            0 -> {
                (target as CallbackWithHandler).onTypefaceLoaded(arg as Typeface?)
            }
            // Case 1 reports the job as finished with wantsReschedule false, so the scheduler does
            // not retry these parameters.
            1 -> {
                (target as JobInfoSchedulerService).jobFinished(arg as JobParameters?, false)
            }
            // Case 2 sets the preferences only when none exist yet and a context is given: a null
            // context leaves them null, and a repeated call keeps the first instance.
            2 -> {
                val t = target as PerfPrefsHolder
                val c = arg as Context?
                if (t.preferences == null && c != null) {
                    t.preferences = c.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            // Case 3 builds session details from the source in arg and passes them with
            // FOREGROUND_BACKGROUND; a null arg throws before anything is sent.
            3 -> {
                val telemetrySender = target as AppStartTrace
                val sessionDetails = (arg as SessionSource?)!!.build() as SessionDetails?
                telemetrySender.m.c(sessionDetails, ApplicationState.FOREGROUND_BACKGROUND)
            }
            // Case 4 splits the payload pair into record's two arguments; a null payload throws
            // NullPointerException.
            4 -> {
                val eventRecorder = target as EventRecorder
                val recordPayload = arg as RecordPayload?
                eventRecorder.record(recordPayload!!.first, recordPayload.second)
            }
            // Case 5 fulfils the provider once: delegate must still hold the UNSET sentinel, and
            // any later call throws IllegalStateException.
            5 -> {
                val provider = target as SingleProvider<Any?>
                val value = arg as DeferredValue<Any?>?
                if (provider.delegate !== SingleProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Swap out the pending callback and store the value under the provider's lock
                val callback = synchronized(provider) {
                    val previous = provider.callback
                    provider.callback = null
                    provider.delegate = value
                    previous
                }
                // The callback runs after the lock is released; if none was pending, !! throws
                // even though the value is already stored.
                callback!!.onValue(value)
            }
            // Case 6 queues the unresolved DeferredValue in pending while values is null; once
            // values exists, the result is resolved with get() and its content is appended
            // instead.
            6 -> {
                val resultQueue = target as ResultQueue<Any?>
                val result = arg as DeferredValue<Any?>?
                synchronized(resultQueue) {
                    // Holding the queue's monitor makes the null check and the add one step.
                    if (resultQueue.values == null) {
                        resultQueue.pending.add(result)
                    } else {
                        // get() runs while the monitor is held, so a slow get delays other adders.
                        resultQueue.values!!.add(result!!.get())
                    }
                }
            }
            // Case 7 sets the priority of the current thread, and its StrictMode policy when one
            // is given, then runs arg on that same thread; nothing restores the settings
            // afterwards.
            7 -> {
                val config = target as ThreadConfig
                Process.setThreadPriority(config.priority)
                if (config.threadPolicy != null) {
                    StrictMode.setThreadPolicy(config.threadPolicy!!)
                }
                (arg as Runnable?)!!.run()
            }
            // Case 8 completes the holder's TaskCompletionSource from the Callable: a return value
            // becomes the result and any Exception becomes the failure, while an Error is not
            // caught.
            8 -> {
                val callable = target as Callable<*>
                val taskHolder = arg as TaskHolder?
                val taskCompletionSource = taskHolder!!.completion as TaskCompletionSource?
                try {
                    taskCompletionSource!!.set(callable.call())
                } catch (e: Exception) {
                    taskCompletionSource!!.setException(e)
                }
            }
            // Case 9 calls finish in finally, so the guard is finished even when the runnable
            // throws, and the exception still propagates afterwards.
            9 -> {
                val runnable = arg as Runnable?
                val closeableGuard = target as CloseableGuard
                try {
                    runnable!!.run()
                } finally {
                    closeableGuard.finish()
                }
            }
            // Case 10 posts a ProfileInstallAction built from the context in arg to the main
            // thread after a randomised delay.
            10 -> {
                var handler: Handler
                // Both branches post to the main looper. API 28 and later use Handler.createAsync.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // nextInt(max(1000, 1)) draws 0..999, so the delay falls between 5000 and 5999 ms;
                // a draw of 250 posts after 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1)) + 5000
                handler.postDelayed(ProfileInstallAction(arg as Context?, 1), delay.toLong())
            }
            // Case 11 dispatches the holder's transport context at HIGHEST priority, passing 1 as
            // the second argument. Only SQLException is caught, so any other exception from
            // withPriority or dispatch skips the countDown below.
            11 -> {
                val jobSchedulerHolder = target as JobSchedulerHolder
                try {
                    val transportJob: TransportJob = jobSchedulerHolder.transport.context.withPriority(JobPriority.HIGHEST)
                    JobRuntime.getInstance().dispatcher.dispatch(transportJob, 1)
                } catch (e: SQLException) {
                    // A database failure while sending is ignored; the latch is released anyway
                }

                (arg as CountDownLatch?)!!.countDown()
            }

            else -> {
                // The final branch reads arg as the parent ViewGroup; rootView2 must already be
                // set, or !! throws.
                val charactersFragment = target as CharactersFragment

                charactersFragment.setupTabs()
                val v: View = charactersFragment.rootView2!!
                // Loading runs only while the repository's list is empty, so later runs reuse it;
                // a database that yields no rows is queried again on each run.
                if (MainActivity.instance!!.repository().characters.size == 0) {
                    //Store all radicals in characters
                    val repository = MainActivity.instance!!.repository()
                    // The database is created and opened before readableDatabase is requested.
                    repository.createDatabase()
                    repository.openDatabase()
                    val db: SQLiteDatabase = repository.readableDatabase
                    // Rows are grouped by radical CODE, and the characters sharing a code are
                    // joined with ", " into one string, so two radicals with code 9 give one row
                    // (9, "X, Y"); the left-joined DRAWING_STUDY adds no selected columns.
                    val kanjiRadicalsQuery =
                        (" SELECT DISTINCT "
                                + " R.CODE, "
                                + " GROUP_CONCAT(R.CHARACTER, ', ') AS RADICAL "
                                + " FROM "
                                + " UNIHAN_RADICAL R "
                                + " LEFT JOIN DRAWING_STUDY DS ON (DS.STUDY_ID = R.CHARACTER) "
                                + " GROUP BY R.CODE ")
                    val cursor = db.rawQuery(kanjiRadicalsQuery, null)
                    // LinkedHashMap keeps the row order of the query, and GROUP BY yields at most
                    // one row per code, so no entry is overwritten.
                    val tempKanjiRadicals = LinkedHashMap<Int, String>()
                    while (cursor.moveToNext()) {
                        val radicalCode = cursor.getInt(0)
                        val characters = cursor.getString(1)
                        tempKanjiRadicals[radicalCode] = characters
                    }
                    cursor.close()
                    // The first handle is closed and the map is stored on the repository before a
                    // second handle is taken for the character query.
                    db.close()
                    repository.radicalCodes = tempKanjiRadicals
                    val db2: SQLiteDatabase = repository.readableDatabase
                    // Only non-kana rows (KANA = 0) whose character differs from each of the nine
                    // bound values are kept; the radical code comes through UNIHAN_CHARACTER to
                    // UNIHAN_RADICAL under the alias NB_STROKE_RADICAL, and the index reads below
                    // follow this SELECT order.
                    val kanjiSearchQuery =
                        (" SELECT DISTINCT "
                                + " C.CHARACTER, "
                                + " C.READING_ON, "
                                + " C.READING_KUN, "
                                + " C.READING_ON_ROMAJI, "
                                + " C.READING_KUN_ROMAJI, "
                                + " C.NB_STROKE, "
                                + " R.CODE AS NB_STROKE_RADICAL, "
                                + " C.DECOMPOSITION, "
                                + " C.RADICAL, "
                                + " C.GRADE, "
                                + " C.JLPT_KANJI, "
                                + " C.FREQUENCY "
                                + " FROM "
                                + " CHARACTERS C "
                                + " JOIN UNIHAN_CHARACTER U ON (U.CHARACTER = C.CHARACTER) "
                                + " JOIN UNIHAN_RADICAL R ON (R.CODE = U.CODE) "
                                + " WHERE C.KANA = 0 AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? AND C.CHARACTER != ? ")
                    // The nine strings bind in order to the nine ? placeholders; if the counts
                    // differ, rawQuery fails.
                    val cursor2 = db2.rawQuery(kanjiSearchQuery, arrayOf(
                        "⺊",
                        "龹",
                        "龶",
                        "⺀",
                        "\u6729",
                        "龺",
                        "あ",
                        "ね",
                        "\u57b1"
                    ))
                    // Each row becomes a CharacterItem appended to repository.characters, with the
                    // character doubling as its label.
                    while (cursor2.moveToNext()) {
                        val tempKanji = CharacterItem()
                        tempKanji.character = cursor2.getString(0)
                        tempKanji.label = cursor2.getString(0)
                        tempKanji.firstReading = cursor2.getString(1)
                        // When the trimmed on reading is empty, a fixed kana stands in.
                        // Otherwise hyphens are stripped from the reading.
                        if (tempKanji.firstReading.trim().length == 0) {
                            tempKanji.unicode = "ン"
                        } else {
                            tempKanji.unicode = tempKanji.firstReading.replace("-", "")
                        }
                        tempKanji.secondReading = cursor2.getString(2)
                        if (tempKanji.secondReading.trim().length == 0) {
                            tempKanji.readingKunPlain = "ん"
                        } else {
                            tempKanji.readingKunPlain = tempKanji.secondReading.replace("-", "")
                        }
                        tempKanji.onyomiRomaji = cursor2.getString(3)
                        tempKanji.kunyomiRomaji = cursor2.getString(4)
                        tempKanji.strokeCount = cursor2.getInt(5)
                        tempKanji.radicalCode = cursor2.getInt(6)
                        tempKanji.structure = cursor2.getString(7)
                        tempKanji.radical = cursor2.getString(8)
                        // Grade, JLPT level and frequency are read as strings and parsed; null or
                        // non-numeric text falls back to 10000, -1 and 10000, so a grade of "abc"
                        // becomes 10000.
                        tempKanji.grade = cursor2.getString(9)?.toIntOrNull() ?: 10000
                        tempKanji.jlptLevel = cursor2.getString(10)?.toIntOrNull() ?: -1
                        tempKanji.frequency = cursor2.getString(11)?.toIntOrNull() ?: 10000
                        tempKanji.viewType = R.layout.character_item
                        val radicalKey: Int = tempKanji.radicalCode
                        var radicals = ""
                        // Both branches give the grouped radical string for the item's code, or ""
                        // when the map has no such code; getOrDefault needs API 24 (N).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            radicals = tempKanjiRadicals.getOrDefault(radicalKey, "")
                        } else {
                            if (tempKanjiRadicals.containsKey(radicalKey)) {
                                // An entry whose value is null leaves radicals as "".
                                radicals = tempKanjiRadicals[radicalKey] ?: radicals
                            }
                        }
                        tempKanji.radicalCharacters = radicals
                        repository.characters.add(tempKanji)
                    }
                    cursor2.close()
                    db2.close()
                }
                // The adapter receives the repository's list object itself, not a copy.
                val items = MainActivity.instance!!.repository().characters
                charactersFragment.recyclerView = v.findViewById(R.id.recycler_view)
                charactersFragment.headerText = v.findViewById(R.id.empty_view)

                // The parent's context builds the adapter and supplies the screen size; a null
                // parent throws here.
                val parent: ViewGroup? = arg as ViewGroup?
                charactersFragment.adapter = CharactersAdapter(parent!!.context, items)
                if (charactersFragment
                        .recyclerView != null
                ) charactersFragment.recyclerView!!.adapter = charactersFragment.adapter
                if (charactersFragment.recyclerView != null) charactersFragment.recyclerView!!.setHasFixedSize(
                    true
                )
                // Initialize window dimensions
                if (AppUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait the dp width and height are used as given; otherwise they are
                    // swapped, so a landscape 800×400 dp configuration stores width 400 and height
                    // 800.
                    charactersFragment.contentWidth = parent.context.resources.configuration.screenWidthDp
                    charactersFragment.contentHeight = parent.context.resources.configuration.screenHeightDp
                } else {
                    charactersFragment.contentHeight = parent.context.resources.configuration.screenWidthDp
                    charactersFragment.contentWidth = parent.context.resources.configuration.screenHeightDp
                }
                // Grid layout manager
                val gridLayoutManager = (charactersFragment
                    .recyclerView?.layoutManager as GridLayoutManager)
                // The cast needs a GridLayoutManager already attached; the span count comes from
                // updateGridSpanCount, and per-item spans come from CharactersSpanLookup.
                gridLayoutManager.spanCount = charactersFragment.updateGridSpanCount()
                gridLayoutManager.spanSizeLookup = CharactersSpanLookup(charactersFragment)

                // Divider decorations
                val verticalDivider =
                    LineDivider(charactersFragment.recyclerView?.context, RecyclerView.VERTICAL).also {
                        // The vertical and horizontal dividers both draw with the separator
                        // colour.
                        it.drawable = ColorDrawable(AppUtils.getColor(R.color.separator))
                    }
                charactersFragment.recyclerView?.addItemDecoration(verticalDivider)

                val horizontalDivider =
                    LineDivider(charactersFragment.recyclerView?.context, RecyclerView.HORIZONTAL).also {
                        it.drawable = ColorDrawable(AppUtils.getColor(R.color.separator))
                    }
                charactersFragment.recyclerView?.addItemDecoration(horizontalDivider)

                //Header decoration
                val headerDecoration =
                    HeaderItemDecoration(charactersFragment.recyclerView!!, (charactersFragment.adapter)!!)
                // HeaderItemDecoration requires a non-null recyclerView and adapter, otherwise !!
                // throws.
                charactersFragment.recyclerView?.addItemDecoration(headerDecoration)

                charactersFragment.recyclerView?.addOnScrollListener(ScrollListener(1, charactersFragment))
                // Once the list is wired, the empty view and the progress bar are hidden and the
                // floating button is enabled.
                charactersFragment.headerText?.visibility = View.GONE
                val progressBar = charactersFragment.rootView2?.findViewById<ProgressBar>(R.id.progress_bar)
                progressBar?.visibility = View.GONE
                if (charactersFragment.floatingActionButton != null) {
                    charactersFragment.floatingActionButton!!.isEnabled = true
                }

                // Search view
                charactersFragment.searchView =
                    charactersFragment.rootView2!!.findViewById(R.id.searchview_characters)
                // The search view is expanded first, and then its focus is cleared so it does not
                // keep input focus.
                charactersFragment.searchView?.isIconified = false
                charactersFragment.updateSearchHint()
                charactersFragment.searchView?.clearFocus()
                // The saved search text is restored and submitted before the query listener below
                // is attached, so this submission does not reach SearchQueryListener.
                charactersFragment.searchView
                    ?.setQuery(AppSettings.instance.charactersSearch, true)

                charactersFragment.searchView
                    ?.setOnQueryTextListener(SearchQueryListener(27, charactersFragment))

                // Current filter
                if (AppSettings.instance.charactersFilterText.isNotEmpty()) {
                    // A saved filter is rebuilt only when its text is non-empty.
                    val currentFilter = CharacterFilterItem()
                    currentFilter.label = AppSettings.instance.charactersFilterText
                    val selectedCategory: Int =
                        AppSettings.instance.charactersFilter

                    // first throws NoSuchElementException if no CharacterCategory has the saved
                    // code.
                    currentFilter.category = CharacterCategory.values().first { it.code == selectedCategory }
                    charactersFragment.setFilter(currentFilter, false)
                }
                // applyFilter(true) runs whether or not a saved filter was restored.
                charactersFragment.applyFilter(true)
            }
        }
    }
}
