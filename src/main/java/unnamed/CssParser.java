/*
 * Tokenizes CSS text read from a zzey buffer. Whitespace and comments are skipped first; the next
 * token is then either a run of identifier characters or a single other character. Both readers
 * share the caller's StringBuilder, which readIdentifier clears on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzey;

import java.util.regex.Pattern;

public final class CssParser {
    /**
     * Group 1 is the number and group 2 the unit: "1.5em" gives "1.5" and "em", and ".5px" gives
     * ".5" and "px", while "5.px" and "-2px" do not match.
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public final zzey byteStream = new zzey();
    public final StringBuilder textBuilder = new StringBuilder();

    public static void skipWhitespaceAndComments(zzey input) {
        boolean skipped = true;
        // Each pass skips one whitespace byte or one whole comment, and the loop repeats only if
        // something was skipped, so the first other byte ends it with the position left on that
        // byte.
        while (input.zzd() > 0 && skipped) {
            skipped = false;
            char nextChar = (char) input.zzi()[input.zzg()];
            if (nextChar == '\t' || nextChar == '\n' || nextChar == '\f' || nextChar == '\r' || nextChar == ' ') {
                input.zzk(1);
                skipped = true;
            } else {
                int position = input.zzg();
                int limit = input.zze();
                byte[] data = input.zzi();
                if (position + 2 <= limit) {
                    int i = position + 1;
                    if (data[position] == 47) {
                        int i2 = i + 1;
                        if (data[i] == 42) {
                            // an unterminated comment runs to the end of the data
                            while (true) {
                                // The closer search starts after the two opener bytes. On a match,
                                // limit becomes the index just past the closer, so a five-byte
                                // comment at position 0 that closes at 3 and 4 gives limit 5, and
                                // all 5 bytes are skipped.
                                if (i2 + 1 >= limit) {
                                    break;
                                } else if (((char) data[i2]) == '*' && ((char) data[i2 + 1]) == '/') {
                                    limit = i2 + 2;
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                            input.zzk(limit - input.zzg());
                            skipped = true;
                        }
                    }
                }
            }
        }
    }

    public static String readNextToken(zzey input, StringBuilder sb) {
        skipWhitespaceAndComments(input);
        if (input.zzd() == 0) {
            return null;
        }
        String readIdentifier = readIdentifier(input, sb);
        // An empty identifier means the next byte is not an identifier character, so exactly that
        // one byte is consumed as its own token, e.g. "{" from "{color".
        if (!"".equals(readIdentifier)) {
            return readIdentifier;
        }
        char ch = (char) input.zzs();
        StringBuilder sb2 = new StringBuilder(String.valueOf(ch).length());
        sb2.append(ch);
        return sb2.toString();
    }

    public static String readIdentifier(zzey input, StringBuilder sb) {
        boolean done = false;
        sb.setLength(0);
        int position = input.zzg();
        int limit = input.zze();
        while (position < limit && !done) {
            char c = (char) input.zzi()[position];
            // Accepted characters are ASCII letters, digits, #, -, . and _, so "#id.cls:hover"
            // yields "#id.cls". Bytes above 127 become chars outside these ranges and stop the
            // run.
            if ((c >= 'A' && c <= 'Z') || ((c >= 'a' && c <= 'z') || ((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                sb.append(c);
                position++;
            } else {
                done = true;
            }
        }
        input.zzk(position - input.zzg());
        return sb.toString();
    }
}
