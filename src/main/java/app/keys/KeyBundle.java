/*
 * Exposes read access to a pair of parts, a first and a second.
 */
package app.keys;

import app.measurement.SecondPart;
import app.parts.FirstPart;

public interface KeyBundle {

    FirstPart getFirst();

    SecondPart getSecond();
}
