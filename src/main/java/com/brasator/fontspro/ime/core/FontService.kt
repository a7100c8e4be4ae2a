/*
 * Builds the keyboard's list of text fonts, tracks which font is current, and keeps a saved
 * history of selected fonts. When the companion loads, it fills three font lists from built-in
 * font objects, FontsManager lists and bundled JSON resource files, then removes repeated names;
 * fontOrder picks one list by the device's SDK level. Setting currentFont finds that font's index,
 * saves the index, sends an analytics event and assigns selectedFont, which appends the font to
 * the in-memory history and writes the whole history as JSON. Reading the history parses that JSON
 * newest first, keeps at most ten entries and removes repeated names. Preferences come from
 * setting context, and initialFont needs them set first.
 */
package com.brasator.fontspro.ime.core

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.appcompat.app.AppCompatDelegate
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.brasator.fontspro.app.AppPreferences
import com.brasator.fontspro.app.FontsApp
import com.brasator.fontspro.base.CoolFontResource
import com.brasator.fontspro.base.Font
import com.brasator.fontspro.font.Arrows
import com.brasator.fontspro.font.FontsManager
import com.brasator.fontspro.font.GothicBold
import com.brasator.fontspro.font.Normal
import com.brasator.fontspro.font.Serif
import com.brasator.fontspro.font.SerifBold
import com.brasator.fontspro.font.SmallCaps
import com.brasator.fontspro.font.Wave
import com.brasator.fontspro.ime.text.smartbar.adpter.FontAdapter
import com.brasator.fontspro.ime.text.smartbar.bean.FontData
import com.brasator.fontspro.utils.GoogleAnalyticsUtils
import com.brasator.fontspro.utils.JsonUtils

