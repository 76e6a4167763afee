package app.promotion;

import androidx.lifecycle.MutableLiveData;

import app.cafe.model.ContentMode;
import app.permission.BaseViewModel;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import com.or.cafe_amazon.model.promotion.PromotionIssue;
import com.or.cafe_amazon.model.promotion.PromotionIssuePopup;
import network.ApiClient;
import app.network.ApiRequestHandler;
import kotlin.Unit;
import di.AppComponent;

import java.util.HashMap;

public final class PromotionViewModel extends BaseViewModel {

    /** Detail of a promotion whose type is {@code Static}. */
    public MutableLiveData<PromotionDetail> staticDetail = new MutableLiveData<>();

    /** Detail of a promotion whose type is {@code Dynamic}. */
    public MutableLiveData<PromotionDetail> dynamicDetail = new MutableLiveData<>();

    /** Popup returned by a successful promotion issue. */
    public MutableLiveData<PromotionIssuePopup> issuePopup = new MutableLiveData<>();

    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    public PromotionViewModel() {
        // Dependencies come from the application-wide component at construction, so that component
        // must exist before this view model is created.
        AppComponent applicationComponent = (AppComponent)
                MainApplication.getApplicationComponent();
        baseApi = applicationComponent.baseApiProvider.get();
        apiServiceManager = applicationComponent.apiServiceManagerProvider.get();
    }

    /**
     * Fetch the promotion detail and post it to the static or dynamic
     * live data, keyed by its {@code type}. Other types are ignored.
     *
     * @param promotionId id of the promotion to load.
     */
    public void fetchDetail(String promotionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("promotionId", promotionId);

        // The second callback is the retry action: it sends the same request again for the same
        // promotionId.
        apiServiceManager.enqueueRequest(
                baseApi.createAppService().getPromotionInfo(params),
                ()->{
                    fetchDetail(promotionId);
                    return Unit.INSTANCE;
                } ,
                (detailResponse)->{
                    // A null response or null data posts nothing to either live data.
                    PromotionDetail detail = detailResponse == null ? null:detailResponse.data;

                    if (detail != null) {
                        ContentMode mode = (ContentMode) ContentMode.LOOKUP.lookup(detail.type);
                        // Types the lookup does not recognise fall back to Unknown and reach the
                        // default branch, so no live data is updated.
                        if(mode == null) mode = ContentMode.Unknown;

                        switch (mode) {
                            case Static:
                                staticDetail.postValue(detail);
                                break;

                            case Dynamic:
                                dynamicDetail.postValue(detail);
                                break;

                            default:
                                break;
                        }
                    }
                    return Unit.INSTANCE;
                },
                (error)->{
                    errorEvent.postValue(error);
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Issue the promotion. When the issue succeeds, its popup is posted and
     * the promotion detail is fetched again.
     *
     * @param promotionId id of the promotion to issue.
     */
    public void fetchIssuePopup(String promotionId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("promotionId", promotionId);

        apiServiceManager.enqueueRequest(
                baseApi.createAppService().getPromotionIssues(params),
                ()->{
                    fetchIssuePopup(promotionId);
                    return Unit.INSTANCE;
                } ,

                (issueResponse)->{
                    PromotionIssue issue = issueResponse == null ? null : issueResponse.data;
                    // A response with isSuccess false posts neither a popup nor an error, and the
                    // detail is not reloaded.
                    if(issue != null && issue.isSuccess) {
                        PromotionIssuePopup popup = issue == null ? null : issue.popup;

                        // The popup may be null; it is posted as it is.
                        issuePopup.postValue(popup);
                        // Reloads the detail so the static or dynamic live data reflects the
                        // issued promotion.
                        fetchDetail(promotionId);
                    }

                    return Unit.INSTANCE;
                },
                (baseError)->{
                    errorEvent.postValue(baseError);
                    return Unit.INSTANCE;
                }
        );
    }
}
