/*
 * Holds the views of one of eleven inflated layouts in a single class. Each constructor stores its
 * root in rootView and five child views in the generic slots viewA through viewE. Some
 * constructors also copy the same views into named fields such as btnTab1-style tab buttons or
 * tvName, and layoutKind records which constructor ran. The two static inflate methods look up
 * each required child by id, stop at the first missing one, and build the binding: the two-tab
 * layout becomes kind 5 and the order-history layout becomes kind 2. getRootFrame and
 * getRootConstraintLayout simply cast rootView, so callers must match the getter to the root type
 * their layout kind was built with.
 */
package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;



/**
 * One class serves several layouts (its location registration step is now LocationRegistrationCall).
 * layoutKind records which
 * constructor ran. Each Object field must be cast back to the type that constructor took; any
 * other cast throws ClassCastException.
 */
public final class FragmentViewBinding {
    /**
     * Set once per constructor to a value from 1 to 11. Nothing else reads it except the switches
     * in the root getters, where every branch returns the same cast.
     */
    public final int layoutKind;
    /**
     * Typed by the constructor: FrameLayout for kinds 1 and 2, CardView for kind 6, LinearLayout
     * for kind 8, and ConstraintLayout for all other kinds.
     */
    public final Object rootView;
    /**
     * viewA through viewE are filled by every constructor. Which view lands in which slot depends
     * on the kind; see each constructor.
     */
    public final Object viewA;
    public final Object viewB;
    public final Object viewC;
    public final Object viewD;
    public final Object viewE;

    /**
     * The views callers read by name; each is set only by the constructor of the layout it belongs
     * to and is null for the others (see each constructor).
     */
    public Object primaryView, secondaryView, progressView, listView, containerView;
    public Object firstTabButton, secondTabButton, viewPager;
    public Object groupBackground, progress, recyclerView, srReload, refreshLayout, searchNotFound;
    public Object root, btnAction, ivImage, tvDate, tvTitle;
    public Object btnEdit, tvAddress, tvDefault, tvName;
    public Object groupPayment, ivRemove, ivSelected, tvPayment;

    /** The layout's root view, as the type the caller takes. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) rootView;
    }

    /**
     * Kind 2, the order-history layout. The button, empty-group layout, progress bar, list, and
     * refresh layout are stored both in viewA to viewE and in the named fields primaryView,
     * secondaryView, progressView, listView, and containerView.
     */
    public FragmentViewBinding(FrameLayout frameLayout, Button button,
            LinearLayout linearLayout, ProgressBar progressBar,
            RecyclerView recyclerView, CustomSwipeRefreshLayout refresh) {
        this.layoutKind =2;
        this.primaryView = button;
        this.secondaryView = linearLayout;
        this.progressView = progressBar;
        this.listView = recyclerView;
        this.containerView = refresh;
        this.rootView=frameLayout;
        this.viewA=button;
        this.viewB=linearLayout;
        this.viewC= progressBar;
        this.viewD=recyclerView;
        this.viewE=refresh;
    }
    /**
     * Kind 1. The second parameter is a FrameLayout even though it is named linearLayout, so
     * groupBackground and viewA hold a FrameLayout.
     */
    public FragmentViewBinding(FrameLayout frameLayout, FrameLayout
            linearLayout, ProgressBar progressBar,
                               RecyclerView recyclerView, CustomSwipeRefreshLayout rv, TextView viewE) {
        this.layoutKind =1;
        this.groupBackground = linearLayout;
        this.progress = progressBar;
        this.recyclerView = recyclerView;
        this.srReload = rv;
        // The same refresh layout is exposed under two names, srReload and refreshLayout, so
        // either field can be read.
        this.refreshLayout = rv;
        this.searchNotFound = viewE;
        this.rootView=frameLayout;
        this.viewA=linearLayout;
        this.viewB=progressBar;
        this.viewC= recyclerView;
        this.viewD=rv;
        this.viewE=viewE;
    }
    /**
     * Kind 3 fills only rootView and viewA to viewE, so every named field stays null for this
     * layout.
     */
    public FragmentViewBinding(ConstraintLayout rootView, Button viewA, ImageView
            viewB, FrameLayout viewC,
                               RecyclerView viewD, CustomSwipeRefreshLayout refresh) {

        this.layoutKind =3;
        this.rootView=rootView;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=viewD;
        this.viewE=refresh;
    }

