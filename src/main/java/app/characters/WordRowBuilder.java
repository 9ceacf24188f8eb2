/*
 * Builds the example-word section of a character detail screen on demand, filling the kun and on
 * layouts of rootView with one row per reading of the host's current character. It makes sure the
 * shared dictionary has loaded its words. It then parses the tab-separated entries for the
 * character into a map from each hyphen-free reading to its "|"-joined words. For each distinct
 * reading with words it adds a tappable label and a horizontally scrolling strip of word cards,
 * then widens every label to fit the longest one. Finally it sets the visibility of the layouts
 * and the separator, and where a section got no cards it shows a plain tappable line of that
 * section's readings. It reads global state from MainActivity.instance and AppSettings.instance.
 * It attaches views to rootView and mutates the shared headerParams, so it belongs on the thread
 * that owns those views.
 */
package app.characters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.calderix.selrovan.AppResourceIds;
import com.calderix.selrovan.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.base.AppSettings;
import app.base.AppUtils;
import comparators.WordEntryComparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Runnable that keeps the root view, the host fragment, a context and five LayoutParams objects
 * captured at construction. All the work happens in run, which can be posted to a view or handler.
 */
public final class WordRowBuilder implements Runnable {
    /**
     * Parent view that holds the kunLayout, onLayout, separatorKun and on_text children that run
     * looks up by id.
     */
    public final View rootView;
    public final CharacterDetailsFragment host;
    public final Context context;
    /**
     * Layout shared by every reading label. run overwrites its width with a value computed from
     * the longest label, so the caller's object changes too.
     */
    public final LinearLayout.LayoutParams headerParams;
    public final LinearLayout.LayoutParams rowParams;
    /**
     * Layout for the small reading line on top of each card.
     */
    public final LinearLayout.LayoutParams smallTextParams;
    /**
     * Layout for the large word line under the reading on each card.
     */
    public final LinearLayout.LayoutParams kanjiTextParams;
    /**
     * Layout applied to each CardView in the scrolling strips.
     */
    public final LinearLayout.LayoutParams cardParams;

    /**
     * Stores each argument as given. The same LayoutParams instances end up shared by many created
     * views.
     */
    public WordRowBuilder(View rootView, CharacterDetailsFragment host, Context context, LinearLayout.LayoutParams headerParams, LinearLayout.LayoutParams rowParams, LinearLayout.LayoutParams smallTextParams, LinearLayout.LayoutParams kanjiTextParams, LinearLayout.LayoutParams cardParams) {
        this.rootView = rootView;
        this.host = host;
        this.context = context;
        this.headerParams = headerParams;
        this.rowParams = rowParams;
        this.smallTextParams = smallTextParams;
        this.kanjiTextParams = kanjiTextParams;
        this.cardParams = cardParams;
    }

