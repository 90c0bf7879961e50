package app.text;

public final class StringBuilders {

    /**
     * A StringBuilder that starts with the given text.
     */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
