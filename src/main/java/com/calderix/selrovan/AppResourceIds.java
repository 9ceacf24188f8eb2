/*
 * Gives the app's Android resources fixed integer IDs, grouped into one nested class per resource
 * kind, so other code can pass a value such as AppResourceIds.color.background to a platform
 * lookup instead of repeating the number. Each ID packs three parts as 0xPPTTEEEE: a package byte,
 * a type byte and an entry index. Every ID here starts with the package byte 0x7F, so all of them
 * are at least 0x7F000000 (2130706432). The styleable class works differently: it holds an int
 * array of attr IDs plus index fields that point into that array. Nothing is computed at run time,
 * and no class keeps any state apart from these static fields.
 */
package com.calderix.selrovan;

/**
 * The fields are static but not final, so they are not constant expressions. Their values are read
 * from the class at run time, they cannot be used as case labels in a switch statement, and any
 * code that can see them can reassign them. Code should treat each value as opaque and pass it to
 * a lookup, without building or comparing IDs by arithmetic.
 */
public final class AppResourceIds {
    /**
     * The private constructor means code outside this class cannot create an instance of it.
     * Everything is reached through the static nested classes, as AppResourceIds.kind.name.
     */
    private AppResourceIds() {
    }

    /**
     * Animation resource IDs. In this table the anim type byte is 0x02 (the aapt used here keeps
     * attr at 0x01, so anim follows it).
     */
    public static final class anim {
        /**
         * Worked example: 2130837532 is 0x7F02001C, which is package 0x7F, type 0x02 and entry
         * 0x1C (28).
         */
        public static int fade_in = 2130837532;
        /**
         * 2130837533 is 0x7F02001D, which is the entry just after fade_in (0x1C) under the same
         * type byte 0x02.
         */
        public static int fade_out = 2130837533;
        /**
         * 2130772006 is 0x7F010026, which is package 0x7F, type 0x01 and entry 0x26 (38).
         * slide_out, on the next line, is entry 0x27 (39) under the same type byte.
         */
        public static int slide_in = 2130772006;
        public static int slide_out = 2130772007;
    }

    /**
     * Attribute IDs here carry type byte 0x03. For example, separator is 2130903971, which is
     * 0x7F0303A3, so its entry is 0x3A3 (931). These two numbers are also written out literally in
     * styleable.SeparatorView, so a change here must be copied there, or the two will no longer
     * match.
     */
    public static final class attr {
        public static int separator = 2130903971;
        /**
         * 2130904170 is 0x7F03046A, which is entry 0x46A (1130). color.title uses the same name
         * but has the value 2131034739, with type byte 0x05. The type byte is what keeps the two
         * resources apart, so the name alone does not identify a resource.
         */
        public static int title = 2130904170;
    }

    /**
     * Color IDs carry type byte 0x05. For example, accent_200 is 2131034137, which is 0x7F050019,
     * so its entry is 25. Each value is the ID of a color, not an ARGB color value, so it must be
     * resolved through a lookup before it can be drawn.
     */
    public static final class color {
        /**
         * accent_200, accent_500 and accent_700 are the consecutive entries 25, 26 and 27. After
         * that the entries jump, because actionBarView is entry 30.
         */
        public static int accent_200 = 2131034137;
        public static int accent_500 = 2131034138;
        public static int accent_700 = 2131034139;
        public static int actionBarView = 2131034142;
        public static int background = 2131034145;
        public static int black = 2131034150;
        public static int buttonBackground = 2131034157;
        public static int card = 2131034160;
        public static int defaultText = 2131034177;
        public static int gray = 2131034224;
        public static int grayText = 2131034225;
        public static int green = 2131034226;
        public static int lightText = 2131034229;
        /**
         * Entries are not contiguous. lightText, on the line above, is 2131034229 (entry 117), but
         * menuItem is 2131034645 (entry 533). An ID therefore cannot be found by adding 1 to its
         * neighbour.
         */
        public static int menuItem = 2131034645;
        public static int modal = 2131034646;
        public static int navigationView = 2131034698;
        public static int pink = 2131034702;
        public static int pinyin = 2131034703;
        public static int redText = 2131034713;
        public static int roundedBottomSheetPrimaryBackground = 2131034719;
        public static int row = 2131034720;
        public static int segment = 2131034725;
        /**
         * 2131034726 (0x7F050166) is a different ID from attr.separator (2130903971), even though
         * both have the same name. A color lookup needs this value, not the attr one.
         */
        public static int separator = 2131034726;
        public static int tabItem = 2131034733;
        /**
         * teal_200 and teal_700 are entries 0x19E and 0x19F, which are 414 and 415.
         */
        public static int teal_200 = 2131034734;
        public static int teal_700 = 2131034735;
        public static int title = 2131034739;
        public static int traditional = 2131034742;
        public static int white = 2131034743;
        public static int writing = 2131034744;
        public static int yellow = 2131034745;
    }

