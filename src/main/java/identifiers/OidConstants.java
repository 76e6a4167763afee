/*
 * Exposes one shared e_2 instance built from a dotted identifier string.
 */
package identifiers;

import jh.e_2;

public interface OidConstants {

    e_2 oid = new e_2("1.2.250.1.223.101.256.1");


}
