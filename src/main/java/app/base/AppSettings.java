/*
 * Keeps the app's settings in the public fields of one shared object and mirrors them in a private
 * SharedPreferences file named after the package. Construction needs MainActivity.appContext to be
 * set. It opens the file and presets most fields. It then reads every key with a default that
 * matches the preset, or 0 where there is no preset. Last, it calls saveSettings(), so the launch
 * count rises by one and absent keys get filled in. saveSettings() builds a bound property
 * reference for each field, takes that reference's name as the key, and puts the value into one
 * editor that is applied at the end. Storage sees a changed field only after saveSettings() runs.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.calderix.selrovan.MainActivity;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;

/**
 * Process-wide settings backed by one SharedPreferences file. The fields are public and mutable,
 * and a change reaches storage only when saveSettings() runs afterwards.
 */
public final class AppSettings {
    /**
     * Built on first use of this class, so MainActivity.appContext must be set before then. A null
     * context makes the constructor throw at getSharedPreferences.
     */
    public static final AppSettings INSTANCE = new AppSettings();
    /** The same object under the name most callers use. */
    public static final AppSettings instance = INSTANCE;
    /**
     * The one file that every read in the constructor and every write in saveSettings() goes
     * through. It is assigned once and never replaced.
     */
    public final SharedPreferences preferences;
    /**
     * Counts launches including the current one, because the constructor adds one to the stored
     * value before anything else can read it.
     */
    public int appLaunchCount;
    /**
     * Preset to 5, and 5 is also its read default, so a fresh install starts at 5.
     */
    public int charactersGroup;
    /**
     * Preset to 3 and read with default 3.
     */
    public int charactersOrder;
    /**
     * This flag and the next seven level flags all default to true, so on a fresh install all
     * eight start out set.
     */
    public boolean charactersLevelJLPT1;
    public boolean charactersLevelJLPT2;
    public boolean charactersLevelJLPT3;
    public boolean charactersLevelJLPT4;
    public boolean charactersLevelJLPT5;
    public boolean charactersLevelOther;
    public boolean charactersLevelJoyo;
    public boolean charactersLevelJinmeyo;
    /**
     * The four tag flags default to true. AppUtils.formatItemInfo checks each of them when it is
     * asked to follow the settings, and drops the matching tag when a flag is false.
     */
    public boolean charactersTagsStrokes;
    public boolean charactersTagsFrequency;
    public boolean charactersTagsJoyo;
    public boolean charactersTagsJLPT;
    /**
     * Starts as the empty string on a fresh install, like charactersSearch and charactersFavorites
     * below.
     */
    public String charactersFilterText;
    public String charactersSearch;
    public String charactersFavorites;
    /**
     * Preset to 3 and read with default 3.
     */
    public int kanaView;
    /**
     * Holds the strings loaded from the "kanaProgress" string set. It is saved back as a set, so
     * duplicates collapse and the element order is not kept across launches.
     */
    public ArrayList kanaProgress;
    /**
     * Preset to 10 and read with default 10, the same as drawingStrokeCount but under its own key.
     */
    public int kanaStrokeCount;
    /**
     * The five kana flags default to true, both as presets and as read defaults.
     */
    public boolean kanaGojuuon;
    public boolean kanaGojuuonDakuten;
    public boolean kanaYooon;
    public boolean kanaYooonDakuten;
    public boolean kanaOther;
    public int drawingStrokeCount;
    /**
     * The empty string until the user stores a value.
     */
    public String messageEmail;
    /**
     * Defaults to true, both as the preset and as the read default.
     */
    public boolean detailsAutomaticTranslation;
    /**
     * This field and the other int fields without a preset hold Java's 0 until the constructor
     * reads them. Their read default is also 0, so a fresh install gets 0.
     */
    public int tabSelection;
    public int charactersSelection;
    /**
     * Final, so it keeps the value read at startup for the life of the process. saveSettings()
     * only ever writes that same value back.
     */
    public final int charactersView;
    public int charactersTranscription;
    public int charactersFilter;
    public int instructionsSelection;
    public int kanaSelection;
    /**
     * settingsTheme and settingsLanguage are the last ints read. Like the selections, they come
     * out 0 when the key is absent.
     */
    public int settingsTheme;
    public int settingsLanguage;