    /**
     * Dimension IDs carry type byte 0x06. For example, activity_horizontal_margin is 2131099730,
     * which is 0x7F060052, so its entry is 82. The value is an ID, not a size in pixels. The
     * actual size has to be resolved at run time, where it can depend on the device configuration.
     */
    public static final class dimen {
        /**
         * activity_horizontal_margin and activity_vertical_margin are the consecutive entries 82
         * and 83, and app_bar_height follows as entry 84.
         */
        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
        public static int app_bar_height = 2131099732;
        /**
         * 2131099745 is 0x7F060061, which is entry 97.
         */
        public static int corner_radii = 2131099745;
        public static int fab_margin = 2131099800;
        public static int list_item_spacing = 2131099814;
        public static int list_item_spacing_half = 2131099815;
        public static int text_margin = 2131100237;
    }

    /**
     * Drawable IDs carry type byte 0x07. For example, add is 2131165270, which is 0x7F070056, so
     * its entry is 86. The last entry here, write_white, is 2131165502, which is entry 0x13E
     * (318).
     */
    public static final class drawable {
        public static int add = 2131165270;
        public static int add_favorite = 2131165271;
        public static int allelements = 2131165272;
        public static int animation_play = 2131165273;
        public static int animation_stop = 2131165274;
        public static int appicon = 2131165275;
        public static int applogo = 2131165276;
        public static int appscore = 2131165277;
        public static int appsettings = 2131165278;
        public static int appshare = 2131165279;
        public static int audio = 2131165280;
        public static int badge = 2131165283;
        public static int bottom_navigation_selector = 2131165284;
        public static int bug = 2131165293;
        public static int buttoncancel = 2131165294;
        public static int buttonok = 2131165295;
        public static int cantap = 2131165296;
        public static int cards = 2131165297;
        public static int change_view = 2131165298;
        public static int check = 2131165299;
        public static int checkall = 2131165300;
        public static int collapse = 2131165301;
        public static int currentelements = 2131165321;
        public static int databaseupdate = 2131165322;
        public static int dictionary = 2131165328;
        public static int directionalverbs = 2131165329;
        public static int displaysettings = 2131165330;
        public static int dotsmenu = 2131165331;
        public static int duplicate = 2131165332;
        public static int edit = 2131165333;
        public static int errorelements = 2131165334;
        public static int example = 2131165335;
        public static int expand = 2131165336;
        public static int export_list = 2131165337;
        public static int facebook = 2131165338;
        public static int favorite = 2131165339;
        public static int filter = 2131165340;
        public static int font = 2131165341;
        public static int google_translate_dark = 2131165342;
        public static int google_translate_light = 2131165343;
        public static int google_translation = 2131165344;
        public static int gridpattern = 2131165347;
        public static int grouping = 2131165348;
        public static int ic_close = 2131165350;
        public static int ic_dashboard_black_24dp = 2131165351;
        public static int ic_home_black_24dp = 2131165352;
        /**
         * ic_launcher_background and ic_launcher_foreground (2131165355) are drawables.
         * mipmap.ic_launcher_foreground, with the value 2131623937, is a separate resource with
         * the same name, so the two values cannot be swapped.
         */
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int ic_navigate_back = 2131165363;
        public static int ic_notifications_black_24dp = 2131165364;
        public static int icon = 2131165365;
        public static int icon_sinograms = 2131165366;
        public static int iconcount = 2131165367;
        public static int iconhsk = 2131165368;
        public static int iconlength = 2131165369;
        public static int iconlocative = 2131165370;
        public static int iconmeasure = 2131165371;
        public static int iconmoney = 2131165372;
        public static int iconruler = 2131165373;
        public static int iconverb = 2131165374;
        public static int iconweight = 2131165375;
        public static int instagram = 2131165376;
        public static int item_checked = 2131165377;
        public static int item_language = 2131165378;
        public static int item_settings = 2131165379;
        public static int kana = 2131165380;
        public static int knownelements = 2131165381;
        public static int language = 2131165382;
        public static int language_black = 2131165383;
        public static int language_white = 2131165384;
        public static int list_top = 2131165385;
        public static int listcheck = 2131165386;
        public static int logo = 2131165387;
        public static int logo_white = 2131165388;
        public static int mail = 2131165397;
        public static int menu = 2131165408;
        public static int menu_audio = 2131165409;
        public static int message = 2131165410;
        public static int navigator = 2131165422;
        public static int notification = 2131165423;
        public static int openbook = 2131165436;
        public static int pinyin = 2131165437;
        public static int play_sound = 2131165438;
        public static int playstore = 2131165439;
        public static int pleco = 2131165440;
        public static int privacy = 2131165441;
        /**
         * drawable.progress (2131165442) and id.progress (2131296757) share a name but belong to
         * different kinds. Loading an image needs this one.
         */
        public static int progress = 2131165442;
        public static int pronounclassical = 2131165443;
        public static int pronoundemonstrative = 2131165444;
        public static int pronouninterrogative = 2131165445;
        public static int pronounpersonal = 2131165446;
        public static int pronounpossessive = 2131165447;
        public static int pronounsindefinite = 2131165448;
        public static int rabbit = 2131165449;
        public static int radio_flat_regular = 2131165450;
        public static int radio_flat_selected = 2131165451;
        public static int radio_flat_selected_hsk = 2131165452;
        public static int radio_flat_selected_pinyin = 2131165453;
        public static int radio_flat_selected_standard = 2131165454;
        public static int radio_flat_selected_writing = 2131165455;
        public static int radio_flat_selector = 2131165456;
        public static int radio_flat_selector_hsk = 2131165457;
        public static int radio_flat_selector_pinyin = 2131165458;
        public static int radio_flat_selector_standard = 2131165459;
        public static int radio_flat_selector_writing = 2131165460;
        public static int radio_flat_text_selector = 2131165461;
        public static int refresh = 2131165462;
        public static int remove_favorite = 2131165463;
        public static int reset = 2131165464;
        public static int rounded_dialog = 2131165465;
        public static int rounded_frame = 2131165466;
        public static int rules = 2131165467;
        public static int save = 2131165468;
        public static int search = 2131165469;
        public static int search_list = 2131165470;
        public static int see = 2131165471;
        public static int send_message = 2131165472;
        public static int serverlists = 2131165473;
        public static int settings = 2131165474;
        public static int shadow_rect = 2131165475;
        public static int share = 2131165476;
        public static int sort = 2131165477;
        public static int splash_screen = 2131165478;
        public static int strokesfill = 2131165479;
        public static int study = 2131165480;
        public static int subscription = 2131165481;
        public static int swipe = 2131165482;
        public static int terms = 2131165483;
        /**
         * theme_dark, theme_light and theme_system are the consecutive entries 302, 303 and 304
         * (0x12E to 0x130). Each is only an image ID, so choosing one does not by itself change
         * any theme.
         */
        public static int theme_dark = 2131165486;
        public static int theme_light = 2131165487;
        public static int theme_system = 2131165488;
        public static int title_instructions = 2131165489;
        public static int today = 2131165490;
        public static int trash = 2131165493;
        public static int turtle = 2131165494;
        public static int tutorial = 2131165495;
        public static int uncheckall = 2131165496;
        public static int unknownelements = 2131165497;
        public static int unlock = 2131165498;
        public static int viewsettings = 2131165499;
        public static int website = 2131165500;
        public static int write_black = 2131165501;
        public static int write_white = 2131165502;
    }

