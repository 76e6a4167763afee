/*
 * Holds CONDITION_FALSE, one o4.l_2 instance built once at class load.
 */
package ig;

public final class f_2 {

    public static final Object CONDITION_FALSE = new o4.l_2("CONDITION_FALSE", 3);

}