    @Override
    public final void run() {
        // Copies the fields into locals so the long body below works only with plain variables.
        View rootView = this.rootView;
        CharacterDetailsFragment host = this.host;
        // Fails fast if the host fragment is null, because nearly every step reads
        // host.getCurrentCharacter().
        Intrinsics.checkNotNullParameter(host, "this$0");
        Context context = this.context;
        LinearLayout.LayoutParams headerParams = this.headerParams;
        LinearLayout.LayoutParams rowParams = this.rowParams;
        LinearLayout.LayoutParams smallTextParams = this.smallTextParams;
        LinearLayout.LayoutParams kanjiTextParams = this.kanjiTextParams;
        LinearLayout.LayoutParams cardParams = this.cardParams;
        // These flags record whether at least one card with a non-empty word was added to each
        // section. They drive every visibility and fallback decision after the parsing.
        boolean hasKunWords = false;
        boolean hasOnWords = false;
        // Each reading of the character mapped to its "|"-separated example words
        LinkedHashMap wordsByReading = new LinkedHashMap();
        // MainActivity.instance must be set before run executes, and every access below checks it
        // again for null.
        MainActivity mainActivity = MainActivity.instance;
        Intrinsics.checkNotNull(mainActivity);
        // Loads words lazily, and synchronously on this thread, the first time any character needs
        // them. This way the containsKey lookup further down sees a filled map.
        if (mainActivity.getDictionary().wordsByCharacter.isEmpty()) {
            MainActivity loadingActivity = MainActivity.instance;
            Intrinsics.checkNotNull(loadingActivity);
            loadingActivity.getDictionary().loadWords();
        }
        LinearLayout kunLayout = (LinearLayout) rootView.findViewById(AppResourceIds.id.kunLayout);
        LinearLayout onLayout = (LinearLayout) rootView.findViewById(AppResourceIds.id.onLayout);
        // Kun readings come from secondReading as a comma-separated list. A list with no comma
        // gets one appended. For example, a single reading "ab" becomes "ab," and splits into
        // ["ab", ""], and the empty element is skipped later by the length check.
        String kunReadings = host.getCurrentCharacter().secondReading;
        if (!StringsKt.contains(kunReadings, ",", false)) {
            kunReadings = kunReadings.concat(",");
        }
        // The romaji list gets the same trailing comma, so it splits into the same number of parts
        // as the kana list for one reading. The two lists are paired by position further down.
        String kunRomaji = host.getCurrentCharacter().kunyomiRomaji;
        if (!StringsKt.contains(kunRomaji, ",", false)) {
            kunRomaji = kunRomaji.concat(",");
        }
        MainActivity lookupActivity = MainActivity.instance;
        Intrinsics.checkNotNull(lookupActivity);
        // Without an entry for this character, no rows are built and both flags end up false,
        // which leads to the plain-readings fallback at the end.
        if (lookupActivity.getDictionary().wordsByCharacter.containsKey(host.getCurrentCharacter().character)) {
            MainActivity entriesActivity = MainActivity.instance;
            Intrinsics.checkNotNull(entriesActivity);
            // The value is one string holding tab-separated entries of the form reading$words.
            Object entries = entriesActivity.getDictionary().wordsByCharacter.get(host.getCurrentCharacter().character);
            Intrinsics.checkNotNull(entries);
            String[] entrySeparators = {"\t"};
            // Example: "ab-$W1|W2\tcd$W3" yields the entries "ab-$W1|W2" and "cd$W3".
            for (String entry : (List<String>) StringsKt.split((CharSequence) entries, entrySeparators, false, 0)) {
                List entryParts = StringsKt.split(entry, new String[]{"$"}, false, 0);
                // Entries with no "$" or with an empty words part add nothing to the map.
                if (entryParts.size() > 1) {
                    String words = (String) entryParts.get(1);
                    if (words.length() > 0) {
                        // A single word gets a trailing "|", so every value stored in the map ends
                        // in "|". The empty strings this creates when splitting are removed before
                        // cards are built.
                        if (!StringsKt.contains(words, "|", false)) {
                            words = words.concat("|");
                        }
                        // Hyphens are stripped from the reading key, so entries for "ab-" and "ab"
                        // merge. For example, "ab-$X" then "ab$Y" store "X|" and then "X|" + "|" +
                        // "Y|" = "X||Y|", which splits into ["X", "", "Y", ""].
                        if (wordsByReading.containsKey(StringsKt.replace((String) entryParts.get(0), "-", "", false))) {
                            String reading = StringsKt.replace((String) entryParts.get(0), "-", "", false);
                            wordsByReading.put(reading, wordsByReading.get(reading) + "|" + words);
                        } else {
                            wordsByReading.put(StringsKt.replace((String) entryParts.get(0), "-", "", false), words);
                        }
                    }
                }
            }
            // Collects the reading label views of both sections for the width pass after the
            // loops. One label is added once per processed word, so it can appear many times, and
            // the texts are deduplicated there.
            ArrayList labelViews = new ArrayList();
            // On readings come from firstReading and get the same trailing comma padding as the
            // kun lists above.
            String onReadings = host.getCurrentCharacter().firstReading;
            if (!StringsKt.contains(onReadings, ",", false)) {
                onReadings = onReadings.concat(",");
            }
            String onRomaji = host.getCurrentCharacter().onyomiRomaji;
            if (!StringsKt.contains(onRomaji, ",", false)) {
                onRomaji = onRomaji.concat(",");
            }
            // The kun section is shown only when the character has kun romaji. Otherwise it is
            // hidden and no kun rows are built.
            if (host.getCurrentCharacter().kunyomiRomaji.length() > 0) {
                kunLayout.setVisibility(0);
                // Each reading is trimmed and its hyphens are removed so it matches the map keys.
                // distinct keeps first occurrences in order. For example, "a-b, c," gives ["ab",
                // "c", ""].
                Iterable kunParts = (Iterable) StringsKt.split(kunReadings, new char[]{','}, false, 0);
                ArrayList kunList = new ArrayList(CollectionsKt.collectionSizeOrDefault(kunParts, 10));
                for (String part : (Iterable<String>) kunParts) {
                    kunList.add(StringsKt.replace(StringsKt.trim(part).toString(), "-", "", false));
                }
                List kunKeys = CollectionsKt.distinct(kunList);
                // The romaji list is normalized the same way. In romaji mode a kana key's label is
                // taken from the element at that key's index in this list.
                Iterable kunRomajiParts = (Iterable) StringsKt.split(kunRomaji, new char[]{','}, false, 0);
                ArrayList kunRomajiList = new ArrayList(CollectionsKt.collectionSizeOrDefault(kunRomajiParts, 10));
                for (String part : (Iterable<String>) kunRomajiParts) {
                    kunRomajiList.add(StringsKt.replace(StringsKt.trim(part).toString(), "-", "", false));
                }
                List kunRomajiKeys = CollectionsKt.distinct(kunRomajiList);
                // Reset here so the flag reflects only cards built in this section.
                hasKunWords = false;
                for (String reading : (List<String>) kunKeys) {
                    // Skips the empty key produced by the trailing comma, and readings for which
                    // the dictionary listed no words.
                    if (reading.length() > 0 && wordsByReading.containsKey(reading)) {
                        Object readingWords = wordsByReading.get(reading);
                        Intrinsics.checkNotNull(readingWords);
                        List wordEntries = StringsKt.split((CharSequence) readingWords, new String[]{"|"}, false, 0);
                        if (!wordEntries.isEmpty()) {
                            // Orientation 0 is horizontal: the reading label on the left, then the
                            // scrolling strip of cards.
                            LinearLayout readingRow = new LinearLayout(context);
                            readingRow.setOrientation(0);
                            String label;
                            // Transcription setting 0 labels the row with the kana key itself. Any
                            // other value uses the romaji at the same position.
                            if (AppSettings.instance.charactersTranscription == 0) {
                                label = reading;
                            } else {
                                label = (String) kunRomajiKeys.get(kunKeys.indexOf(reading));
                            }
                            TextView textView = new TextView(context);
                            textView.setText(AppUtils.toStyledText(AppUtils.formatReading(label)));
                            textView.setTextSize(16.0f);
                            // 8388629 is Gravity.END | Gravity.CENTER_VERTICAL, which right-aligns
                            // the label against the cards.
                            textView.setGravity(8388629);
                            textView.setLayoutParams(headerParams);
                            textView.setTextColor(AppUtils.getColor(AppResourceIds.color.defaultText));
                            // In romaji mode the kun label is italic (typeface style 2) and drawn
                            // at 15sp instead of 16sp.
                            if (AppSettings.instance.charactersTranscription == 1) {
                                textView.setTypeface(null, 2);
                            }
                            if (AppSettings.instance.charactersTranscription == 1) {
                                textView.setTextSize(15.0f);
                            }
                            // Tapping the label passes the hyphen-free kana key, not the displayed
                            // romaji, together with 0. The on section passes 1.
                            textView.setOnClickListener(new SyllableSpeakClickListener(host, reading, 0));
                            readingRow.addView(textView);
                            // The scroll view holds a single child, cardRow, which grows sideways
                            // as cards are added.
                            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                            LinearLayout cardRow = new LinearLayout(context);
                            cardRow.setOrientation(0);
                            horizontalScrollView.addView(cardRow);
                            readingRow.addView(horizontalScrollView);
                            // Drops the empty strings produced by the "|" padding and merging, so
                            // only real word entries are sorted and counted.
                            ArrayList nonEmptyEntries = new ArrayList();
                            for (Object wordEntry : wordEntries) {
                                if (((String) wordEntry).length() > 0) {
                                    nonEmptyEntries.add(wordEntry);
                                }
                            }
                            int wordCount = 0;
                            // Each word entry has the form word#reading@romaji&flag, and only the
                            // word is required.
                            for (String wordEntry : (List<String>) CollectionsKt.sortedWith(nonEmptyEntries, new WordEntryComparator(20))) {
                                // A missing "&flag" part counts as "0". Any other flag value makes
                                // both the reading line and the word bold (typeface style 1). For
                                // example, "W#r@ro&1" gives word "W", reading "r", romaji "ro" and
                                // a bold card.
                                List wordParts = StringsKt.split(wordEntry, new String[]{"&"}, false, 0);
                                List wordFields = StringsKt.split((CharSequence) wordParts.get(0), new String[]{"#"}, false, 0);
                                String highlight;
                                if (wordParts.size() > 1) {
                                    highlight = (String) wordParts.get(1);
                                } else {
                                    highlight = "0";
                                }
                                String word = (String) wordFields.get(0);
                                // Wraps the word's kana reading so it can be handed to the click
                                // listener once it has been parsed below. It stays "" for entries
                                // without "#".
                                Ref.ObjectRef<Object> wordReading = new Ref.ObjectRef<>();
                                wordReading.element = "";
                                LinearLayout cardContent = new LinearLayout(context);
                                // Orientation 1 is vertical: the small reading line above the
                                // large word.
                                cardContent.setOrientation(1);
                                cardContent.setLayoutParams(rowParams);
                                String readingText = "";
                                // Example: the field "r@ro" yields wordReading "r" and readingText
                                // "ro". With transcription 0, readingText is replaced by the kana
                                // "r". With no "@", romaji mode shows an empty reading line.
                                if (wordFields.size() > 1) {
                                    List readingParts = StringsKt.split((CharSequence) wordFields.get(1), new String[]{"@"}, false, 0);
                                    wordReading.element = readingParts.get(0);
                                    if (readingParts.size() > 1) {
                                        readingText = (String) readingParts.get(1);
                                    }
                                    TextView readingView = new TextView(context);
                                    if (AppSettings.instance.charactersTranscription == 0) {
                                        readingText = (String) wordReading.element;
                                    }
                                    readingView.setText(readingText);
                                    readingView.setTextSize(10.0f);
                                    readingView.setGravity(16);
                                    readingView.setLayoutParams(smallTextParams);
                                    if (!Intrinsics.areEqual(highlight, "0")) {
                                        readingView.setTypeface(null, 1);
                                    }
                                    cardContent.addView(readingView);
                                } else {
                                    TextView emptyReadingView = new TextView(context);
                                    emptyReadingView.setText(readingText);
                                    emptyReadingView.setTextSize(10.0f);
                                    emptyReadingView.setGravity(16);
                                    emptyReadingView.setLayoutParams(smallTextParams);
                                    cardContent.addView(emptyReadingView);
                                }
                                TextView wordView = new TextView(context);
                                wordView.setText(word);
                                wordView.setTextSize(19.0f);
                                wordView.setGravity(16);
                                wordView.setLayoutParams(kanjiTextParams);
                                // Context.getColor exists from API 23. Older versions go through
                                // ContextCompat. Both read the color from MainActivity.instance
                                // rather than from the context field.
                                if (Build.VERSION.SDK_INT >= 23) {
                                    Activity activity = MainActivity.instance;
                                    Intrinsics.checkNotNull(activity);
                                    wordView.setTextColor(activity.getColor(AppResourceIds.color.accent_200));
                                } else {
                                    wordView.setTextColor(ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.accent_200));
                                }
                                if (!Intrinsics.areEqual(highlight, "0")) {
                                    wordView.setTypeface(null, 1);
                                }
                                cardContent.addView(wordView);
                                // A card is attached only when the word is non-empty, and only
                                // then is the section flag set. The cardContent built for an empty
                                // word is dropped.
                                if (word.length() > 0) {
                                    CardView cardView = new CardView(context, null);
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        Activity cardActivity = MainActivity.instance;
                                        Intrinsics.checkNotNull(cardActivity);
                                        cardView.setCardBackgroundColor(cardActivity.getColor(AppResourceIds.color.card));
                                    } else {
                                        cardView.setCardBackgroundColor(ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.card));
                                    }
                                    AppCompatActivity hostActivity = MainActivity.instance;
                                    Intrinsics.checkNotNull(hostActivity);
                                    cardView.setRadius(hostActivity.getResources().getDimension(AppResourceIds.dimen.corner_radii));
                                    cardView.setLayoutParams(cardParams);
                                    // Tapping a card passes the word, the wrapped reading, the
                                    // context and 0 (1 in the on section).
                                    cardView.setOnClickListener(new WordCardClickListener(host, word, wordReading, context, 0));
                                    cardView.addView(cardContent);
                                    cardRow.addView(cardView);
                                    hasKunWords = true;
                                }
                                // Counts every processed entry, including ones whose word was
                                // empty. The loop stops right after the 11th entry, whose card is
                                // already attached, so a row holds at most 11 cards.
                                wordCount++;
                                if (wordCount > 10) {
                                    break;
                                }
                                // Records this row's label once per entry that did not stop the
                                // loop.
                                labelViews.add(textView);
                            }
                            // The row is attached when any non-empty entry was processed, even if
                            // none of them produced a card.
                            if (wordCount > 0) {
                                kunLayout.addView(readingRow);
                            }
                        }
                    }
                }
            } else {
                // Visibility 8 is GONE. The flag stays false, so the fallback logic below can
                // offer plain kun readings.
                kunLayout.setVisibility(8);
                hasKunWords = false;
            }
            // The on section is gated by onyomiRomaji and built the same way from firstReading. It
            // differs in the 1dp top padding, the upright label, comparator argument 21, and the
            // flag value 1 passed to the listeners.
            if (host.getCurrentCharacter().onyomiRomaji.length() > 0) {
                onLayout.setVisibility(0);
                Iterable onParts = (Iterable) StringsKt.split(onReadings, new char[]{','}, false, 0);
                ArrayList onList = new ArrayList(CollectionsKt.collectionSizeOrDefault(onParts, 10));
                for (String part : (Iterable<String>) onParts) {
                    onList.add(StringsKt.replace(StringsKt.trim(part).toString(), "-", "", false));
                }
                List onKeys = CollectionsKt.distinct(onList);
                Iterable onRomajiParts = (Iterable) StringsKt.split(onRomaji, new char[]{','}, false, 0);
                ArrayList onRomajiList = new ArrayList(CollectionsKt.collectionSizeOrDefault(onRomajiParts, 10));
                for (String part : (Iterable<String>) onRomajiParts) {
                    onRomajiList.add(StringsKt.replace(StringsKt.trim(part).toString(), "-", "", false));
                }
                List onRomajiKeys = CollectionsKt.distinct(onRomajiList);
                // Reset so only cards created in the on loop count toward this flag.
                hasOnWords = false;
                for (String reading : (List<String>) onKeys) {
                    if (reading.length() > 0 && wordsByReading.containsKey(reading)) {
                        Object readingWords = wordsByReading.get(reading);
                        Intrinsics.checkNotNull(readingWords);
                        List wordEntries = StringsKt.split((CharSequence) readingWords, new String[]{"|"}, false, 0);
                        if (!wordEntries.isEmpty()) {
                            LinearLayout readingRow = new LinearLayout(context);
                            readingRow.setOrientation(0);
                            // Adds 1dp of top padding, converted to pixels for this context's
                            // display density, to separate consecutive on rows.
                            readingRow.setPadding(0, (int) AppUtils.dpToPx(context, 1.0f), 0, 0);
                            String label;
                            if (AppSettings.instance.charactersTranscription == 0) {
                                label = reading;
                            } else {
                                // Romaji mode pairs the kana key with the romaji at the same index
                                // in onRomajiKeys.
                                label = (String) onRomajiKeys.get(onKeys.indexOf(reading));
                            }
                            TextView textView = new TextView(context);
                            textView.setText(AppUtils.toStyledText(AppUtils.formatReading(label)));
                            textView.setTextSize(16.0f);
                            textView.setGravity(8388629);
                            textView.setLayoutParams(headerParams);
                            textView.setTextColor(AppUtils.getColor(AppResourceIds.color.defaultText));
                            // Unlike kun labels, on labels are never italic. Romaji mode only
                            // shrinks them to 15sp.
                            textView.setOnClickListener(new SyllableSpeakClickListener(host, reading, 1));
                            if (AppSettings.instance.charactersTranscription == 1) {
                                textView.setTextSize(15.0f);
                            }
                            readingRow.addView(textView);
                            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context);
                            LinearLayout cardRow = new LinearLayout(context);
                            cardRow.setOrientation(0);
                            horizontalScrollView.addView(cardRow);
                            readingRow.addView(horizontalScrollView);
                            ArrayList nonEmptyEntries = new ArrayList();
                            for (Object wordEntry : wordEntries) {
                                if (((String) wordEntry).length() > 0) {
                                    nonEmptyEntries.add(wordEntry);
                                }
                            }
                            int wordCount = 0;
                            // Sorted by the same comparator class as the kun strip, but
                            // constructed with 21.
                            for (String wordEntry : (List<String>) CollectionsKt.sortedWith(nonEmptyEntries, new WordEntryComparator(21))) {
                                List wordParts = StringsKt.split(wordEntry, new String[]{"&"}, false, 0);
                                List wordFields = StringsKt.split((CharSequence) wordParts.get(0), new String[]{"#"}, false, 0);
                                String highlight;
                                if (wordParts.size() > 1) {
                                    highlight = (String) wordParts.get(1);
                                } else {
                                    highlight = "0";
                                }
                                String word = (String) wordFields.get(0);
                                Ref.ObjectRef<Object> wordReading = new Ref.ObjectRef<>();
                                wordReading.element = "";
                                LinearLayout cardContent = new LinearLayout(context);
                                cardContent.setOrientation(1);
                                cardContent.setLayoutParams(rowParams);
                                String readingText = "";
                                // Reading parsing and the choice between kana and romaji display
                                // follow the same rules as in the kun loop.
                                if (wordFields.size() > 1) {
                                    List readingParts = StringsKt.split((CharSequence) wordFields.get(1), new String[]{"@"}, false, 0);
                                    wordReading.element = readingParts.get(0);
                                    if (readingParts.size() > 1) {
                                        readingText = (String) readingParts.get(1);
                                    }
                                    TextView readingView = new TextView(context);
                                    if (AppSettings.instance.charactersTranscription == 0) {
                                        readingText = (String) wordReading.element;
                                    }
                                    readingView.setText(readingText);
                                    readingView.setTextSize(10.0f);
                                    readingView.setGravity(16);
                                    readingView.setLayoutParams(smallTextParams);
                                    if (!Intrinsics.areEqual(highlight, "0")) {
                                        readingView.setTypeface(null, 1);
                                    }
                                    cardContent.addView(readingView);
                                } else {
                                    TextView emptyReadingView = new TextView(context);
                                    emptyReadingView.setText(readingText);
                                    emptyReadingView.setTextSize(10.0f);
                                    emptyReadingView.setGravity(16);
                                    emptyReadingView.setLayoutParams(smallTextParams);
                                    cardContent.addView(emptyReadingView);
                                }
                                TextView wordView = new TextView(context);
                                wordView.setText(word);
                                wordView.setTextSize(19.0f);
                                wordView.setGravity(16);
                                wordView.setLayoutParams(kanjiTextParams);
                                if (Build.VERSION.SDK_INT >= 23) {
                                    Activity activity = MainActivity.instance;
                                    Intrinsics.checkNotNull(activity);
                                    wordView.setTextColor(activity.getColor(AppResourceIds.color.accent_200));
                                } else {
                                    wordView.setTextColor(ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.accent_200));
                                }
                                if (!Intrinsics.areEqual(highlight, "0")) {
                                    wordView.setTypeface(null, 1);
                                }
                                cardContent.addView(wordView);
                                // On cards follow the same non-empty rule, and they set hasOnWords
                                // instead.
                                if (word.length() > 0) {
                                    CardView cardView = new CardView(context, null);
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        Activity cardActivity = MainActivity.instance;
                                        Intrinsics.checkNotNull(cardActivity);
                                        cardView.setCardBackgroundColor(cardActivity.getColor(AppResourceIds.color.card));
                                    } else {
                                        cardView.setCardBackgroundColor(ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.card));
                                    }
                                    AppCompatActivity hostActivity = MainActivity.instance;
                                    Intrinsics.checkNotNull(hostActivity);
                                    cardView.setRadius(hostActivity.getResources().getDimension(AppResourceIds.dimen.corner_radii));
                                    cardView.setLayoutParams(cardParams);
                                    cardView.setOnClickListener(new WordCardClickListener(host, word, wordReading, context, 1));
                                    cardView.addView(cardContent);
                                    cardRow.addView(cardView);
                                    hasOnWords = true;
                                }
                                // The same cap applies: the strip stops after its 11th processed
                                // entry.
                                wordCount++;
                                if (wordCount > 10) {
                                    break;
                                }
                                // On labels share labelViews with kun labels, so both sections get
                                // one common label width.
                                labelViews.add(textView);
                            }
                            // An on row is added to onLayout only if at least one non-empty entry
                            // was processed.
                            if (wordCount > 0) {
                                onLayout.addView(readingRow);
                            }
                        }
                    }
                }
            } else {
                // Hides the on section when the character has no on romaji.
                onLayout.setVisibility(8);
                hasOnWords = false;
            }
            // Give all reading labels the width of the longest one
            float charWidth = 17.0f;
            // Each label character counts as 17dp in kana mode and 10dp in romaji mode.
            if (AppSettings.instance.charactersTranscription != 0) {
                charWidth = 10.0f;
            }
            // Reads back the displayed, trimmed text of every collected label. Duplicates from the
            // per-entry adds collapse under distinct.
            ArrayList labelTexts = new ArrayList(CollectionsKt.collectionSizeOrDefault(labelViews, 10));
            Iterator labelIterator = labelViews.iterator();
            while (labelIterator.hasNext()) {
                labelTexts.add(StringsKt.trim(((TextView) labelIterator.next()).getText().toString()).toString());
            }
            List distinctLabels = CollectionsKt.distinct(labelTexts);
            // If no label was collected, headerParams keeps its original width.
            if (!distinctLabels.isEmpty()) {
                Iterator lengthIterator = distinctLabels.iterator();
                if (!lengthIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Finds the character count of the longest distinct label.
                int length = ((String) lengthIterator.next()).length();
                while (lengthIterator.hasNext()) {
                    int nextLength = ((String) lengthIterator.next()).length();
                    if (length < nextLength) {
                        length = nextLength;
                    }
                }
                // Converts dp to pixels and rounds by adding 0.5 before truncating. For example, 3
                // characters in kana mode at density 2.0 give 3 * 17 * 2 + 0.5 = 102.5, so 102px.
                // Five romaji characters at density 3.0 give 150.5, so 150px.
                headerParams.width = (int) ((((float) length) * charWidth * context.getResources().getDisplayMetrics().density) + 0.5f);
                // All labels already share headerParams. Setting it again on each one makes them
                // lay out with the new width.
                Iterator viewIterator = labelViews.iterator();
                while (viewIterator.hasNext()) {
                    ((TextView) viewIterator.next()).setLayoutParams(headerParams);
                }
            }
        } else {
            // No dictionary entries for this character means no cards in either section.
            hasKunWords = false;
            hasOnWords = false;
        }
        // The separator is shown when kun cards exist. It is hidden again just below if no on
        // cards exist, so it stays visible only when both sections have cards, unless the kun
        // fallback turns it on later.
        if (hasKunWords) {
            rootView.findViewById(AppResourceIds.id.separatorKun).setVisibility(0);
        } else {
            kunLayout.setVisibility(8);
        }
        if (!hasOnWords) {
            onLayout.setVisibility(8);
            rootView.findViewById(AppResourceIds.id.separatorKun).setVisibility(8);
        }
        // When a section got no cards, its readings are shown as one bold, centered, tappable line
        // instead.
        String readingsText = "";
        // With no cards at all, on readings and then kun readings go into the on layout, joined by
        // "\r\n". For example, firstReading "A,B" and secondReading "c" in kana mode give
        // "A,B\r\nc", with the commas kept.
        if (!hasOnWords && !hasKunWords) {
            if (StringsKt.trim((CharSequence) host.getCurrentCharacter().firstReading).toString().length() > 0) {
                if (AppSettings.instance.charactersTranscription != 0) {
                    readingsText = StringsKt.trim(host.getCurrentCharacter().onyomiRomaji).toString();
                } else {
                    readingsText = StringsKt.trim(host.getCurrentCharacter().firstReading).toString();
                }
            }
            if (StringsKt.trim((CharSequence) host.getCurrentCharacter().secondReading).toString().length() > 0) {
                if (readingsText.length() > 0) {
                    readingsText = readingsText + "\r\n";
                }
                if (AppSettings.instance.charactersTranscription != 0) {
                    readingsText = readingsText + StringsKt.trim(host.getCurrentCharacter().kunyomiRomaji).toString();
                } else {
                    readingsText = readingsText + StringsKt.trim(host.getCurrentCharacter().secondReading).toString();
                }
            }
            if (StringsKt.trim((CharSequence) readingsText).toString().length() > 0) {
                onLayout.setVisibility(0);
                ((TextView) rootView.findViewById(AppResourceIds.id.on_text)).setText("読み");
                TextView readingsView = new TextView(context);
                readingsView.setText(readingsText);
                readingsView.setTextSize(19.0f);
                // Gravity 17 is CENTER.
                readingsView.setGravity(17);
                int textColor;
                if (Build.VERSION.SDK_INT >= 23) {
                    Activity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    textColor = activity.getColor(AppResourceIds.color.defaultText);
                } else {
                    textColor = ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.defaultText);
                }
                readingsView.setTextColor(textColor);
                readingsView.setTypeface(null, 1);
                // The three fallback lines pass 2, 3 and 4 to SpeakOnClickListener respectively.
                readingsView.setOnClickListener(new SpeakOnClickListener(host, 2));
                onLayout.addView(readingsView);
            }
        } else if (!hasOnWords) {
            if (StringsKt.trim((CharSequence) host.getCurrentCharacter().firstReading).toString().length() > 0) {
                if (AppSettings.instance.charactersTranscription != 0) {
                    readingsText = StringsKt.trim(host.getCurrentCharacter().onyomiRomaji).toString();
                } else {
                    // In kana mode, commas become the ideographic comma "、". For example, "A,B"
                    // becomes "A、B". Romaji is shown trimmed, without that replacement.
                    readingsText = StringsKt.replace(StringsKt.trim(host.getCurrentCharacter().firstReading).toString(), ",", "、", false);
                }
            }
            // An empty or blank reading list leaves onLayout hidden from the earlier GONE.
            if (StringsKt.trim((CharSequence) readingsText).toString().length() > 0) {
                onLayout.setVisibility(0);
                TextView readingsView = new TextView(context);
                readingsView.setText(readingsText);
                readingsView.setTextSize(19.0f);
                readingsView.setGravity(17);
                int textColor;
                if (Build.VERSION.SDK_INT >= 23) {
                    Activity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    textColor = activity.getColor(AppResourceIds.color.defaultText);
                } else {
                    textColor = ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.defaultText);
                }
                readingsView.setTextColor(textColor);
                readingsView.setTypeface(null, 1);
                readingsView.setOnClickListener(new SpeakOnClickListener(host, 3));
                onLayout.addView(readingsView);
            }
        } else if (!hasKunWords) {
            if (StringsKt.trim((CharSequence) host.getCurrentCharacter().secondReading).toString().length() > 0) {
                if (AppSettings.instance.charactersTranscription == 0) {
                    // Kana kun readings get the same comma-to-"、" replacement. Romaji mode shows
                    // the trimmed kunyomiRomaji.
                    readingsText = StringsKt.replace(StringsKt.trim(host.getCurrentCharacter().secondReading).toString(), ",", "、", false);
                } else {
                    readingsText = "" + StringsKt.trim(host.getCurrentCharacter().kunyomiRomaji).toString();
                }
            }
            if (StringsKt.trim((CharSequence) readingsText).toString().length() > 0) {
                if (hasOnWords) {
                    // Shows the separator between the on cards and this kun fallback line.
                    rootView.findViewById(AppResourceIds.id.separatorKun).setVisibility(0);
                }
                // Re-shows kunLayout, which was set to GONE above because it had no cards.
                kunLayout.setVisibility(0);
                TextView readingsView = new TextView(context);
                readingsView.setText(readingsText);
                readingsView.setTextSize(19.0f);
                readingsView.setGravity(17);
                int textColor;
                if (Build.VERSION.SDK_INT >= 23) {
                    Activity activity = MainActivity.instance;
                    Intrinsics.checkNotNull(activity);
                    textColor = activity.getColor(AppResourceIds.color.defaultText);
                } else {
                    textColor = ContextCompat.getColor(MainActivity.instance, AppResourceIds.color.defaultText);
                }
                readingsView.setTextColor(textColor);
                readingsView.setTypeface(null, 1);
                // The line is attached to kunLayout, below any kun rows already added there.
                readingsView.setOnClickListener(new SpeakOnClickListener(host, 4));
                kunLayout.addView(readingsView);
            }
        }
    }
}