    /**
     * Font IDs carry type byte 0x08. arial is 2131230720, which is exactly 0x7F080000, so its
     * entry is 0. The five fonts use entries 0 to 4 without gaps.
     */
    public static final class font {
        public static int arial = 2131230720;
        public static int fontawesome5duotonesolid = 2131230721;
        public static int kaiti = 2131230722;
        public static int prosolid = 2131230723;
        public static int simkai = 2131230724;
    }

    /**
     * View and item IDs carry type byte 0x09. For example, action_app_settings is 2131296308,
     * which is 0x7F090034, so its entry is 52. Several names here also appear in other classes
     * with other values. For example, app_bar_main is 2131296347 here but 2131492896 in layout.
     */
    public static final class id {
        public static int action_app_settings = 2131296308;
        public static int action_audio_drawing = 2131296309;
        public static int action_close = 2131296317;
        public static int action_pleco = 2131296327;
        public static int action_reset_drawing = 2131296328;
        public static int action_see_drawing = 2131296329;
        public static int action_send_message = 2131296330;
        public static int app_bar_main = 2131296347;
        public static int app_bardetails = 2131296348;
        public static int bottom_nav_view = 2131296363;
        /**
         * Entries follow the names compared as text, and uppercase letters sort before the
         * underscore. That gives buttonClose 2131296369, then buttonCloseKana 2131296370, and only
         * after them button_clipboard 2131296372.
         */
        public static int buttonClose = 2131296369;
        public static int buttonCloseKana = 2131296370;
        public static int button_clipboard = 2131296372;
        public static int button_jmdict = 2131296373;
        public static int cell_layout = 2131296379;
        /**
         * The same text ordering holds here. characterCountHeaderTextView (386),
         * characterHeaderTextView (387) and characterLayout (388) all come before
         * character_background (389), which comes before charactersSettings (390).
         */
        public static int characterCountHeaderTextView = 2131296386;
        public static int characterHeaderTextView = 2131296387;
        public static int characterLayout = 2131296388;
        public static int character_background = 2131296389;
        public static int charactersSettings = 2131296390;
        public static int characters_nav_view = 2131296391;
        public static int characters_search_grid = 2131296392;
        public static int characters_search_radical = 2131296393;
        public static int characters_settings = 2131296394;
        public static int clear_filter = 2131296404;
        public static int completed_text = 2131296413;
        public static int componentsFrame = 2131296414;
        public static int componentsInnerFrame = 2131296415;
        public static int componentsLayout = 2131296416;
        public static int components_title_text = 2131296417;
        public static int container_main = 2131296422;
        public static int decompisitionLayout = 2131296439;
        public static int decomposition_text = 2131296440;
        public static int definitionSeparator1 = 2131296443;
        public static int detaislframe = 2131296451;
        public static int drawer_layout = 2131296468;
        public static int drawing_view = 2131296469;
        public static int drawing_view_layout = 2131296470;
        public static int empty_favorites = 2131296478;
        public static int empty_view = 2131296479;
        public static int entryEmail = 2131296485;
        public static int entryEmailTitle = 2131296486;
        public static int entryMessage = 2131296487;
        public static int entryMessagelTitle = 2131296488;
        public static int examplesFrame = 2131296489;
        public static int examplesLayout = 2131296490;
        public static int fab = 2131296494;
        public static int fab_favorite = 2131296495;
        public static int fab_start = 2131296496;
        public static int fab_view = 2131296497;
        public static int favorite_indicator = 2131296499;
        public static int filterGojuuon = 2131296504;
        public static int filterGojuuonDakuten = 2131296505;
        public static int filterGroup = 2131296506;
        public static int filterGroupHSK = 2131296507;
        public static int filterGroupJoyo = 2131296508;
        public static int filterGroupLetter = 2131296509;
        public static int filterGroupNone = 2131296510;
        public static int filterGroupRadical = 2131296511;
        public static int filterGroupStroke = 2131296512;
        public static int filterLevel = 2131296513;
        public static int filterLevelJinmeyo = 2131296514;
        public static int filterLevelJoyo = 2131296515;
        public static int filterLevelOther = 2131296516;
        public static int filterOrder = 2131296517;
        public static int filterOrderFrequency = 2131296518;
        public static int filterOrderKun = 2131296519;
        public static int filterOrderOn = 2131296520;
        public static int filterOrderStrokes = 2131296521;
        public static int filterOtherKana = 2131296522;
        public static int filterTagFrequency = 2131296523;
        public static int filterTagJLPT = 2131296524;
        public static int filterTagJoyo = 2131296525;
        public static int filterTagStroke = 2131296526;
        public static int filterTags = 2131296527;
        public static int filterTranscription = 2131296528;
        public static int filterTranscriptionKana = 2131296529;
        public static int filterTranscriptionRomaji = 2131296530;
        public static int filterYooon = 2131296531;
        public static int filterYooonDakuten = 2131296532;
        public static int filter_all = 2131296533;
        public static int filter_nav_view = 2131296534;
        public static int filter_simplified = 2131296535;
        public static int filter_text = 2131296536;
        public static int filter_traditional = 2131296537;
        public static int frame_layout = 2131296546;
        public static int grid_layout = 2131296553;
        public static int grp1 = 2131296557;
        public static int host_fragment = 2131296565;
        public static int icon_frame = 2131296567;
        public static int image_translation = 2131296574;
        public static int info_layout = 2131296578;
        public static int information_layout = 2131296579;
        public static int instructions_nav_view = 2131296581;
        public static int item_character = 2131296585;
        public static int item_description = 2131296586;
        public static int item_example = 2131296587;
        public static int item_kun = 2131296588;
        public static int item_on = 2131296589;
        public static int item_pinyin = 2131296590;
        public static int item_progress = 2131296591;
        public static int item_stroke = 2131296592;
        public static int item_structure = 2131296593;
        public static int item_tags = 2131296594;
        public static int kana_nav_view = 2131296599;
        public static int kana_reset = 2131296600;
        public static int kana_settings = 2131296601;
        public static int kunLayout = 2131296602;
        public static int kun_text = 2131296603;
        public static int layout = 2131296605;
        public static int layout_details = 2131296607;
        public static int layout_grid_hiragana = 2131296608;
        public static int layout_grid_katakana = 2131296609;
        public static int layout_hiragana = 2131296610;
        public static int layout_katakana = 2131296611;
        public static int layout_no_results = 2131296612;
        public static int layout_radicals_see = 2131296615;
        public static int layout_translation = 2131296617;
        public static int list_characters = 2131296627;
        public static int list_filters = 2131296628;
        public static int main_layout = 2131296632;
        public static int menu_item_checked = 2131296656;
        public static int menu_item_description = 2131296657;
        public static int menu_item_image = 2131296658;
        public static int menu_item_layout = 2131296659;
        public static int menu_item_text = 2131296660;
        /**
         * This view ID, 2131296664, is a different resource from navigation.mobile_navigation,
         * which is 2131689472 with type byte 0x0F. Code that inflates the graph needs the
         * navigation value, and code that finds the view needs this one.
         */
        public static int mobile_navigation = 2131296664;
        public static int mood_nav_view = 2131296671;
        public static int nanoriLayout = 2131296697;
        public static int nanori_text = 2131296698;
        public static int nav_host_fragment = 2131296700;
        public static int navigation_characters = 2131296708;
        public static int navigation_instructions = 2131296710;
        public static int navigation_kana = 2131296711;
        public static int navigation_layout = 2131296712;
        public static int navigation_scrollview = 2131296713;
        public static int navigation_settings = 2131296714;
        public static int no_results = 2131296720;
        public static int onLayout = 2131296733;
        public static int on_text = 2131296734;
        public static int order_layout = 2131296735;
        public static int order_layout1 = 2131296736;
        public static int order_layout2 = 2131296737;
        public static int program_version = 2131296756;
        /**
         * id.progress, id.progress_bar and id.progress_errors are entries 0x1F5, 0x1F6 and 0x1FA.
         * The similar names give no way to derive one value from another.
         */
        public static int progress = 2131296757;
        public static int progress_bar = 2131296758;
        public static int progress_bar_hiragana = 2131296759;
        public static int progress_bar_katakana = 2131296760;
        public static int progress_errors = 2131296762;
        public static int radical_text = 2131296764;
        public static int radical_title_text = 2131296765;
        public static int radicalsFrame = 2131296766;
        public static int radicalsInnerFrame = 2131296767;
        public static int radicalsLayout = 2131296768;
        public static int readingsLayout = 2131296771;
        public static int readings_text = 2131296772;
        public static int recycler_view = 2131296774;
        public static int scrollViewDetails = 2131296795;
        public static int scrollview_hiragana = 2131296797;
        public static int scrollview_katakana = 2131296798;
        public static int searchview_characters = 2131296809;
        public static int searchview_layout = 2131296810;
        public static int seekBarStrokeCount = 2131296811;
        public static int seekBarStrokeCountKana = 2131296812;
        public static int separatorKun = 2131296816;
        public static int sepatatorLeft = 2131296817;
        public static int sepatatorRight = 2131296818;
        public static int switch_translation = 2131296863;
        public static int tag_frequency_title = 2131296869;
        public static int tag_frequency_value = 2131296870;
        public static int tag_hsk_title = 2131296871;
        public static int tag_hsk_value = 2131296872;
        public static int tag_standard_title = 2131296877;
        public static int tag_standard_value = 2131296878;
        public static int tag_strokes_title = 2131296880;
        public static int tag_strokes_value = 2131296881;
        public static int tags_text = 2131296886;
        public static int textViewStrokeCount = 2131296898;
        public static int textViewStrokeCountKana = 2131296899;
        public static int text_dashboard = 2131296901;
        public static int titleDetails = 2131296913;
        public static int titleFrame = 2131296915;
        public static int titleFrameKana = 2131296916;
        public static int titleGroup = 2131296917;
        public static int titleLevel = 2131296918;
        public static int titleOrders = 2131296919;
        public static int titleSettings = 2131296920;
        public static int titleSettingsKana = 2131296921;
        public static int titleTags = 2131296922;
        public static int titleTimes = 2131296923;
        public static int titleTimesKana = 2131296924;
        public static int titleTranscription = 2131296925;
        public static int titleWriting = 2131296926;
        public static int titleWritingKana = 2131296927;
        public static int title_text = 2131296929;
        public static int toolbar = 2131296933;
        public static int toolbar_title = 2131296934;
        public static int translations_text = 2131296946;
    }

