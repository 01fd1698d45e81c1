/*
 * Splits a header string into HeaderValue entries, each carrying a list of HeaderValueParam
 * attributes. parseCookieHeader walks the text entry by entry through parseCookieEntry, which
 * hands each attribute to scanAttributeName; that method reads values with parseAttributeValue or
 * parseQuotedValue. Each scanner takes a start index and returns the index where its caller
 * resumes. Result lists sit behind Lazy holders and are created only when a first item is added,
 * so valueOrEmpty yields emptyList when nothing was found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CookieParser {
    
    public static ArrayList newList() {
        return new ArrayList();
    }
    
    public static ArrayList newEmptyList() {
        return new ArrayList();
    }
    
    /**
     * Decides whether a quote at index closes a quoted value: after any spaces, the text must end
     * or reach ';' or ','. For `"a" ;x` the quote at 2 qualifies; for `"a"b` it does not.
     */
    public static final boolean isCookieEnd( String header, int index ) {
        int pos = index + 1;
        // Skip spaces after the closing quote
        while( pos < header.length() && header.charAt( pos ) == ' ' ) {
            pos++;
        }
        return pos == header.length() || header.charAt( pos ) == ';' || header.charAt( pos ) == ',';
    }
    
    public static final List parseCookies( String header ) {
        return parseCookieHeader( header, false );
    }
    
    /**
     * With parametersOnly false, the text before the first ';' becomes the entry value. For
     * example, "a=1; b=2" gives one entry "a=1" with the parameter b=2. With parametersOnly true,
     * the value is empty and every part is read as an attribute.
     */
    public static final List parseCookieHeader( String header, boolean parametersOnly ) {
        if( header == null ) {
            return CollectionsKt.emptyList();
        }
        // LazyThreadSafetyMode.NONE is enough because the holder never leaves this call. An empty
        // header skips the loop, so nothing initializes the list and emptyList is returned.
        Lazy lazy = kotlin.LazyKt.lazy( kotlin.LazyThreadSafetyMode.NONE, CookieParser::newList );
        int i = 0;
        // parseCookieEntry always returns an index past the one it was given, so the loop ends
        // once the header is consumed.
        while( i <= StringsKt.getLastIndex( header ) ) {
            i = parseCookieEntry( header, i, lazy, parametersOnly );
        }
        return valueOrEmpty( lazy );
    }
    
    public static final int parseCookieEntry( String header, int index, Lazy lazy, boolean parametersOnly ) {
        Lazy attributes = kotlin.LazyKt.lazy( kotlin.LazyThreadSafetyMode.NONE, CookieParser::newEmptyList );
        // num marks where the entry value ends: the first ';', or index itself in parametersOnly
        // mode, which makes the value empty.
        Integer num = parametersOnly ? Integer.valueOf( index ) : null;
        int pos = index;
        while( pos <= StringsKt.getLastIndex( header ) ) {
            char charAt = header.charAt( pos );
            if( charAt == ',' ) {
                ( (ArrayList) lazy.getValue() ).add(
                    new io.ktor.http.HeaderValue( trimmedSubstring( header, index, num != null ? num.intValue() : pos ),
                        valueOrEmpty( attributes ) ) );
                // Returning pos + 1 steps past the ',' so the next entry starts after it.
                return pos + 1;
            }
            if( charAt == ';' ) {
                if( num == null ) {
                    num = Integer.valueOf( pos );
                }
                // Resumes at the separator that ended the attribute, or just past a quoted value,
                // so the loop sees the next ';' or ','.
                pos = scanAttributeName( header, pos + 1, attributes );
            } else {
                if( parametersOnly ) {
                    pos = scanAttributeName( header, pos, attributes );
                } else {
                    pos++;
                }
            }
        }
        ( (ArrayList) lazy.getValue() ).add(
            new io.ktor.http.HeaderValue( trimmedSubstring( header, index, num != null ? num.intValue() : pos ),
                valueOrEmpty( attributes ) ) );
        return pos;
    }
    
    /**
     * Reads an attribute name from index up to '=', ';', ',' or the end; a name without '=' gets
     * the value "". Returns the separator position, or the position after the value when there is
     * one.
     */
    public static final int scanAttributeName( String header, int index, Lazy lazy ) {
        int pos = index;
        while( pos <= StringsKt.getLastIndex( header ) ) {
            char charAt = header.charAt( pos );
            if( charAt != ',' && charAt != ';' ) {
                if( charAt == '=' ) {
                    Pair parseAttributeValue = parseAttributeValue( header, pos + 1 );
                    int intValue = ( (Number) parseAttributeValue.component1() ).intValue();
                    addAttribute( lazy, header, index, pos, (String) parseAttributeValue.component2() );
                    return intValue;
                }
                pos++;
            } else {
                addAttribute( lazy, header, index, pos, "" );
                return pos;
            }
        }
        addAttribute( lazy, header, index, pos, "" );
        return pos;
    }
    
    public static final void addAttribute( Lazy lazy, String str, int start, int end, String value ) {
        String name = trimmedSubstring( str, start, end );
        // A name that is blank after trimming is dropped, so input such as "; ;" adds no
        // parameter.
        if( name.length() == 0 ) {
            return;
        }
        ( (ArrayList) lazy.getValue() ).add( new io.ktor.http.HeaderValueParam( name, value ) );
    }
    
    /**
     * Returns a pair of the resume index and the value. At the end of the string the value is ""
     * and the index is unchanged.
     */
    public static final Pair parseAttributeValue( String str, int i ) {
        if( str.length() == i ) {
            return TuplesKt.to( Integer.valueOf( i ), "" );
        }
        if( str.charAt( i ) == '\"' ) {
            return parseQuotedValue( str, i + 1 );
        }
        int pos = i;
        while( pos <= StringsKt.getLastIndex( str ) ) {
            char charAt = str.charAt( pos );
            if( charAt == ',' || charAt == ';' ) {
                return TuplesKt.to( Integer.valueOf( pos ), trimmedSubstring( str, i, pos ) );
            }
            pos++;
        }
        return TuplesKt.to( Integer.valueOf( pos ), trimmedSubstring( str, i, pos ) );
    }
    
    /**
     * A quote closes the value only when isCookieEnd accepts it, so `"a"b";` yields `a"b`.
     */
    public static final Pair parseQuotedValue( String str, int i ) {
        StringBuilder sb = new StringBuilder();
        int pos = i;
        while( pos <= StringsKt.getLastIndex( str ) ) {
            char charAt = str.charAt( pos );
            if( charAt == '\"' && isCookieEnd( str, pos ) ) {
                return TuplesKt.to( Integer.valueOf( pos + 1 ), sb.toString() );
            }
            // A backslash escapes the next character only while pos < lastIndex - 2; a backslash
            // among the last three positions is copied literally.
            if( charAt != '\\' || pos >= StringsKt.getLastIndex( str ) - 2 ) {
                sb.append( charAt );
                pos++;
            } else {
                sb.append( str.charAt( pos + 1 ) );
                pos += 2;
            }
        }
        // Without a closing quote, the leading quote is put back and the index ends at the string
        // length; for example, `"abc` yields `"abc`.
        return TuplesKt
            .to( Integer.valueOf( pos ), new StringBuilder().append( "\"" ).append( sb ).toString() );
    }
    
    public static final String trimmedSubstring( String str, int start, int end ) {
        // Kotlin trim removes leading and trailing whitespace characters, not just spaces.
        return StringsKt.trim( (CharSequence) str.substring( start, end ) ).toString();
    }
    
    public static final List valueOrEmpty( Lazy lazy ) {
        return lazy.isInitialized() ? (List) lazy.getValue() : CollectionsKt.emptyList();
    }
}
