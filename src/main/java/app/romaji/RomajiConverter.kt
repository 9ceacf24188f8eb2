package app.romaji

/**
 * Converts between hiragana, katakana and romaji (Hepburn). The Int is the kind the callers pass.
 * The same class also stands for the translation-event logger that the translation library copy
 * builds with its event logger, reporter and language pair; that logger records nothing here.
 */
class RomajiConverter(val kind: Int) {
    @JvmField
    var logger: Any? = null

    @JvmField
    var reporter: Any? = null

    @JvmField
    var pairInfo: Any? = null

    constructor(logger: Any?, reporter: Any?, pairInfo: Any?, kind: Int) : this(kind) {
        this.logger = logger
        this.reporter = reporter
        this.pairInfo = pairInfo
    }

    /** The translation library's event log: nothing is recorded. */
    fun logEvent(event: Any?, name: Any?) {}

    /** The other script: katakana text becomes hiragana, and hiragana in any other text katakana. */
    fun convert(text: String): String = if (isKatakana(text)) toHiragana(text) else toKatakana(text)

    /** The romaji of a kana text. */
    fun reading(text: String): String = romanize(text)

    fun toRomaji(text: String): String = romanize(text)

    fun isHiragana(text: String): Boolean = text.isNotEmpty() && text.all { it in '\u3041'..'\u3096' || it == 'ー' }

    fun toKatakana(text: String): String =
        String(text.map { if (it in '\u3041'..'\u3096') it + KANA_OFFSET else it }.toCharArray())

    /** True for the katakana combinations of the "other" table that the plain kana have not. */
    fun hasSpecial(text: String): Boolean =
        text.length > 1 && isKatakana(text) && text.last() in SMALL_VOWELS + SMALL_WA

    fun specialRomaji(text: String): String = romanize(text)

    /** Romaji of any kana text: combinations with small kana, っ doubling, ー and ん. */
    fun romanize(text: String): String {
        val kana = toHiragana(text)
        val out = StringBuilder()
        var double = false
        var i = 0
        while (i < kana.length) {
            val c = kana[i]
            var syllable: String
            if (c == 'っ') {
                double = true
                i++
                continue
            } else if (c == 'ー') {
                syllable = "-"
            } else {
                syllable = MONO[c] ?: c.toString()
                val next = if (i + 1 < kana.length) kana[i + 1] else ' '
                if (next in SMALL_Y || next in SMALL_VOWELS || next == SMALL_WA) {
                    syllable = combine(syllable, next)
                    i++
                }
            }
            if (double && syllable.isNotEmpty() && syllable[0] !in "aiueo-") {
                out.append(if (syllable.startsWith("ch")) 't' else syllable[0])
            }
            double = false
            out.append(syllable)
            i++
        }
        return out.toString()
    }

    companion object {
        private const val KANA_OFFSET = 0x60
        private const val SMALL_Y = "ゃゅょ"
        private const val SMALL_VOWELS = "ぁぃぅぇぉァィゥェォ"
        private const val SMALL_WA = 'ゎ'
        private val MONO: Map<Char, String> = run {
            val kana = "あいうえおかきくけこさしすせそたちつてとなにぬねのはひふへほまみむめもやゆよらりるれろわゐゑをん" +
                    "がぎぐげござじずぜぞだぢづでどばびぶべぼぱぴぷぺぽゔぁぃぅぇぉゃゅょゎ"
            val romaji = ("a i u e o ka ki ku ke ko sa shi su se so ta chi tsu te to na ni nu ne no ha hi fu he ho " +
                    "ma mi mu me mo ya yu yo ra ri ru re ro wa wi we wo n ga gi gu ge go za ji zu ze zo da ji zu de do " +
                    "ba bi bu be bo pa pi pu pe po vu a i u e o ya yu yo wa").split(" ")
            kana.indices.associate { kana[it] to romaji[it] }
        }

        /** A syllable followed by a small kana: きゃ kya, しゃ sha, ふぁ fa, うぃ wi, くゎ kwa, てぃ ti. */
        private fun combine(base: String, small: Char): String {
            val vowel = MONO[small]!!.last().toString()
            if (small == SMALL_WA) return base.dropLast(1) + "wa"
            if (base.endsWith("i") && base.length > 1) {
                val stem = base.dropLast(1)
                return if (stem.endsWith("sh") || stem.endsWith("ch") || stem == "j") stem + vowel else stem + "y" + vowel
            }
            val consonant = base.trimEnd('a', 'i', 'u', 'e', 'o')
            return when {
                small in SMALL_Y -> consonant + "y" + vowel
                consonant.isEmpty() -> "w$vowel"
                consonant == "k" || consonant == "g" -> consonant + "w" + vowel
                else -> consonant + vowel
            }
        }

        @JvmStatic
        fun isKatakana(text: String): Boolean = text.isNotEmpty() && text.all { it in '\u30a1'..'\u30f6' || it == 'ー' }

        @JvmStatic
        fun toHiragana(text: String): String =
            String(text.map { if (it in '\u30a1'..'\u30f6') it - KANA_OFFSET else it }.toCharArray())

        /** True for katakana text, whose reading is its romaji. */
        @JvmStatic
        fun isKatakanaSpecial(text: String): Boolean = isKatakana(text)

        @JvmStatic
        fun katakanaRomaji(text: String): String = RomajiConverter(0).romanize(text)
    }
}