    /**
     * Layout IDs carry type byte 0x0C. For example, activity_characters_details is 2131492892,
     * which is 0x7F0C001C, so its entry is 28. The last entry here, view_separator, is 2131493017,
     * which is entry 0x99 (153).
     */
    public static final class layout {
        public static int activity_characters_details = 2131492892;
        public static int activity_drawing = 2131492893;
        public static int activity_main = 2131492894;
        public static int activity_message = 2131492895;
        /**
         * layout.app_bar_main (2131492896) names a layout to inflate. id.app_bar_main (2131296347)
         * names a view inside a layout. Passing one where the other is expected resolves to the
         * wrong resource or to none.
         */
        public static int app_bar_main = 2131492896;
        public static int character_item = 2131492897;
        public static int character_item_header = 2131492898;
        public static int content_main = 2131492899;
        public static int fragment_characters = 2131492916;
        public static int fragment_characters_details = 2131492917;
        public static int fragment_characters_filter_list_dialog = 2131492918;
        public static int fragment_characters_filter_list_dialog_item = 2131492919;
        public static int fragment_characters_writing_dialog = 2131492920;
        public static int fragment_dictionary = 2131492921;
        public static int fragment_drawing = 2131492922;
        public static int fragment_instructions = 2131492923;
        public static int fragment_kana = 2131492924;
        public static int fragment_message = 2131492925;
        public static int fragment_settings = 2131492926;
        public static int general_settings = 2131492927;
        public static int horizontal_menu_layout = 2131492928;
        public static int instruction_character_item = 2131492929;
        public static int instruction_order_item = 2131492930;
        public static int instruction_stroke_item = 2131492931;
        public static int menu_item = 2131492952;
        public static int menu_item_header = 2131492953;
        public static int view_separator = 2131493017;
    }

