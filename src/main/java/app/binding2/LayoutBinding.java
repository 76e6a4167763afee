/*
 * Holds one of several unrelated shapes of data in four untyped slots, with an int kind telling
 * which shape is present: view bindings for inflated screens and rows (kinds 5 to 14), a wrapped
 * exception chain (kind 3), or working containers for a pooled list store and a dependency graph
 * (the int constructor). The static inflate and bind methods look up each required child view in
 * turn and remember the id being sought. The first missing view makes them throw a
 * NullPointerException naming that id's resource; otherwise they pass the views to the constructor
 * that sets the matching kind. Accessors and the graph and pool methods cast slots back to the
 * type their kind stores, so a slot holding another type makes the cast throw ClassCastException.
 * The toolbar screens nest a second binding: kind 6 holds a kind 14 from bindToolbar, while kinds
 * 7 and 8 hold cart and language toolbar bindings.
 */
package app.binding2;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomWhiteLanguageSelectionButton;
import com.or.cafe_amazon.utility.custom.view.banner_carousel.BannerCarousel;

import cart.BottomSheetBinding;
import crash.StackTraceConverter;
import home.SectionBinding;
import androidx.core.util.Pools;
import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashSet;

public class LayoutBinding {
    /**
     * Fixed at construction; it decides which concrete types the four slots hold and so which
     * casts in the methods below succeed.
     */
    public final int kind;
    /**
     * Root view in the view-binding kinds, the list pool in kind 1 and the default kinds, the
     * exception message in kind 3; the other slots follow each constructor's argument order.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object extra;

    /**
     * The views callers read by name: a screen layout's toolbar include (kinds 6 to 8) under both
     * include and header; in a toolbar (kind 14) its title under include and header, and its back
     * button under backButton and btnBack.
     */
    public Object include;
    public Object header;
    public Object backButton;
    public Object btnBack;

    /** The web page's progress bar (kind 10, fragment_web_viewer); null in the other kinds. */
    public ProgressBar viewP;

    /** An address search row (kind 11, item_address_search_result): its tvTitle, tvContent and divider line. */
    public Object title;
    public Object content;
    public Object line;

    // The kind selects which set of containers is created; kind 4 leaves all slots empty.
    public LayoutBinding(int kind) {
        this.kind = kind;

        switch (kind) {
            case 1:
                // Pool of at most ten spare ArrayLists recycled through getItems and fillList;
                // secondary maps each vertex to its ArrayList of neighbors for addVertex and
                // visit.
                primary = new Pools.SimplePool<>(10);
                secondary = new androidx.collection.SimpleArrayMap<>();
                tertiary = new ArrayList<>();
                extra = new HashSet<>();
                break;
            case 2:
                primary = new androidx.collection.ArrayMap<>();
                secondary = new SparseArray<>();
                tertiary = new androidx.collection.LongSparseArray<>();
                extra = new androidx.collection.ArrayMap<>();
                break;
            case 4:
                break;
            default:
                // Any kind other than 1, 2 or 4 lands here, e.g. new LayoutBinding(0) gets three
                // pools of up to 256 objects each and a 32-element SolverVariable array whose
                // elements all start null.
                primary = new Pools.SimplePool<>(256);
                secondary = new Pools.SimplePool<>(256);
                tertiary = new Pools.SimplePool<>(256);
                extra = new androidx.constraintlayout.solver.SolverVariable[32];
                break;
        }
    }

