package app.permission;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.or.cafe_amazon.model.base.BaseError;

/**
 * Base for view models that report failures through a shared errorEvent.
 */
public class BaseViewModel extends ViewModel {
   public final MutableLiveData<BaseError> errorEvent = new MutableLiveData<>();

   /** The same errorEvent, under the names some screens read it by. */
   public final MutableLiveData<BaseError> error = errorEvent;
   public final MutableLiveData<BaseError> errorLiveData = errorEvent;
}