    /**
     * Menu IDs carry type byte 0x0D. bottom_menu is 2131558400, which is 0x7F0D0000, so its entry
     * is 0. The eight menus fill entries 0 to 7 in name order.
     */
    public static final class menu {
        public static int bottom_menu = 2131558400;
        public static int characters_details_menu = 2131558401;
        public static int characters_details_menu_close = 2131558402;
        public static int characters_menu = 2131558403;
        public static int characters_search_menu = 2131558404;
        public static int drawing_menu = 2131558405;
        public static int message_menu = 2131558406;
        public static int settings_menu = 2131558407;
    }

    /**
     * Mipmap IDs carry type byte 0x0E. The three launcher images are 0x7F0E0000 to 0x7F0E0002.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    /**
     * 2131689472 is 0x7F0F0000, which is type 0x0F and entry 0. It is the only navigation resource
     * listed.
     */
    public static final class navigation {
        public static int mobile_navigation = 2131689472;
    }

    /**
     * 2131820545 is 0x7F110001, which is type 0x11 and entry 1.
     */
    public static final class raw {
        public static int keep = 2131820545;
    }

    /**
     * String IDs carry type byte 0x12. For example, action_settings is 2131886107, which is
     * 0x7F12001B, so its entry is 27. Each value is the ID of a string. The text itself, which can
     * vary with the device language, is returned only when the ID is resolved.
     */
    public static final class string {
        public static int action_settings = 2131886107;
        public static int addFavorite = 2131886108;
        public static int allcharacters = 2131886109;
        public static int app_name = 2131886111;
        public static int automaticTranslation = 2131886113;
        public static int basicOrder = 2131886114;
        public static int basicStrokes = 2131886115;
        public static int both = 2131886116;
        public static int cancelFilters = 2131886119;
        public static int close = 2131886125;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886126;
        public static int complexOrder = 2131886145;
        public static int complexStrokes = 2131886146;
        public static int componentIn = 2131886147;
        public static int components_title = 2131886148;
        public static int confirmReset = 2131886149;
        public static int copyClipboard = 2131886150;
        public static int decomposition = 2131886151;
        public static int default_web_client_id = 2131886152;
        public static int details = 2131886153;
        public static int difficult = 2131886154;
        public static int downloadAudio = 2131886155;
        public static int etymology = 2131886157;
        public static int examples = 2131886158;
        public static int explanations = 2131886159;
        public static int export = 2131886160;
        public static int favoriteAdded = 2131886164;
        public static int favoriteRemoved = 2131886165;
        public static int favoritecharacters = 2131886166;
        public static int filter = 2131886167;
        public static int filterClear = 2131886168;
        public static int filterFrequency = 2131886169;
        public static int filterGroups = 2131886170;
        public static int filterHSK = 2131886171;
        public static int filterLetter = 2131886172;
        public static int filterLevel = 2131886173;
        public static int filterNone = 2131886174;
        public static int filterOrder = 2131886175;
        public static int filterOther = 2131886176;
        public static int filterPinyin = 2131886177;
        public static int filterRadical = 2131886178;
        public static int filterStandard = 2131886179;
        public static int filterStroke = 2131886180;
        public static int filterSyllable = 2131886181;
        public static int filterTags = 2131886182;
        public static int filterTranscription = 2131886183;
        public static int filterZhuyin = 2131886184;
        public static int gcm_defaultSenderId = 2131886185;
        public static int google_api_key = 2131886186;
        public static int google_app_id = 2131886187;
        public static int google_crash_reporting_api_key = 2131886188;
        public static int google_storage_bucket = 2131886189;
        public static int hint = 2131886191;
        public static int historycharacters = 2131886192;
        public static int ideographic = 2131886194;
        public static int kanaStudyOrderRandom = 2131886196;
        public static int kanaStudyOrderTable = 2131886197;
        public static int listen = 2131886198;
        public static int loadingData = 2131886199;
        public static int messageNo = 2131886245;
        public static int messageTextDrawing = 2131886246;
        public static int messageTitleDrawing = 2131886247;
        public static int messageYes = 2131886248;
        public static int noData = 2131886287;
        public static int noFavorites = 2131886288;
        public static int noResults = 2131886289;
        public static int pictographic = 2131886295;
        public static int pictophonetic = 2131886296;
        public static int playAnimation = 2131886297;
        public static int pleco = 2131886298;
        public static int practise = 2131886299;
        public static int project_id = 2131886300;
        public static int radical = 2131886301;
        public static int radical_title = 2131886302;
        public static int radicals = 2131886303;
        public static int removeFavorite = 2131886304;
        public static int resetDrawing = 2131886305;
        /**
         * Entries follow the names as text, not as numbers. rule1 is 2131886306, rule10 is
         * 2131886307, rule13 is 2131886310 and rule2 is 2131886311. So the ID for rule n cannot be
         * computed by adding n - 1 to rule1; it has to be picked from the named fields.
         */
        public static int rule1 = 2131886306;
        public static int rule10 = 2131886307;
        public static int rule11 = 2131886308;
        public static int rule12 = 2131886309;
        public static int rule13 = 2131886310;
        public static int rule2 = 2131886311;
        public static int rule3 = 2131886312;
        public static int rule4 = 2131886313;
        public static int rule5 = 2131886314;
        public static int rule6 = 2131886315;
        public static int rule7 = 2131886316;
        public static int rule8 = 2131886317;
        public static int rule9 = 2131886318;
        public static int search_title = 2131886320;
        public static int see = 2131886321;
        public static int seeDrawing = 2131886322;
        public static int sendMessageEmailNotValid = 2131886323;
        public static int sendMessageEmpty = 2131886324;
        public static int sendMessageMail = 2131886325;
        public static int sendMessageMessage = 2131886326;
        public static int sendMessageSent = 2131886327;
        public static int settingsApp = 2131886328;
        public static int settingsAppearance = 2131886329;
        public static int settingsAppearanceDark = 2131886330;
        public static int settingsAppearanceLight = 2131886331;
        public static int settingsChinese = 2131886332;
        public static int settingsChineseGuruDescription = 2131886333;
        public static int settingsEnglish = 2131886334;
        public static int settingsFacebook = 2131886335;
        public static int settingsFrench = 2131886336;
        public static int settingsGerman = 2131886337;
        public static int settingsHindi = 2131886338;
        public static int settingsInfoCopyright = 2131886339;
        public static int settingsInfoSubTitle = 2131886340;
        public static int settingsInfoTitle = 2131886341;
        public static int settingsInstagram = 2131886342;
        public static int settingsItalian = 2131886343;
        public static int settingsKorean = 2131886344;
        public static int settingsLanguage = 2131886345;
        public static int settingsMessageTitle = 2131886346;
        public static int settingsRateApp = 2131886347;
        public static int settingsRateAppAmazon = 2131886348;
        public static int settingsRateAppDescription = 2131886349;
        public static int settingsRateAppGalaxy = 2131886350;
        public static int settingsRateAppGallery = 2131886351;
        public static int settingsRussian = 2131886352;
        public static int settingsSendMail = 2131886353;
        public static int settingsSendMessage = 2131886354;
        public static int settingsShare = 2131886355;
        public static int settingsShareApp = 2131886356;
        public static int settingsSinogramsTitle = 2131886357;
        public static int settingsSources = 2131886358;
        public static int settingsSpanish = 2131886359;
        public static int settingsSystem = 2131886360;
        public static int settingsThai = 2131886361;
        public static int settingsVietnamse = 2131886362;
        public static int settingsWebsite = 2131886363;
        public static int settingsWebsiteDescription = 2131886364;
        public static int showMoreCharacters = 2131886365;
        public static int showMoreExamples = 2131886366;
        public static int simplifiedcharacters = 2131886367;
        public static int sources = 2131886368;
        public static int stopAnimation = 2131886370;
        /**
         * stroke (2131886371) and strokes (2131886403) are separate entries. stroke sits just
         * before stroke1, and strokes sits after stroke9.
         */
        public static int stroke = 2131886371;
        /**
         * As with the rules, the numbered strokes are in text order. stroke1 is 2131886372,
         * stroke10 is 2131886373, stroke19 is 2131886382 and stroke2 is 2131886383. A loop over
         * stroke counts therefore needs a table of these fields, not an offset from stroke1.
         */
        public static int stroke1 = 2131886372;
        public static int stroke10 = 2131886373;
        public static int stroke11 = 2131886374;
        public static int stroke12 = 2131886375;
        public static int stroke13 = 2131886376;
        public static int stroke14 = 2131886377;
        public static int stroke15 = 2131886378;
        public static int stroke16 = 2131886379;
        public static int stroke17 = 2131886380;
        public static int stroke18 = 2131886381;
        public static int stroke19 = 2131886382;
        public static int stroke2 = 2131886383;
        public static int stroke20 = 2131886384;
        public static int stroke21 = 2131886385;
        public static int stroke22 = 2131886386;
        public static int stroke23 = 2131886387;
        public static int stroke24 = 2131886388;
        public static int stroke25 = 2131886389;
        public static int stroke26 = 2131886390;
        public static int stroke27 = 2131886391;
        public static int stroke28 = 2131886392;
        public static int stroke29 = 2131886393;
        public static int stroke3 = 2131886394;
        public static int stroke30 = 2131886395;
        public static int stroke31 = 2131886396;
        public static int stroke4 = 2131886397;
        public static int stroke5 = 2131886398;
        public static int stroke6 = 2131886399;
        public static int stroke7 = 2131886400;
        public static int stroke8 = 2131886401;
        public static int stroke9 = 2131886402;
        public static int strokes = 2131886403;
        public static int tabFavorites = 2131886404;
        public static int tabSearch = 2131886405;
        public static int tags = 2131886406;
        public static int times = 2131886407;
        public static int title_characters = 2131886408;
        public static int title_dictionary = 2131886409;
        public static int title_instructions = 2131886410;
        public static int title_kana = 2131886411;
        public static int title_settings = 2131886412;
        public static int tone = 2131886413;
        public static int traditionalcharacters = 2131886414;
        public static int translationDetails = 2131886415;
        public static int translations = 2131886416;
        public static int type = 2131886417;
        public static int unicode = 2131886418;
        public static int writing = 2131886419;
        public static int writingTitle = 2131886420;
    }