    public static LayoutBinding inflateWithToolbar(LayoutInflater inflater) {
        // Inflated without a parent, so the root carries no layout params from a container until a
        // caller attaches it.
        View root = inflater.inflate(R.layout.activity_with_toolbar, null, false);
        // id always holds the view about to be looked up, so when the chain stops the throw below
        // names the first missing view; e.g. a layout lacking imageView leaves id at
        // R.id.imageView.
        int id = R.id.contentContainer;

        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.contentContainer);
        if (contentContainer != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
            if (imageView != null) {
                id = R.id.include;
                View includeView = ViewBindings.findChildViewById(root, R.id.include);
                if (includeView != null) {
                    // The include is bound as a plain toolbar (kind 14), which throws on its own
                    // if the back button or title is missing.
                    LayoutBinding include = bindToolbar(includeView);
                    return new LayoutBinding((ConstraintLayout) root, contentContainer, imageView, include);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutBinding inflateWithToolbarCart(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_with_toolbar_cart, null, false);
        int id = R.id.contentContainer;

        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.contentContainer);
        if (contentContainer != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
            if (imageView != null) {
                id = R.id.include;
                View includeView = ViewBindings.findChildViewById(root, R.id.include);
                if (includeView != null) {
                    // innerId tracks views inside the include separately, so a miss there is
                    // reported from the include's resources with the inner id instead of falling
                    // through to the outer throw.
                    int innerId = R.id.btnBack;
                    ImageView btnBack = (ImageView) ViewBindings.findChildViewById(includeView, R.id.btnBack);
                    if (btnBack != null) {
                        innerId = R.id.btnCart;
                        ImageView btnCart = (ImageView) ViewBindings.findChildViewById(includeView, R.id.btnCart);
                        if (btnCart != null) {
                            // The include root must be a ConstraintLayout; it is passed twice to
                            // BottomSheetBinding, as its root and again as a container argument.
                            ConstraintLayout toolbarRoot = (ConstraintLayout) includeView;
                            innerId = R.id.tvBadge;
                            TextView tvBadge = (TextView) ViewBindings.findChildViewById(includeView, R.id.tvBadge);
                            if (tvBadge != null) {
                                innerId = R.id.tvStoreName;
                                TextView tvStoreName = (TextView) ViewBindings.findChildViewById(includeView, R.id.tvStoreName);
                                if (tvStoreName != null) {
                                    innerId = R.id.tvToolbarTitle;
                                    TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(includeView, R.id.tvToolbarTitle);
                                    if (tvToolbarTitle != null) {
                                        BottomSheetBinding bottomSheetBinding = new BottomSheetBinding(toolbarRoot, btnBack, btnCart, toolbarRoot, tvBadge, tvStoreName, tvToolbarTitle);
                                        return new LayoutBinding((ConstraintLayout) root, contentContainer, imageView, bottomSheetBinding);
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the five lookups inside the include fails; the outer
                    // throw below only covers contentContainer, imageView and include.
                    String resourceName = includeView.getResources().getResourceName(innerId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutBinding inflateWithToolbarLanguage(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_with_toolbar_language, null, false);
        int id = R.id.contentContainer;

        FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.contentContainer);
        if (contentContainer != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView);
            if (imageView != null) {
                id = R.id.include;
                View includeView = ViewBindings.findChildViewById(root, R.id.include);
                if (includeView != null) {
                    // Same inner-id tracking as the cart variant, here for the back button,
                    // language button and title.
                    int innerId = R.id.btnBack;
                    ImageView btnBack = (ImageView) ViewBindings.findChildViewById(includeView, R.id.btnBack);
                    if (btnBack != null) {
                        innerId = R.id.btnLanguageSelection;
                        CustomWhiteLanguageSelectionButton btnLanguageSelection = (CustomWhiteLanguageSelectionButton) ViewBindings.findChildViewById(includeView,
                                R.id.btnLanguageSelection);
                        if (btnLanguageSelection != null) {
                            ConstraintLayout toolbarRoot = (ConstraintLayout) includeView;
                            innerId = R.id.tvToolbarTitle;
                            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(includeView, R.id.tvToolbarTitle);
                            if (tvToolbarTitle != null) {
                                // The overload taking a ToolbarBinding is picked, so this result
                                // is kind 8.
                                ToolbarBinding include = new ToolbarBinding(toolbarRoot, btnBack, btnLanguageSelection, toolbarRoot, tvToolbarTitle);
                                return new LayoutBinding((ConstraintLayout) root, contentContainer, imageView, include);
                            }
                        }
                    }
                    String resourceName = includeView.getResources().getResourceName(innerId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutBinding inflateWebViewer(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so layout params come from it, but never attached by the
        // inflater; attaching happens once below when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_web_viewer, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // Tracks the id being sought, as in the toolbar methods, so the throw names the first
        // missing view.
        int id = R.id.header;
        ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(root, R.id.header);
        if (ivHeader != null) {
            id = R.id.progress;
            ProgressBar pbWeb = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress);
            if (pbWeb != null) {
                id = R.id.webView;
                WebView wvShow = (WebView) ViewBindings.findChildViewById(root, R.id.webView);
                if (wvShow != null) {
                    // Result is kind 10, which also exposes the progress bar through viewP.
                    return new LayoutBinding((ConstraintLayout) root, ivHeader, pbWeb, wvShow);
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers a vertex with no neighbor list; an existing vertex keeps its entry, so re-adding
     * never drops edges already stored. Needs secondary to be a SimpleArrayMap, as kind 1 creates.
     */
    public void addVertex(Object vertex) {
        if (!(((androidx.collection.SimpleArrayMap) secondary).indexOfKey(vertex) >= 0)) {
            ((androidx.collection.SimpleArrayMap) secondary).put(vertex, null);
        }
    }

    // Depth-first topological sort; fails when a vertex is reached again while still being visited.
    public void visit(Object vertex, ArrayList list, HashSet visiting) {
        // Finished vertices are skipped, so a dependency shared by several vertices is appended
        // once.
        if (list.contains(vertex)) {
            return;
        }

        // visiting holds only the vertices on the current recursion path, so meeting one again
        // means a path leads back to itself, e.g. edges A to B and B to A.
        if (visiting.contains(vertex)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visiting.add(vertex);

        // A vertex with no entry, or with the null value addVertex stores, is treated as having no
        // neighbors.
        ArrayList neighbors = (ArrayList) ((androidx.collection.SimpleArrayMap) secondary).getOrDefault(vertex, null);
        if (neighbors != null) {
            for (int i = 0, n = neighbors.size(); i < n; i++) {
                Object neighbor = neighbors.get(i);
                visit(neighbor, list, visiting);
            }
        }

        // Post-order: a vertex is appended only after all its neighbors, e.g. edges A to B and B
        // to C give list [C, B, A] from visit(A). Leaving visiting first means later paths to it
        // hit the list check instead of a false cycle report.
        visiting.remove(vertex);
        list.add(vertex);
    }

    /**
     * Both paths return the same cast, so the result depends only on primary holding a
     * LinearLayout, as in kinds 11 and 13.
     */
    public LinearLayout getLinearRoot() {
        switch (kind) {
            case 11:
                return ((LinearLayout) primary);
        }

        return ((LinearLayout) primary);
    }

    /**
     * Works for every view kind, since both root types are Views; kind 3 keeps a String here and
     * the cast throws, while kind 4 yields null.
     */
    public View getRoot() {
        return (View) primary;
    }

    /**
     * Every path returns the same cast; it succeeds for kinds 5 to 10, 12 and 14, whose roots are
     * ConstraintLayouts.
     */
    public ConstraintLayout getConstraintRoot() {
        switch (kind) {
            case 5:
                return ((ConstraintLayout) primary);
            case 6:
                return ((ConstraintLayout) primary);
            case 7:
                return ((ConstraintLayout) primary);
            case 8:
                return ((ConstraintLayout) primary);
            case 9:
                return ((ConstraintLayout) primary);
            case 10:
                return ((ConstraintLayout) primary);
        }

        return ((ConstraintLayout) primary);
    }

    /**
     * Kind 11 stores the arguments in slot order and also under the row's named fields.
     */
    public LayoutBinding(LinearLayout rootView, View dividerColor, TextView optionTitle, TextView optionValue) {
        this.kind = 11;
        this.primary = rootView;
        this.secondary = dividerColor;
        this.tertiary = optionTitle;
        this.extra = optionValue;
        this.line = dividerColor;
        this.content = optionTitle;
        this.title = optionValue;
    }

    /**
     * Kind 13 has only slots and no named fields.
     */
    public LayoutBinding(LinearLayout root, View colorView, RecyclerView hexRecyclerView, TextView responseText) {
        this.kind = 13;
        this.primary = root;
        this.secondary = colorView;
        this.tertiary = hexRecyclerView;
        this.extra = responseText;
    }

    /**
     * Kinds 6 to 8 share the slot layout root, contentContainer, image and toolbar include; only
     * the include's type differs, and the overload chosen by its static type sets the kind.
     */
    public LayoutBinding(ConstraintLayout rootView, FrameLayout contentContainer, ImageView mapImage, ToolbarBinding include) {
        this.kind = 8;
        this.primary = rootView;
        this.secondary = contentContainer;
        this.tertiary = mapImage;
        this.extra = include;
        this.include = include;
        this.header = include;
    }

    public LayoutBinding(ConstraintLayout rootView, FrameLayout contentContainer, ImageView mapImage, BottomSheetBinding include) {
        this.kind = 7;
        this.primary = rootView;
        this.secondary = contentContainer;
        this.tertiary = mapImage;
        this.extra = include;
        this.include = include;
        this.header = include;
    }

    public LayoutBinding(ConstraintLayout rootView, FrameLayout contentContainer, ImageView mapImage, LayoutBinding include) {
        this.kind = 6;
        this.primary = rootView;
        this.secondary = contentContainer;
        this.tertiary = mapImage;
        this.extra = include;
        this.include = include;
        this.header = include;
    }

    /**
     * Kind 5: root, two image views and a text view, with no named fields.
     */
    public LayoutBinding(ConstraintLayout rootView, ImageView imageView, ImageView secondImageView, TextView textView) {
        this.kind = 5;
        this.primary = rootView;
        this.secondary = imageView;
        this.tertiary = secondImageView;
        this.extra = textView;
    }

    /**
     * Kind 10: the progress bar is kept both in tertiary and in viewP.
     */
    public LayoutBinding(ConstraintLayout rootView, ImageView ivHeader, ProgressBar pbWeb, WebView wvShow) {
        this.kind = 10;
        this.primary = rootView;
        this.secondary = ivHeader;
        this.tertiary = pbWeb;
        this.extra = wvShow;
        this.viewP = pbWeb;
    }

    /**
     * Kind 9 has the same root and header image as kind 10 but two text views in place of progress
     * and web view.
     */
    public LayoutBinding(ConstraintLayout rootView, ImageView ivHeader, TextView tvAddress, TextView tvName) {
        this.kind = 9;
        this.primary = rootView;
        this.secondary = ivHeader;
        this.tertiary = tvAddress;
        this.extra = tvName;
    }

    /**
     * bindToolbar passes the same ConstraintLayout as rootView and toolbarContainer.
     */
    public LayoutBinding(ConstraintLayout rootView, ImageView btnBack, ConstraintLayout toolbarContainer, TextView toolbarTitle) {
        this.kind = 14;
        this.primary = rootView;
        this.secondary = btnBack;
        this.tertiary = toolbarContainer;
        this.extra = toolbarTitle;
        this.include = toolbarTitle;
        this.header = toolbarTitle;
        this.backButton = btnBack;
        this.btnBack = btnBack;
    }

    /**
     * Kind 12: root, banner carousel, a nested section binding and a list, with no named fields.
     */
    public LayoutBinding(ConstraintLayout rootView, BannerCarousel bannerCarousel, SectionBinding section, RecyclerView recyclerView) {
        this.kind = 12;
        this.primary = rootView;
        this.secondary = bannerCarousel;
        this.tertiary = section;
        this.extra = recyclerView;
    }

    /**
     * Builds a linked chain: each cause becomes a nested kind 3 binding in extra, ending with null
     * at the innermost throwable; e.g. an exception caused by one other exception yields two
     * levels.
     */
    public LayoutBinding(Throwable throwable, StackTraceConverter stackTraceConverter){
        this.kind = 3;
        this.primary = throwable.getLocalizedMessage();
        this.secondary = throwable.getClass().getName();
        // The stack trace is converted once per level, so each nested binding carries only its own
        // throwable's frames.
        this.tertiary = stackTraceConverter.convert(throwable.getStackTrace());
        final Throwable cause = throwable.getCause();
        this.extra = cause != null ? new LayoutBinding(cause, stackTraceConverter) : null;
    }

    /**
     * Binds a toolbar view as kind 14, reporting the first missing child by resource name like the
     * inflate methods.
     */
    public static LayoutBinding bindToolbar(View view){
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, id);
        if(btnBack!=null){
            // The view itself must be a ConstraintLayout; any other type throws ClassCastException
            // before the title lookup.
            ConstraintLayout contentContainer2 = (ConstraintLayout)view;
            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if(tvToolbarTitle!=null){
                return new LayoutBinding(contentContainer2, btnBack, contentContainer2, tvToolbarTitle);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reuses a list returned through fillList when the pool has one; SimplePool.acquire returns
     * null when empty, and a fresh list is made then. primary must be a Pools.Pool, as in kind 1
     * and the default kinds.
     */
    public ArrayList getItems() {
        ArrayList items = (ArrayList) ((Pools.Pool) this.primary).acquire();
        if (items == null) {
            items = new ArrayList<>();
        }

        return items;
    }

    /**
     * Returns a list to the pool for getItems, cleared first so the next caller receives it empty.
     * SimplePool.release throws IllegalStateException if the same list is already pooled, and does
     * not keep it once the pool is full (ten lists in kind 1, 256 in the default kinds).
     */
    public void fillList(ArrayList list) {
        list.clear();
        ((Pools.Pool) this.primary).release(list);
    }
}
