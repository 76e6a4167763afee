/*
 * Numbers the purposes an authentication step can serve, from Register as 1 to PaymentManagement
 * as 5, with Unknown as -1.
 */
package app.cafe.model;

public enum AuthPurpose {
    Register(1),
    ForgetPassword(2),
    ResetPassword(3),
    Payment(4),
    PaymentManagement(5),
    Unknown(-1);
    
    private final int value;

    private AuthPurpose(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
