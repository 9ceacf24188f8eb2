package data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.calderix.selrovan.CharacterRepository

/**
 * The example-word dictionary of the details screen (MainActivity.getDictionary()).
 * wordsByCharacter maps a character to its entries: "reading$word#kana@romaji&flag|…", one entry
 * per reading, entries separated by tabs. It is read from the WORDS column of the character
 * database by loadWords().
 */
class DataSource(private val context: Context) {

    @JvmField
    val wordsByCharacter: MutableMap<String, String> = LinkedHashMap()

    fun loadWords() {
        CharacterRepository.copyDatabase(context)
        val db = SQLiteDatabase.openDatabase(
            CharacterRepository.databaseFile(context).path, null, SQLiteDatabase.OPEN_READONLY
        )
        try {
            db.rawQuery("SELECT CHARACTER, WORDS FROM CHARACTERS WHERE WORDS != ''", null).use { cursor ->
                while (cursor.moveToNext()) {
                    wordsByCharacter[cursor.getString(0)] = cursor.getString(1)
                }
            }
        } finally {
            db.close()
        }
    }
}
