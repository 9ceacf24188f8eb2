/*
 * Selects one of several deferred UI and background jobs by an integer code and runs it against a
 * single untyped target object when the Runnable is executed. The code fixed at construction
 * decides which cast is applied to the target, so the creator must pair each code with an object
 * of the matching type or run() fails with a ClassCastException. The jobs include handing work to
 * an executor, tearing down a connection, loading emoji font metadata and notifying a callback,
 * dispatching lifecycle events, resizing a window, filling and showing filter lists, and
 * recreating an activity. Each branch reads and writes only its own target's state plus, for the
 * filter lists, caches held by the main activity's repository, which are filled on first use and
 * reused afterwards.
 */
package app.selrovan.tasks

import actions.DeferredAction
import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.view.View
import android.widget.HorizontalScrollView
import androidx.lifecycle.B_2
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.base.AppSettings
import app.base.AppUtils
import app.base.CharacterCategory
import app.base.CharacterHostActivity
import app.characters.FilterAdapter
import app.characters.FilterDialogFragment
import app.characters.WritingFragment
import com.calderix.selrovan.AppResourceIds
import com.calderix.selrovan.CharacterRepository
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.ui.characters.classes.DrawingView
import com.calderix.selrovan.ui.instructions.InstructionsFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.TypefaceCompatUtil
import emoji.MetadataLoadCallback
import emoji.MetadataReader
import execution.TaskExecutor
import app.filter.CharacterFilterItem
import androidx.core.provider.FontsContractCompat.FontInfo as FontFetchResult
import app.feedback.HeaderItemDecoration
import app.characters.FilterSpanSizeLookup
import metadata.EmojiTypefaceHolder
import network.ConnectionHandle
import recreation.RecreationCallbacks
import recreation.RecreationHelper
import androidx.core.os.TraceCompat
import typeface.TypefaceBuilder
import java.io.IOException
import java.nio.MappedByteBuffer

/**
 * Holds a job code and the object that job acts on, and dispatches on the code in run(). Codes 0
 * to 12 have their own branches, and every other value, including negatives, falls to the last
 * branch, which expects an InstructionsFragment.
 */
