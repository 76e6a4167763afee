/*
 * Subclass of g_2 whose j() returns false in every case.
 */
package ig;

public class e_2 extends g_2 {

    @Override
    public boolean j() {
        return false;
    }
}