    /**
     * The order of steps is fixed: open the file, preset, read every key, then save. Saving before
     * the reads would write the presets and zeros over the stored values.
     */
    public AppSettings() {
        Context context = MainActivity.appContext;
        // Intrinsics.checkNotNull throws a NullPointerException here when appContext is still
        // null, so construction fails before any file is opened.
        Intrinsics.checkNotNull(context);
        // Read again only to supply the package name for the file name.
        Context packageContext = MainActivity.appContext;
        Intrinsics.checkNotNull(packageContext);
        // The file name is the package name plus ".settings", so a package a.b uses the file
        // a.b.settings. Mode 0 keeps the file private to the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(String.valueOf(packageContext.getPackageName()) + ".settings", 0);
        // Throws if getSharedPreferences returned null, so preferences is non-null whenever the
        // object exists.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
        // Each value set here is overwritten by the matching read below. The read defaults decide
        // what a fresh install gets, so change both together.
        this.appLaunchCount = 1;
        this.charactersGroup = 5;
        this.charactersOrder = 3;
        this.charactersLevelJLPT1 = true;
        this.charactersLevelJLPT2 = true;
        this.charactersLevelJLPT3 = true;
        this.charactersLevelJLPT4 = true;
        this.charactersLevelJLPT5 = true;
        this.charactersLevelOther = true;
        this.charactersLevelJoyo = true;
        this.charactersLevelJinmeyo = true;
        this.charactersTagsStrokes = true;
        this.charactersTagsFrequency = true;
        this.charactersTagsJoyo = true;
        this.charactersTagsJLPT = true;
        this.charactersFilterText = "";
        this.charactersSearch = "";
        this.charactersFavorites = "";
        this.kanaView = 3;
        // An empty list that is replaced below by a copy of the stored set.
        this.kanaProgress = new ArrayList();
        this.kanaStrokeCount = 10;
        this.kanaGojuuon = true;
        this.kanaGojuuonDakuten = true;
        this.kanaYooon = true;
        this.kanaYooonDakuten = true;
        this.kanaOther = true;
        this.drawingStrokeCount = 10;
        this.messageEmail = "";
        this.detailsAutomaticTranslation = true;
        // Stored count plus one. An absent key gives 1 on the first launch, and three earlier
        // launches give 4. The saveSettings() call at the end persists it, so each construction
        // counts once.
        int launchCount = sharedPreferences.getInt("appLaunchCount", 0) + 1;
        // The only field whose stored value is changed on read instead of copied as it is.
        this.appLaunchCount = launchCount;
        this.tabSelection = this.preferences.getInt("tabSelection", 0);
        this.charactersSelection = this.preferences.getInt("charactersSelection", 0);
        // Read once into the final field. Nothing in this class can change it afterwards.
        this.charactersView = this.preferences.getInt("charactersView", 0);
        // Each read default from here on repeats the matching preset above, for example 5 here and
        // 5 at the preset. A missing key and a field that was never read then agree.
        this.charactersGroup = this.preferences.getInt("charactersGroup", 5);
        this.charactersOrder = this.preferences.getInt("charactersOrder", 3);
        // getBoolean throws ClassCastException if the key holds another type. saveSettings() must
        // therefore keep using putBoolean for these keys.
        this.charactersLevelJLPT1 = this.preferences.getBoolean("charactersLevelJLPT1", true);
        this.charactersLevelJLPT2 = this.preferences.getBoolean("charactersLevelJLPT2", true);
        this.charactersLevelJLPT3 = this.preferences.getBoolean("charactersLevelJLPT3", true);
        this.charactersLevelJLPT4 = this.preferences.getBoolean("charactersLevelJLPT4", true);
        this.charactersLevelJLPT5 = this.preferences.getBoolean("charactersLevelJLPT5", true);
        this.charactersLevelOther = this.preferences.getBoolean("charactersLevelOther", true);
        this.charactersLevelJoyo = this.preferences.getBoolean("charactersLevelJoyo", true);
        this.charactersLevelJinmeyo = this.preferences.getBoolean("charactersLevelJinmeyo", true);
        this.charactersTagsStrokes = this.preferences.getBoolean("charactersTagsStrokes", true);
        this.charactersTagsFrequency = this.preferences.getBoolean("charactersTagsFrequency", true);
        this.charactersTagsJoyo = this.preferences.getBoolean("charactersTagsJoyo", true);
        this.charactersTagsJLPT = this.preferences.getBoolean("charactersTagsJLPT", true);
        // charactersTranscription and charactersFilter have no preset. An absent key gives 0 for
        // both.
        this.charactersTranscription = this.preferences.getInt("charactersTranscription", 0);
        this.charactersFilter = this.preferences.getInt("charactersFilter", 0);
        String filterText = this.preferences.getString("charactersFilterText", "");
        // A null result becomes "". The string fields are then never null when putString writes
        // them back.
        this.charactersFilterText = filterText == null ? "" : filterText;
        String search = this.preferences.getString("charactersSearch", "");
        this.charactersSearch = search == null ? "" : search;
        // The same empty-string default and null guard as for the two strings above.
        String favorites = this.preferences.getString("charactersFavorites", "");
        this.charactersFavorites = favorites == null ? "" : favorites;
        this.instructionsSelection = this.preferences.getInt("instructionsSelection", 0);
        this.kanaSelection = this.preferences.getInt("kanaSelection", 0);
        // Read default 3 matches the kanaView preset above.
        this.kanaView = this.preferences.getInt("kanaView", 3);
        // The new ArrayList is the copy callers edit. The set returned by getStringSet is never
        // changed in place.
        Set<String> stringSet = this.preferences.getStringSet("kanaProgress", kotlin.collections.SetsKt.emptySet());
        // Throws NullPointerException if the returned set is null. An absent key returns the empty
        // default, which gives an empty list below.
        Intrinsics.checkNotNull(stringSet);
        // For a stored set {a, b}, the list holds those two strings in the set's iteration order.
        this.kanaProgress = new ArrayList(stringSet);
        this.kanaGojuuon = this.preferences.getBoolean("kanaGojuuon", true);
        this.kanaGojuuonDakuten = this.preferences.getBoolean("kanaGojuuonDakuten", true);
        this.kanaYooon = this.preferences.getBoolean("kanaYooon", true);
        this.kanaYooonDakuten = this.preferences.getBoolean("kanaYooonDakuten", true);
        this.kanaOther = this.preferences.getBoolean("kanaOther", true);
        // Read default 10 matches the preset, and drawingStrokeCount below does the same under its
        // own key.
        this.kanaStrokeCount = this.preferences.getInt("kanaStrokeCount", 10);
        this.drawingStrokeCount = this.preferences.getInt("drawingStrokeCount", 10);
        String email = this.preferences.getString("messageEmail", "");
        // The same null-to-empty rule as the other strings, written with the condition reversed.
        this.messageEmail = email != null ? email : "";
        this.settingsTheme = this.preferences.getInt("settingsTheme", 0);
        this.settingsLanguage = this.preferences.getInt("settingsLanguage", 0);
        // The last read. After it, every field holds either its stored value or its default, which
        // saveSettings() relies on.
        this.detailsAutomaticTranslation = this.preferences.getBoolean("detailsAutomaticTranslation", true);
        // Writes every key at once. This stores the new launch count and fills any absent key with
        // its default.
        saveSettings();
    }

