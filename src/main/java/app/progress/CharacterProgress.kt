package app.progress

/**
 * Practice progress of one kana: `level` 0..10 (10 = learned), raised by a clean drawing and
 * lowered by one with errors; `katakana` tells which script it was practised in.
 */
class CharacterProgress {
    var level: Int = 0
    var katakana: Boolean = false
}
