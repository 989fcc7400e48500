package com.didi.sdk.tools.utils;

/**
 * String checks and small text helpers. Written in Java: a Kotlin body in this package that used
 * {@code isNullOrEmpty()} would bind to SpannableUtils' own extension and call itself.
 */
public class StringUtils {

    /** Colour of highlighted text for this app (app id 25641); other apps use the default. */
    private static final String HIGHLIGHT_COLOR = "#FF7F41";
    private static final String DEFAULT_HIGHLIGHT_COLOR = "#FC9153";
    private static final int APP_ID = 25641;

    public static boolean isEmpty(CharSequence s) {
        // Blank text such as " " counts as not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }

    /**
     * Text from the server for language {@code lang}: null becomes "", and with {@code trim}
     * surrounding blanks are dropped. Literal "\n" sequences become line breaks.
     */
    public static String format(String text, String lang, boolean trim) {
        // The lang parameter is not read here.
        if (text == null) {
            return "";
        }
        // Replaces the two characters backslash and n, as sent by the server, with a real line
        // break.
        String out = text.replace("\\n", "\n");
        return trim ? out.trim() : out;
    }

    /**
     * Turns the server's highlight marks into HTML for Html.fromHtml: every {@code {part}} becomes
     * a font tag in the app's highlight colour; line breaks become {@code <br/>}.
     */
    public static String wrapHtml(String text, int appId) {
        if (text == null) {
            return "";
        }
        String color = appId == APP_ID ? HIGHLIGHT_COLOR : DEFAULT_HIGHLIGHT_COLOR;
        // Line breaks become <br/> before the marks are wrapped. "Pay {5}\nnow" becomes Pay <font
        // color="#FF7F41">5</font><br/>now for app 25641. Braces inside braces don't match, so in
        // "{a{b}c}" only {b} is wrapped.
        return text.replace("\n", "<br/>")
                .replaceAll("\\{([^{}]*)\\}", "<font color=\"" + color + "\">$1</font>");
    }
}
