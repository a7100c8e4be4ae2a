/*
 * Holds only string constants, grouped as app menu and screen keys, operation types, theme and ad
 * keys, page layout names, menu actions and item kinds. Nothing is computed here. Every member is
 * a public static final String with a literal value, so each is a compile-time constant copied
 * into any class that reads it, and a changed value only takes effect in classes that are
 * recompiled.
 */
package com.brasator.fontspro.app;

public class KAE {

    /**
     * Top-level menu keys whose values differ from their constant names, for example
     * APP_MENU_ADAPTER holds "expand", so search by the value when tracing a key.
     */
    public static final String APP_MENU = "app_menu";
    public static final String APP_MENU_ADAPTER = "expand";
    public static final String APP_MENU_FLIPFONT = "flipfont";
    public static final String APP_MENU_LANGUAGE = "language";

    /**
     * APP_FLIFONY_SING holds "different_signatures"; the name and value share no wording, so look
     * the value up here rather than guessing it from the name.
     */
    public static final String APP_FLIFONY_SING = "different_signatures";
    public static final String APP_FONTS = "fonts";
    public static final String GAME_FRAGMENT = "game_fragment";
    public static final String LAUNCH_REVIEW_FLOW = "launch_review_flow";

    public static final String APP_BATTERY_AD_SETTING = "app_battery_ad_setting";
    public static final String APP_MENU_FONT_RECOVERYMODE = "font_recovery_mode_menu";
    public static final String APP_MENU_MODE = "font_mode_menu";

    /**
     * Operation type values; OPERATE_TYPE_DETAILS and OPERATE_TYPE_INSTALL hold "show_details" and
     * "installed", not the words in their names.
     */
    public static final String OPERATE_TYPE_PAGE = "page";
    public static final String OPERATE_TYPE_SHOW = "show";
    public static final String OPERATE_TYPE_CLICK = "click";
    public static final String OPERATE_TYPE_DETAILS = "show_details";
    public static final String OPERATE_TYPE_INSTALL = "installed";
    public static final String OPERATE_TYPE_POSITION = "position";
    public static final String OPERATE_TYPE_ITEM = "item";

    public static final String THEME_STYLE = "theme_style";
    public static final String THEME_STYLE_APPLY = "theme_style_apply";

    /**
     * Ad keys, kept apart from the theme keys above, which share the "theme_style" prefix.
     */
    public static final String THEME_STYLE_REWARDED_AD = "theme_style_rewarded_ad";
    public static final String UNIFIED_NATIVE_AD = "unified_native_ad";
    public static final String FONTS_REWARDED_AD = "fonts_rewarded_ad";

    public static final String APP_ITEM_EMOJI = "emoji";
    public static final String APP_ITEM_CARD = "card";
    public static final String APP_ITEM_STICKER = "sticker";
    public static final String APP_ITEM_WEB = "web";


    //page
    public static final String APP_LAYOUT_ABOUT = "about";
    /**
     * Page names. Values are kept exactly as written, including "papular_online" and the
     * capitalised "Fragments", because the value is what gets compared, not the constant name.
     */
    public static final String APP_LAYOUT_NAVIGATION = "main_navigation_online";
    public static final String APP_LAYOUT_FONT_ONLINE = "font_online";
    public static final String APP_LAYOUT_CATEGORY_ONLINE = "category_online";
    public static final String APP_LAYOUT_EMOJI_ONLINE = "emoji_online";
    public static final String APP_LAYOUT_POPULAR_ONLINE = "papular_online";
    public static final String APP_LAYOUT_KEYBOARD_ONLINE = "keyboard_online";
    public static final String APP_LAYOUT_ALL_ONLINE = "all_online";
    public static final String APP_LAYOUT_MYFONT = "myfont";
    public static final String APP_LAYOUT_KEYBOARD_PROMOTION = "keyboard_promotion";
    public static final String APP_LAYOUT_HOME = "home";
    public static final String APP_LAYOUT_INSTALLED_OPEN = "open";
    public static final String APP_LAYOUT_ACTIVITY = "Fragments";

    //menu
    public static final String APP_MENU_CLEAN = "clearcahce";
    /**
     * Same value as APP_LAYOUT_ABOUT, so code that receives only the string "about" cannot tell
     * this menu key from that page key.
     */
    public static final String APP_MENU_ABOUT = "about";
    public static final String APP_MENU_PAGE_DISMISS = "page_dismiss";
    public static final String APP_MENU_PAGE_SHOW = "page_show";
    public static final String APP_MENU_HOT = "hot";
    public static final String APP_MENU_NEW = "new";
    public static final String APP_MENU_COLORS = "colorfont";
    public static final String APP_MENU_FONT_MODE = "font_mode";
    public static final String APP_MENU_FONT_RECOVERY = "font_recovery";
    public static final String APP_MENU_ALL = "allfont";
    public static final String APP_MENU_MYFONTS = "my_font";
    public static final String APP_MENU_FLIP_HOME = "flip_home";
    public static final String APP_MENU_FLIP_CATEGORY = "flip_category";
    public static final String APP_MENU_FLIP_POPULAR = "flip_popular";
    public static final String APP_MENU_FLIP_EMOJI = "flip_emoji";
    public static final String APP_MENU_FLIP_ALL = "flip_all";
    /**
     * Equal to APP_ITEM_CATEGORY. Wherever only the value is checked the two cannot be told apart,
     * and a switch on strings cannot use both as separate case labels.
     */
    public static final String APP_MENU_CATEGORY = "category";
    public static final String APP_MENU_MARK_FEEDBACK = "feedback";



    /**
     * Item kind keys; APP_ITEM_THEME_CATEGORY holds "font_category", not "theme_category".
     */
    public static final String APP_ITEM_THEME_CATEGORY = "font_category";
    public static final String APP_ITEM_CATEGORY = "category";
    public static final String APP_ITEM_DOWNLOAD = "download";
    public static final String APP_ITEM_SLIDER = "slider";
    public static final String APP_ITEM_BUTTON = "button";
    public static final String APP_ITEM_THEME = "theme";
    public static final String APP_ITEM_SOUND = "sound";
    public static final String APP_ITEM_BANNER = "banner";
    public static final String APP_ITEM_ACTIVITY_TAB_CHANGE = "tab_change";
}
