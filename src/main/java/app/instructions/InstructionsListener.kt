package app.instructions

/** An adapter of the instructions list, whose rows HeaderItemDecoration can pin as sticky headers. */
interface InstructionsListener
