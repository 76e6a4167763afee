/*
 * Declares one method, d, whose result is itself a d_2.
 */
package tf;

public interface d_2 {

    d_2 d();
}
