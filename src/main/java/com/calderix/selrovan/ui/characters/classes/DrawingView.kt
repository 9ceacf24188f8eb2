/*
 * A drawing surface where the user traces a character stroke by stroke over a rounded card with
 * dashed guides. Touch events build strokePath and touchPoints in screen pixels. On lift,
 * evaluateStroke maps the points into character units and asks StrokeMatcher.pickVariant whether
 * they match the next median. A match records the stroke, resets the progress bar and starts the
 * snap and color animations. A miss raises hintStep, fills the progress bar, and from the fourth
 * miss on counts an error and flashes errorColor. onDraw rebuilds scale, centerX, centerY and the
 * shared transform from the current width on every frame, so evaluateStroke relies on values left
 * by the last draw.
 */
package com.calderix.selrovan.ui.characters.classes

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ProgressBar
import app.animation.ColorEndListener
import app.base.AppUtils
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.graphics.PathParser
import app.interpolator.ShakeInterpolator
import androidx.core.math.MathUtils as ClampUtils
import app.strokes.DrawingAnimationListener
import app.strokes.ErrorFlashListener
import app.strokes.PathAnimatorListener
import app.strokes.Stroke
import app.strokes.StrokeAnimationListener
import app.strokes.StrokeData
import app.strokes.StrokeMatcher
import com.calderix.selrovan.MainActivity
import com.calderix.selrovan.R
import com.calderix.selrovan.classes.CustomPoint

/**
 * The two-argument constructor is the one layout inflation calls. The init block runs initPaints,
 * so every lateinit paint is set before the first draw.
 */
