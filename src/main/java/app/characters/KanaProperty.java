/*
 * Maps a CharacterItem to one of its fields, with the field picked by an integer selector fixed at
 * construction, so each shared instance can be passed around as a one-argument Kotlin function.
 * The 23 static instances cover selectors 0 to 22, and the switch in invoke has explicit cases for
 * 0 to 21. Several selectors return the same field, so an instance is identified by its number and
 * not by a distinct field. Apart from the selector, instances hold no state.
 */
package app.characters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.calderix.selrovan.CharacterItem;

// Returns one property of a character item; which one is chosen by the selector.
public final class KanaProperty extends Lambda<Object> implements Function1<Object, Object> {
	/**
	 * Every instance passes arity 1 to Lambda. SELECTOR_22 has no case of its own, so it reaches
	 * the default branch and returns meaning.
	 */
	public static final KanaProperty SELECTOR_0 = new KanaProperty(1, 0);
	public static final KanaProperty SELECTOR_1 = new KanaProperty(1, 1);
	public static final KanaProperty SELECTOR_2 = new KanaProperty(1, 2);
	public static final KanaProperty SELECTOR_3 = new KanaProperty(1, 3);
	public static final KanaProperty SELECTOR_4 = new KanaProperty(1, 4);
	public static final KanaProperty SELECTOR_5 = new KanaProperty(1, 5);
	public static final KanaProperty SELECTOR_6 = new KanaProperty(1, 6);
	public static final KanaProperty SELECTOR_7 = new KanaProperty(1, 7);
	public static final KanaProperty SELECTOR_8 = new KanaProperty(1, 8);
	public static final KanaProperty SELECTOR_9 = new KanaProperty(1, 9);
	public static final KanaProperty SELECTOR_10 = new KanaProperty(1, 10);
	public static final KanaProperty SELECTOR_11 = new KanaProperty(1, 11);
	public static final KanaProperty SELECTOR_12 = new KanaProperty(1, 12);
	public static final KanaProperty SELECTOR_13 = new KanaProperty(1, 13);
	public static final KanaProperty SELECTOR_14 = new KanaProperty(1, 14);
	public static final KanaProperty SELECTOR_15 = new KanaProperty(1, 15);
	public static final KanaProperty SELECTOR_16 = new KanaProperty(1, 16);
	public static final KanaProperty SELECTOR_17 = new KanaProperty(1, 17);
	public static final KanaProperty SELECTOR_18 = new KanaProperty(1, 18);
	public static final KanaProperty SELECTOR_19 = new KanaProperty(1, 19);
	public static final KanaProperty SELECTOR_20 = new KanaProperty(1, 20);
	public static final KanaProperty SELECTOR_21 = new KanaProperty(1, 21);
	public static final KanaProperty SELECTOR_22 = new KanaProperty(1, 22);
	/**
	 * Read on every invoke to choose the branch. Any value outside 0 to 21 falls to the default.
	 */
	public final int selector;
	/**
	 * i is forwarded to Lambda as the arity, and i2 becomes the selector. All the static instances
	 * pass 1 for i.
	 */
	public KanaProperty(int i, int i2) {
		super(i);
		this.selector = i2;
	}
	@Override
	public final Object invoke(Object obj) {
		// Each branch casts before the null check, so an argument of another type throws
		// ClassCastException. Null passes the cast and is then rejected by
		// Intrinsics.checkNotNullParameter. Fields by selector: secondReading from 0, 3, 16 and
		// 18; firstReading from 2, 14 and 17; strokeCount from 1 and 5; frequency from 4 and 7;
		// category from 6, 8, 10, 12 and 13; grade from 9 and 19; radical from 11 and 21; meaning
		// from 15, 20 and the default.
		switch (this.selector) {
			
case 0: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

case 1: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 2: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 3: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

case 4: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.frequency;
}

case 5: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.strokeCount;
}

case 6: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.category;
}

case 7: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.frequency;
}

case 8: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.category;
}

case 9: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 10: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.category;
}

case 11: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.radical;
}

case 12: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.category;
}

// Selector 13 is the fifth route to category, after 6, 8, 10 and 12.
case 13: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.category;
}

case 14: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 15: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.meaning;
}

case 16: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

case 17: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.firstReading;
}

case 18: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.secondReading;
}

case 19: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.grade;
}

case 20: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.meaning;
}

case 21: {
	CharacterItem item = (CharacterItem) obj;
	Intrinsics.checkNotNullParameter(item, "it");
	return item.radical;
}

			// Taken by SELECTOR_22 and by any selector below 0 or above 21. For example, new
			// KanaProperty(1, 40) returns meaning, just as selectors 15 and 20 do.
			default:
				CharacterItem item = (CharacterItem) obj;
				Intrinsics.checkNotNullParameter(item, "it");
				return item.meaning;
		}
	}
}
