/*
 * Immutable, serializable URL value whose constructor turns empty components into null and derives
 * host and port from the combined host-and-port text. toString rebuilds the URL from its parts,
 * encoding credentials and host through UrlEncoder, and caches the result in a transient field.
 * equals and hashCode both use that string, so two instances are equal exactly when they render
 * the same. parse hands the text to the shared UrlParser.
 */
package unnamed;

import com.anthonynsimon.url.exceptions.MalformedURLException;

import java.io.Serializable;

public final class ParsedUrl implements Serializable {
	private static final long serialVersionUID = 80443L;
	
	public final static transient UrlParserContract PARSER = new UrlParser();
	
	/*
	 * URL components
	 */
	public final String scheme;
	public final String username;
	public final String password;
	public final String hostAndPort;
	public final String host;
	public final Integer port;
	public final String path;
	public final String opaquePath;
	public final String query;
	public final String fragment;
	public final String schemeSpecificPart;
	
	public transient String cachedString;
	
	public ParsedUrl(final String scheme, final String username, final String password, final String hostAndPort, final String path, final String opaquePath, final String query, final String fragment, final String schemeSpecificPart) {
		this.scheme = emptyToNull(scheme);
		this.username = emptyToNull(username);
		this.password = emptyToNull(password);
		this.hostAndPort = emptyToNull(hostAndPort);
		// Derived from the raw argument; an empty host becomes null like every other field.
		this.host = emptyToNull(stripPort(hostAndPort));
		this.port = parsePort(hostAndPort);
		this.path = emptyToNull(path);
		this.opaquePath = emptyToNull(opaquePath);
		this.query = emptyToNull(query);
		this.fragment = emptyToNull(fragment);
        this.schemeSpecificPart = emptyToNull(schemeSpecificPart);
	}
	
	public static String stripPort(final String hostAndPort) {
		if (hostAndPort == null) {
			return null;
		}
		
		// Splits at the last colon outside any brackets: "a.b:8080" gives "a.b".
		final int idx = hostAndPort.lastIndexOf(":");
		if (idx > -1 && idx > hostAndPort.lastIndexOf(']')) {
			return hostAndPort.substring(0, idx);
		}
		return hostAndPort;
	}
	
	public static Integer parsePort(final String hostAndPort) {
		if (hostAndPort == null) {
			return null;
		}

		// Unlike stripPort this ignores brackets: "[::1]" yields null only because "1]" fails to
		// parse.
		final int idx = hostAndPort.lastIndexOf(":");
		if (idx > -1) {
			final String port = hostAndPort.substring(idx + 1, hostAndPort.length());
			if (port != "") {
				try {
					// Integer.parseInt accepts a sign, so "h:-1" gives -1, while "h:x" and "h:"
					// both end in null.
					return Integer.parseInt(port);
				} catch (NumberFormatException e) {
					// Ignored
				}
			}
		}
		return null;
	}
	
	/**
	 * Used by the constructor so every component has a single form for absent: null, never the
	 * empty string.
	 */
	public static String emptyToNull(final String value) {
		if (value == null || value.isEmpty()) {
			return null;
		}
		return value;
	}
	
	public static ParsedUrl parse(final String uri) throws MalformedURLException {
		return PARSER.parse(uri);
	}
	
	public String getScheme() {
		return scheme;
	}
	
	public String getUsername() {
		return username;
	}
	
	public String getPassword() {
		return password;
	}
	
	public String getHostAndPort() {
		return hostAndPort;
	}
	
	public String getFragment() {
		return fragment;
	}
	
	public String getOpaquePath() {
		return opaquePath;
	}
	
	public String getQuery() {
		return query;
	}
	
	public final boolean isNullOrEmpty(final String value) {
		return value == null || value.isEmpty();
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}

		if (!(obj instanceof ParsedUrl)) {
			return false;
		}
		
		return this.toString().equals(obj.toString());
	}
	
	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}
	
	@Override
	public String toString() {
		// Nothing in this class clears the cache and the component fields are final, so the first
		// rendering stands for the object's life. After deserialization the transient cache is
		// null and is rebuilt on first use.
		if (cachedString != null) {
			return cachedString;
		}

		final boolean hasScheme = !isNullOrEmpty(scheme);

		final StringBuffer result = new StringBuffer();
		if (hasScheme) {
			result.append(scheme).append(":");
		}
		
		// A non-empty schemeSpecificPart replaces the authority and path entirely; query and
		// fragment are still appended after it.
		if (!isNullOrEmpty(schemeSpecificPart)) {
			result.append(schemeSpecificPart);
		}
		else {
			// The authority is written when there is a scheme or a host, with "//" only when there
			// is a scheme. So host "h" with path "p" and no scheme gives "h/p".
			if (hasScheme || !isNullOrEmpty(hostAndPort)) {
				if (hasScheme) {
					result.append("//");
				}
	
				if (!isNullOrEmpty(username)) {
					result.append(UrlEncoder.encode(username, UrlComponent.CREDENTIALS));
					
					if (!isNullOrEmpty(password)) {
						result.append(":").append(UrlEncoder.encode(password, UrlComponent.CREDENTIALS));
					}
					
					result.append("@");
				}
				
				if (!isNullOrEmpty(hostAndPort)) {
					result.append(UrlEncoder.encode(hostAndPort, UrlComponent.HOST));
				}
			}

			if (!isNullOrEmpty(opaquePath)) {
				result.append(opaquePath);
			}
			else {
				if (!isNullOrEmpty(path)) {
					// A path gets a leading "/" unless it already starts with one or is "*": "a/b"
					// becomes "/a/b".
					boolean pathHasSlash = path.indexOf('/') == 0 || "*".equals(path);
					if (!pathHasSlash) {
						result.append("/");
					}
					result.append(path);
				}
			}
		}
		
		if (!isNullOrEmpty(query)) {
			result.append("?");
			// A query that is just "?" is written once, so it does not render as "??".
			if (!"?".equals(query)) {
				result.append(query);
			}
		}
		
		if (!isNullOrEmpty(fragment)) {
			result.append("#").append(fragment);
		}

		cachedString = result.toString();
		return cachedString;
	}
}
