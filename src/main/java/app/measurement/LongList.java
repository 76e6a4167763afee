/*
 * Narrows MutableList to Long elements without adding any methods.
 */
package app.measurement;

public abstract interface LongList
extends MutableList<Long> {
}
