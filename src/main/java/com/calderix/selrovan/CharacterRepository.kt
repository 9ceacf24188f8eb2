package com.calderix.selrovan

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.progress.CharacterProgress
import app.filter.CharacterFilterItem
import storage.Preferences
import java.io.File
import java.io.FileOutputStream

/**
 * The character database shipped in the assets (`characters.db`), copied into the app's
 * databases folder on first use and read through this helper, with the lists the screens keep
 * loaded (`characters` for the grid, the filter-sheet lists) and the kana practice progress.
 *
 * Tables: CHARACTERS (one row per kanji or kana, KANA 0/1, readings, strokes, grade, JLPT,
 * frequency, MEANING, WORDS for the details screen, STROKES = stroke JSON), UNIHAN_CHARACTER
 * (character → radical CODE), UNIHAN_RADICAL (CODE, CHARACTER, STROKE; one row per radical form)
 * and DRAWING_STUDY.
 */
class CharacterRepository(private val context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    /** The kanji of the characters grid, loaded once by the characters screen. */
    val characters = ArrayList<CharacterItem>()
    /** Radical filter chips (with one header per stroke count). */
    var radicals = ArrayList<CharacterFilterItem>()
    /** Radical code → its forms joined by ", ", as loaded with the grid. */
    var radicalCodes = LinkedHashMap<Int, String>()
    val strokes = ArrayList<CharacterFilterItem>()
    val letters = ArrayList<CharacterFilterItem>()
    val joyoGrades = ArrayList<CharacterFilterItem>()
    val jlptLevels = ArrayList<CharacterFilterItem>()

    /** The kana progress store, read from the settings on first use. */
    val store: Preferences by lazy { Preferences(context) }

    val progressMap: MutableMap<String?, CharacterProgress?>
        get() = store.items

    fun saveProgress() {
        store.save()
    }

    /** Copies the shipped database into the databases folder when it is not there yet. */
    fun createDatabase() {
        copyDatabase(context)
    }

    fun openDatabase(): SQLiteDatabase {
        createDatabase()
        return readableDatabase
    }

    override fun onCreate(db: SQLiteDatabase) {
        // The tables come with the shipped database.
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The database rows of the characters in `text` (each character of it), in the order they
     * occur; `kanaOnly` keeps kana rows only.
     */
    fun findCharacters(text: String, kanaOnly: Boolean): ArrayList<CharacterItem> {
        val result = ArrayList<CharacterItem>()
        val db = openDatabase()
        var i = 0
        while (i < text.length) {
            val symbol = String(Character.toChars(text.codePointAt(i)))
            i += symbol.length
            db.rawQuery(QUERY + (if (kanaOnly) " AND C.KANA = 1" else ""), arrayOf(symbol)).use { cursor ->
                while (cursor.moveToNext()) result.add(readItem(cursor))
            }
        }
        return result
    }

    /** Lookup by the details screen's character buttons. */
    fun search(text: String, kanaOnly: Boolean): List<CharacterItem> = findCharacters(text, kanaOnly)

    /** Lookup by the details screen's kana buttons. */
    fun find(text: String, kanaOnly: Boolean): ArrayList<CharacterItem> = findCharacters(text, kanaOnly)

    private fun readItem(cursor: Cursor): CharacterItem {
        val item = CharacterItem()
        item.character = cursor.getString(0)
        item.label = item.character
        item.mainText = item.character
        item.firstReading = cursor.getString(1) ?: ""
        item.unicode = if (item.firstReading.trim().isEmpty()) "ン" else item.firstReading.replace("-", "")
        item.secondReading = cursor.getString(2) ?: ""
        item.readingKunPlain = if (item.secondReading.trim().isEmpty()) "ん" else item.secondReading.replace("-", "")
        item.onyomiRomaji = cursor.getString(3) ?: ""
        item.kunyomiRomaji = cursor.getString(4) ?: ""
        item.strokeCount = cursor.getInt(5)
        item.radicalCode = cursor.getInt(6)
        item.structure = cursor.getString(7) ?: ""
        item.radical = cursor.getString(8) ?: ""
        item.grade = cursor.getString(9)?.toIntOrNull() ?: 10000
        item.jlptLevel = cursor.getString(10)?.toIntOrNull() ?: -1
        item.frequency = cursor.getString(11)?.toIntOrNull() ?: 10000
        item.isKana = cursor.getInt(12) == 1
        item.meaning = cursor.getString(13) ?: ""
        item.json = cursor.getString(14) ?: ""
        item.radicalCharacters = cursor.getString(15) ?: ""
        item.viewType = R.layout.character_item
        return item
    }

    companion object {
        const val DATABASE_NAME = "characters.db"
        const val DATABASE_VERSION = 1

        private const val QUERY = " SELECT " +
                " C.CHARACTER, C.READING_ON, C.READING_KUN, C.READING_ON_ROMAJI, C.READING_KUN_ROMAJI, " +
                " C.NB_STROKE, U.CODE, C.DECOMPOSITION, C.RADICAL, C.GRADE, C.JLPT_KANJI, C.FREQUENCY, " +
                " C.KANA, C.MEANING, C.STROKES, " +
                " (SELECT GROUP_CONCAT(R.CHARACTER, ', ') FROM UNIHAN_RADICAL R WHERE R.CODE = U.CODE) " +
                " FROM CHARACTERS C " +
                " LEFT JOIN UNIHAN_CHARACTER U ON (U.CHARACTER = C.CHARACTER) " +
                " WHERE C.CHARACTER = ? "

        fun databaseFile(context: Context): File = context.getDatabasePath(DATABASE_NAME)

        /** Copies the asset database into the databases folder unless it is already there. */
        @JvmStatic
        @Synchronized
        fun copyDatabase(context: Context) {
            val file = databaseFile(context)
            if (file.exists()) return
            file.parentFile?.mkdirs()
            val partial = File(file.path + ".tmp")
            context.assets.open(DATABASE_NAME).use { input ->
                FileOutputStream(partial).use { output -> input.copyTo(output) }
            }
            partial.renameTo(file)
        }
    }
}
