/*
 * Turns glob strings into string predicates. globPredicate checks the glob for wildcards and
 * either compiles a regex through toGlobPattern or keeps a plain literal.
 * GlobPatternPredicate.test then picks the match rule from what it was given.
 */
package unnamed;

import java.util.function.Predicate;
import java.util.regex.Pattern;

public abstract class GlobUtils {

    public static class GlobPatternPredicate implements Predicate<String> {

        public final String glob;
        public final Pattern pattern;

        public GlobPatternPredicate(String glob, Pattern pattern) {
            this.glob = glob;
            this.pattern = pattern;
        }

        /**
         * A lone "*" matches everything without using the regex. A glob with wildcards must match
         * the whole value case-sensitively. A glob without wildcards uses equalsIgnoreCase, so
         * "Video" accepts "VIDEO".
         */
        public boolean matches2(String value) {
            if (glob.equals("*")) {
                return true;
            }
            if (pattern != null) {
                return pattern.matcher(value).matches();
            }
            return glob.equalsIgnoreCase(value);
        }

        @Override
        public boolean test(String s) {
            return matches2(s);
        }

        @Override
        public String toString() {
            return "GlobPatternPredicate{"+"globPattern="+glob+'}';
        }
    }

    static public Predicate globPredicate(String globPattern) {
        // Only '*' and '?' count as wildcards; every other character, including regex symbols, is
        // treated as literal.
        for (int i = 0; i < globPattern.length(); i++) {
            char c = globPattern.charAt(i);
            if (c == '*' || c == '?') {
                return new GlobPatternPredicate(globPattern, toGlobPattern(globPattern));
            }
        }
        return new GlobPatternPredicate(globPattern, null);
    }

    /**
     * Translates a glob into a java util regex pattern.
     * '*' matches any run of characters, '?' matches one character, everything else is literal.
     *
     * @param pattern A glob
     * @return java util regex pattern
     */
    static public Pattern toGlobPattern(String pattern) {
        StringBuilder patternBuilder = new StringBuilder();
        int literalStart = -1;  // start of the current run of literal characters
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '*' && c != '?') {
                if (literalStart == -1) {
                    literalStart = i;
                }
            } else {
                if (literalStart != -1) {
                    // Literal runs are wrapped with Pattern.quote so characters such as '.' stay
                    // literal. For example, "a*.txt" becomes quote("a"), ".*", quote(".txt"),
                    // which matches "abc.txt" but not "abctxt".
                    patternBuilder.append(Pattern.quote(pattern.substring(literalStart, i)));
                    literalStart = -1;
                }
                if (c == '*') {
                    patternBuilder.append(".*");
                } else {
                    patternBuilder.append(".");
                }
            }
        }
        // Flushes a trailing literal run, such as ".txt" in "a*.txt".
        if (literalStart != -1) {
            patternBuilder.append(Pattern.quote(pattern.substring(literalStart)));
        }
        return Pattern.compile(patternBuilder.toString());
    }
}
