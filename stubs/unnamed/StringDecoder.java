// Stand-in for the app's string decoder, which is not part of this source.
// It decodes nothing: decode returns its argument unchanged, so the hidden
// strings of the code stay hidden (every one of them is empty at run time).
package unnamed;

public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }
}