class DrawingView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    // Character data
    @JvmField var character: StrokeData? = null
    /**
     * Read only by resetState: unless createHint is passed, colors and counters are restored only
     * when this is false and the word has at most one character.
     */
    @JvmField var multipleItems = false
    /**
     * When true, onDraw draws every median, greys out the strokes not yet reached, and numbers the
     * current and all later strokes. Finishing the last stroke hands its value to showHelp and
     * clears it; resetState sets it back when errors is above zero.
     */
    var showWriting = true // Show gray full character
    /**
     * When true, onDraw draws every median in activeColor but numbers only the current stroke.
     */
    var showHelp = false

    /**
     * Raised once for each miss from the fourth on. animateResultColor picks successColor only
     * while this is zero, and resetState zeroes it only in its reset branch.
     */
    var errors = 0
    /**
     * Switches the coordinate model. When false, touch y is flipped (height minus y) and the
     * transforms use a negative y scale. When true, y stays downward. It also raises the point
     * spacing threshold from 2 to 90 units and turns on the hiragana check passed to pickVariant.
     */
    @JvmField var kana = false
    /**
     * The live finger trace in screen pixels, drawn last in onDraw with strokePaint. It is reset
     * after every lift or cancel.
     */
    var strokePath: Path? = null
    /**
     * The paints are created in initPaints, which runs from the init block. The field initializers
     * above run before that, so fillPaint can read activeColor.
     */
    lateinit var strokePaint: Paint
    lateinit var fillPaint: Paint
    lateinit var cardPaint: Paint
    lateinit var guidePaint: Paint
    lateinit var labelPaint: Paint
    lateinit var labelAccentPaint: Paint
    /**
     * Initial colors are read from resources. onDraw and the animation listeners receive this
     * view, and these fields are reassigned as strokes succeed or fail.
     */
    var strokeColor = AppUtils.getColor(R.color.lightText)
    var activeColor = AppUtils.getColor(R.color.accent_200)
    var inactiveColor = AppUtils.getColor(R.color.grayText)
    /**
     * Used to draw the current stroke over the others when showCurrent is true. It switches to
     * defaultText on help or error.
     */
    var currentColor = AppUtils.getColor(R.color.defaultText)
    var successColor = AppUtils.getColor(R.color.green)
    var errorColor = AppUtils.getColor(R.color.redText)
    /**
     * The fill color for finishedPaths. It fades from lightText to accent after each accepted
     * stroke on API 24 and above.
     */
    var completedColor = AppUtils.getColor(R.color.defaultText)

    // Stroke width
    val strokeWidth = 30f

    // Completed strokes
    val completedStrokes = ArrayList<Path>()

    // User drawn strokes
    val userStrokes = ArrayList<Path>()

    // Scale and translate matrix
    val transform = Matrix()
    /**
     * Set in onDraw to width / 1024, so a 512 px wide view gives 0.5. evaluateStroke divides touch
     * coordinates by it to reach character units.
     */
    var scale = 0f

    // Canvas dimensions
    private var width = 0
    /**
     * Filled by onSizeChanged. onDraw and evaluateStroke use these fields, not the View getters.
     */
    private var height = 0
    /**
     * The view center, used as the pivot of postScale when scale is at least 1. Like scale, it is
     * refreshed on every draw.
     */
    var centerX = 0f
    var centerY = 0f

    // Touch points
    val touchPoints = ArrayList<PointF>()

    // Failed attempts on the current stroke
    var hintStep = 0
    /**
     * Set on the fourth and each later miss, and cleared when a stroke is accepted. While it is
     * set, onDraw walks every median even if showWriting and showHelp are both off.
     */
    var errorFlash = false
    /**
     * A vertical shift in character units. It is subtracted when touch points are converted and
     * added as a translation in both transforms, so the two stay aligned.
     */
    @JvmField var yOffset = 124f

    // Stroke number positions
    @JvmField val labelPositions = ArrayList<PointF>()
    /**
     * Paths already transformed to screen space for accepted strokes. StrokeAnimationListener and
     * PathAnimatorListener receive them, and onDraw draws all of them in completedColor after the
     * character.
     */
    val finishedPaths = ArrayList<Path>()
    /**
     * The length in milliseconds of the snap animation and of the completedColor fade.
     */
    val animationDuration: Long = 300

    // Word data
    @JvmField var word: String = ""

    // True if currently shown stroke should be visible
    var showCurrent = true
    /**
     * The optional bar that shows failed attempts. It animates to hintStep times 10 (capped at 40)
     * on a miss and back to 0 on a match.
     */
    private var progressBar: ProgressBar? = null
    var progressBarErrors: ProgressBar?
        get() = progressBar
        set(progressBar) {
            this.progressBar = progressBar
        }

    /**
     * Invoked at the start of resetState when finished is true. Its result is ignored.
     */
    var completed: () -> Any? = {}
    /**
     * Invoked by animateResultColor only for kana, when the word is longer than one character and
     * its second character equals the current symbol.
     */
    var completedKana: () -> Unit = {}

    init {
        initPaints()
    }

    /**
     * Tests one stroke against the next expected median, whose index is userStrokes.size. With
     * forced false, the touch points are converted and filtered, and pickVariant returns the
     * result: null or below 1 is a miss, 1 is a match, and 2 is a match that also completes the
     * following stroke. With forced true, the median's own points are used, the result is fixed at
     * 1, and x and y become the start offset of the snap animation.
     */
    fun evaluateStroke(x: Float, y: Float, forced: Boolean) {
        // Nothing is evaluated once every median has a completed stroke, so later touches do
        // nothing and nothing is redrawn.
        if (completedStrokes.size >= character!!.medians.size)
            return

        val points = ArrayList<PointF>()
        // strokes is the same list as userStrokes, so adding to it later moves the index used for
        // the next call.
        val strokes = userStrokes

        if (!forced) {
            var lastPoint = PointF()

            // Each touch point is mapped to character units. For non-kana with height 1024, scale
            // 1 and yOffset 124, a touch at (300, 200) becomes (300, 824 - 124) = (300, 700).
            for (pointF in touchPoints) {
                val p = if (!kana) {
                    PointF(
                        pointF.x / scale - 0.0f,
                        (height - pointF.y) / scale - yOffset
                    )
                } else {
                    PointF(pointF.x / scale - 0.0f, pointF.y / scale - yOffset)
                }

                // A point is kept only when it lies more than the threshold from the last kept
                // point. lastPoint starts at (0, 0), so a first point within the threshold of the
                // origin is dropped. Kana uses 90 units, which thins the trace far more than the 2
                // used otherwise.
                val threshold = if (!kana) 2 else 90
                val dist = StrokeMatcher.distance(p, lastPoint)
                if (dist > threshold) {
                    points.add(p)
                    lastPoint = p
                }
            }
        } else {
            // A forced check copies the expected median's own points, so the stroke is built from
            // the reference data itself.
            points.addAll(character!!.medians[strokes.size].points)
        }

        val stroke = Stroke(strokes.size, strokePath?.toString() ?: "", points)
        // pickVariant may return null, which the check below treats as 0, a miss. The value 2 is
        // used only to trigger the recursive forced call at the end of the success branch.
        val res: Int? = if (!forced) {
            var hiragana = false
            // The two tables are filled on every kana evaluation; only the symbol check at the end
            // of this block feeds the call below.
            if (kana) {
                // Conversion tables; only the hiragana check below is used
                val properties = HashMap<String, Boolean>()
                var toRoma: HashMap<String, String> = HashMap()
                var toKana: HashMap<String, String> = HashMap()
                properties["useObsoleteKana"] = true
                properties["IMEMode"] = false
                toRoma["a"] = "あ"
                toRoma["i"] = "い"
                toRoma["u"] = "う"
                toRoma["e"] = "え"
                toRoma["o"] = "お"
                toRoma["yi"] = "い"
                toRoma["wu"] = "う"
                toRoma["whu"] = "う"
                toRoma["xa"] = "ぁ"
                toRoma["xi"] = "ぃ"
                toRoma["xu"] = "ぅ"
                toRoma["xe"] = "ぇ"
                toRoma["xo"] = "ぉ"
                toRoma["xyi"] = "ぃ"
                toRoma["xye"] = "ぇ"
                toRoma["ye"] = "いぇ"
                toRoma["wha"] = "うぁ"
                toRoma["whi"] = "うぃ"
                toRoma["whe"] = "うぇ"
                toRoma["who"] = "うぉ"
                toRoma["wi"] = "うぃ"
                toRoma["we"] = "うぇ"
                toRoma["va"] = "ゔぁ"
                toRoma["vi"] = "ゔぃ"
                toRoma["vu"] = "ゔ"
                toRoma["ve"] = "ゔぇ"
                toRoma["vo"] = "ゔぉ"
                toRoma["vya"] = "ゔゃ"
                toRoma["vyi"] = "ゔぃ"
                toRoma["vyu"] = "ゔゅ"
                toRoma["vye"] = "ゔぇ"
                toRoma["vyo"] = "ゔょ"
                toRoma["ka"] = "か"
                toRoma["ki"] = "き"
                toRoma["ku"] = "く"
                toRoma["ke"] = "け"
                toRoma["ko"] = "こ"
                toRoma["lka"] = "ヵ"
                toRoma["lke"] = "ヶ"
                toRoma["xka"] = "ヵ"
                toRoma["xke"] = "ヶ"
                toRoma["kya"] = "きゃ"
                toRoma["kyi"] = "きぃ"
                toRoma["kyu"] = "きゅ"
                toRoma["kye"] = "きぇ"
                toRoma["kyo"] = "きょ"
                toRoma["qya"] = "くゃ"
                toRoma["qyu"] = "くゅ"
                toRoma["qyo"] = "くょ"
                toRoma["qwa"] = "くぁ"
                toRoma["qwi"] = "くぃ"
                toRoma["qwu"] = "くぅ"
                toRoma["qwe"] = "くぇ"
                toRoma["qwo"] = "くぉ"
                toRoma["qa"] = "くぁ"
                toRoma["qi"] = "くぃ"
                toRoma["qe"] = "くぇ"
                toRoma["qo"] = "くぉ"
                toRoma["kwa"] = "くぁ"
                toRoma["qyi"] = "くぃ"
                toRoma["qye"] = "くぇ"
                toRoma["ga"] = "が"
                toRoma["gi"] = "ぎ"
                toRoma["gu"] = "ぐ"
                toRoma["ge"] = "げ"
                toRoma["go"] = "ご"
                toRoma["gya"] = "ぎゃ"
                toRoma["gyi"] = "ぎぃ"
                toRoma["gyu"] = "ぎゅ"
                toRoma["gye"] = "ぎぇ"
                toRoma["gyo"] = "ぎょ"
                toRoma["gwa"] = "ぐぁ"
                toRoma["gwi"] = "ぐぃ"
                toRoma["gwu"] = "ぐぅ"
                toRoma["gwe"] = "ぐぇ"
                toRoma["gwo"] = "ぐぉ"
                toRoma["sa"] = "さ"
                toRoma["si"] = "し"
                toRoma["shi"] = "し"
                toRoma["su"] = "す"
                toRoma["se"] = "せ"
                toRoma["so"] = "そ"
                toRoma["za"] = "ざ"
                toRoma["zi"] = "じ"
                toRoma["zu"] = "ず"
                toRoma["ze"] = "ぜ"
                toRoma["zo"] = "ぞ"
                toRoma["ji"] = "じ"
                toRoma["sya"] = "しゃ"
                toRoma["syi"] = "しぃ"
                toRoma["syu"] = "しゅ"
                toRoma["sye"] = "しぇ"
                toRoma["syo"] = "しょ"
                toRoma["sha"] = "しゃ"
                toRoma["shu"] = "しゅ"
                toRoma["she"] = "しぇ"
                toRoma["sho"] = "しょ"
                toRoma["swa"] = "すぁ"
                toRoma["swi"] = "すぃ"
                toRoma["swu"] = "すぅ"
                toRoma["swe"] = "すぇ"
                toRoma["swo"] = "すぉ"
                toRoma["zya"] = "じゃ"
                toRoma["zyi"] = "じぃ"
                toRoma["zyu"] = "じゅ"
                toRoma["zye"] = "じぇ"
                toRoma["zyo"] = "じょ"
                toRoma["ja"] = "じゃ"
                toRoma["ju"] = "じゅ"
                toRoma["je"] = "じぇ"
                toRoma["jo"] = "じょ"
                toRoma["jya"] = "じゃ"
                toRoma["jyi"] = "じぃ"
                toRoma["jyu"] = "じゅ"
                toRoma["jye"] = "じぇ"
                toRoma["jyo"] = "じょ"
                toRoma["ta"] = "た"
                toRoma["ti"] = "ち"
                toRoma["tu"] = "つ"
                toRoma["te"] = "て"
                toRoma["to"] = "と"
                toRoma["chi"] = "ち"
                toRoma["tsu"] = "つ"
                toRoma["ltu"] = "っ"
                toRoma["xtu"] = "っ"
                toRoma["tya"] = "ちゃ"
                toRoma["tyi"] = "ちぃ"
                toRoma["tyu"] = "ちゅ"
                toRoma["tye"] = "ちぇ"
                toRoma["tyo"] = "ちょ"
                toRoma["cha"] = "ちゃ"
                toRoma["chu"] = "ちゅ"
                toRoma["che"] = "ちぇ"
                toRoma["cho"] = "ちょ"
                toRoma["cya"] = "ちゃ"
                toRoma["cyi"] = "ちぃ"
                toRoma["cyu"] = "ちゅ"
                toRoma["cye"] = "ちぇ"
                toRoma["cyo"] = "ちょ"
                toRoma["tsa"] = "つぁ"
                toRoma["tsi"] = "つぃ"
                toRoma["tse"] = "つぇ"
                toRoma["tso"] = "つぉ"
                toRoma["tha"] = "てゃ"
                toRoma["thi"] = "てぃ"
                toRoma["thu"] = "てゅ"
                toRoma["the"] = "てぇ"
                toRoma["tho"] = "てょ"
                toRoma["twa"] = "とぁ"
                toRoma["twi"] = "とぃ"
                toRoma["twu"] = "とぅ"
                toRoma["twe"] = "とぇ"
                toRoma["two"] = "とぉ"
                toRoma["da"] = "だ"
                toRoma["di"] = "ぢ"
                toRoma["du"] = "づ"
                toRoma["de"] = "で"
                toRoma["do"] = "ど"
                toRoma["dya"] = "ぢゃ"
                toRoma["dyi"] = "ぢぃ"
                toRoma["dyu"] = "ぢゅ"
                toRoma["dye"] = "ぢぇ"
                toRoma["dyo"] = "ぢょ"
                toRoma["dha"] = "でゃ"
                toRoma["dhi"] = "でぃ"
                toRoma["dhu"] = "でゅ"
                toRoma["dhe"] = "でぇ"
                toRoma["dho"] = "でょ"
                toRoma["dwa"] = "どぁ"
                toRoma["dwi"] = "どぃ"
                toRoma["dwu"] = "どぅ"
                toRoma["dwe"] = "どぇ"
                toRoma["dwo"] = "どぉ"
                toRoma["na"] = "な"
                toRoma["ni"] = "に"
                toRoma["nu"] = "ぬ"
                toRoma["ne"] = "ね"
                toRoma["no"] = "の"
                toRoma["nya"] = "にゃ"
                toRoma["nyi"] = "にぃ"
                toRoma["nyu"] = "にゅ"
                toRoma["nye"] = "にぇ"
                toRoma["nyo"] = "にょ"
                toRoma["ha"] = "は"
                toRoma["hi"] = "ひ"
                toRoma["hu"] = "ふ"
                toRoma["he"] = "へ"
                toRoma["ho"] = "ほ"
                toRoma["fu"] = "ふ"
                toRoma["hya"] = "ひゃ"
                toRoma["hyi"] = "ひぃ"
                toRoma["hyu"] = "ひゅ"
                toRoma["hye"] = "ひぇ"
                toRoma["hyo"] = "ひょ"
                toRoma["fya"] = "ふゃ"
                toRoma["fyu"] = "ふゅ"
                toRoma["fyo"] = "ふょ"
                toRoma["fwa"] = "ふぁ"
                toRoma["fwi"] = "ふぃ"
                toRoma["fwu"] = "ふぅ"
                toRoma["fwe"] = "ふぇ"
                toRoma["fwo"] = "ふぉ"
                toRoma["fa"] = "ふぁ"
                toRoma["fi"] = "ふぃ"
                toRoma["fe"] = "ふぇ"
                toRoma["fo"] = "ふぉ"
                toRoma["fyi"] = "ふぃ"
                toRoma["fye"] = "ふぇ"
                toRoma["ba"] = "ば"
                toRoma["bi"] = "び"
                toRoma["bu"] = "ぶ"
                toRoma["be"] = "べ"
                toRoma["bo"] = "ぼ"
                toRoma["bya"] = "びゃ"
                toRoma["byi"] = "びぃ"
                toRoma["byu"] = "びゅ"
                toRoma["bye"] = "びぇ"
                toRoma["byo"] = "びょ"
                toRoma["pa"] = "ぱ"
                toRoma["pi"] = "ぴ"
                toRoma["pu"] = "ぷ"
                toRoma["pe"] = "ぺ"
                toRoma["po"] = "ぽ"
                toRoma["pya"] = "ぴゃ"
                toRoma["pyi"] = "ぴぃ"
                toRoma["pyu"] = "ぴゅ"
                toRoma["pye"] = "ぴぇ"
                toRoma["pyo"] = "ぴょ"
                toRoma["ma"] = "ま"
                toRoma["mi"] = "み"
                toRoma["mu"] = "む"
                toRoma["me"] = "め"
                toRoma["mo"] = "も"
                toRoma["mya"] = "みゃ"
                toRoma["myi"] = "みぃ"
                toRoma["myu"] = "みゅ"
                toRoma["mye"] = "みぇ"
                toRoma["myo"] = "みょ"
                toRoma["ya"] = "や"
                toRoma["yu"] = "ゆ"
                toRoma["yo"] = "よ"
                toRoma["xya"] = "ゃ"
                toRoma["xyu"] = "ゅ"
                toRoma["xyo"] = "ょ"
                toRoma["ra"] = "ら"
                toRoma["ri"] = "り"
                toRoma["ru"] = "る"
                toRoma["re"] = "れ"
                toRoma["ro"] = "ろ"
                toRoma["rya"] = "りゃ"
                toRoma["ryi"] = "りぃ"
                toRoma["ryu"] = "りゅ"
                toRoma["rye"] = "りぇ"
                toRoma["ryo"] = "りょ"
                toRoma["la"] = "ら"
                toRoma["li"] = "り"
                toRoma["lu"] = "る"
                toRoma["le"] = "れ"
                toRoma["lo"] = "ろ"
                toRoma["lya"] = "りゃ"
                toRoma["lyi"] = "りぃ"
                toRoma["lyu"] = "りゅ"
                toRoma["lye"] = "りぇ"
                toRoma["lyo"] = "りょ"
                toRoma["wa"] = "わ"
                toRoma["wo"] = "を"
                toRoma["lwe"] = "ゎ"
                toRoma["xwa"] = "ゎ"
                toRoma["nn"] = "ん"
                toRoma["'n '"] = "ん"
                toRoma["xn"] = "ん"
                toRoma["ltsu"] = "っ"
                toRoma["xtsu"] = "っ"
                toKana["あ"] = "a"
                toKana["い"] = "i"
                toKana["う"] = "u"
                toKana["え"] = "e"
                toKana["お"] = "o"
                toKana["ゔぁ"] = "va"
                toKana["ゔぃ"] = "vi"
                toKana["ゔ"] = "vu"
                toKana["ゔぇ"] = "ve"
                toKana["ゔぉ"] = "vo"
                toKana["か"] = "ka"
                toKana["き"] = "ki"
                toKana["きゃ"] = "kya"
                toKana["きぃ"] = "kyi"
                toKana["きゅ"] = "kyu"
                toKana["く"] = "ku"
                toKana["け"] = "ke"
                toKana["こ"] = "ko"
                toKana["が"] = "ga"
                toKana["ぎ"] = "gi"
                toKana["ぐ"] = "gu"
                toKana["げ"] = "ge"
                toKana["ご"] = "go"
                toKana["ぎゃ"] = "gya"
                toKana["ぎぃ"] = "gyi"
                toKana["ぎゅ"] = "gyu"
                toKana["ぎぇ"] = "gye"
                toKana["ぎょ"] = "gyo"
                toKana["さ"] = "sa"
                toKana["す"] = "su"
                toKana["せ"] = "se"
                toKana["そ"] = "so"
                toKana["ざ"] = "za"
                toKana["ず"] = "zu¹"
                toKana["ぜ"] = "ze"
                toKana["ぞ"] = "zo"
                toKana["し"] = "shi"
                toKana["しゃ"] = "sha"
                toKana["しゅ"] = "shu"
                toKana["しょ"] = "sho"
                toKana["じ"] = "ji¹"
                toKana["じゃ"] = "ja"
                toKana["じゅ"] = "ju"
                toKana["じょ"] = "jo"
                toKana["た"] = "ta"
                toKana["ち"] = "chi"
                toKana["ちゃ"] = "cha"
                toKana["ちゅ"] = "chu"
                toKana["ちょ"] = "cho"
                toKana["つ"] = "tsu"
                toKana["て"] = "te"
                toKana["と"] = "to"
                toKana["だ"] = "da"
                toKana["ぢ"] = "ji²"
                toKana["づ"] = "zu²"
                toKana["で"] = "de"
                toKana["ど"] = "do"
                toKana["な"] = "na"
                toKana["に"] = "ni"
                toKana["にゃ"] = "nya"
                toKana["にゅ"] = "nyu"
                toKana["にょ"] = "nyo"
                toKana["ぬ"] = "nu"
                toKana["ね"] = "ne"
                toKana["の"] = "no"
                toKana["は"] = "ha"
                toKana["ひ"] = "hi"
                toKana["ふ"] = "fu"
                toKana["へ"] = "he"
                toKana["ほぅ"] = "hu"
                toKana["ほ"] = "ho"
                toKana["ひゃ"] = "hya"
                toKana["ひゅ"] = "hyu"
                toKana["ひょ"] = "hyo"
                toKana["ふぃぇ"] = "fye"
                toKana["ふぁ"] = "fa"
                toKana["ふぃ"] = "fi"
                toKana["ふぇ"] = "fe"
                toKana["ふぉ"] = "fo"
                toKana["ば"] = "ba"
                toKana["び"] = "bi"
                toKana["ぶ"] = "bu"
                toKana["べ"] = "be"
                toKana["ぼ"] = "bo"
                toKana["びゃ"] = "bya"
                toKana["びゅ"] = "byu"
                toKana["びょ"] = "byo"
                toKana["ぱ"] = "pa"
                toKana["ぴ"] = "pi"
                toKana["ぷ"] = "pu"
                toKana["ぺ"] = "pe"
                toKana["ぽ"] = "po"
                toKana["ぴゃ"] = "pya"
                toKana["ぴゅ"] = "pyu"
                toKana["ぴょ"] = "pyo"
                toKana["ま"] = "ma"
                toKana["み"] = "mi"
                toKana["む"] = "mu"
                toKana["め"] = "me"
                toKana["も"] = "mo"
                toKana["みゃ"] = "mya"
                toKana["みゅ"] = "myu"
                toKana["みょ"] = "myo"
                toKana["や"] = "ya"
                toKana["ゆ"] = "yu"
                toKana["よ"] = "yo"
                toKana["ら"] = "ra"
                toKana["り"] = "ri"
                toKana["る"] = "ru"
                toKana["れ"] = "re"
                toKana["ろ"] = "ro"
                toKana["りゃ"] = "rya"
                toKana["りゅ"] = "ryu"
                toKana["りょ"] = "ryo"
                toKana["わ"] = "wa"
                toKana["を"] = "wo"
                toKana["ん"] = "n"
                toKana["ゐ"] = "wi"
                toKana["ゑ"] = "we"
                toKana["きぇ"] = "kye"
                toKana["きょ"] = "kyo"
                toKana["じぃ"] = "jyi"
                toKana["じぇ"] = "je"
                toKana["ちぃ"] = "cyi"
                toKana["ちぇ"] = "che"
                toKana["ひぃ"] = "hyi"
                toKana["ひぇ"] = "hye"
                toKana["びぃ"] = "byi"
                toKana["びぇ"] = "bye"
                toKana["ぴぃ"] = "pyi"
                toKana["ぴぇ"] = "pye"
                toKana["みぇ"] = "mye"
                toKana["みぃ"] = "myi"
                toKana["りぃ"] = "ryi"
                toKana["りぇ"] = "rye"
                toKana["にぃ"] = "nyi"
                toKana["にぇ"] = "nye"
                toKana["しぃ"] = "syi"
                toKana["しぇ"] = "she"
                toKana["いぇ"] = "ye"
                toKana["うぁ"] = "wa"
                toKana["うゅ"] = "wyu"
                toKana["うぉ"] = "wo"
                toKana["うぃ"] = "wi"
                toKana["うぇ"] = "we"
                toKana["ゔゃ"] = "vya"
                toKana["ゔゅ"] = "vyu"
                toKana["ゔょ"] = "vyo"
                toKana["すぁ"] = "swa"
                toKana["すぃ"] = "si"
                toKana["ずぃ"] = "zi"
                toKana["すぅ"] = "swu"
                toKana["すぇ"] = "swe"
                toKana["すぉ"] = "swo"
                toKana["くゃ"] = "qya"
                toKana["くゅ"] = "qyu"
                toKana["くょ"] = "qyo"
                toKana["くゎ"] = "kwa"
                toKana["くぁ"] = "kwa"
                toKana["くぃ"] = "kwi"
                toKana["くぅ"] = "kwu"
                toKana["くぇ"] = "kwe"
                toKana["くぉ"] = "kwo"
                toKana["ぐゎ"] = "gwa"
                toKana["ぐぁ"] = "gwa"
                toKana["ぐぃ"] = "gwi"
                toKana["ぐぅ"] = "gwu"
                toKana["ぐぇ"] = "gwe"
                toKana["ぐぉ"] = "gwo"
                toKana["つぁ"] = "tsa"
                toKana["つぃ"] = "tsi"
                toKana["つぇ"] = "tse"
                toKana["つぉ"] = "tso"
                toKana["てゃ"] = "tha"
                toKana["てぃ"] = "ti"
                toKana["てゅ"] = "tyu"
                toKana["てぇ"] = "the"
                toKana["てょ"] = "tho"
                toKana["とぁ"] = "twa"
                toKana["とぃ"] = "twi"
                toKana["とぅ"] = "tu"
                toKana["とぇ"] = "twe"
                toKana["とぉ"] = "two"
                toKana["ぢゃ"] = "dya"
                toKana["ぢぃ"] = "dyi"
                toKana["ぢゅ"] = "dyu"
                toKana["ぢぇ"] = "dye"
                toKana["ぢょ"] = "dyo"
                toKana["でゃ"] = "dha"
                toKana["でぃ"] = "di"
                toKana["でゅ"] = "dyu"
                toKana["でぇ"] = "dhe"
                toKana["でょ"] = "dho"
                toKana["どぁ"] = "dwa"
                toKana["どぃ"] = "dwi"
                toKana["どぅ"] = "du"
                toKana["どぇ"] = "dwe"
                toKana["どぉ"] = "dwo"
                toKana["ふぅ"] = "fwu"
                toKana["ふゃ"] = "fya"
                toKana["ふゅ"] = "fyu"
                toKana["ふょ"] = "fyo"
                toKana["ぁ"] = "a"
                toKana["ぃ"] = "i"
                toKana["ぇ"] = "e"
                toKana["ぅ"] = "u"
                toKana["ぉ"] = "o"
                toKana["ゃ"] = "ya"
                toKana["ゅ"] = "yu"
                toKana["ょ"] = "yo"
                toKana["っ"] = ""
                toKana["ゕ"] = "ka"
                toKana["ゖ"] = "ka"
                toKana["ゎ"] = "wa"
                toKana["'\u3000'"] = " "
                toKana["んあ"] = "n'a"
                toKana["んい"] = "n'i"
                toKana["んう"] = "n'u"
                toKana["んえ"] = "n'e"
                toKana["んお"] = "n'o"
                toKana["んや"] = "n'ya"
                toKana["んゆ"] = "n'yu"
                toKana["んよ"] = "n'yo"
                // all() returns true for an empty string, so an empty symbol also counts as
                // hiragana here.
                val input = character!!.symbol
                // True if every character of the symbol is hiragana
                hiragana = input.all { it in '\u3041'..'\u3096' }
            }
            // Matching uses the stroke built above, the whole character, and the index of the
            // expected stroke.
            StrokeMatcher.pickVariant(stroke, character!!, strokes.size, false, hiragana)
        } else {
            1
        }

        // The success branch runs for a result of 1 or 2, including every forced call.
        if ((res ?: 0) >= 1) {
            // Progress bar animation
            if (progressBar != null) {
                // The progress bar animates from its current value back to 0 over 300 ms.
                val objectAnimator: ObjectAnimator = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    progressBar!!.progress,
                    0
                )
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.setDuration(300)
                objectAnimator.start()
            }
            // hintStep, the error flash and current-stroke highlighting all reset for the next
            // stroke. showCurrent stays false until a later step turns it back on.
            hintStep = 0
            errorFlash = false
            showCurrent = false
            var startX = 0f
            var startY = 0f

            // On API 24 and above, the accepted stroke becomes a transformed path that animates
            // into place. Below that, it is added straight to completedStrokes with no animation.
            // Either way, the next median is then appended to userStrokes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val medianObj = character!!.medians[strokes.size]

                if (!forced) {
                    // The offset in character units between where the user started and where the
                    // median starts. The snap animation moves it to zero.
                    startX = points[0].x - medianObj.points[0].x
                    startY = points[0].y - medianObj.points[0].y
                } else {
                    // A forced call reuses the offset handed in by the recursive call, so both
                    // strokes snap from the same place.
                    startX = x
                    startY = y
                }

                // A local Matrix shadows the transform field, so this setup leaves the frame-wide
                // matrix from onDraw untouched.
                val completedPath = PathParser.createPathFromPathData(medianObj.path)
                val transform = Matrix()

                // This repeats onDraw's mapping with the start offset added. With width 512 and
                // scale 0.5 in the non-kana case, the path is scaled by (0.5, -0.5) and shifted
                // down 900 × 0.5 = 450 px plus startY. Character y 0 lands at 450 px and y 900 at
                // 0 px.
                if (scale >= 1.0f) {
                    transform.setTranslate(startX + 0.0f, yOffset + startY)
                    transform.postScale(scale, if (!kana) -scale else scale, centerX, centerY)
                } else {
                    transform.setScale(scale, if (!kana) -scale else scale, 0.0f, 0.0f)
                    transform.postTranslate(startX + 0.0f, (if (!kana) 900.0f else 0.0f) * scale + startY)
                }

                // The path is moved into screen space before it is stored, so onDraw can draw
                // finishedPaths without another transform.
                completedPath.transform(transform)
                finishedPaths.add(completedPath)

                // Animate the stroke from the drawn position into place
                val obj = CustomPoint()
                // The point starts at the offset and animates to (0, 0) with ShakeInterpolator(2).
                // StrokeAnimationListener gets the path, median, view, transform and point on each
                // frame.
                obj.x = startX
                obj.y = startY
                val propObject: PropertyValuesHolder =
                    PropertyValuesHolder.ofFloat("x", 0f)
                val propObject2: PropertyValuesHolder =
                    PropertyValuesHolder.ofFloat("y", 0f)
                val objectAnimator2: ObjectAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(obj, propObject, propObject2)
                objectAnimator2.setInterpolator(ShakeInterpolator(2))
                objectAnimator2.addUpdateListener(
                    StrokeAnimationListener(
                        completedPath,
                        medianObj,
                        this,
                        transform,
                        obj
                    )
                )
                // PathAnimatorListener receives this view and the path, and runs its own handling
                // when the animation ends.
                objectAnimator2.addListener(PathAnimatorListener(this, completedPath))
                objectAnimator2.setDuration(animationDuration)
                objectAnimator2.start()

                // Fade the finished paths to the accent color
                completedColor = AppUtils.getColor(R.color.lightText)
                // completedColor has just been set to lightText. This animator runs from lightText
                // to accent over animationDuration, and DrawingAnimationListener mode 0 gets each
                // value.
                val animator =
                    ValueAnimator.ofArgb(AppUtils.getColor(R.color.lightText), AppUtils.getColor(R.color.accent_200))
                animator.addUpdateListener(
                    DrawingAnimationListener(
                        0, this@DrawingView
                    )
                )
                animator.setDuration(animationDuration)
                animator.start()
            } else {
                // Without the animation, the accepted median is parsed and stored in
                // completedStrokes at once, and the current stroke is shown again.
                val medianObj = character!!.medians[completedStrokes.size]
                completedStrokes.add(PathParser.createPathFromPathData(medianObj.path))
                showCurrent = true
                // After the last stroke this returns early. Otherwise the lookup below would read
                // medians at index medians.size. For a multi-character word, the drawing mode
                // switches only when this character is the second one.
                if (completedStrokes.size == character!!.medians.size) {
                    if (word.length > 1) {
                        val symbol = word[1].toString()
                        if (character!!.symbol == symbol) {
                            showHelp = showWriting
                            showWriting = false
                        }
                    } else {
                        showHelp = showWriting
                        showWriting = false
                    }
                    animateResultColor()
                    return
                }

                // On this path, the finished strokes are drawn in accent. In help mode the current
                // stroke is highlighted in defaultText.
                completedColor =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        MainActivity.instance!!.getColor(R.color.accent_200)
                    else
                        ColorCompat.getColor(MainActivity.instance, R.color.accent_200)
                if (showHelp) {
                    currentColor =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            MainActivity.instance!!.getColor(R.color.defaultText)
                        else
                            ColorCompat.getColor(MainActivity.instance, R.color.defaultText)
                }
            }

            // The index is in range on both paths: the guard at the top keeps it below
            // medians.size when completedStrokes is unchanged, and the older-API path has already
            // returned after the last stroke.
            val nextMedian = character!!.medians[completedStrokes.size]
            strokes.add(PathParser.createPathFromPathData(nextMedian.path))

            // A result of 2 runs one forced evaluation of the following stroke with the same
            // offset. That call always yields 1, so the recursion stops after one level.
            if (res == 2) {
                this.evaluateStroke(startX, startY, true)
            }
        } else {
            // The failure branch raises the miss count. The bar target is clamp(hintStep, 0, 4) ×
            // 10, so one miss gives 10 and four or more give 40.
            hintStep++
            if (progressBar != null) {
                val objectAnimator: ObjectAnimator = ObjectAnimator.ofInt(
                    progressBar,
                    "progress",
                    progressBar!!.progress,
                    ClampUtils.clamp(hintStep, 0, 4) * 10
                )
                objectAnimator.interpolator = AccelerateDecelerateInterpolator()
                objectAnimator.setDuration(300)
                objectAnimator.start()
            }

            // The fourth miss and every later one each add an error and flash. hintStep is not
            // reset here, only on a match or in resetState.
            if (hintStep >= 4) {
                errors++
                errorFlash = true
                // The current stroke turns defaultText when the outline or help is visible.
                // Otherwise it takes completedColor.
                currentColor = if (showWriting || showHelp) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        MainActivity.instance!!.getColor(R.color.defaultText)
                    else
                        ColorCompat.getColor(MainActivity.instance, R.color.defaultText)
                } else {
                    completedColor
                }

                // The flash animates from defaultText to errorColor over 300 ms through
                // DrawingAnimationListener mode 1. ErrorFlashListener is attached for the end of
                // the animation.
                val animator =
                    ValueAnimator.ofArgb(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        MainActivity.instance!!.getColor(R.color.defaultText)
                    else
                        ColorCompat.getColor(MainActivity.instance, R.color.defaultText), errorColor)
                animator.addUpdateListener(
                    DrawingAnimationListener(
                        1, this@DrawingView
                    )
                )
                animator.addListener(ErrorFlashListener(this@DrawingView))
                animator.setDuration(300)
                animator.start()
            }
        }

        // A redraw runs after a match or miss, but not after the early returns above.
        invalidate()
    }

    /**
     * Clears the stroke lists so the character can be traced again. It also calls the completion
     * callback when finished is true. Colors, hintStep and errors are restored only for a
     * single-item single-character session, or when createHint is true.
     */
    fun resetState(finished: Boolean, createHint: Boolean) {
        if (finished)
            completed()

        // This check comes before errors may be zeroed below, so any error in the round brings the
        // grey outline back.
        if (errors > 0)
            showWriting = true

        completedStrokes.clear()
        userStrokes.clear()

        // The reset runs for a single-character word outside a multi-item set, or whenever a hint
        // is requested. Only this branch calls invalidate.
        if ((word.length <= 1 && !multipleItems) || createHint) {
            activeColor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    MainActivity.instance!!.getColor(R.color.accent_200)
                else
                    ColorCompat.getColor(MainActivity.instance, R.color.accent_200)
            currentColor =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    MainActivity.instance!!.getColor(R.color.defaultText)
                else
                    ColorCompat.getColor(MainActivity.instance, R.color.defaultText)
            hintStep = 0
            errors = 0

            invalidate()
        }
    }

    /**
     * Runs after the last stroke. It may notify completedKana, resets activeColor to accent, and
     * animates from accent to green or red over 200 ms. DrawingAnimationListener mode 2 gets each
     * value, and ColorEndListener gets the final color with mode 1.
     */
    fun animateResultColor() {
        if (kana && word.length > 1 && character!!.symbol == word[1].toString())
            completedKana()

        activeColor =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                MainActivity.instance!!.getColor(R.color.accent_200)
            else
                ColorCompat.getColor(MainActivity.instance, R.color.accent_200)

        // Any error in this character, even one from an earlier stroke, makes the result color
        // red.
        val resultColor: Int = if (errors == 0)
            successColor
        else
            errorColor

        val drawingAnimationListener = DrawingAnimationListener(2, this@DrawingView)

        val colorEndListener = ColorEndListener(this@DrawingView, resultColor, 1)

        val animator: ValueAnimator = ValueAnimator.ofArgb(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                MainActivity.instance!!.getColor(R.color.accent_200)
            else
                ColorCompat.getColor(MainActivity.instance, R.color.accent_200), resultColor
        )
        animator.addUpdateListener(drawingAnimationListener)
        animator.setDuration(200)
        animator.start()
        animator.addListener(colorEndListener)
    }

    /**
     * Builds every paint and resets the color fields from resources. It is called from the init
     * block.
     */
    fun initPaints() {
        strokePath = Path()
        strokePaint = Paint()
        // The live trace paint is antialiased, 30 px wide, with round joins and caps.
        strokePaint?.color = strokeColor
        strokePaint?.isAntiAlias = true
        strokePaint?.strokeWidth = strokeWidth
        strokePaint?.style = Paint.Style.STROKE
        strokePaint?.strokeJoin = Paint.Join.ROUND
        strokePaint?.strokeCap = Paint.Cap.ROUND

        // Fill paint
        fillPaint = Paint()
        // The character fill takes activeColor at creation. onDraw sets the color again each frame
        // before drawing.
        fillPaint.color = activeColor
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeJoin = Paint.Join.ROUND
        fillPaint.strokeCap = Paint.Cap.ROUND

        cardPaint = Paint()
        cardPaint.color = AppUtils.getColor(R.color.card)

        guidePaint = Paint()
        // The guide lines are dashed, 2.5 dp on and 5 dp off, converted to pixels for this
        // context.
        guidePaint.pathEffect =
            DashPathEffect(
                floatArrayOf(
                    AppUtils.dpToPx(
                        context,
                        2.5f
                    ),
                    AppUtils.dpToPx(context, 5f)
                ), 0f
            )
        // Guides use grayText in dark mode and lightText otherwise.
        guidePaint.color = AppUtils.getColor(if (AppUtils.isDarkMode()) R.color.grayText else R.color.lightText)

        labelPaint = Paint()
        // Stroke numbers start at 38 px. onDraw switches to 68 px for the current stroke and back
        // to 38 px for the others.
        labelPaint.textSize = 38f
        labelPaint.isFakeBoldText = true
        labelPaint.color = Color.parseColor(if (AppUtils.isDarkMode()) "#ffffff" else "#000000")

        labelAccentPaint = Paint()
        labelAccentPaint.textSize = 38f
        labelAccentPaint.isFakeBoldText = true
        // The accent label paint is drawn under and over labelPaint to give the numbers an
        // outline.
        labelAccentPaint.color = AppUtils.getColor(R.color.writing)

        // Colors
        strokeColor = AppUtils.getColor(R.color.lightText)
        // These values come from the same resources as the field initializers. The paints above
        // copied their colors when they were built, so these assignments do not recolor them.
        activeColor = AppUtils.getColor(R.color.accent_200)
        inactiveColor = AppUtils.getColor(R.color.grayText)
        currentColor = AppUtils.getColor(R.color.defaultText)
        successColor = AppUtils.getColor(R.color.green)
        errorColor = AppUtils.getColor(R.color.redText)
        completedColor = AppUtils.getColor(R.color.defaultText)
    }

    /**
     * Draws, in order: the card, the guides, the character strokes with their highlight and
     * numbers, the finished paths, then the live trace. The transform is recomputed from width
     * first, so evaluateStroke sees the scale of the last frame.
     */
    override fun onDraw(canvas: Canvas) {
        // The corner radius both rounds the card and insets the two diagonal guides.
        val cornerRadius = context.resources.getDimension(R.dimen.corner_radii)

        // Draw the card background
        val roundedRect = AppUtils.createRoundedRectPath(
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius
        )
        // The card fills the whole view, and every other layer is drawn on top of it.
        canvas.drawPath(roundedRect, cardPaint)

        // Guides
        canvas.drawLine(
            cornerRadius,
            cornerRadius,
            width - cornerRadius,
            height - cornerRadius,
            guidePaint
        )
        // The two diagonals run corner to corner, inset by the corner radius. The two lines after
        // them cross at the center.
        canvas.drawLine(
            width - cornerRadius,
            cornerRadius,
            cornerRadius,
            height - cornerRadius,
            guidePaint
        )
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, guidePaint)
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), guidePaint)

        // Scaling
        scale = (width / 1024f)
        // When scale is at least 1, the path is shifted by yOffset and then scaled about the
        // center. With width 1024, non-kana y maps to 1024 - (y + 124). Below 1, it scales about
        // the origin and shifts down 900 × scale to undo the flip, or 0 for kana.
        centerX = width / 2f
        centerY = height / 2f

        if (scale >= 1.0f) {
            transform.setTranslate(0.0f, yOffset)
            transform.postScale(scale, if (!kana) -scale else scale, centerX, centerY)
        } else {
            transform.setScale(scale, if (!kana) -scale else scale, 0.0f, 0.0f)
            transform.postTranslate(0.0f, (if (!kana) 900f else 0f) * scale)
        }

        // All character drawing is skipped while no character is set. The guides, finished paths
        // and live trace are still drawn.
        character?.let {
            fillPaint.color = activeColor
            // tile is completedStrokes, so its size is the index of the current stroke. Without
            // any mode flag, only completed strokes are drawn.
            val tile = completedStrokes

            // Check if all strokes should be filled
            val strokesRange = if (showWriting || errorFlash || showHelp)
                it.medians.indices else
                tile.indices

            var currentPath: Path? = null
            for (i in strokesRange) {
                val median = it.medians[i]
                // Each median is parsed again on every frame from its path data.
                val path = PathParser.createPathFromPathData(median.path)

                // In outline, help or flash mode, later strokes are grey in outline mode and
                // transparent (color 0) otherwise. Earlier and current strokes use activeColor in
                // outline or help. During a flash the current stroke is transparent so the
                // highlight stands alone.
                if (showWriting || errorFlash || showHelp) {
                    // First draw light gray stroke or hide the remaining strokes
                    if (i > tile.size) {
                        if (showWriting)
                            fillPaint.color = inactiveColor
                        else
                            fillPaint.color = 0
                    } else {
                        // Draw the full character version instead of count down version
                        if (showWriting || showHelp)
                            fillPaint.color = activeColor

                        // Hide the current stroke
                        else if (i == tile.size)
                            fillPaint.color = 0

                        // currentPath refers to the same object that is transformed below, so the
                        // highlight is drawn in screen space too.
                        if (i == tile.size)
                            currentPath = path
                    }
                }

                // The path is transformed only after being kept as currentPath, so both the fill
                // and the highlight use the frame's matrix.
                path.transform(transform)

                // The current stroke's fill is skipped while showCurrent is false, which keeps it
                // hidden during the snap animation.
                if (showCurrent || i != tile.size)
                    canvas.drawPath(path, fillPaint)
            }

            // Highlight the current stroke
            if (currentPath != null && showCurrent) {
                // The current stroke is drawn again in currentColor on top of the fills.
                fillPaint.color = currentColor
                canvas.drawPath(currentPath, fillPaint)
            }

            // Numbers
            if (showWriting || showHelp) {
                // labelPositions is indexed by stroke, so it needs an entry for every median
                // whenever numbers are shown.
                for (i in strokesRange) {
                    val labelPosition = labelPositions[i]

                    // The current stroke's number is enlarged to 68 px, and the rest go back to 38
                    // px.
                    if (i == tile.size) {
                        labelPaint.textSize = 68f
                        labelAccentPaint.textSize = 68f
                    } else {
                        labelPaint.textSize = 38f
                        labelAccentPaint.textSize = 38f
                    }

                    // In outline mode the current and later strokes are numbered. In help mode
                    // only the current one is. Numbers start at 1.
                    if ((showWriting && i >= tile.size) ||
                        (showHelp && i == tile.size)
                    ) {
                        val label: String = (i + 1).toString()
                        // Each label is drawn three times at -2, -1 and 0 px offsets: accent,
                        // plain, then accent on top. For non-kana, the y position is width - (y +
                        // 124) × scale. For example, y 500 at scale 0.5 on a 512 px view gives 200
                        // - 2.5 = 197.5.
                        if (!kana) {
                            canvas.drawText(
                                label,
                                ((labelPosition.x * scale) - 2.5f) - 2,
                                (width - ((labelPosition.y + 124f) * scale)) - 2.5f - 2,
                                labelAccentPaint
                            )
                            canvas.drawText(
                                label,
                                ((labelPosition.x * scale) - 2.5f) - 1,
                                (width - ((labelPosition.y + 124f) * scale)) - 2.5f - 1,
                                labelPaint
                            )
                            canvas.drawText(
                                label,
                                (labelPosition.x * scale) - 2.5f,
                                (width - ((labelPosition.y + 124f) * scale)) - 2.5f,
                                labelAccentPaint
                            )
                        } else {
                            // Kana labels keep y downward and only scale it. They use the same
                            // layered offsets.
                            canvas.drawText(
                                label,
                                ((labelPosition.x * scale) - 2.5f) - 2,
                                ((labelPosition.y * scale) - 2.5f) - 2,
                                labelAccentPaint
                            )
                            canvas.drawText(
                                label,
                                ((labelPosition.x * scale) - 2.5f) - 1,
                                ((labelPosition.y * scale) - 2.5f) - 1,
                                labelPaint
                            )
                            canvas.drawText(
                                label,
                                (labelPosition.x * scale) - 2.5f,
                                (labelPosition.y * scale) - 2.5f,
                                labelAccentPaint
                            )
                        }
                    }
                }
            }
        }

        // All finished paths
        fillPaint.color = completedColor
        // Finished paths are already in screen space, so they are drawn without a transform and
        // share completedColor during the fade.
        for (path in finishedPaths)
            canvas.drawPath(path, fillPaint)

        // Draw the stroke being drawn
        canvas.drawPath(strokePath!!, strokePaint!!)
    }

    /**
     * Stores the new size for onDraw and evaluateStroke. The next draw derives scale and the
     * center from it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        width = w
        height = h
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * Points stay in screen pixels here. Conversion to character units happens only in
     * evaluateStroke on lift.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        val eventY = event.y
        // Down, move and up return true so the view keeps receiving the gesture. A cancelled
        // gesture drops its stroke; any other action returns false and leaves both as they are.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Down starts a new subpath at the finger and records the first point.
                strokePath?.moveTo(eventX, eventY)
                touchPoints.add(PointF(eventX, eventY))
                invalidate()
            }

            // Each move extends the trace and is redrawn at once so the line follows the finger.
            MotionEvent.ACTION_MOVE -> {
                strokePath?.lineTo(eventX, eventY)
                touchPoints.add(PointF(eventX, eventY))
                invalidate()
            }

            // The lifting point is added before evaluation, so it is included in the stroke.
            MotionEvent.ACTION_UP -> {
                strokePath?.lineTo(eventX, eventY)
                touchPoints.add(PointF(eventX, eventY))

                // Evaluation needs a character, since evaluateStroke dereferences it
                // unconditionally.
                if (character != null)
                    evaluateStroke(0f, 0f, false)

                // The trace and points are cleared only after evaluateStroke has read touchPoints.
                strokePath?.reset()
                touchPoints.clear()
            }

            // A cancelled gesture discards its points without evaluation and redraws to erase the
            // trace.
            MotionEvent.ACTION_CANCEL -> {
                strokePath?.reset()
                touchPoints.clear()
                invalidate()
            }

            else -> return false
        }
        return true
    }
}
