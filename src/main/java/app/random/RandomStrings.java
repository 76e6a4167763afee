/*
 * Builds random strings from 62 characters (a to z, A to Z and 0 to 9), drawing each position
 * independently from one shared SecureRandom.
 */
package app.random;

import app.util.Strings;

import java.security.SecureRandom;

public final class RandomStrings {
    public static final String ALPHANUMERIC = Strings.concat(Strings.concat(charRange('a', 'z'), charRange('A', 'Z')), charRange('0', '9'));
    public static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A length of zero or less returns an empty string.
     */
    public static String randomString(int length) {
        String characterSource = ALPHANUMERIC;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < length; i++) {
            result.append(characterSource.charAt(RANDOM.nextInt(characterSource.length())));
        }
        return result.toString();
    }

    /**
     * Both ends are inclusive, and a start after the end gives an empty string.
     */
    public static String charRange(char start, char end) {
        StringBuilder result = new StringBuilder();
        for (char c = start; c <= end; c++) {
            result.append(c);
        }
        return result.toString();
    }
}