    /**
     * Writes all fields through one editor and applies them together. Callers set a field first
     * and then call this; a field that is set but never followed by this call is lost. Each call
     * rewrites every key, not just the changed one.
     */
    public static AppSettings getInstance() {
        // Returns the one shared object. INSTANCE and instance both refer to it.
        return INSTANCE;
    }

    /**
     * Writes every field in a fixed order. Each key must equal the string the constructor reads,
     * or a value is saved under one key and read back from another as its default.
     */
    public final void saveSettings() {
        // One editor batches all the puts. None of them is visible to readers of the file until
        // apply() runs at the end.
        SharedPreferences.Editor edit = this.preferences.edit();
        // Each key is the name of the matching property reference
        AppLaunchCountPreference appLaunchCountPreference = new AppLaunchCountPreference(this, AppSettings.class, "appLaunchCount", "getAppLaunchCount()I", 0);
        // Stores the launch count as it is. The next construction adds one, so a stored 4 becomes
        // 5 on the following launch.
        edit.putInt((String) new PropertyNameReference(0, 6, KCallable.class, appLaunchCountPreference, "name", "getName()Ljava/lang/String;").get(), this.appLaunchCount);
        TabSelectionPreference tabSelectionPreference = new TabSelectionPreference(this, AppSettings.class, "tabSelection", "getTabSelection()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 17, KCallable.class, tabSelectionPreference, "name", "getName()Ljava/lang/String;").get(), this.tabSelection);
        CharactersSelectionPreference charactersSelectionPreference = new CharactersSelectionPreference(this, AppSettings.class, "charactersSelection", "getCharactersSelection()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 28, KCallable.class, charactersSelectionPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersSelection);
        CharactersViewPreference charactersViewPreference = new CharactersViewPreference(this, AppSettings.class, "charactersView", "getCharactersView()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 7, KCallable.class, charactersViewPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersView);
        CharactersGroupPreference charactersGroupPreference = new CharactersGroupPreference(this, AppSettings.class, "charactersGroup", "getCharactersGroup()I", 0);
        // Int keys use putInt, which matches getInt in the constructor. A type change on either
        // side would make the next read throw ClassCastException.
        edit.putInt((String) new PropertyNameReference(0, 8, KCallable.class, charactersGroupPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersGroup);
        CharactersOrderPreference charactersOrderPreference = new CharactersOrderPreference(this, AppSettings.class, "charactersOrder", "getCharactersOrder()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 1, KCallable.class, charactersOrderPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersOrder);
        CharactersLevelJlpt1Preference charactersLevelJlpt1Preference = new CharactersLevelJlpt1Preference(this, AppSettings.class, "charactersLevelJLPT1", "getCharactersLevelJLPT1()Z", 0);
        // Boolean keys use putBoolean, which matches getBoolean in the constructor.
        edit.putBoolean((String) new PropertyNameReference(0, 2, KCallable.class, charactersLevelJlpt1Preference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJLPT1);
        CharactersLevelJlpt2Preference charactersLevelJlpt2Preference = new CharactersLevelJlpt2Preference(this, AppSettings.class, "charactersLevelJLPT2", "getCharactersLevelJLPT2()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 3, KCallable.class, charactersLevelJlpt2Preference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJLPT2);
        CharactersLevelJlpt3Preference charactersLevelJlpt3Preference = new CharactersLevelJlpt3Preference(this, AppSettings.class, "charactersLevelJLPT3", "getCharactersLevelJLPT3()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 4, KCallable.class, charactersLevelJlpt3Preference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJLPT3);
        CharactersLevelJlpt4Preference charactersLevelJlpt4Preference = new CharactersLevelJlpt4Preference(this, AppSettings.class, "charactersLevelJLPT4", "getCharactersLevelJLPT4()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 5, KCallable.class, charactersLevelJlpt4Preference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJLPT4);
        CharactersLevelJlpt5Preference charactersLevelJlpt5Preference = new CharactersLevelJlpt5Preference(this, AppSettings.class, "charactersLevelJLPT5", "getCharactersLevelJLPT5()Z", 0);
        // The reference carries the name charactersLevelJLPT5, and that name becomes the key that
        // the constructor reads back.
        edit.putBoolean((String) new PropertyNameReference(0, 7, KCallable.class, charactersLevelJlpt5Preference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJLPT5);
        CharactersLevelOtherPreference charactersLevelOtherPreference = new CharactersLevelOtherPreference(this, AppSettings.class, "charactersLevelOther", "getCharactersLevelOther()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 8, KCallable.class, charactersLevelOtherPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelOther);
        CharactersLevelJoyoPreference charactersLevelJoyoPreference = new CharactersLevelJoyoPreference(this, AppSettings.class, "charactersLevelJoyo", "getCharactersLevelJoyo()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 9, KCallable.class, charactersLevelJoyoPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJoyo);
        CharactersLevelJinmeyoPreference charactersLevelJinmeyoPreference = new CharactersLevelJinmeyoPreference(this, AppSettings.class, "charactersLevelJinmeyo", "getCharactersLevelJinmeyo()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 10, KCallable.class, charactersLevelJinmeyoPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersLevelJinmeyo);
        CharactersTagsStrokesPreference charactersTagsStrokesPreference = new CharactersTagsStrokesPreference(this, AppSettings.class, "charactersTagsStrokes", "getCharactersTagsStrokes()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 11, KCallable.class, charactersTagsStrokesPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersTagsStrokes);
        CharactersTagsFrequencyPreference charactersTagsFrequencyPreference = new CharactersTagsFrequencyPreference(this, AppSettings.class, "charactersTagsFrequency", "getCharactersTagsFrequency()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 12, KCallable.class, charactersTagsFrequencyPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersTagsFrequency);
        CharactersTagsJoyoPreference charactersTagsJoyoPreference = new CharactersTagsJoyoPreference(this, AppSettings.class, "charactersTagsJoyo", "getCharactersTagsJoyo()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 13, KCallable.class, charactersTagsJoyoPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersTagsJoyo);
        CharactersTagsJlptPreference charactersTagsJlptPreference = new CharactersTagsJlptPreference(this, AppSettings.class, "charactersTagsJLPT", "getCharactersTagsJLPT()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 14, KCallable.class, charactersTagsJlptPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersTagsJLPT);
        CharactersTranscriptionPreference charactersTranscriptionPreference = new CharactersTranscriptionPreference(this, AppSettings.class, "charactersTranscription", "getCharactersTranscription()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 15, KCallable.class, charactersTranscriptionPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersTranscription);
        CharactersFilterPreference charactersFilterPreference = new CharactersFilterPreference(this, AppSettings.class, "charactersFilter", "getCharactersFilter()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 16, KCallable.class, charactersFilterPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersFilter);
        CharactersFilterTextPreference charactersFilterTextPreference = new CharactersFilterTextPreference(this, AppSettings.class, "charactersFilterText", "getCharactersFilterText()Ljava/lang/String;", 0);
        // Writes the text as it stands. An empty string is stored as an empty value, so the key
        // exists afterwards.
        edit.putString((String) new PropertyNameReference(0, 18, KCallable.class, charactersFilterTextPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersFilterText);
        CharactersSearchPreference charactersSearchPreference = new CharactersSearchPreference(this, AppSettings.class, "charactersSearch", "getCharactersSearch()Ljava/lang/String;", 0);
        edit.putString((String) new PropertyNameReference(0, 19, KCallable.class, charactersSearchPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersSearch);
        CharactersFavoritesPreference charactersFavoritesPreference = new CharactersFavoritesPreference(this, AppSettings.class, "charactersFavorites", "getCharactersFavorites()Ljava/lang/String;", 0);
        edit.putString((String) new PropertyNameReference(0, 20, KCallable.class, charactersFavoritesPreference, "name", "getName()Ljava/lang/String;").get(), this.charactersFavorites);
        InstructionsSelectionPreference instructionsSelectionPreference = new InstructionsSelectionPreference(this, AppSettings.class, "instructionsSelection", "getInstructionsSelection()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 21, KCallable.class, instructionsSelectionPreference, "name", "getName()Ljava/lang/String;").get(), this.instructionsSelection);
        KanaSelectionPreference kanaSelectionPreference = new KanaSelectionPreference(this, AppSettings.class, "kanaSelection", "getKanaSelection()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 22, KCallable.class, kanaSelectionPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaSelection);
        KanaViewPreference kanaViewPreference = new KanaViewPreference(this, AppSettings.class, "kanaView", "getKanaView()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 23, KCallable.class, kanaViewPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaView);
        // The reference declares an ArrayList type, but the value written below is a set copy of
        // the list.
        KanaProgressPreference kanaProgressPreference = new KanaProgressPreference(this, AppSettings.class, "kanaProgress", "getKanaProgress()Ljava/util/ArrayList;", 0);
        // kanaProgress is written as a string set, which drops duplicate entries and any list
        // order.
        edit.putStringSet((String) new PropertyNameReference(0, 24, KCallable.class, kanaProgressPreference, "name", "getName()Ljava/lang/String;").get(), kotlin.collections.CollectionsKt.toSet(this.kanaProgress));
        KanaStrokeCountPreference kanaStrokeCountPreference = new KanaStrokeCountPreference(this, AppSettings.class, "kanaStrokeCount", "getKanaStrokeCount()I", 0);
        // kanaStrokeCount and drawingStrokeCount are separate keys, even though both default to
        // 10.
        edit.putInt((String) new PropertyNameReference(0, 25, KCallable.class, kanaStrokeCountPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaStrokeCount);
        DrawingStrokeCountPreference drawingStrokeCountPreference = new DrawingStrokeCountPreference(this, AppSettings.class, "drawingStrokeCount", "getDrawingStrokeCount()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 26, KCallable.class, drawingStrokeCountPreference, "name", "getName()Ljava/lang/String;").get(), this.drawingStrokeCount);
        KanaGojuuonPreference kanaGojuuonPreference = new KanaGojuuonPreference(this, AppSettings.class, "kanaGojuuon", "getKanaGojuuon()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 27, KCallable.class, kanaGojuuonPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaGojuuon);
        KanaGojuuonDakutenPreference kanaGojuuonDakutenPreference = new KanaGojuuonDakutenPreference(this, AppSettings.class, "kanaGojuuonDakuten", "getKanaGojuuonDakuten()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 29, KCallable.class, kanaGojuuonDakutenPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaGojuuonDakuten);
        KanaYooonPreference kanaYooonPreference = new KanaYooonPreference(this, AppSettings.class, "kanaYooon", "getKanaYooon()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 0, KCallable.class, kanaYooonPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaYooon);
        KanaYooonDakutenPreference kanaYooonDakutenPreference = new KanaYooonDakutenPreference(this, AppSettings.class, "kanaYooonDakuten", "getKanaYooonDakuten()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 1, KCallable.class, kanaYooonDakutenPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaYooonDakuten);
        KanaOtherPreference kanaOtherPreference = new KanaOtherPreference(this, AppSettings.class, "kanaOther", "getKanaOther()Z", 0);
        edit.putBoolean((String) new PropertyNameReference(0, 2, KCallable.class, kanaOtherPreference, "name", "getName()Ljava/lang/String;").get(), this.kanaOther);
        MessageEmailPreference messageEmailPreference = new MessageEmailPreference(this, AppSettings.class, "messageEmail", "getMessageEmail()Ljava/lang/String;", 0);
        // Written even when it is empty, so the key exists after the first save.
        edit.putString((String) new PropertyNameReference(0, 3, KCallable.class, messageEmailPreference, "name", "getName()Ljava/lang/String;").get(), this.messageEmail);
        SettingsThemePreference settingsThemePreference = new SettingsThemePreference(this, AppSettings.class, "settingsTheme", "getSettingsTheme()I", 0);
        // Theme and language are written like any other int. This method only stores them and
        // changes nothing else.
        edit.putInt((String) new PropertyNameReference(0, 4, KCallable.class, settingsThemePreference, "name", "getName()Ljava/lang/String;").get(), this.settingsTheme);
        SettingsLanguagePreference settingsLanguagePreference = new SettingsLanguagePreference(this, AppSettings.class, "settingsLanguage", "getSettingsLanguage()I", 0);
        edit.putInt((String) new PropertyNameReference(0, 5, KCallable.class, settingsLanguagePreference, "name", "getName()Ljava/lang/String;").get(), this.settingsLanguage);
        DetailsAutomaticTranslationPreference detailsAutomaticTranslationPreference = new DetailsAutomaticTranslationPreference(this, AppSettings.class, "detailsAutomaticTranslation", "getDetailsAutomaticTranslation()Z", 0);
        // The last put before apply(). A field added to the class needs a put here and a read in
        // the constructor, or its value is lost on the next launch.
        edit.putBoolean((String) new PropertyNameReference(0, 6, KCallable.class, detailsAutomaticTranslationPreference, "name", "getName()Ljava/lang/String;").get(), this.detailsAutomaticTranslation);
        // apply() updates the in-memory values at once and writes to disk in the background. No
        // result or error comes back to this method.
        edit.apply();
    }
}
