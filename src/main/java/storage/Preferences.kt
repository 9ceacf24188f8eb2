package storage

import android.content.Context
import app.base.AppSettings
import app.progress.CharacterProgress

/**
 * The kana practice progress store (MainActivity.getStore(), CharacterRepository.progressMap).
 * Each entry is kept in AppSettings.kanaProgress as "kana　level　1|0" (separated by U+3000, the
 * last field 1 when practised as katakana), so it is read back on the next start.
 */
class Preferences(context: Context) {

    @JvmField
    val items: MutableMap<String?, CharacterProgress?> = LinkedHashMap()

    init {
        load()
    }

    /** Fills the items from the saved entries. */
    fun load() {
        items.clear()
        for (entry in AppSettings.instance.kanaProgress) {
            val parts = entry.toString().split(SEPARATOR)
            if (parts.size > 2) {
                val progress = CharacterProgress()
                progress.level = parts[1].toIntOrNull() ?: 0
                progress.katakana = "1" == parts[2]
                items[parts[0]] = progress
            }
        }
    }

    /** Writes the items back into the settings and saves them. */
    fun save() {
        val settings = AppSettings.instance
        val entries = ArrayList<String>()
        for ((kana, progress) in items) {
            if (kana != null && progress != null) {
                entries.add(kana + SEPARATOR + progress.level + SEPARATOR + (if (progress.katakana) "1" else "0"))
            }
        }
        settings.kanaProgress = entries
        settings.saveSettings()
    }

    companion object {
        const val SEPARATOR = '\u3000'
    }
}
