package app.base

import android.content.Context
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.RectF
import android.text.Spanned
import android.util.Size
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.calderix.selrovan.CharacterItem
import com.calderix.selrovan.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

/** The app's small helpers for colours, sizes, text and messages. */
object AppUtils {
    private val configuration: Configuration
        get() = MainActivity.instance.resources.configuration

    /** A colour of the current theme (day or night). */
    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(MainActivity.instance, resId)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun isLargeScreen(): Boolean =
        (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** The display size in pixels. */
    @JvmStatic
    fun getScreenSize(): Size {
        val metrics = MainActivity.instance.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getOrientation(): Int = configuration.orientation

    @JvmStatic
    fun isDarkMode(): Boolean =
        (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * The tag line of a character: strokes, frequency rank, Joyo grade and JLPT level. With
     * `fromSettings` only the tags chosen in the drawer (charactersTags*) are given. Null when
     * there is no tag to show.
     */
    @JvmStatic
    fun formatItemInfo(item: CharacterItem, fromSettings: Boolean): String? {
        val settings = AppSettings.instance
        val tags = ArrayList<String>()
        if (!fromSettings || settings.charactersTagsStrokes) tags.add("${item.strokeCount}画")
        if ((!fromSettings || settings.charactersTagsFrequency) && item.frequency < 10000) tags.add("#${item.frequency}")
        if ((!fromSettings || settings.charactersTagsJoyo) && item.grade < 10000) tags.add(item.joyoLabel())
        if ((!fromSettings || settings.charactersTagsJLPT) && item.jlptLevel > 0) tags.add(item.jlptLabel())
        return if (tags.isEmpty()) null else tags.joinToString(" · ")
    }

    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A kun reading "た.べる" shows its okurigana, after the dot, smaller: "た<small>べる</small>". */
    @JvmStatic
    fun formatReading(reading: String): String {
        val dot = reading.indexOf('.')
        return if (dot < 0) reading else reading.substring(0, dot) + "<small>" + reading.substring(dot + 1) + "</small>"
    }

    @JvmStatic
    fun toStyledText(html: String): CharSequence = fromHtml(html)

    @JvmStatic
    fun showSnackbar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
    }

    /** A message that stays on screen after the view that shows it is gone. */
    @JvmStatic
    fun showMessage(view: View, text: String) {
        Toast.makeText(view.context, text, Toast.LENGTH_LONG).show()
    }

    /** Drops control characters other than line breaks and tabs from text the user typed. */
    @JvmStatic
    fun sanitize(text: String): String = text.replace(Regex("[\\p{Cntrl}&&[^\\r\\n\\t]]"), "")

    @JvmStatic
    fun createRoundedRectPath(width: Float, height: Float, rx: Float, ry: Float): Path {
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width, height), rx, ry, Path.Direction.CW)
        return path
    }

    /** The translation language of the app's language. */
    @JvmStatic
    val languageCode: String
        get() = when (MainActivity.instance.language) {
            AppLanguage.French -> TranslateLanguage.FRENCH
            AppLanguage.Chinese -> TranslateLanguage.CHINESE
            AppLanguage.Spanish -> TranslateLanguage.SPANISH
            AppLanguage.Italian -> TranslateLanguage.ITALIAN
            AppLanguage.German -> TranslateLanguage.GERMAN
            AppLanguage.Russian -> TranslateLanguage.RUSSIAN
            AppLanguage.Korean -> TranslateLanguage.KOREAN
            AppLanguage.Thai -> TranslateLanguage.THAI
            AppLanguage.Vietnamese -> TranslateLanguage.VIETNAMESE
            AppLanguage.Hindi -> TranslateLanguage.HINDI
            AppLanguage.Arabic -> TranslateLanguage.ARABIC
            AppLanguage.Japanese -> TranslateLanguage.JAPANESE
            AppLanguage.Indonesian -> TranslateLanguage.INDONESIAN
            AppLanguage.Portuguese -> TranslateLanguage.PORTUGUESE
            else -> TranslateLanguage.ENGLISH
        }

    /** The English meanings as they go to the translator. */
    @JvmStatic
    fun localizeClassifier(text: String): String = text

    /** Translates English text into `language` on the device and hands the result to `callback`. */
    @JvmStatic
    fun translate(text: String, language: String, callback: (String) -> Any?) {
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(TranslateLanguage.ENGLISH)
            .setTargetLanguage(language)
            .build()
        val translator = Translation.getClient(options)
        translator.downloadModelIfNeeded().addOnSuccessListener {
            translator.translate(text).addOnSuccessListener { callback(it) }
        }
    }
}
