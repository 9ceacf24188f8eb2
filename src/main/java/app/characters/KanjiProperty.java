/*
 * Maps a CharacterItem to one of its fields, picked by an integer selector fixed at construction,
 * so each shared instance serves as a one-argument Kotlin function. The 30 static instances cover
 * selectors 0 to 29, and the switch in invoke has explicit cases for 0 to 28. Most fields can be
 * reached from several selectors, so the selector number, not the field, tells instances apart.
 * Apart from the selector, instances hold no state.
 */
package app.characters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.calderix.selrovan.CharacterItem;

// Returns one property of a character item; which one is chosen by the selector.
public final class KanjiProperty extends Lambda<Object> implements Function1<Object, Object> {
	/**
	 * Every static instance passes 1 as the Lambda arity. SELECTOR_29 has no case, so it resolves
	 * through the default branch to firstReading.
	 */
	public static final KanjiProperty SELECTOR_0 = new KanjiProperty(1, 0);
	public static final KanjiProperty SELECTOR_1 = new KanjiProperty(1, 1);
	public static final KanjiProperty SELECTOR_2 = new KanjiProperty(1, 2);
	public static final KanjiProperty SELECTOR_3 = new KanjiProperty(1, 3);
	public static final KanjiProperty SELECTOR_4 = new KanjiProperty(1, 4);
	public static final KanjiProperty SELECTOR_5 = new KanjiProperty(1, 5);
	public static final KanjiProperty SELECTOR_6 = new KanjiProperty(1, 6);
	public static final KanjiProperty SELECTOR_7 = new KanjiProperty(1, 7);
	public static final KanjiProperty SELECTOR_8 = new KanjiProperty(1, 8);
	public static final KanjiProperty SELECTOR_9 = new KanjiProperty(1, 9);
	public static final KanjiProperty SELECTOR_10 = new KanjiProperty(1, 10);
	public static final KanjiProperty SELECTOR_11 = new KanjiProperty(1, 11);
	public static final KanjiProperty SELECTOR_12 = new KanjiProperty(1, 12);
	public static final KanjiProperty SELECTOR_13 = new KanjiProperty(1, 13);
	public static final KanjiProperty SELECTOR_14 = new KanjiProperty(1, 14);
	public static final KanjiProperty SELECTOR_15 = new KanjiProperty(1, 15);
	public static final KanjiProperty SELECTOR_16 = new KanjiProperty(1, 16);
	public static final KanjiProperty SELECTOR_17 = new KanjiProperty(1, 17);
	public static final KanjiProperty SELECTOR_18 = new KanjiProperty(1, 18);
	public static final KanjiProperty SELECTOR_19 = new KanjiProperty(1, 19);
	public static final KanjiProperty SELECTOR_20 = new KanjiProperty(1, 20);
	public static final KanjiProperty SELECTOR_21 = new KanjiProperty(1, 21);
	public static final KanjiProperty SELECTOR_22 = new KanjiProperty(1, 22);
	public static final KanjiProperty SELECTOR_23 = new KanjiProperty(1, 23);
	public static final KanjiProperty SELECTOR_24 = new KanjiProperty(1, 24);
	public static final KanjiProperty SELECTOR_25 = new KanjiProperty(1, 25);
	public static final KanjiProperty SELECTOR_26 = new KanjiProperty(1, 26);
	public static final KanjiProperty SELECTOR_27 = new KanjiProperty(1, 27);
	public static final KanjiProperty SELECTOR_28 = new KanjiProperty(1, 28);
	public static final KanjiProperty SELECTOR_29 = new KanjiProperty(1, 29);
	/**
	 * Read on every invoke to pick the branch. Any value outside 0 to 28, including 29, selects
	 * firstReading.
	 */
	public final int selector;
	/**
	 * i is forwarded to Lambda as the arity, and i2 becomes the selector.
	 */
	public KanjiProperty(int i, int i2) {
		super(i);
		this.selector = i2;
	}
	/**
	 * Casts obj to CharacterItem, so any other type throws ClassCastException before Intrinsics.checkNotNullParameter is
	 * reached. Many selectors share a field. firstReading comes from 0, 3, 16, 20, 25 and the
	 * default. secondReading comes from 1, 4, 17, 21, 26. strokes comes from 5, 6, 14, 15, 19, 23,
	 * 28. level comes from 7, 9, 11, 13.
	 */
	@Override
	public final Object invoke(Object obj) {
		// The remaining fields by selector: category comes only from 2, frequency from 8 and 18,
		// radical from 12 and 27, meaning only from 24, and grade from 7, 9, 10, 11, 13 and 22.
		switch (this.selector) {
			
case 0: {
	CharacterItem item = (CharacterItem) obj;
	// Null gets past the cast and is rejected here, so no branch reads a field of null.
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 1: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

// Selector 2 is the only path to category in this class.
case 2: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.category;
}

case 3: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 4: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

case 5: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 6: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 7: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 8: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.frequency;
}

case 9: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

// grade again, as at 7, 9, 11, 13 and 22, making six selectors in all that return this field.
case 10: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 11: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 12: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.radical;
}

case 13: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 14: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 15: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 16: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 17: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

// frequency is also returned by selector 8. Both read the same field.
case 18: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.frequency;
}

case 19: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 20: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 21: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

// This is the last grade selector. Selectors 23 onward return strokeCount, meaning, the two
// readings or radical.
case 22: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 23: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

// The only selector that returns meaning. Selectors 25 and 26 then repeat the firstReading and
// secondReading pair already seen at 0 and 1, 3 and 4, 16 and 17, and 20 and 21.
case 24: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.meaning;
}

case 25: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 26: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

// radical, which selector 12 also returns.
case 27: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.radical;
}

case 28: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

			// Used by SELECTOR_29 and by any selector outside 0 to 28. For example, new
			// KanjiProperty(1, -1) returns firstReading, just as selector 0 does.
			default:
				CharacterItem item = (CharacterItem) obj;
				Intrinsics.checkNotNullParameter(item, "it");
				return item.firstReading;
		}
	}
}
