/*
 * Shows stores from StoreViewModel in a vertical RecyclerView and lets the user narrow them by
 * store mode, travel mode, pre-order, search keyword and province or district. onCreateView builds
 * the view binding, and setupUI reads it, so setupUI depends on onCreateView having run first;
 * setupUI then wires the listeners, observers and the location dialog. Filter taps go through
 * selectStoreMode or selectTravelMode, which restyle the buttons, update the shared filter fields
 * and start a location request. loadStores sends those same fields to the view model, whose
 * results arrive on the storeResult LiveData observed in setupUI, and showStores fills the list or
 * shows a warning.
 */
package app.storelist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.w0_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.PermissionDialog;
import app.permission.BaseFragment;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.store.Store;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import kotlin.Lazy;
import kotlin.Unit;
import app.binding.SearchBarBinding;
import databinding.StoreListBinding;
import delivery.DeliveryHost;
import di.AppComponent;
import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.dialog.ProvinceSelectionDialog;
import kotlin.jvm.functions.Function0;
import app.widget.ImageViewsKt;
import kotlin.LazyKt;
import app.cafe.model.StoreFilter;
import app.cafe.model.TravelMode;
import preference.LiveDataHolder;
import preference.LocationHelper;
import preference.MapUtils;
import preference.UserPrefs;
import app.storelist2.StoreListAdapter;
import app.storemap.StoreMapFragment;
import app.storemap.StoreViewModel;
import coupon.search.ArrayHelper;
import androidx.viewbinding.ViewBindings;
import app.register2.CommonKt;
import app.login3.Helpers;

import java.io.Serializable;
import java.util.List;
import java.util.Timer;

/**
 * The filter fields below are shared state: the selection methods write them, and loadStores
 * passes all six to the view model in one call. A search or a filter tap changes only the fields
 * it owns, so the other filters carry over between fetches.
 */
public final class StoreListFragment extends BaseFragment {
    /**
     * Filled from the application component in setupUI, so this is null until setupUI runs.
     */
    public UserPrefs preferenceUtil;
    public MapUtils mapUtil;
    /**
     * Created in setupUI, and showStores writes its stores, itemCount and travelMode directly.
     */
    public StoreListAdapter adapter;
    /**
     * Holds a kotlin Lazy, so no view model exists until getViewModel is first called, which
     * happens in setupUI.
     */
    public final Lazy viewModel;
    /**
     * Both launchers are registered in the constructor, because the Activity Result API needs
     * registration before the fragment is created. Each has its own ActivityResultHandler index so
     * the results can be told apart.
     */
    public final ActivityResultLauncher<Intent> storeLauncher;
    public final ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Assigned only when onCreateView finds every required child view. Every method that touches
     * the UI reads it.
     */
    public StoreListBinding binding;
    /**
     * Starts at Province, matching the province button that setupUI marks as selected.
     * resetStoreModeFilter sets it to None for a moment before selectStoreMode stores the new
     * choice.
     */
    public StoreFilter storeMode = StoreFilter.Province;
    public TravelMode travelMode = TravelMode.Driving; // Initialize with a default travel mode
    public DeliveryAddress deliveryAddress;
    /**
     * Sent to loadStores unchanged unless something outside the code shown here changes it.
     */
    public boolean preOrder = true;
    /**
     * Starts empty, so the first fetch has no keyword.
     */
    public String searchKeyword = "";
    /**
     * Both ids start as "0" and become "" after resetProvinceFilter. These are two different
     * values that the view model receives.
     */
    public String provinceId = "0";
    public String districtId = "0";
    /**
     * Cancelled in onDestroy. A cancelled Timer rejects new tasks, so it cannot be reused once the
     * fragment is destroyed.
     */
    public Timer searchTimer = new Timer();
    public static final int DEFAULT_MODE = 0;
    public final long searchDelayMillis = 1000L;
    /**
     * Built and configured in setupUI. Nothing in this class shows it.
     */
    public DecideDialog requestLocationDialog;
    /**
     * Kept so onDestroy can tell whether the static DecideDialog.confirmListener still points at
     * this fragment's listener.
     */
    private DecideDialog.DecideListener locationConfirmListener;

