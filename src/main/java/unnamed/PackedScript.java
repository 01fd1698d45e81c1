package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unpacker for the "eval(function(p,a,c,k,e,d)" script format that video host pages wrap their
 * player setup in: the payload's words are indexes, in the given radix, into a keyword list.
 */
public class PackedScript {

    private static final Pattern PACKED = Pattern.compile("eval\\(function\\(p,a,c,k,e,[rd]\\)");
    private static final Pattern PACKED_VARIANT =
            Pattern.compile("eval\\s*\\(\\s*function\\s*\\(\\s*p\\s*,\\s*a\\s*,\\s*c\\s*,\\s*k\\s*,\\s*e\\s*,\\s*\\w+\\s*\\)");
    private static final Pattern ARGUMENTS = Pattern.compile(
            "\\}\\s*\\(\\s*'(.*)'\\s*,\\s*(\\d+|\\[\\])\\s*,\\s*(\\d+)\\s*,\\s*'(.*?)'\\.split\\(\\s*'\\|'\\s*\\)",
            Pattern.DOTALL);
    private static final Pattern WORD = Pattern.compile("\\b\\w+\\b");
    private static final String ALPHABET_62 =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String ALPHABET_95 =
            " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~";

    private final String script;

    public PackedScript(String script) {
        this.script = script;
    }

    /** True when the script holds the packer's eval header as it is usually written. */
    public boolean isPacked() {
        return script != null && PACKED.matcher(script).find();
    }

    /** True for the same header written with spaces or another last parameter name. */
    public boolean isPackedVariant() {
        return script != null && PACKED_VARIANT.matcher(script).find();
    }

    /** The unpacked script, or null when the arguments can't be read. */
    public String unpack() {
        if (script == null) return null;
        Matcher args = ARGUMENTS.matcher(script);
        if (!args.find()) return null;
        String payload = args.group(1).replace("\\\\", "\\").replace("\\'", "'");
        int radix = args.group(2).equals("[]") ? 62 : Integer.parseInt(args.group(2));
        int count = Integer.parseInt(args.group(3));
        String[] keywords = args.group(4).split("\\|", -1);
        if (keywords.length != count) return null;

        Matcher words = WORD.matcher(payload);
        StringBuilder out = new StringBuilder(payload.length());
        int last = 0;
        while (words.find()) {
            String word = words.group();
            out.append(payload, last, words.start());
            int index = toIndex(word, radix);
            out.append(index >= 0 && index < keywords.length && !keywords[index].isEmpty() ? keywords[index] : word);
            last = words.end();
        }
        out.append(payload.substring(last));
        return out.toString();
    }

    private static int toIndex(String word, int radix) {
        try {
            if (radix <= 36) return Integer.parseInt(word, radix);
            String alphabet = radix <= 62 ? ALPHABET_62.substring(0, radix) : ALPHABET_95.substring(0, Math.min(radix, 95));
            int value = 0;
            for (int i = 0; i < word.length(); i++) {
                int digit = alphabet.indexOf(word.charAt(i));
                if (digit < 0) return -1;
                value = value * radix + digit;
            }
            return value;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
