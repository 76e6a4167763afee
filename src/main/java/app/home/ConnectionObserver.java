/*
 * Observer whose behaviour depends on kind: the kind-0 instance reacts to a Boolean connection
 * flag, and the kind-1 instance passes each value to OrderDetailFragment.onInquiry as an Inquiry.
 */
package app.home;

import androidx.lifecycle.Observer;
import com.or.cafe_amazon.feature.order_detail.OrderDetailFragment;
import com.or.cafe_amazon.model.blue_connect.Inquiry;
import app.network.SignalRHub;

public final class ConnectionObserver implements Observer {
    public final int kind;

    public static final ConnectionObserver connectedInstance = new ConnectionObserver(0);
    public static final ConnectionObserver orderDetailInstance = new ConnectionObserver(1);

    public ConnectionObserver(int kindNum){
        this.kind = kindNum;
    }

    @Override
    public final void onChanged(Object o) {
        switch(kind){
            case 0:
                Boolean isConnected = (Boolean) o;
                // Only a true value asks the hub to schedule a reconnect, and a null value throws
                // on unboxing.
                if (isConnected){
                    SignalRHub.instance.scheduleReconnect();
                }
                return;
            default:
                OrderDetailFragment.onInquiry((Inquiry) o);
        }
    }
}
