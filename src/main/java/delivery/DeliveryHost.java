package delivery;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import app.cafe.model.TravelMode;
import app.permission.BaseFragment;

/**
 * Parent fragment of the store list. The list swaps the store map into the parent's
 * contentContainer and passes it the travel mode and delivery address held here.
 */
public abstract class DeliveryHost extends BaseFragment {
    public TravelMode travelMode = TravelMode.Driving;
    public DeliveryAddress deliveryAddress;
}