class DeferredRunnable(val _kind: Int, val _target: Any?) : Runnable {
    override fun run() {
        when (_kind) {
            0 -> {
                // Wraps the host in a HostTask with code 3 and hands it to the host's executor, so
                // that work runs wherever that executor runs it rather than on the current thread.
                val _target = _target as WorkHost
                (_target.executor as TaskExecutor).execute(HostTask(3, _target))
            }

            1 -> {
                val _target = _target as ConnectionHandle
                // Disconnects first and then closes the input stream and, if present, the error
                // stream. IOException and IllegalStateException thrown while closing are caught
                // and ignored, so this branch does not throw for those two cases.
                _target.connection.disconnect()

                try {
                    _target.connection.inputStream.close()
                    if (_target.connection.errorStream != null) {
                        _target.connection.errorStream.close()
                    }
                } catch (e: IOException) {
                } catch (e: IllegalStateException) {
                }
            }

            2 -> {
                // Asks the activity to rebuild its options menu; the menu is recreated on the next
                // preparation pass rather than inside this call.
                val _target = _target as AppCompatActivity
                _target.invalidateOptionsMenu()
            }

            3 -> {
                val _target = _target as androidx.activity.h_2
                // Passes the target to a static method of its own class rather than calling an
                // instance method.
                androidx.activity.h_2.a(_target)
            }

            4 -> {
                val _target = _target as androidx.activity.m_2
                _target.b()
            }

            5 -> {
                // Fetches an emoji font, builds a typeface and metadata from it, and reports
                // success or failure to the callback held in field h, with reads of h guarded by
                // the lock object d.
                val target = _target as androidx.emoji2.text.o_2
                synchronized(target.d) {
                    // When no callback is registered, the branch returns at once, with no font
                    // fetch and no call to b().
                    if (target.h == null) {
                        return
                    }
                }
                try {
                    val fetchFonts: FontFetchResult = target.d()
                    val resultCode = fetchFonts.resultCode
                    if (resultCode == 2) {
                        synchronized(target.d) {
                        }
                    }
                    // Only result code 0 is accepted. Any other code, including 2, throws, and the
                    // catch below turns that into onFailed followed by b().
                    if (resultCode != 0) {
                        throw java.lang.RuntimeException(
                            "fetchFonts result is not OK. ($resultCode)"
                        )
                    }
                    var emojiTypefaceHolder: EmojiTypefaceHolder? = null

                    // Each TraceCompat.beginSection is paired with an end in a finally, so the sections
                    // stay balanced when creation throws.
                    try {
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        // Creates the typeface from the single fetched font with style flag 0,
                        // then memory-maps the same font file through its URI so the metadata can
                        // be read from the mapped bytes.
                        val typeface: Typeface? = TypefaceBuilder.impl.create(
                            target.a,
                            arrayOf<FontFetchResult>(fetchFonts),
                            0
                        )
                        val byteBuffer: MappedByteBuffer? =
                            TypefaceCompatUtil.mmap(
                                target.a,
                                null,
                                fetchFonts.uri
                            ) as? MappedByteBuffer
                        // Both the typeface and the mapped buffer must be non-null. If either is
                        // missing, the RuntimeException is caught below and reported through
                        // onFailed.
                        if (byteBuffer != null && typeface != null) {
                            try {
                                TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                                emojiTypefaceHolder = EmojiTypefaceHolder(
                                    typeface,
                                    MetadataReader.read(
                                        byteBuffer
                                    )
                                )
                            } finally {
                                TraceCompat.endSection()
                            }
                        } else {
                            throw java.lang.RuntimeException("Unable to open file.")
                        }
                    } finally {
                        TraceCompat.endSection()
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // since the first check. If it is null by now, the loaded holder is dropped
                    // without notifying anyone.
                    synchronized(target.d) {
                        val metadataLoadCallback: MetadataLoadCallback? =
                            target.h
                        if (metadataLoadCallback != null) {
                            metadataLoadCallback.onLoaded(
                                emojiTypefaceHolder!!
                            )
                        }
                    }
                    // b() runs after both success and failure, so whatever it does happens once
                    // per fetch attempt that got past the early return.
                    target.b()
                } catch (th: Throwable) {
                    // Catches Throwable, so errors from the fetch, typeface creation, metadata
                    // parsing or onLoaded itself all end in onFailed.
                    synchronized(target.d) {
                        val callback: MetadataLoadCallback? = target.h
                        if (callback != null) {
                            callback.onFailed(th)
                        }
                    }
                    target.b()
                }
            }

            6 -> {
                // Dispatches pause and then stop to the registry in field q, based on counters m
                // and l and the flag n, and sets o after a stop.
                val target = _target as B_2
                val resumedCount = target.m
                val registry = target.q
                // ON_PAUSE is sent and n set only when m is 0. The stop check below needs n, so
                // ON_STOP is never sent before a pause has been recorded.
                if (resumedCount == 0) {
                    target.n = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // With l at 0 and n set, ON_STOP follows. When m and l are both 0, one run sends
                // ON_PAUSE and then ON_STOP.
                if (target.l == 0 && target.n) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    target.o = true
                }
            }

            7 -> {
                val _target = _target as CharacterHostActivity
                // Resizing happens only on large screens and never while the hosted fragment is a
                // WritingFragment.
                if (AppUtils.isLargeScreen()) {
                    if (_target.fragment !is WritingFragment) {
                        val params =
                            _target.window.attributes
                        val screenSize =
                            AppUtils.getScreenSize()
                        if (AppUtils.getOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                            // In portrait, both sides shrink by a factor of 1.2. For example, a
                            // 1200×1920 screen gives a 1000×1600 window.
                            params.height =
                                (screenSize.height / 1.2).toInt()
                            params.width =
                                (screenSize.width / 1.2).toInt()
                        } else {
                            // In landscape, only the width changes, to half the screen. A
                            // 1920-pixel width gives 960, and the height keeps its current value.
                            params.width = screenSize.width / 2
                        }
                        // The attributes must be assigned back to the window for the new size to
                        // take effect.
                        _target.window.attributes = params
                    }
                }
            }

            8 -> {
                val _target = _target as HorizontalScrollView
                // Takes the last child and scrolls right by its right edge plus the padding plus
                // its width. For example, right 800, padding 16 and width 100 scroll by 916
                // pixels, which carries the view to its end.
                val lastChild = _target.getChildAt(
                    _target.childCount - 1
                )
                _target.smoothScrollBy(
                    lastChild.right + _target.paddingRight + lastChild.width,
                    0
                )
            }

            9 -> {
                // Rebuilds the filter grid for the selected tab, filling the shared repository
                // list for that tab on first use and attaching a new FilterAdapter over it.
                val _target = _target as FilterDialogFragment
                val layoutManager: GridLayoutManager =
                    _target.recyclerView.layoutManager as GridLayoutManager
                // Resets to 5 columns and the default span lookup on every run, so settings left
                // by an earlier tab do not carry over. Tabs 3 and 4 then lower the count to 3.
                layoutManager.spanCount = 5
                layoutManager.spanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
                val headers: HeaderItemDecoration? =
                    _target.headers
                // Removes the previous header decoration so that repeated runs do not stack
                // several decorations on the list.
                if (headers != null) {
                    _target.recyclerView.removeItemDecoration(headers)
                }
                // Tab 0 is radicals, 1 stroke counts, 2 letters, 3 grade labels and 4 JLPT levels.
                // Any other position leaves the adapter unchanged but still hides the progress
                // bar.
                val charactersFilter = _target.navigationView.selectedTabPosition
                if (charactersFilter == 0) {
                    if (MainActivity.instance!!
                                .getRepository().radicals.size == 0
                    ) {
                        run {
                            val repository: CharacterRepository =
                                MainActivity.instance!!.getRepository()
                            val radicals = repository.radicals
                            // The radicals list is filled only while empty. Later runs reuse the
                            // cached rows without querying again.
                            if (radicals.size == 0) {
                                val db = repository.readableDatabase
                                var prev = "0"
                                // Rows come back ordered by stroke count, which lets a header be
                                // inserted each time the count changes. The CODE column is
                                // selected but not read below.
                                val cursorRadicals = db.rawQuery(
                                    " SELECT DISTINCT " +
                                            " R.CHARACTER, " +
                                            " R.CODE, " +
                                            " R.STROKE " +
                                            " FROM " +
                                            " UNIHAN_RADICAL R " +
                                            " ORDER BY R.STROKE ",
                                    null
                                )
                                while (cursorRadicals.moveToNext()) {
                                    val filterItem = CharacterFilterItem()
                                    filterItem.label = cursorRadicals.getString(0)
                                    filterItem.category = CharacterCategory.Radical
                                    // The key is column 2, the stroke count, and the label is
                                    // column 0, the character.
                                    filterItem.key = cursorRadicals.getString(2)
                                    // A header row starts each new stroke count
                                    if (prev != filterItem.key) {
                                        val headerItem = CharacterFilterItem()
                                        headerItem.isHeader = (true)
                                        // The header text is the stroke key followed by a fixed
                                        // suffix. Keys 1, 1, 2 give header 1, item, item, header
                                        // 2, item. Because prev starts as "0", the first row
                                        // always gets a header unless its key is "0".
                                        headerItem.headerText = (filterItem.key + " 画")
                                        radicals.add(headerItem)
                                    }
                                    radicals.add(filterItem)
                                    prev = filterItem.key
                                }
                                cursorRadicals.close()
                                db.close()
                            }
                        }
                    }
                    // Only the radicals tab installs the header-aware span lookup and the header
                    // decoration, because only its list contains header rows.
                    layoutManager.spanSizeLookup = FilterSpanSizeLookup(_target)
                    _target.adapterList =
                        FilterAdapter(
                            _target,
                            _target.requireView(),
                            MainActivity.instance!!
                                .getRepository().radicals
                        )
                    _target.recyclerView.adapter = _target.adapterList
                    val headerDecoration = HeaderItemDecoration(
                        _target.recyclerView,
                        _target.adapterList!!
                    )
                    _target.headers = headerDecoration
                    _target.recyclerView.addItemDecoration(headerDecoration)
                } else if (charactersFilter == 1) {
                    if (MainActivity.instance!!.getRepository().strokes.size == 0) {
                        // Adds labels 1 through 33, which is 33 items, since until excludes 34.
                        for (strokeCount in 1 until 34) {
                            val filterItem = CharacterFilterItem()
                            filterItem.label = strokeCount.toString()
                            filterItem.category = CharacterCategory.Stroke
                            MainActivity.instance!!.getRepository().strokes.add(filterItem)
                        }
                    }
                    _target.recyclerView.adapter = FilterAdapter(
                        _target,
                        _target.requireView(),
                        MainActivity.instance!!.getRepository().strokes
                    )
                } else if (charactersFilter == 2) {
                    if (MainActivity.instance!!.getRepository().letters.size == 0) {
                        for (letter in 'A'..'Z') {
                            // Skips four letters, so the list holds 22 of the 26 letters from A to
                            // Z.
                            if (letter != 'L' && letter != 'Q' && letter != 'V' && letter != 'X') {
                                val filterItem = CharacterFilterItem()
                                filterItem.label = letter.toString()
                                filterItem.category = CharacterCategory.Letter
                                MainActivity.instance!!.getRepository().letters.add(filterItem)
                            }
                        }
                    }
                    _target.recyclerView.adapter = FilterAdapter(
                        _target,
                        _target.requireView(),
                        MainActivity.instance!!.getRepository().letters
                    )
                } else if (charactersFilter == 3) {
                    (_target.recyclerView.layoutManager as GridLayoutManager).spanCount = 3
                    if (MainActivity.instance!!.getRepository().joyoGrades.size == 0) {
                        // Adds seven grade labels for grades 1 to 7, then two more items, for 9
                        // items in all.
                        for (grade in 1 until 8) {
                            val filterItem = CharacterFilterItem()
                            filterItem.label = "級" + grade
                            filterItem.category = CharacterCategory.Joyo
                            MainActivity.instance!!.getRepository().joyoGrades.add(filterItem)
                        }
                        val nameItem = CharacterFilterItem()
                        nameItem.label = "人名用漢字"
                        nameItem.category = CharacterCategory.Joyo
                        MainActivity.instance!!.getRepository().joyoGrades.add(nameItem)
                        val otherItem = CharacterFilterItem()
                        otherItem.label = _target.getString(AppResourceIds.string.filterOther)
                        otherItem.category = CharacterCategory.Joyo
                        MainActivity.instance!!.getRepository().joyoGrades.add(otherItem)
                    }
                    _target.recyclerView.adapter = FilterAdapter(
                        _target,
                        _target.requireView(),
                        MainActivity.instance!!.getRepository().joyoGrades
                    )
                } else if (charactersFilter == 4) {
                    (_target.recyclerView.layoutManager as GridLayoutManager).spanCount = 3
                    if (MainActivity.instance!!.getRepository().jlptLevels.size == 0) {
                        // Levels are added from N5 down to N1, followed by one "other" item, for 6
                        // items in all.
                        for (level in 5 downTo 1) {
                            val filterItem = CharacterFilterItem()
                            filterItem.label = "JLPT N" + level
                            filterItem.category = CharacterCategory.JLPT
                            MainActivity.instance!!.getRepository().jlptLevels.add(filterItem)
                        }
                        val otherItem = CharacterFilterItem()
                        otherItem.label = _target.getString(AppResourceIds.string.filterOther)
                        otherItem.category = CharacterCategory.JLPT
                        MainActivity.instance!!.getRepository().jlptLevels.add(otherItem)
                    }
                    _target.recyclerView.adapter = FilterAdapter(
                        _target,
                        _target.requireView(),
                        MainActivity.instance!!.getRepository().jlptLevels
                    )
                }
                // Runs after every tab branch, including an unmatched position, so the progress
                // bar is hidden in every case.
                _target.progressBar.visibility = View.GONE
            }

            10 -> {
                val _target = _target as WritingFragment
                try {
                    // Any exception thrown while laying out the drawing view is caught and
                    // ignored.
                    _target.layoutDrawingView(_target.character)
                } catch (e: Exception) {
                }
            }

            11 -> {
                // Recreates the activity unless it is already finishing. On older API levels it
                // first tries a reflective path and falls back to a plain recreate().
                val _target = _target as Activity
                if (!_target.isFinishing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        _target.recreate()
                    } else {
                        // API 26 and 27 need the reflective relaunch method. Other levels below P
                        // can use the callback path with an ordinary recreate(), as long as one of
                        // the two performStop handles exists.
                        val needsActivityHookForRecreation: Boolean =
                            Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
                        val requestRelaunchMethod = RecreationHelper.requestRelaunchMethod
                        if ((!needsActivityHookForRecreation || requestRelaunchMethod != null) &&
                            (RecreationHelper.performStopTwoParams != null || RecreationHelper.performStopThreeParams != null)
                        ) {
                            try {
                                // Reads the activity token and then the main thread object through
                                // reflective fields. If either is null, control falls through to
                                // the plain recreate() below.
                                val token: Any? = RecreationHelper.tokenField[_target]
                                val activityThread: Any? =
                                    if (token != null) RecreationHelper.mainThreadField[_target] else null
                                if (token != null && activityThread != null) {
                                    val application: Application = _target.application
                                    val lifecycleCallbacks: RecreationCallbacks =
                                        RecreationCallbacks(_target)
                                    // The callbacks are registered before recreation starts so
                                    // that they can observe the activity being torn down.
                                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                                    val mainThreadHandler = RecreationHelper.mainHandler
                                    try {
                                        // Posts a DeferredAction with code 5 and the token to the
                                        // main thread handler, so it runs after the current
                                        // message and not inline.
                                        mainThreadHandler.post(
                                            DeferredAction(
                                                lifecycleCallbacks,
                                                5,
                                                token
                                            )
                                        )
                                        // On API 26 and 27 the activity is relaunched reflectively
                                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                                            requestRelaunchMethod!!.invoke(
                                                activityThread, token, null, null, 0, false,
                                                null, null, false, false
                                            )
                                        } else {
                                            _target.recreate()
                                        }
                                    } finally {
                                        // This post sits in finally, so the DeferredAction with
                                        // code 6 for the application and callbacks is queued even
                                        // when the relaunch or recreate throws.
                                        mainThreadHandler.post(
                                            DeferredAction(
                                                application,
                                                6,
                                                lifecycleCallbacks
                                            )
                                        )
                                    }
                                    // Returning here prevents the fallback recreate() below from
                                    // running a second time after a successful reflective path.
                                    return
                                }
                            } catch (e: Throwable) {
                            }
                        }
                        // Reached when a required reflective handle is missing, when token or
                        // thread is null, or after any Throwable on the reflective path.
                        _target.recreate()
                    }
                }
            }

            12 -> {
                val _target = _target as DrawingView
                // Calls resetState with the flags true and false.
                _target.resetState(true, false)
            }

            else -> {
                val _target = _target as InstructionsFragment
                // setupTabs() must run before the selected position is read, because the position
                // comes from the tab layout that the following lines dereference with !!.
                _target.setupTabs()
                val selectedPosition = _target.tabLayout!!.selectedTabPosition
                _target.showInstructions(
                    _target.rootView3!!,
                    selectedPosition
                )
            }
        }
    }
}
