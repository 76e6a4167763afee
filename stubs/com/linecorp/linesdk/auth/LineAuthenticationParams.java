// Stand-in for the LINE SDK (com.linecorp.linesdk.auth.LineAuthenticationParams): what a LINE login asks for.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The scopes a LINE login asks for. */
public final class LineAuthenticationParams {
    private final List<Scope> scopes;

    private LineAuthenticationParams(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    /** Collects the parameters. */
    public static final class Builder {
        private List<Scope> scopes = Collections.emptyList();

        public Builder() {
        }

        public Builder scopes(List<Scope> scopes) {
            this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
