/*
 * Subclasses the SDK's LineEnvConfig, adding and overriding nothing.
 */
package app.line;

import com.linecorp.linesdk.api.LineEnvConfig;

public final class LineEnvConfigImpl extends LineEnvConfig {
}