    public StoreListFragment() {
        // The factory runs at most once. Every later call returns the same StoreViewModel
        // instance.
        viewModel = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                // Returns the fragment-scoped StoreViewModel, so rotations and other recreations
                // inside the same scope get the same instance.
                return (StoreViewModel) CommonKt.fragmentViewModel(
                        StoreListFragment.this,
                        StoreViewModel.class,
                        null,
                        2
                );
            }
        });

        // The settings launcher below has the same shape and differs only in its handler index.
        ActivityResultLauncher launcher = registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultHandler(this, 0)
        );
        this.storeLauncher = launcher;

        ActivityResultLauncher settingsLauncher = registerForActivityResult(
                new StartActivityForResult(),
                new ActivityResultHandler(this, 1)
        );
        this.settingsLauncher = settingsLauncher;
    }

    /**
     * The first call creates the view model. Later calls return the cached one.
     */
    public final StoreViewModel getViewModel() {
        return (StoreViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                R.layout.fragment_store_list,
                container,
                false
        );

        // viewId always holds the id of the last lookup. Each lookup runs only if the one before
        // it succeeded, so when a view is missing, control drops to the exception below with
        // viewId naming that view.
        int viewId = R.id.btnFilterCar;
        LinearLayout btnFilterCar = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (btnFilterCar != null) {
            viewId = R.id.btnFilterFavorite;
            TextView btnFilterFavorite = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (btnFilterFavorite != null) {
                viewId = R.id.btnFilterNearMe;
                TextView btnFilterNearMe = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (btnFilterNearMe != null) {
                    viewId = R.id.btnFilterPreOrder;
                    TextView btnFilterPreOrder = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (btnFilterPreOrder != null) {
                        viewId = R.id.btnFilterProvince;
                        TextView btnFilterProvince = (TextView) ViewBindings.findChildViewById(view, viewId);
                        if (btnFilterProvince != null) {
                            viewId = R.id.btnFilterRecent;
                            TextView btnFilterRecent = (TextView) ViewBindings.findChildViewById(view, viewId);
                            if (btnFilterRecent != null) {
                                viewId = R.id.btnFilterWalk;
                                LinearLayout btnFilterWalk = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                if (btnFilterWalk != null) {
                                    viewId = R.id.btnViewMap;
                                    CardView btnViewMap = (CardView) ViewBindings.findChildViewById(view, viewId);
                                    if (btnViewMap != null) {
                                        viewId = R.id.groupFilterFavorite;
                                        CardView groupFilterFavorite = (CardView) ViewBindings.findChildViewById(view, viewId);
                                        if (groupFilterFavorite != null) {
                                            viewId = R.id.groupFilterPreOrder;
                                            CardView groupFilterPreOrder = (CardView) ViewBindings.findChildViewById(view, viewId);
                                            if (groupFilterPreOrder != null) {
                                                viewId = R.id.groupFilterRecent;
                                                CardView groupFilterRecent = (CardView) ViewBindings.findChildViewById(view, viewId);
                                                if (groupFilterRecent != null) {
                                                    viewId = R.id.groupMainFilter;
                                                    HorizontalScrollView groupMainFilter = (HorizontalScrollView) ViewBindings.findChildViewById(view, viewId);
                                                    if (groupMainFilter != null) {
                                                        viewId = R.id.groupSearch;
                                                        // The search bar is an included layout, so its root
                                                        // view is wrapped in its own SearchBarBinding
                                                        // instead of being passed in raw.
                                                        View groupSearchView = ViewBindings.findChildViewById(view, viewId);
                                                        if (groupSearchView != null) {
                                                            SearchBarBinding groupSearch = SearchBarBinding.bind(groupSearchView);
                                                            viewId = R.id.groupSelectBranch;
                                                            Group groupSelectBranch = (Group) ViewBindings.findChildViewById(view, viewId);
                                                            if (groupSelectBranch != null) {
                                                                viewId = R.id.groupSubFilter;
                                                                LinearLayout groupSubFilter = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                if (groupSubFilter != null) {
                                                                    viewId = R.id.header;
                                                                    ImageView header = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (header != null) {
                                                                        viewId = R.id.ivFilterCar;
                                                                        ImageView ivFilterCar = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                        if (ivFilterCar != null) {
                                                                            viewId = R.id.ivFilterWalk;
                                                                            ImageView ivFilterWalk = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                                            if (ivFilterWalk != null) {
                                                                                viewId = R.id.lineSelectBranch;
                                                                                View lineSelectBranch = ViewBindings.findChildViewById(view, viewId);
                                                                                if (lineSelectBranch != null) {
                                                                                    viewId = R.id.progress;
                                                                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (progress != null) {
                                                                                        viewId = R.id.recyclerView;
                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
                                                                                        if (recyclerView != null) {
                                                                                            viewId = R.id.tvFilterCar;
                                                                                            TextView tvFilterCar = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (tvFilterCar != null) {
                                                                                                viewId = R.id.tvFilterWalk;
                                                                                                TextView tvFilterWalk = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (tvFilterWalk != null) {
                                                                                                viewId = R.id.tvSelectBranch;
                                                                                                TextView tvSelectBranch = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (tvSelectBranch != null) {
                                                                                                viewId = R.id.tvWarning;
                                                                                                TextView tvWarning = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (tvWarning != null) {
                                                                                                ConstraintLayout root;
                                                                                                // Runs only when all 26 children were found. The
                                                                                                // inflated root itself is cast to ConstraintLayout
                                                                                                // and becomes both the binding root and the returned
                                                                                                // view.
                                                                                                this.binding = new StoreListBinding(
                                                                                                        root = (ConstraintLayout) view,
                                                                                                        btnFilterCar,
                                                                                                        btnFilterFavorite,
                                                                                                        btnFilterNearMe,
                                                                                                        btnFilterPreOrder,
                                                                                                        btnFilterProvince,
                                                                                                        btnFilterRecent,
                                                                                                        btnFilterWalk,
                                                                                                        btnViewMap,
                                                                                                        groupFilterFavorite,
                                                                                                        groupFilterPreOrder,
                                                                                                        groupFilterRecent,
                                                                                                        groupMainFilter,
                                                                                                        groupSearch,
                                                                                                        groupSelectBranch,
                                                                                                        groupSubFilter,
                                                                                                        header,
                                                                                                        ivFilterCar,
                                                                                                        ivFilterWalk,
                                                                                                        lineSelectBranch,
                                                                                                        progress,
                                                                                                        recyclerView,
                                                                                                        tvFilterCar,
                                                                                                        tvFilterWalk,
                                                                                                        tvSelectBranch,
                                                                                                        tvWarning
                                                                                                );
                                                                                                return root;
                                                                                                }}}
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup fails. For example, if tvWarning is missing, viewId is still
        // R.id.tvWarning, so the message ends with that view's resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pairs with onResume. Resume adds an isBusy observer with this fragment as owner, and pause
     * removes every observer for that owner, so repeated pause and resume cycles never stack
     * observers.
     */
    @Override
    public void onPause() {
        super.onPause();
        MutableLiveData<Boolean> isBusy = LiveDataHolder.isBusy;
        // postValue hands the null to the main thread and delivers it later. By then this
        // fragment's observers have already been removed on the next line, so only other owners
        // see it.
        isBusy.postValue(null);
        isBusy.removeObservers(this);
    }

    /**
     * The static listener is cleared only if it is still this instance's listener. Clearing it
     * without the check would break another fragment that installed its own listener since then.
     */
    @Override
    public void onDestroy() {
        if (DecideDialog.confirmListener == locationConfirmListener) {
            DecideDialog.confirmListener = null;
        }
        searchTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The owner is the fragment, not the view lifecycle, so onPause removes this observer by
        // hand.
        LiveDataHolder.isBusy.observe(this, new ViewModelObserver(this, 0));
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        // Initialize dependencies
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        // Both utilities come from the application-wide component, not from constructor injection.
        this.preferenceUtil = component.preferenceUtilProvider.get();
        this.mapUtil = component.mapUtilsProvider.get();

        // Retrieve deliveryAddress from arguments
        Bundle arguments = getArguments();
        DeliveryAddress address;
        if (arguments == null) {
            address = null;
        } else {
            // With no arguments, or no "delivery_address" entry, the address is null. Delivery
            // mode then passes null on to loadNearbyStores.
            address = (DeliveryAddress) arguments.getParcelable("delivery_address");
        }
        this.deliveryAddress = address instanceof DeliveryAddress ? address : null;

        // Setup ViewModel observers
        StoreViewModel viewModel = getViewModel();
        // Results and errors are observed against the view lifecycle, so they stop when the view
        // is destroyed, even if the fragment lives on in the back stack.
        viewModel.storeResult.observe(getViewLifecycleOwner(), new ViewModelObserver(this, 1));
        viewModel.errorEvent.observe(getViewLifecycleOwner(), new ViewModelObserver(this, 2));

        // Initialize requestLocationDialog
        String title = getString(R.string.request_access_current_location_title);
        String content = getString(R.string.request_access_current_location);
        // On confirm, the system location source settings screen opens through settingsLauncher,
        // so the return from that screen reaches ActivityResultHandler index 1.
        DecideDialog.DecideListener listener = new DecideDialog.DecideListener() {
            @Override
            public void onConfirm() {
                Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                settingsLauncher.launch(settingsIntent, null);
            }
        };
        DecideDialog decideDialog = new DecideDialog();

        // Set confirm callback
        this.locationConfirmListener = listener;
        // The static field holds one listener for all DecideDialog instances. Saving it in a field
        // lets onDestroy remove it only when it is still this one.
        DecideDialog.confirmListener = listener;

        // Set arguments for the dialog
        Bundle args = new Bundle();
        // Footer and action label are stored as null, so the dialog gets only an icon, a title and
        // a body.
        args.putInt("icon", R.drawable.ic_popup_question);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("footer", null);
        args.putString("action_label", null);
        decideDialog.setArguments(args);
        this.requestLocationDialog = decideDialog;

        // Initialize adapter with click listeners
        StoreItemActions actions = new StoreItemActions(this);
        // StoreItemActions receives the fragment, so item clicks in the adapter can call back into
        // it.
        this.adapter = new StoreListAdapter(actions);

        // Configure RecyclerView
        requireContext();
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        binding.recyclerView.setAdapter(adapter);

        // Setup search text watcher
        binding.groupSearch.searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // Setup clear search button
        ImageView clearButton = binding.groupSearch.btnRemoveSearch;
        // The debounced helper guards the clear button against repeated taps. ClearSearchAction
        // does the clearing.
        Helpers.setDebouncedClickListener(clearButton, new ClearSearchAction(this));

        // Mark the province filter as selected
        binding.btnFilterProvince.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));

        // Setup filter button click listeners
        binding.btnFilterNearMe.setOnClickListener(new FilterClickListener(this, 0));
        binding.btnFilterFavorite.setOnClickListener(new FilterClickListener(this, 1));
        binding.btnFilterRecent.setOnClickListener(new FilterClickListener(this, 2));

        // Setup province filter dialog
        TextView provinceButton = binding.btnFilterProvince;
        Helpers.setDebouncedClickListener(provinceButton, new Function0() {
            @Override
            public Object invoke() {
                // Province and district choices come back through AddressSelectionListener. This
                // block only opens the dialog.
                AddressSelectionListener provinceListener = new AddressSelectionListener(StoreListFragment.this);
                // Built on every click with this fragment's listener, which the dialog lets go of
                // when it is destroyed.
                PermissionDialog dialog = ProvinceSelectionDialog.newInstance(provinceListener);
                FragmentManager childFragmentManager = getChildFragmentManager();
                // The child fragment manager ties the dialog's lifetime to this fragment.
                dialog.showDialog(childFragmentManager);
                return Unit.INSTANCE;
            }
        });

        binding.btnFilterCar.setOnClickListener(new FilterClickListener(this, 3));
        binding.btnFilterWalk.setOnClickListener(new FilterClickListener(this, 4));
        binding.btnFilterPreOrder.setOnClickListener(new FilterClickListener(this, 5));

        // Setup back button
        ImageView backButton = binding.groupSearch.btnBack;
        Helpers.setDebouncedClickListener(backButton, new Function0() {
            @Override
            public Object invoke() {
                // If the fragment is detached, getActivity returns null and the tap does nothing.
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }
        });

        // Setup view map button
        CardView viewMapButton = binding.btnViewMap;
        Helpers.setDebouncedClickListener(viewMapButton, new Function0() {
            @Override
            public Object invoke() {
                Fragment parentFragment = getParentFragment();
                DeliveryHost parent;
                // The map opens only when the parent fragment is a DeliveryHost. With any other
                // parent, or none, the tap is ignored.
                if (parentFragment instanceof DeliveryHost) {
                    parent = (DeliveryHost) parentFragment;
                } else {
                    parent = null;
                }

                if (parent != null) {
                    FragmentManager fm = parent.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    // The map gets the parent's travel mode and address, not this fragment's own
                    // travelMode or deliveryAddress fields.
                    TravelMode mode = parent.travelMode;
                    DeliveryAddress parentAddress = parent.deliveryAddress;

                    // Create map fragment with arguments
                    Fragment storeMapFragment = new StoreMapFragment();
                    Bundle mapArgs = new Bundle();
                    mapArgs.putSerializable("travel_mode", mode);
                    mapArgs.putParcelable("delivery_address", parentAddress);
                    storeMapFragment.setArguments(mapArgs);

                    // Replace the content, add to back stack and commit
                    transaction.replace(R.id.contentContainer, storeMapFragment);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                return Unit.INSTANCE;
            }
        });

        // Configure province button text
        String provinceText = getString(R.string.province) + " " + getString(R.string.all);
        // The label reads "province all" until resetProvinceFilter sets it to the plain province
        // string.
        binding.btnFilterProvince.setText(provinceText);

        // Observe status code changes
        LiveDataHolder.statusCode.observe(getViewLifecycleOwner(), new ViewModelObserver(this, 3));

        // Configure filters based on user type (guest or registered)
        if (getPreferenceUtil().isGuest()) {
            Helpers.gone(binding.groupFilterPreOrder);
            Helpers.gone(binding.groupFilterFavorite);
            Helpers.gone(binding.groupFilterRecent);
        } else {
            Helpers.visible(binding.groupFilterPreOrder);
            Helpers.visible(binding.groupFilterFavorite);
            Helpers.visible(binding.groupFilterRecent);
        }

        // Handle delivery travel mode setup
        Serializable travelModeArg;
        arguments = getArguments();
        if (arguments == null) {
            travelModeArg = null;
        } else {
            travelModeArg = arguments.getSerializable("travel_mode");
        }

        TravelMode mode = travelModeArg instanceof TravelMode ? (TravelMode) travelModeArg : null;
        // Only Delivery takes over the screen. The filter rows are hidden, branch selection and
        // the back button are shown, and nearby stores for the address load at once. Any other
        // value, or no argument at all, leaves travelMode at Driving and starts no fetch here.
        if (mode == TravelMode.Delivery) {
            this.travelMode = mode;
            Helpers.gone(binding.groupMainFilter);
            Helpers.gone(binding.groupSubFilter);
            Helpers.visible(binding.groupSelectBranch);
            Helpers.visible(binding.groupSearch.btnBack);
            viewModel.loadNearbyStores(this.deliveryAddress);
        }
    }

    public final UserPrefs getPreferenceUtil() {
        return this.preferenceUtil;
    }

    public final StoreListBinding getBinding() {
        return this.binding;
    }

    /**
     * A tap works in three steps. First, resetStoreModeFilter paints all four mode buttons
     * unselected and sets storeMode to None. Next, the chosen button is painted white on the
     * positive shape. Finally, storeMode is stored and a location request starts. For example,
     * choosing Favorite (ordinal 2) styles btnFilterFavorite and clears the province label and
     * both ids.
     */
    public final void selectStoreMode(StoreFilter modeItem) {
        this.resetStoreModeFilter();
        // Ordinals: 1 near me, 2 favorite, 3 recent, 4 province
        switch (modeItem.ordinal()) {
            case 1 -> {
                ArrayHelper.applyTextColor(binding.btnFilterNearMe, R.color.white);
                binding.btnFilterNearMe.setBackgroundResource(R.drawable.shape_button_corner_positive);
                binding.btnFilterNearMe.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));
                // The three non-province modes clear the province and district ids so that a fetch
                // after this does not stay limited to an earlier province.
                this.resetProvinceFilter();
            }
            case 2 -> {
                ArrayHelper.applyTextColor(binding.btnFilterFavorite, R.color.white);
                binding.btnFilterFavorite.setBackgroundResource(R.drawable.shape_button_corner_positive);
                binding.btnFilterFavorite.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));
                this.resetProvinceFilter();
            }
            case 3 -> {
                ArrayHelper.applyTextColor(binding.btnFilterRecent, R.color.white);
                binding.btnFilterRecent.setBackgroundResource(R.drawable.shape_button_corner_positive);
                binding.btnFilterRecent.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));
                this.resetProvinceFilter();
            }
            // Province keeps its ids and label, so the choice made earlier in the province dialog
            // still applies.
            case 4 -> {
                ArrayHelper.applyTextColor(binding.btnFilterProvince, R.color.white);
                binding.btnFilterProvince.setBackgroundResource(R.drawable.shape_button_corner_positive);
                binding.btnFilterProvince.setTag(Integer.valueOf(R.drawable.shape_button_corner_positive));
            }
            // Any other ordinal, such as None, leaves every button unselected, but storeMode is
            // still set and location is still requested.
            default -> {
            }
        }
        // Assigned after the switch because resetStoreModeFilter overwrote storeMode with None.
        this.storeMode = modeItem;
        requestLocationPermission();
    }

    /**
     * Works like selectStoreMode. updateFilterColors first returns both travel buttons to the
     * unselected look, then the chosen one turns white on the positive shape. Delivery, or any
     * ordinal other than 0 or 1, leaves both unselected but still updates travelMode and requests
     * location.
     */
    public final void selectTravelMode(TravelMode modeItem) {
        updateFilterColors();

        // Update UI based on selected travel mode (ordinal 0 car, 1 walk)
        switch (modeItem.ordinal()) {
            case 0 -> {
                // Set driving mode UI
                ImageViewsKt.tintFromResource(binding.ivFilterCar, R.color.white);
                ArrayHelper.applyTextColor(binding.tvFilterCar, R.color.white);
                binding.btnFilterCar.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_corner_positive)
                );
            }
            case 1 -> {
                // Set walking mode UI
                ImageViewsKt.tintFromResource(binding.ivFilterWalk, R.color.white);
                ArrayHelper.applyTextColor(binding.tvFilterWalk, R.color.white);
                binding.btnFilterWalk.setBackground(
                        ContextCompat.getDrawable(requireContext(), R.drawable.shape_button_corner_positive)
                );
            }
            default -> {
            }
        }

        // Update travel mode and reload with the current location
        this.travelMode = modeItem;
        requestLocationPermission();
    }

    /**
     * Null and empty lists are treated the same way. Only a non-empty list reaches the adapter, so
     * an empty result leaves the previous items in the adapter, hidden behind the invisible
     * RecyclerView.
     */
    public final void showStores(List<Store> stores) {
        boolean isEmpty = stores == null || stores.isEmpty();
        if (!isEmpty) {
            // Update adapter with stores when list is not empty
            StoreListAdapter adapter = this.adapter;
            TravelMode travelMode = this.travelMode;

            adapter.stores = stores;
            // stores is never null inside this branch, so itemCount is always stores.size(). For
            // example, three stores give an itemCount of 3.
            adapter.itemCount = (stores != null) ? stores.size() : 0;
            // The travel mode is copied at the time of the call. Changing travelMode later does
            // not update the rows until showStores runs again.
            adapter.travelMode = travelMode;
            // Notify the adapter's observers that the data changed
            adapter.notifyDataSetChanged();

            // Show list and hide warning
            Helpers.visible(binding.recyclerView);
            Helpers.gone(binding.tvWarning);
        } else {
            // Show warning when list is empty
            Helpers.invisible(binding.recyclerView);

            // Determine warning message based on filter mode
            int warningResId = switch (storeMode.ordinal()) {
                case 1 -> R.string.warning_near_me_store_not_found;
                case 2 -> R.string.warning_favorite_store_not_found;
                case 3 -> R.string.warning_recent_store_not_found;
                default -> R.string.warning_store_by_province_not_found;
            };

            String warnString = getString(warningResId);

            // Show warning
            binding.tvWarning.setText(warnString);
            Helpers.visible(binding.tvWarning);
        }
    }

    /**
     * Shows one shared loading dialog, then asks the view model for stores using the current
     * filter fields. Results do not come back from this call. They arrive later on the storeResult
     * observer set in setupUI.
     */
    public final void loadStores() {
        // Show loading dialog
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager != null) {
            Object show;
            // The dialog is held in a static field of LoadingDialogManager, so every screen that
            // uses it shares one instance.
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            if (dialog == null) {
                show = null;
            } else {
                // A dialog that is not showing is displayed again under the "Loading" tag. One
                // that is already showing is dismissed and shown again under the current child
                // fragment manager.
                if (!dialog.isShowing) {
                    dialog.display(childFragmentManager, "Loading");
                } else {
                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                    manager.dismiss();
                    manager.show(childFragmentManager, null);
                }
                show = Unit.INSTANCE;
            }

            // show is null only when no shared dialog existed yet. Then one is created, stored for
            // later reuse and displayed.
            if (show == null) {
                ProgressDialog progressDialog = new ProgressDialog();
                w0_2.a("content", null, progressDialog);
                LoadingDialogManager.loadingDialog = progressDialog;
                progressDialog.display(childFragmentManager, "Loading");
            }
        }

        // Fetch stores from view model
        getViewModel().loadStores(
                this.storeMode,
                this.travelMode,
                this.preOrder,
                this.searchKeyword,
                this.provinceId,
                this.districtId
        );
    }

    /**
     * Static and given the fragment explicitly, so watcher classes can call it. With text, the
     * search icon hides and the clear button appears. Without text, they swap back. Both use
     * invisible, so the search bar's layout does not shift.
     */
    public static final void updateSearchButtons(StoreListFragment fragment, boolean hasText) {
        if (hasText) {
            Helpers.invisible(fragment.binding.groupSearch.btnSearch);
            Helpers.visible(fragment.binding.groupSearch.btnRemoveSearch);
        } else {
            Helpers.visible(fragment.binding.groupSearch.btnSearch);
            Helpers.invisible(fragment.binding.groupSearch.btnRemoveSearch);
        }
    }

    /**
     * Paints both travel buttons unselected: gold icon tint, theme text colour and the negative
     * shape. selectTravelMode calls this first, before it highlights the chosen one.
     */
    public final void updateFilterColors() {
        // Update car filter
        ImageViewsKt.tintFromResource(binding.ivFilterCar, R.color.gold);
        ArrayHelper.applyTextColor(binding.tvFilterCar, R.color.theme);
        binding.btnFilterCar.setBackground(
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_button_corner_negative
                )
        );

        // Update walk filter
        ImageViewsKt.tintFromResource(binding.ivFilterWalk, R.color.gold);
        ArrayHelper.applyTextColor(binding.tvFilterWalk, R.color.theme);
        binding.btnFilterWalk.setBackground(
                ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_button_corner_negative
                )
        );
    }

    /**
     * Paints all four store mode buttons unselected, and their tags now hold the negative
     * drawable. It also sets storeMode to None, so a caller that does not then assign a new mode
     * leaves the fragment with no mode.
     */
    public final void resetStoreModeFilter() {
        // Reset near me filter
        ArrayHelper.applyTextColor(binding.btnFilterNearMe, R.color.theme);
        binding.btnFilterNearMe.setBackgroundResource(R.drawable.shape_button_corner_negative);
        binding.btnFilterNearMe.setTag(Integer.valueOf(R.drawable.shape_button_corner_negative));

        // Reset favorite filter
        ArrayHelper.applyTextColor(binding.btnFilterFavorite, R.color.theme);
        binding.btnFilterFavorite.setBackgroundResource(R.drawable.shape_button_corner_negative);
        binding.btnFilterFavorite.setTag(Integer.valueOf(R.drawable.shape_button_corner_negative));

        // Reset recent filter
        ArrayHelper.applyTextColor(binding.btnFilterRecent, R.color.theme);
        binding.btnFilterRecent.setBackgroundResource(R.drawable.shape_button_corner_negative);
        binding.btnFilterRecent.setTag(Integer.valueOf(R.drawable.shape_button_corner_negative));

        // Reset province filter
        ArrayHelper.applyTextColor(binding.btnFilterProvince, R.color.theme);
        binding.btnFilterProvince.setBackgroundResource(R.drawable.shape_button_corner_negative);
        binding.btnFilterProvince.setTag(Integer.valueOf(R.drawable.shape_button_corner_negative));

        // Reset store mode
        this.storeMode = StoreFilter.None;
    }

    /**
     * Clears the province and district ids so that a fetch under another filter does not reuse
     * values saved earlier.
     */
    public final void resetProvinceFilter() {
        // Sets the plain province label, without the "all" suffix that setupUI added.
        this.binding.btnFilterProvince.setText(getString(R.string.province));
        // These are empty strings, not the "0" the fields start with, so the view model may get
        // either value depending on whether a reset has happened.
        this.provinceId = "";
        this.districtId = "";
    }

    public final void requestLocationPermission() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // The location request runs only inside checkPermission's callback. The fix is delivered
        // to LocationUpdateAction, and failures go to LocationDialogAction.
        checkPermission(permission, new Function0() {
            @Override
            public Object invoke() {
                // Runs later, when permission is granted. requireContext throws if the fragment
                // has been detached by then.
                Context context = requireContext();
                LocationHelper.requestCurrentLocation(
                        context,
                        new LocationUpdateAction(StoreListFragment.this),
                        new LocationDialogAction(StoreListFragment.this)
                );
                return Unit.INSTANCE;
            }
        });
    }
}
