/*
 * Plain holder for a keyboard theme style. It is a name, display name, night flag and author plus
 * a tree of colour attributes grouped by keyboard part. Every colour is kept as the raw string
 * from the source, with no parsing or validation here, so callers must convert them. The nested
 * classes only mirror the JSON shape, and any group absent from the input stays null.
 */
package com.brasator.fontspro.data;

public class FontThemeStyle {
    /**
     * name : Festival
     * displayName : Festival
     * isNightTheme : false
     * attributes : {"window":{"navigationBarLight":"false","navigationBarColor":"0xff1E4B4D","colorPrimaryDark":"0xff1E4B4D","colorAccent":"0xffEDD1D5","semiTransparentColor":"0x1a000000","colorPrimary":"0xff1E4B4D","textColor":"0x8af0f0f0"},"keyboard":{"bgColor":"0xFF1E4B4D"},"media":{"fgColorAlt":"www","fgColor":"0xFFDBDDDE"},"keyShift":{"fgColorCapsLock":"0xFF536DFE","fgColor":"0xFFEDD1D5","bgColorPressed":"0xFF9EACB7","bgColor":"0xFF1E4B4D"},"keyPopup":{"bgColorActive":"0xFF1E4B4D","bgColor":"0xFFEDD1D5","fgColor":"0xFF1E4B4D"},"keyEnter":{"bgColorPressed":"0xFF9EACB7","fgColor":"0xFFEDD1D5","bgColor":"0xFF1E4B4D"},"oneHandedButton":{"fgColor":"0xFFEDD1D5"},"smartbarButton":{"bgColor":"0x9EACB7","fgColor":"FF1E4B4D"},"key":{"bgColorPressed":"0xFF9EACB7","fgColor":"0xFFEDD1D5","bgColor":"0xFF1E4B4D"},"oneHanded":{"bgColor":"0xB21E4B4D"},"smartbar":{"bgColor":"0xff1E4B4D","fgColor":"0xFFEDD1D5","fgColorAlt":"0xFFEDD1D5"}}
     */

    public String name;
    public String displayName;
    /**
     * Boxed Boolean, so a missing flag stays null instead of false; unboxing it directly throws
     * NullPointerException.
     */
    public Boolean isNightTheme;
    public String author;
    /**
     * Null when the style defines no attributes, which also leaves every nested group unreachable.
     */
    public AttributesBean attributes;

    /**
     * One field per keyboard part, each pointing at a small bean of colour strings.
     */
    public static class AttributesBean {
        /**
         * window : {"navigationBarLight":"false","navigationBarColor":"0xff1E4B4D","colorPrimaryDark":"0xff1E4B4D","colorAccent":"0xffEDD1D5","semiTransparentColor":"0x1a000000","colorPrimary":"0xff1E4B4D","textColor":"0x8af0f0f0"}
         * keyboard : {"bgColor":"0xFF1E4B4D"}
         * media : {"fgColorAlt":"www","fgColor":"0xFFDBDDDE"}
         * keyShift : {"fgColorCapsLock":"0xFF536DFE","fgColor":"0xFFEDD1D5","bgColorPressed":"0xFF9EACB7","bgColor":"0xFF1E4B4D"}
         * keyPopup : {"bgColorActive":"0xFF1E4B4D","bgColor":"0xFFEDD1D5","fgColor":"0xFF1E4B4D"}
         * keyEnter : {"bgColorPressed":"0xFF9EACB7","fgColor":"0xFFEDD1D5","bgColor":"0xFF1E4B4D"}
         * oneHandedButton : {"fgColor":"0xFFEDD1D5"}
         * smartbarButton : {"bgColor":"0x9EACB7","fgColor":"FF1E4B4D"}
         * key : {"bgColorPressed":"0xFF9EACB7","fgColor":"0xFFEDD1D5","bgColor":"0xFF1E4B4D"}
         * oneHanded : {"bgColor":"0xB21E4B4D"}
         * smartbar : {"bgColor":"0xff1E4B4D","fgColor":"0xFFEDD1D5","fgColorAlt":"0xFFEDD1D5"}
         */

