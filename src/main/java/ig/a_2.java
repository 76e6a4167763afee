/*
 * Holds NO_DECISION, a single o4.l_2 instance created once at class load.
 */
package ig;

public final class a_2 {

    public static final Object NO_DECISION = new o4.l_2("NO_DECISION", 3);

}
