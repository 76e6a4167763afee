/*
 * Checks whether an integer code names one of six tracking authorization states by mapping codes 0
 * through 5 to enum constants. The shared INSTANCE is the single object that callers use. E.g. 3
 * maps to the authorized constant and is accepted, while 6 or -1 fall to the default branch and
 * are rejected.
 */
package app.measurement;

public final class TrackingAuthorizationChecker implements StatusPredicate {
    public static final StatusPredicate INSTANCE = new TrackingAuthorizationChecker();

    // Accepts only codes that map to a known authorization status.
    @Override
    public final boolean hasStatus(int status) {
        com.google.android.gms.internal.measurement.y_2 authorizationStatus;
        switch (status) {
            case 0: {
                authorizationStatus = com.google.android.gms.internal.measurement.y_2.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_UNKNOWN;
                break;
            }
            case 1: {
                authorizationStatus = com.google.android.gms.internal.measurement.y_2.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_RESTRICTED;
                break;
            }
            case 2: {
                authorizationStatus = com.google.android.gms.internal.measurement.y_2.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_DENIED;
                break;
            }
            case 3: {
                authorizationStatus = com.google.android.gms.internal.measurement.y_2.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_AUTHORIZED;
                break;
            }
            case 4: {
                authorizationStatus = com.google.android.gms.internal.measurement.y_2.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_NOT_DETERMINED;
                break;
            }
            case 5: {
                authorizationStatus = com.google.android.gms.internal.measurement.y_2.AT_TRACKING_MANAGER_AUTHORIZATION_STATUS_NOT_CONFIGURED;
                break;
            }
            // Every code outside 0..5, negatives included, leaves the status null.
            default: {
                authorizationStatus = null;
            }
        }

        // The result depends only on whether some constant was chosen, not on which one.
        return authorizationStatus != null;
    }
}
