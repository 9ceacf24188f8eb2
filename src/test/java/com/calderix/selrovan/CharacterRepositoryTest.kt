package com.calderix.selrovan

import android.content.Context
import app.progress.CharacterProgress
import app.strokes.StrokeData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 3: the shipped character database, its lookups and the kana progress kept across starts. */
@RunWith(RobolectricTestRunner::class)
class CharacterRepositoryTest {

    @Test
    fun lookupsReadTheShippedDatabaseAndProgressIsKept() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val repository = activity.characterRepository

        val day = repository.findCharacters("日", false).single()
        assertEquals("ニチ, ジツ", day.firstReading)
        assertEquals("hi, -bi, -ka", day.kunyomiRomaji)
        assertEquals(4, StrokeData("日", JSONObject(day.json), false).medians.size)

        // Every character of a word is looked up; kana carry their own stroke data.
        val kana = repository.search("あア", false)
        assertEquals(listOf("あ", "ア"), kana.map { it.character })
        assertTrue(kana.all { it.isKana && StrokeData(it.character, JSONObject(it.json), true).medians.isNotEmpty() })

        // The example words of the details screen come from the same database.
        activity.getDictionary().loadWords()
        assertTrue(activity.getDictionary().wordsByCharacter["日"]!!.contains("ニチ\$日曜日#にちようび"))

        val progress = CharacterProgress()
        progress.level = 7
        progress.katakana = true
        repository.progressMap["カ"] = progress
        repository.saveProgress()

        val saved = activity.getSharedPreferences(activity.packageName + ".settings", Context.MODE_PRIVATE)
            .getStringSet("kanaProgress", emptySet())!!
        assertTrue(saved.contains("カ\u30007\u30001"))
        val fresh = CharacterRepository(activity).progressMap["カ"]!!
        assertEquals(7, fresh.level)
        assertTrue(fresh.katakana)

        // The reset of the kana screen clears the same store.
        activity.getStore().items.clear()
        activity.getStore().save()
        assertTrue(repository.progressMap.isEmpty())
        assertTrue(CharacterRepository(activity).progressMap.isEmpty())
    }
}
