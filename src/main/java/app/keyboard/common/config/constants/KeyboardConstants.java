package app.keyboard.common.config.constants;

/**
 * The keyboard apps this theme works with.
 */
public final class KeyboardConstants {
    /**
     * Package names must match exactly, since they identify installed apps.
     */
    public static final String EMOJI_KEYBOARD_PACKAGE = "com.keyboard.emoji";
    public static final String CLASSIC_KEYBOARD_PACKAGE = "com.keyboard.classic";

    private KeyboardConstants() {
    }
}
