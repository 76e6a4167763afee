/*
 * Fetches the promotion data and exposes it to the fragment through LiveData. The constructor
 * takes the API client and the request handler from the application component. loadPromotions
 * builds the expired-stamps call and hands it to the handler with three callbacks. The success
 * callback posts the response data to promotions, and the error callback posts to errorEvent
 * inherited from BaseViewModel, using postValue, which may be called from any thread.
 */
package promotion.ui;

import androidx.lifecycle.MutableLiveData;

import app.permission.BaseViewModel;
import app.network.ApiRequestHandler;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import di.AppComponent;
import retrofit2.Call;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;
import response.ApiResponse;

import java.util.List;

public final class PromotionViewModel extends BaseViewModel {
   public ApiClient baseApi;
   public ApiRequestHandler apiServiceManager;
   public final MutableLiveData<List<PromotionDetail>> promotions;

   public PromotionViewModel() {
      AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
      this.baseApi = component.baseApi.get();
      this.apiServiceManager = component.apiServiceManager.get();
      this.promotions = new MutableLiveData<>();
   }

   /** The pull-to-refresh name of loadPromotions. */
   public final void load() {
      loadPromotions();
   }

   public final void loadPromotions() {
      ApiClient client = this.baseApi;
      Call apiCall = client.createAppService().getExpiredStamps();
      ApiRequestHandler handler = this.apiServiceManager;
      handler.enqueueRequest(apiCall,
            new RefreshAction(),
            new PromotionsSuccessHandler(),
            new PromotionsErrorHandler());
   }

   /**
    * When the handler invokes it, it repeats the whole load with a newly built call.
    */
   private final class RefreshAction extends Lambda implements Function0 {
      RefreshAction() {
         super(0);
      }

      public final Object invoke() {
         loadPromotions();
         return Unit.INSTANCE;
      }
   }

   private final class PromotionsSuccessHandler extends Lambda implements Function1 {
      PromotionsSuccessHandler() {
         super(1);
      }

      public final Object invoke(Object result) {
         ApiResponse response = (ApiResponse) result;
         // A null response posts null, which the list observer shows as the empty message.
         List list = response == null ? null : (List) response.data;
         promotions.postValue(list);
         return Unit.INSTANCE;
      }
   }

   private final class PromotionsErrorHandler extends Lambda implements Function1 {
      PromotionsErrorHandler() {
         super(1);
      }

      public final Object invoke(Object error) {
         errorEvent.postValue((BaseError) error);
         return Unit.INSTANCE;
      }
   }
}
