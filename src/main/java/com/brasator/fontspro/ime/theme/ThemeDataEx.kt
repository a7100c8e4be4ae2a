/*
 * Defines the app's built-in keyboard theme catalogs as top-level lists: two hold drawable
 * resource IDs and one holds ThemeBean presets. The values are fixed when the file's class is
 * initialized. Each list is an ArrayList, though, so any code that adds, removes or reorders
 * entries changes what every later reader in the process sees. No code here reads the lists; they
 * only supply data.
 */
package com.brasator.fontspro.ime.theme

import android.graphics.Color

import com.brasator.fontspro.R

/**
 * Holds twenty-four drawable IDs, all theme_style_design_* resources. They are kept in the order
 * given rather than sorted by number, and inserting an entry shifts the index of every entry after
 * it.
 */
val mHeadThemeList = arrayListOf(
    R.drawable.theme_style_design_107,
    R.drawable.theme_style_design_1010,
    R.drawable.theme_style_design_1011,
    R.drawable.theme_style_design_1012,
    R.drawable.theme_style_design_101,
    R.drawable.theme_style_design_102,
    R.drawable.theme_style_design_103,
    R.drawable.theme_style_design_104,
    R.drawable.theme_style_design_105,
    R.drawable.theme_style_design_106,
    R.drawable.theme_style_design_108,
    R.drawable.theme_style_design_109,
    R.drawable.theme_style_design_1014,
    R.drawable.theme_style_design_1015,
    R.drawable.theme_style_design_1017,
    R.drawable.theme_style_design_1018,
    R.drawable.theme_style_design_1020,
    R.drawable.theme_style_design_1021,
    R.drawable.theme_style_design_1022,
    R.drawable.theme_style_design_1025,
    R.drawable.theme_style_design_1029,
    R.drawable.theme_style_design_1030,
    R.drawable.theme_style_design_1032,
    R.drawable.theme_style_design_1028
)

/**
 * Holds twenty-five drawable IDs drawn from theme_style_nature_*, theme_style_design_*,
 * theme_style_gra_* and flower_theme_* resources. flower_theme_7 and theme_style_design_1 each
 * appear twice, so the list length is not the count of distinct images.
 */
val mNodeThemeList = arrayListOf(
    R.drawable.theme_style_nature_8,
    R.drawable.theme_style_nature_11,
    R.drawable.theme_style_design_1,
    R.drawable.theme_style_design_3,
    R.drawable.theme_style_design_5,
    R.drawable.flower_theme_3,
    R.drawable.flower_theme_5,
    R.drawable.flower_theme_6,
    R.drawable.flower_theme_7,
    R.drawable.theme_style_3,
    R.drawable.theme_style_gra_10,
    R.drawable.theme_style_gra_2,
    R.drawable.theme_style_gra_4,
    R.drawable.theme_style_gra_6,
    R.drawable.theme_style_gra_8,
    R.drawable.theme_style_gra_9,
    R.drawable.theme_style_gra_11,
    R.drawable.theme_style_nature_1,
    R.drawable.theme_style_nature_5,
    R.drawable.theme_style_nature_6,
    R.drawable.theme_style_nature_7,
    R.drawable.theme_style_nature_9,
    R.drawable.theme_style_nature_10,
    R.drawable.flower_theme_7,
    R.drawable.theme_style_design_1
)

/**
 * Holds ten ThemeBean presets built with positional arguments in the order styleDrawable,
 * keyDrawable, keyShiftDrawable, keyboardBgColor, keyboardBgResource, keyDiyTextColor, keyFgColor,
 * keyEnterFgColor. Every parameter is an Int, so Color constants, literal color ints, R.color IDs
 * and R.drawable IDs are accepted in any slot and the compiler cannot tell them apart. Check each
 * position against the field it fills when adding or editing a preset. The four
 * theme_preview_neon* presets share the same background and foreground values and differ only in
 * their preview and key drawables.
 */
val mGoldThemeList = arrayListOf(
    ThemeBean(
        R.drawable.theme_preview_pink,
        R.drawable.btn_keyboard_key_lxx_pink,
        R.drawable.btn_keyboard_key_functional_lxx_pink,
        Color.BLACK,
        R.color.basic_pink,
        R.color.basic_pink,
        R.drawable.theme_style_basic_pink_bg,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_lightgreen,
        R.drawable.btn_keyboard_basic_green,
        R.drawable.btn_keyboard_key_functional_lxx_light_green,
        Color.BLACK,
        R.color.basic_green,
        R.color.basic_green,
        R.drawable.theme_style_basic_green_bg,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_fancy,
        R.drawable.btn_keyboard_key_tiktok,
        R.drawable.btn_keyboard_key_tiktok,
        R.color.basic_fancy,
        R.drawable.theme_style_fancy_bg,
        Color.WHITE,
        R.color.basic_fancy,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_mechalightblue,
        R.drawable.btn_keyboard_key_mecha_bluer,
        R.drawable.btn_keyboard_key_mecha_blue,
        R.color.background_mecha_ocean,
        R.drawable.theme_style_mechanical_blue_bg,
        Color.WHITE,
        R.color.background_mecha_ocean,
        Color.BLACK
    ),
    ThemeBean(
        R.drawable.theme_preview_mechalightpink,
        R.drawable.btn_keyboard_key_mecha_pink,
        R.drawable.btn_keyboard_key_mecha_light,
        R.color.background_mecha_sakura,
        R.drawable.theme_style_basic_pink_bg,
        -41595,
        R.color.text_mecha_sakura,
        -41595
    ),
    ThemeBean(
        R.drawable.theme_preview_neonblue,
        R.drawable.btn_keyboard_key_functional_tron_blue,
        R.drawable.btn_keyboard_key_functional_tron_blue,
        R.color.background_neon_blue,
        R.drawable.theme_style_neon_blue_bg,
        Color.WHITE,
        R.color.basic_fancy,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_neongreen,
        R.drawable.btn_keyboard_key_functional_tron_green,
        R.drawable.btn_keyboard_key_functional_tron_green,
        R.color.background_neon_blue,
        R.drawable.theme_style_neon_blue_bg,
        Color.WHITE,
        R.color.basic_fancy,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_neonred,
        R.drawable.btn_keyboard_key_functional_tron_red,
        R.drawable.btn_keyboard_key_functional_tron_red,
        R.color.background_neon_blue,
        R.drawable.theme_style_neon_blue_bg,
        Color.WHITE,
        R.color.basic_fancy,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_neonpurpleblue,
        R.drawable.btn_keyboard_key_functional_tron_purple_blue,
        R.drawable.btn_keyboard_key_functional_tron_purple_blue,
        R.color.background_neon_blue,
        R.drawable.theme_style_neon_blue_bg,
        Color.WHITE,
        R.color.basic_fancy,
        Color.WHITE
    ),
    ThemeBean(
        R.drawable.theme_preview_gold,
        R.drawable.btn_keyboard_key_lxx_gold,
        R.drawable.btn_keyboard_key_lxx_gold,
        R.color.background_neon_blue,
        R.drawable.theme_style_neon_blue_bg,
        -207473,
        -207473,
        -207473
    )
)