        public WindowBean window;
        public KeyboardBean keyboard;
        public MediaBean media;
        public KeyShiftBean keyShift;
        public KeyPopupBean keyPopup;
        public KeyEnterBean keyEnter;
        public OneHandedButtonBean oneHandedButton;
        public SmartbarButtonBean smartbarButton;
        public KeyBean key;
        public OneHandedBean oneHanded;
        public SmartbarBean smartbar;

        /**
         * Window-level colours. navigationBarLight is a string, not a boolean, so "false" must be
         * compared or parsed by the reader.
         */
        public static class WindowBean {
            /**
             * navigationBarLight : false
             * navigationBarColor : 0xff1E4B4D
             * colorPrimaryDark : 0xff1E4B4D
             * colorAccent : 0xffEDD1D5
             * semiTransparentColor : 0x1a000000
             * colorPrimary : 0xff1E4B4D
             * textColor : 0x8af0f0f0
             */

            public String navigationBarLight;
            public String navigationBarColor;
            public String colorPrimaryDark;
            public String colorAccent;
            public String semiTransparentColor;
            public String colorPrimary;
            public String textColor;
        }

        /**
         * Background of the whole keyboard area.
         */
        public static class KeyboardBean {
            /**
             * bgColor : 0xFF1E4B4D
             */

            public String bgColor;
        }

        /**
         * Media colours. fgColorAlt may hold text that is not a colour at all, so a reader must
         * handle values it cannot parse.
         */
        public static class MediaBean {
            /**
             * fgColorAlt : www
             * fgColor : 0xFFDBDDDE
             */

            public String fgColorAlt;
            public String fgColor;
        }

        /**
         * The shift key alone has a separate foreground for caps lock, besides the normal and
         * pressed states.
         */
        public static class KeyShiftBean {
            /**
             * fgColorCapsLock : 0xFF536DFE
             * fgColor : 0xFFEDD1D5
             * bgColorPressed : 0xFF9EACB7
             * bgColor : 0xFF1E4B4D
             */

            public String fgColorCapsLock;
            public String fgColor;
            public String bgColorPressed;
            public String bgColor;
        }

        /**
         * The key popup has an active background in place of a pressed one.
         */
        public static class KeyPopupBean {
            /**
             * bgColorActive : 0xFF1E4B4D
             * bgColor : 0xFFEDD1D5
             * fgColor : 0xFF1E4B4D
             */

            public String bgColorActive;
            public String bgColor;
            public String fgColor;
        }

        /**
         * Enter key colours, same three fields as KeyBean but kept as a separate class so each can
         * be set on its own.
         */
        public static class KeyEnterBean {
            /**
             * bgColorPressed : 0xFF9EACB7
             * fgColor : 0xFFEDD1D5
             * bgColor : 0xFF1E4B4D
             */

            public String bgColorPressed;
            public String fgColor;
            public String bgColor;
        }

        /**
         * Foreground of the one-handed mode button.
         */
        public static class OneHandedButtonBean {
            /**
             * fgColor : 0xFFEDD1D5
             */

            public String fgColor;
        }

        /**
         * Smartbar button colours; a value may lack the leading "0x" seen elsewhere, so parsing
         * must accept both forms.
         */
        public static class SmartbarButtonBean {
            /**
             * bgColor : 0x9EACB7
             * fgColor : FF1E4B4D
             */

            public String bgColor;
            public String fgColor;
        }

        /**
         * Default colours for ordinary keys: foreground, background and pressed background.
         */
        public static class KeyBean {
            /**
             * bgColorPressed : 0xFF9EACB7
             * fgColor : 0xFFEDD1D5
             * bgColor : 0xFF1E4B4D
             */

            public String bgColorPressed;
            public String fgColor;
            public String bgColor;
        }

        /**
         * Background of the one-handed mode panel.
         */
        public static class OneHandedBean {
            /**
             * bgColor : 0xB21E4B4D
             */

            public String bgColor;
        }

        /**
         * Smartbar colours, with an alternate foreground next to the main one.
         */
        public static class SmartbarBean {
            /**
             * bgColor : 0xff1E4B4D
             * fgColor : 0xFFEDD1D5
             * fgColorAlt : 0xFFEDD1D5
             */

            public String bgColor;
            public String fgColor;
            public String fgColorAlt;
        }
    }
}
