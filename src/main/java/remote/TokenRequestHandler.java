package remote;

import java.util.Set;

/** Lowercase names of the response headers that may be logged. */
public class TokenRequestHandler {
    /**
     * Set.of is immutable; lookups must use lowercase names to match.
     */
    public static final Set<String> LOGGED_HEADERS = Set.of("date", "server", "content-type");
}
