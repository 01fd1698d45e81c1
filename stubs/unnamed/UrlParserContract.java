// Stand-in for jurl's URL parser interface (jurl is not served); only what the copied URL class calls.
package unnamed;

import com.anthonynsimon.url.exceptions.MalformedURLException;

public interface UrlParserContract {
    ParsedUrl parse(String url) throws MalformedURLException;
}