    /**
     * Kind 4, which also uses only the generic slots. Here viewD is a NestedScrollView and viewE
     * is a TextView, whereas kind 3 has a RecyclerView and a refresh layout in those slots.
     */
    public FragmentViewBinding(ConstraintLayout rootView, Button viewA, ImageView
            viewB, ImageView viewC,
                               NestedScrollView viewD, TextView refresh) {

        this.layoutKind =4;
        this.rootView=rootView;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=viewD;
        this.viewE=refresh;
    }
    /**
     * Kind 5, built by inflateTwoTab. The two buttons are stored as firstTabButton/primaryView and
     * secondTabButton/secondaryView, and the ViewPager2 as viewPager, containerView, and viewE.
     */
    public FragmentViewBinding(ConstraintLayout rootView, Button viewA, Button
            viewB, ImageView viewC,
                               LinearLayout viewD, ViewPager2 refresh) {

        this.layoutKind =5;
        this.firstTabButton = viewA;
        this.primaryView = viewA;
        this.secondTabButton = viewB;
        this.secondaryView = viewB;
        this.viewPager = refresh;
        this.containerView = refresh;
        this.rootView=rootView;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=viewD;
        this.viewE=refresh;
    }

    /**
     * Kind 6. The Barrier takes slot viewA, so every other view shifts one slot right: the button
     * is in viewB and the second TextView is in viewE. The named fields keep their plain meaning,
     * with btnAction holding the button.
     */
    public FragmentViewBinding(CardView cv, Barrier b, Button viewA, ImageView
            viewB, TextView viewC,
                               TextView viewD) {

        this.layoutKind =6;
        this.root = cv;
        this.btnAction = viewA;
        this.ivImage = viewB;
        this.tvDate = viewC;
        this.tvTitle = viewD;
        this.rootView=cv;
        this.viewA=b;
        this.viewB=viewA;
        this.viewC= viewB;
        this.viewD=viewC;
        this.viewE=viewD;
    }

    /**
     * Kind 7. The parameter names do not match the slots: the first parameter, named viewD,
     * becomes rootView, and the parameter named rootView becomes tvDefault and viewD. The second
     * ImageView, viewB, is reachable only through the generic slot.
     */
    public FragmentViewBinding(ConstraintLayout viewD, ImageView viewA, ImageView
            viewB,
                               TextView viewC, TextView rootView, TextView view) {

        this.layoutKind =7;
        this.btnEdit = viewA;
        this.tvAddress = viewC;
        this.tvDefault = rootView;
        this.tvName = view;
        this.rootView=viewD;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=rootView;
        this.viewE=view;
    }
    /**
     * Kind 8 has the same parameter shape as kind 7 but a LinearLayout root, and it sets no named
     * fields. A getRootConstraintLayout call on this kind therefore throws ClassCastException.
     */
    public FragmentViewBinding(LinearLayout viewD, ImageView viewA, ImageView
            viewB,
                               TextView viewC, TextView rootView, TextView view) {

        this.layoutKind =8;
        this.rootView=viewD;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=rootView;
        this.viewE=view;
    }
    /**
     * Kind 9 matches kind 7, except that viewB is a TextView instead of an ImageView.
     */
    public FragmentViewBinding(ConstraintLayout viewD, ImageView viewA, TextView
            viewB,
                               TextView viewC, TextView rootView, TextView view) {

        this.layoutKind =9;
        this.btnEdit = viewA;
        this.tvAddress = viewC;
        this.tvDefault = rootView;
        this.tvName = view;
        this.rootView=viewD;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=rootView;
        this.viewE=view;
    }

    /**
     * Kind 10 accepts any View in slot viewA and sets only the generic slots.
     */
    public FragmentViewBinding(ConstraintLayout viewD, View viewA, TextView
            viewB,
                               TextView viewC, TextView rootView, TextView view) {

        this.layoutKind =10;
        this.rootView=viewD;
        this.viewA=viewA;
        this.viewB=viewB;
        this.viewC= viewC;
        this.viewD=rootView;
        this.viewE=view;
    }