import java.lang.reflect.Type

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class FontService {
    /**
     * Holds the history oldest first. Every selection appends here and the whole list is
     * serialized, so the list keeps growing for the life of the service. Only reading the history
     * caps it at ten entries.
     */
    private val historyList: MutableList<FontData> by lazy { mutableListOf() }

    private val lazyGson: Gson by lazy {
        GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setDateFormat(java.text.DateFormat.LONG)
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .setPrettyPrinting()
            .setVersion(1.0)
            .create()
    }

    /**
     * Reading lazyGson here runs the lazy builder at construction, so this field is never null
     * afterwards.
     */
    private val gson: Gson? = lazyGson

    /**
     * Each construction sets the shared companion prefs and changes the app-wide default night
     * mode.
     */
    init {
        prefs = PrefHelper.getDefaultInstance(FontsApp.instance)

        // 根据主题设置对应的AppompatDelegate.nightMode
        val settingsTheme = prefs.advanced.settingsTheme
        // For example, "dark" gives MODE_NIGHT_YES, and any other value gives
        // MODE_NIGHT_UNSPECIFIED.
        val mode = when (settingsTheme) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "dark" -> AppCompatDelegate.MODE_NIGHT_YES
            "auto" -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
        }

        AppCompatDelegate.setDefaultNightMode(mode)
    }

    var context: Context?
        get() {
            throw NotImplementedError()
        }
        set(value) {
            // A null context leaves the existing preferences in place. A non-null one replaces
            // them for every reader of the companion's preferences.
            value?.let {
                preferences = AppPreferences(it)
            }
        }

    val initialFont: Font
        get() {
            val pref = preferences
            // Clamps the stored index into the list and writes it to the shared index, so later
            // currentFont reads agree. With 30 fonts, a stored 45 becomes 29 and -3 becomes 0.
            currentFontIndex = Math.max(Math.min(pref!!.currentFontIndex, fontOrder.size - 1), 0)

            return fontOrder[currentFontIndex]
        }

    fun initHistoryList() {
        // Uses a new AppPreferences built from the app instance, not the companion's preferences,
        // so it does not depend on setContext having run.
        val appPreferences = AppPreferences(FontsApp.instance)
        val selectedFontStr = appPreferences.selectedFont
        if (selectedFontStr != null && selectedFontStr.isNotEmpty()) {
            // 先去重再放入历史列表
            val tempList = getHistoryFontsList(selectedFontStr)
            val set = hashSetOf<String?>()
            val newList = mutableListOf<FontData>()

            tempList.forEach {
                // add returns false for a name already seen, so only the first (newest) entry for
                // each name is kept.
                if (set.add(it.fontName)) {
                    newList.add(it)
                }
            }

            // newList is newest first; historyList is kept oldest first, as selections append.
            historyList.clear()
            historyList.addAll(newList.reversed())
        }
    }

    /**
     * The getter always returns null. Setting null still appends an entry, with a null fontName
     * and a fresh Font.DefaultImpl.
     */
    var selectedFont: Font?
        @Suppress("UNUSED")
        get() = null
        set(value) {
            // Add font to the history list and persist it
            historyList += FontData(FontAdapter.ITEM_FONTS).apply {
                itemChildType = FontAdapter.ITEM_FONTS
                fontName = value?.name
                font = CoolFontResource(value?.defaultImpl ?: Font.DefaultImpl())
            }

            // This holds after the append above, so every selection rewrites the stored JSON with
            // the full history.
            if (historyList.isNotEmpty()) {
                preferences?.selectedFont = gson?.toJson(historyList)
            }
        }

    /**
     * Builds new FontData entries in fontOrder order, each wrapping that font's defaultImpl in a
     * new Font. The caller gets its own list.
     */
    val fontList: MutableList<FontData>
        get() {
            val list = ArrayList<FontData>()
            val resources = fontOrder
            for (i in resources.indices) {
                val font = resources[i]
                val fontData = FontData(FontAdapter.ITEM_FONTS)
                fontData.itemChildType = FontAdapter.ITEM_FONTS
                fontData.fontName = font.name
                fontData.font = Font(font.defaultImpl)
                list.add(fontData)
            }

            return list
        }

    var currentFont: Font?
        get() {
            // Applies the same clamp as initialFont, but does not write the result back to the
            // shared index.
            return fontOrder?.get(Math.max(Math.min(currentFontIndex, fontOrder.size - 1), 0)) ?: Normal()
        }
        set(currentSelectFont) {

            // Checks every font by name, so the last match wins. If nothing matches, the index
            // stays as it was, yet the font is still logged and added to the history.
            fontOrder.forEachIndexed { index, font ->
                if (TextUtils.equals(font.name, currentSelectFont?.name)) {
                    currentFontIndex = index
                }
            }
            val pref = preferences
            // The index is saved only once preferences exist.
            pref?.currentFontIndex = currentFontIndex

            GoogleAnalyticsUtils.sendEvent(
                "fonts", "click",
                currentSelectFont?.name.toString()
            )

            // Triggers the selectedFont setter, which appends to the history and saves it.
            selectedFont = currentSelectFont
        }

    val fontOrder: List<Font>
        get() {
            return when {
                // SDK 26 and above use the full list. SDK 21 to 25 use fontOrderUnderList, and SDK
                // 20 and below use the KitKat list.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> fontOrderList
                Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH &&
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> fontOrderUnderList
                else -> fontKitkatUnderList
            }
        }

    fun getFontHistoryList(): List<FontData> {
        // With no stored history string the history is empty.
        val tempList = getHistoryFontsList(preferences?.selectedFont?.ifEmpty { null } ?: return emptyList())
        val set = hashSetOf<String?>()
        val newList = mutableListOf<FontData>()

        // 去重
        tempList.forEach {
            if (set.add(it.fontName)) {
                newList.add(it)
            }
        }

        val list = ArrayList<FontData>()
        list.addAll(newList)
        return list
    }

    private fun getHistoryFontsList(historyContent: String): MutableList<FontData> {
        // Parses the stored JSON with listType. Each element is then serialized again and parsed
        // into its own FontData.
        val objs = gson?.fromJson<List<*>>(historyContent, listType)!!
        val list = mutableListOf<FontData>()
        for (i in 0 until objs.size) {
            val fontDataStr = gson!!.toJson(objs[i])
            val fontData = gson!!.fromJson(fontDataStr, FontData::class.java)

            fontData.itemChildType = FontAdapter.ITEM_FONTS
            val resources = fontOrder
            // Copies the glyph implementation of the same-named font from the current list onto
            // the entry. Names not in the list keep what was deserialized.
            for (j in resources.indices) {
                if (fontData.fontName.equals(resources[j].name)) {
                    fontData.font.defaultImpl = resources[j].defaultImpl
                }
            }

            list.add(fontData)
        }

        // Stored JSON is oldest first, so reversing puts the newest first. With 14 stored entries,
        // the 14th back to the 5th are returned. The cap comes before callers remove repeated
        // names, so fewer than ten distinct fonts can result.
        list.reverse()

        if (list.size > 10) {
            // Returns a view backed by list, not a copy.
            return list.subList(0, 10)
        }
        return list
    }

    fun setFontHistoryList(selectedFont: List<FontData>) {
    }

    companion object {
        @JvmField
        val INSTANCE = FontsApp.instance.fontService
        val TAG: String = FontService::class.java.simpleName

        /**
         * Shared by all instances and held only in memory. The copy in preferences is what
         * survives a restart.
         */
        private var currentFontIndex = 0

        private var preferences: AppPreferences? = null
        /**
         * Assigned by each FontService init. Reading it before any instance is built throws
         * UninitializedPropertyAccessException.
         */
        lateinit var prefs: PrefHelper

        // Callers reach the service's members through the class name: these hand them to the
        // app's FontService.
        val currentFont: Font? get() = FontsApp.instance.fontService.currentFont
        fun setCurrentFont(font: Font?) { FontsApp.instance.fontService.currentFont = font }
        fun getInitialFont(): Font = FontsApp.instance.fontService.initialFont
        fun setContext(context: Context?) { FontsApp.instance.fontService.context = context }
        fun initHistoryList() = FontsApp.instance.fontService.initHistoryList()
        fun getFontList(): MutableList<FontData> = FontsApp.instance.fontService.fontList
        fun getFontHistoryList(): List<FontData> = FontsApp.instance.fontService.getFontHistoryList()

        val HYFONTS_JSON_FILENAME = "brasator-android-coolFont-export.json"
        val HYFONTS_JSON_FILENAME_16 = "brasator-android-coolFont-export_16.json"
        val HYFONTS_JSON_FILENAME_KITKAT = "brasator-android-coolFont-export_kitkat.json"

        /**
         * The order sets priority: built-ins, the FontsManager list, the three JSON files, then
         * Arrows. distinctByFont keeps the first font of each name, so earlier sources win. The
         * JSON files are read synchronously when the companion loads.
         */
        private val fontOrderList: MutableList<Font> =
            mutableListOf<Font>(
                Normal(),
                SerifBold(),
                Serif(),
                GothicBold()
            ).apply {
                addAll(FontsManager.getMarshmallowFontsList())
                addAll(loadResourcesJsonList(HYFONTS_JSON_FILENAME))
                addAll(loadResourcesJsonList(HYFONTS_JSON_FILENAME_16))
                addAll(loadResourcesJsonList(HYFONTS_JSON_FILENAME_KITKAT))
                add(Arrows())
            }.apply {
                distinctByFont(this)
            }

        /**
         * The list for SDK 21 to 25. It leaves out the main JSON file and starts with SmallCaps.
         */
        private val fontOrderUnderList: MutableList<Font> =
            mutableListOf<Font>(Normal(), SmallCaps()).apply {
                addAll(FontsManager.getFontsList())
                addAll(loadResourcesJsonList(HYFONTS_JSON_FILENAME_16))
                addAll(loadResourcesJsonList(HYFONTS_JSON_FILENAME_KITKAT))
            }.apply {
                distinctByFont(this)
            }

        /**
         * The list for SDK 20 and below, with GothicBold added after the KitKat JSON entries.
         */
        private val fontKitkatUnderList: MutableList<Font> =
            mutableListOf<Font>(Normal(), Wave()).apply {
                addAll(FontsManager.getFontsKitkatList())
                addAll(loadResourcesJsonList(HYFONTS_JSON_FILENAME_KITKAT))
                add(GothicBold())
            }

        private fun getResourcesJsonList(fileName: String): List<Font> {
            val gson = Gson()
            val instance = FontsApp.instance
            val jsonFont = JsonUtils.getJson(instance, fileName)
            // The file's JSON is parsed as one FontData whose resources each carry a name and
            // comma-separated lowercase and uppercase strings.
            val fontBean = gson.fromJson(jsonFont, FontData::class.java)
            val lists = ArrayList<Font>()
            for (i in 0 until fontBean.resources!!.size) {
                // The arrays are sized to string length plus one, which is never fewer than the
                // number of comma pieces, so filling them cannot overrun. For "a,b,c" (length 5)
                // the array has 6 slots: slots 0 to 2 hold the letters, and 3 to 5 stay null.
                val lowercase = arrayOfNulls<CharSequence>(fontBean.resources!![i].lowercase.length + 1)
                val uppercase = arrayOfNulls<CharSequence>(fontBean.resources!![i].uppercase.length + 1)
                var index2 = 0
                for (s1 in fontBean.resources!![i].lowercase.split(",").toTypedArray()) {
                    lowercase[index2] = s1
                    index2++
                }
                var index3 = 0
                for (s1 in fontBean.resources!![i].uppercase.split(",").toTypedArray()) {
                    uppercase[index3] = s1
                    index3++
                }
                val impl = Font().defaultImpl
                impl.uppercase = uppercase
                impl.lowercase = lowercase
                impl.name = fontBean.resources!![i].name
                lists += Font(impl)
            }
            return lists
        }

        /**
         * Listens on the "resources" node. On each data change it turns every map's name,
         * lowercase and uppercase into a CoolFontResource and adds the results to two font lists.
         * It then sends the local broadcast "action_database_datachange".
         */
        private fun getDataSnapshot() {
            var database = FirebaseDatabase.getInstance()
            var myRef: Query = database.getReference("resources")

            val fontList = ArrayList<Font>()

            myRef.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val arraylist = dataSnapshot.getValue() as ArrayList<*>
                    for (i in 0 until arraylist.size) {
                        val fontMap = (arraylist.get(i) as Map<String, String>)

                        // A missing key becomes "", which splits into one empty string in a
                        // one-slot array.
                        var lowercase = fontMap.get("lowercase") ?: ""
                        var uppercase = fontMap.get("uppercase") ?: ""
                        var name = fontMap.get("name") ?: ""

                        val lowercaseArr = arrayOfNulls<CharSequence>(lowercase.length + 1)
                        val uppercaseArr = arrayOfNulls<CharSequence>(uppercase.length + 1)

                        var index2 = 0
                        for (s1 in lowercase.split(",").toTypedArray()) {
                            lowercaseArr[index2] = s1
                            index2++
                        }

                        var index3 = 0
                        for (s1 in uppercase.split(",").toTypedArray()) {
                            uppercaseArr[index3] = s1
                            index3++
                        }

                        val impl = Font.DefaultImpl()
                        impl.uppercase = uppercaseArr
                        impl.lowercase = lowercaseArr
                        impl.name = name

                        fontList.add(CoolFontResource(impl))
                    }
                    // These lists were already deduplicated at load, and names arriving here are
                    // added as they are.
                    fontOrderList.addAll(fontList)
                    fontOrderUnderList.addAll(fontList)
                    FontsApp.instance?.fontService?.fontOrder

                    LocalBroadcastManager.getInstance(FontsApp.instance.applicationContext)
                        .sendBroadcast(Intent("action_database_datachange"))
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })

            myRef.addChildEventListener(object : ChildEventListener {
                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                }

                override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildKey: String?) {
                }

                override fun onChildRemoved(dataSnapshot: DataSnapshot) {}


                override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildKey: String?) {}


                override fun onCancelled(error: DatabaseError) {}

            })

        }

        private fun loadResourcesJsonList(filename: String): List<Font> {
            // runBlocking holds the calling thread until parsing ends. The async with no
            // dispatcher runs on runBlocking's own thread, so the file is read on the caller's
            // thread.
            return runBlocking {
                async {
                    System.out.print("Thread:::" + Thread.currentThread().getName())
                    getResourcesJsonList(filename)
                }.await()
            }
        }

        /**
         * Works in place and keeps the first font of each name in its original order. For example,
         * [Normal, Serif, Normal] becomes [Normal, Serif]. A null name counts as one key, so only
         * the first null-named font remains.
         */
        private fun distinctByFont(list: MutableList<Font>) {
            // 去重
            var newList = ArrayList<Font>()
            val set = HashSet<String?>()

            list.forEach {
                if (set.add(it.name)) {
                    newList.add(it)
                }
            }
            list.clear()
            list.addAll(newList)
        }

        /**
         * The list type for reading the stored history JSON in getHistoryFontsList.
         */
        val listType: Type = object : TypeToken<List<FontData>>() {}.type
    }
}
