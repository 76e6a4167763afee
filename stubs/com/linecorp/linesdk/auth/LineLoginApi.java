// Stand-in for the LINE SDK (com.linecorp.linesdk.auth.LineLoginApi): a LINE login for a configured test account, without the LINE app.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.Scope;

/**
 * LINE login without LINE. {@link #getLoginIntent} shows no login screen: the intent it returns
 * already carries the login's outcome, decided from system properties, and
 * {@link #getLoginResultFromIntent} reads that outcome back from the result data (the launched
 * intent itself, when the host returns it as the activity result). No result data is a cancel.
 * <ul>
 *   <li>{@code stub.line.account} (default {@code tester}): the signed-in account; its ID token is
 *       {@code stub-line-<account>}, which the server stand-in keys the account on. The token is
 *       only given when the scopes include {@link Scope#OPENID_CONNECT}.</li>
 *   <li>{@code stub.line.outcome}: {@code success} (default), {@code cancel} or {@code error}.</li>
 * </ul>
 */
public final class LineLoginApi {
    private static final String ACTION_LOGIN = "com.linecorp.linesdk.stub.LOGIN";
    private static final String EXTRA_OUTCOME = "com.linecorp.linesdk.stub.outcome";
    private static final String EXTRA_ID_TOKEN = "com.linecorp.linesdk.stub.idToken";
    private static final String EXTRA_CHANNEL = "com.linecorp.linesdk.stub.channelId";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        String account = System.getProperty("stub.line.account", "tester");
        String outcome = System.getProperty("stub.line.outcome", "success");
        // A login with no channel cannot reach LINE at all.
        if (channelId == null || channelId.isEmpty()) outcome = "error";
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CHANNEL, channelId);
        intent.putExtra(EXTRA_OUTCOME, outcome);
        if (params.getScopes().contains(Scope.OPENID_CONNECT)) intent.putExtra(EXTRA_ID_TOKEN, "stub-line-" + account);
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        String outcome = data == null ? null : data.getStringExtra(EXTRA_OUTCOME);
        if (outcome == null || "cancel".equals(outcome)) return new LineLoginResult(LineApiResponseCode.CANCEL, null);
        if ("error".equals(outcome)) return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null);
        String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
        return new LineLoginResult(LineApiResponseCode.SUCCESS, idToken == null ? null : new LineIdToken(idToken));
    }
}