    /**
     * Style IDs carry type byte 0x13. For example, AppBottomSheetDialogTheme is 2131951624, which
     * is 0x7F130008, so its entry is 8. Names that start with an uppercase letter come first. The
     * lowercase actionOverflowButtonStyle comes last, as entry 0x40E (1038).
     */
    public static final class style {
        public static int AppBottomSheetDialogTheme = 2131951624;
        public static int AppModalStyle = 2131951625;
        public static int BottomSheetStyle = 2131951891;
        public static int CustomShapeAppearanceBottomSheetDialog = 2131951895;
        public static int DialogCorners = 2131951896;
        public static int MaterialAlertDialog_rounded = 2131951917;
        public static int PopupTheme = 2131951932;
        public static int SheetDialog = 2131951982;
        public static int TabLayoutStyle = 2131951983;
        public static int Theme_Sinograms = 2131952204;
        public static int Theme_Sinograms_AppBarOverlay = 2131952205;
        public static int Theme_Sinograms_NoActionBar = 2131952206;
        public static int Theme_Sinograms_PopupOverlay = 2131952207;
        public static int TintedNavigation = 2131952306;
        public static int actionOverflowButtonStyle = 2131952654;
    }

    /**
     * styleable is not a resource type, and its values are not resource IDs. SeparatorView is an
     * array of attr IDs, and each SeparatorView_* field is an index into that array. The index
     * constants and the order of the array must stay in step: if the order of one changes, the
     * other must change with it.
     */
    public static final class styleable {
        /**
         * Index 0 selects SeparatorView[0], which is 2130903971. That is the same number as
         * attr.separator.
         */
        public static int SeparatorView_separator = 0;
        /**
         * Index 1 selects SeparatorView[1], which is 2130904170. That is the same number as
         * attr.title.
         */
        public static int SeparatorView_title = 1;
        /**
         * The two attr IDs appear in ascending order, 2130903971 and then 2130904170, and the
         * indices 0 and 1 above depend on that order. The field is public, static and non-final,
         * and its elements can be written. Any code can therefore replace the array or change an
         * element, and every reader then sees the change.
         */
        public static int[] SeparatorView = {2130903971, 2130904170};
    }

    /**
     * 2132082688 is exactly 0x7F150000, which is type 0x15 and entry 0. It is the only xml
     * resource listed.
     */
    public static final class xml {
        public static int appcenter_backup_rule = 2132082688;
    }

}
