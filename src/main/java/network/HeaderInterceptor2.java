package network;

import pg.h0_2;
import pg.x_2;

public final class HeaderInterceptor2 implements x_2 {
    public final ApiClient2 apiClient;

    public HeaderInterceptor2(ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final h0_2 a(x_2.a_2 chain) {
        v.e_2.g(chain, "chain");
        // All header logic is in ApiClient2.addHeaders; this class only forwards the chain.
        return ApiClient2.addHeaders(this.apiClient, chain);
    }
}