    /**
     * Kind 11 takes two ConstraintLayouts. The first is the root, and the second is the inner
     * group stored as groupPayment and viewA, which pushes the ImageViews and the TextView into
     * viewB through viewE.
     */
    public FragmentViewBinding(ConstraintLayout root, ConstraintLayout viewD,
                               ImageView viewA, ImageView
            viewB,
                               ImageView viewC, TextView rootView) {

        this.layoutKind =11;
        this.groupPayment = viewD;
        this.ivImage = viewA;
        this.ivRemove = viewB;
        this.ivSelected = viewC;
        this.tvPayment = rootView;
        this.rootView=root;
        this.viewA=viewD;
        this.viewB=viewA;
        this.viewC= viewB;
        this.viewD=viewC;
        this.viewE=rootView;
    }

    /**
     * Works only for kinds whose root is a FrameLayout or a subclass of it. For other kinds the
     * cast throws ClassCastException.
     */
    public FrameLayout getRootFrame() {
        switch (layoutKind) {
            case 1:
                return (FrameLayout) rootView;
        }
        return (FrameLayout) rootView;
    }
    /**
     * Every case falls through to the same cast, so the result depends only on the actual type of
     * rootView. For example, kind 8's LinearLayout root makes the cast throw.
     */
    public ConstraintLayout getRootConstraintLayout() {
        switch (layoutKind) {
            case 3:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;
            case 10:
                return (ConstraintLayout)rootView;
        }
        return (ConstraintLayout) rootView;
    }

    /**
     * Returns a kind 5 binding. Throws NullPointerException that names the first required child id
     * not found under the root.
     */
    public static FragmentViewBinding inflateTwoTab(LayoutInflater layoutInflater,
                                                    ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached and added by hand afterwards. As a result,
        // parent must be non-null when attachToParent is true, while inflation alone tolerates
        // whatever parent inflate accepts.
        View root = layoutInflater.inflate(R.layout.fragment_with_two_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is advanced before each lookup, so if the chain stops it holds the failing id. For
        // example, if both tab buttons are found but the header is missing, id is R.id.header and
        // the message names that resource.
        int id = R.id.btnTab1;
        Button button = (Button) ViewBindings.findChildViewById(root, R.id.btnTab1);
        if (button != null) {
            id = R.id.btnTab2;
            Button button2 = (Button) ViewBindings.findChildViewById(root, R.id.btnTab2);
            if (button2 != null) {
                id = R.id.header;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.header);
                if (imageView != null) {
                    id = R.id.linearLayout2;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.linearLayout2);
                    if (linearLayout != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
                        if (viewPager != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one, or this throws ClassCastException instead of returning.
                            return new FragmentViewBinding(
                                    (ConstraintLayout) root, button, button2, imageView, linearLayout,
                                    viewPager);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
    /**
     * Returns a kind 2 binding with a FrameLayout root, using the same stop-at-first-missing-view
     * chain and error message as inflateTwoTab.
     */
    public static FragmentViewBinding inflateOrderHistory(LayoutInflater layoutInflater,
                                                          ViewGroup parent,
                                                          boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_order_history, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        int id = R.id.btnOrdering;
        Button button = (Button) ViewBindings.findChildViewById(inflate, id);
        if (button != null) {
            id = R.id.groupEmpty;
            LinearLayout linearLayout =
                    (LinearLayout) ViewBindings.findChildViewById(inflate, id);
            if (linearLayout != null) {
                id = R.id.progress;
                ProgressBar progressBar =
                        (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                if (progressBar != null) {
                    id = R.id.recyclerView;
                    androidx.recyclerview.widget.RecyclerView recyclerView =
                            (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(inflate, id);
                    if (recyclerView != null) {
                        id = R.id.srReload;
                        CustomSwipeRefreshLayout
                                cardView = (CustomSwipeRefreshLayout) ViewBindings.findChildViewById(inflate, id);
                        if (cardView != null) {
                            // Despite its name, the variable cardView holds the
                            // CustomSwipeRefreshLayout found under srReload. It becomes
                            // containerView and viewE.
                            return new FragmentViewBinding(((FrameLayout) inflate), button,
                                    linearLayout, progressBar,recyclerView, cardView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(inflate.getResources().getResourceName(id)));
    }
}
