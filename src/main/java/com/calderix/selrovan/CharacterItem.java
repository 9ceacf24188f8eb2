package com.calderix.selrovan;

import android.content.Context;

import java.io.Serializable;

/**
 * One kanji or kana of the character database, and one row of the characters grid (a character
 * row or a group header). It travels as the "source" intent extra and fragment argument, so it is
 * Serializable. Java callers use the fields directly.
 */
public class CharacterItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The kanji or kana itself (several kana for a kana practice item). */
    public String character = "";
    /** Display label written by the grid loader (the character). */
    public String label = "";
    /** Reading of a kana practice item. */
    public String reading = "";
    /** True for kana (their stroke data is y-down, no baseline). */
    public boolean isKana;

    /** On readings in katakana, comma separated, e.g. "ニチ, ジツ". */
    public String firstReading = "";
    /** Kun readings in hiragana, comma separated, okurigana after "." e.g. "ひ, -び, -か". */
    public String secondReading = "";
    public String onyomiRomaji = "";
    public String kunyomiRomaji = "";
    /**
     * Sort key of the "on reading" order: the on reading without "-", or "ン" (last of katakana)
     * when the character has none.
     */
    public String unicode = "";
    /** The kun reading without "-", or "ん" when the character has none. */
    public String readingKunPlain = "";

    public int strokeCount;
    /** Radical number (UNIHAN_RADICAL.CODE). */
    public int radicalCode;
    /** Radical character. */
    public String radical = "";
    /** All forms of the radical, joined by ", ". */
    public String radicalCharacters = "";
    /** Main component (DECOMPOSITION), itself a character of the database. */
    public String structure = "";
    /** School grade: 1-6 Joyo (elementary), 7 Joyo (secondary), 8 Jinmeiyo, 10000 other. */
    public int grade = 10000;
    /** JLPT level 1-5, -1 when none. */
    public int jlptLevel = -1;
    /** Frequency rank, 10000 when unknown. */
    public int frequency = 10000;
    /** Copied with the item by CharactersAdapter. */
    public int jlpt;
    public int joyo;
    public int joyoLevel;
    public int jinmeiLevel;

    /** Meanings (English). */
    public String meaning = "";
    /** Cached formatted meanings; null until first shown. */
    public String writing;
    public String category = "";
    /** Text spoken for the item. */
    public String mainText = "";
    public String romaji = "";
    public String romajiAlt = "";
    /** Stroke data: {"strokes":[svg path,…],"medians":[[[x,y],…],…]}. */
    public String json = "";

    // List state of the characters grid
    /** Layout resource inflated for the row. */
    public int viewType;
    public boolean isHeader;
    public boolean isExtra;
    public boolean hidden;
    public String group = "";
    public String headerText = "";
    public int headerCount;
    /** Cached HTML tag line; null when it has to be formatted again. */
    public String tagsText;

    public CharacterItem() {
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    /** Shown after the main component in the grid, e.g. " 4画". */
    public String strokeSuffix() {
        return strokeCount > 0 ? " " + strokeCount + "画" : "";
    }

    /** The meanings in the app's language. */
    public String translations() {
        return meaning == null ? "" : meaning;
    }

    /** Label of the Joyo filter chip this character belongs to: "級N", "人名用漢字" or other. */
    public String joyoLabel() {
        if (grade >= 1 && grade <= 7) return "級" + grade;
        if (grade == 8) return "人名用漢字";
        return otherLabel();
    }

    /** Label of the JLPT filter chip this character belongs to: "JLPT Nn" or other. */
    public String jlptLabel() {
        if (jlptLevel >= 1 && jlptLevel <= 5) return "JLPT N" + jlptLevel;
        return otherLabel();
    }

    /** Group header of grouping 4 (Joyo grade). */
    public String frequencyKey() {
        return joyoLabel();
    }

    /** Group header of grouping 5 (JLPT level). */
    public String gradeKey() {
        return jlptLabel();
    }

    private static String otherLabel() {
        Context context = MainActivity.appContext;
        return context != null ? context.getString(R.string.filterOther) : "Other";
    }
}
