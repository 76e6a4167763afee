package payment;

import com.google.gson.annotations.SerializedName;

/**
 * The data of Api/v1/Payment/GetCreditCardFormUrl: the payment gateway's add-card page, opened in
 * the in-app web view.
 */
public final class CreditCardFormResult {
    @SerializedName("url")
    public String url;
}
