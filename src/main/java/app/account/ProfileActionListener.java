/*
 * Handles taps on SettingFragment's settings rows, with one listener per row chosen by index. For
 * indexes 0 to 3 it reads the fragment's linked flag for Facebook, Bluecard, Line or Google. When
 * the flag is set, it shows the loading dialog and asks the fragment's view model to unlink. When
 * it is not set, it starts that provider's link flow: Facebook login, the Bluecard link screen,
 * the Line client id published through errorText, or a Google sign-out followed by
 * GoogleSignInOnCompleteListener. Any other index shows the dialog and flips the notification
 * setting. Every dialog step reads and replaces the one static LoadingDialogManager.loadingDialog.
 */
package app.account;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import profile.ProfileResult;

import app.signin.GoogleSignInOnCompleteListener;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.link_to_bluecard.LinkToBluecardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


/**
 * Holds no state beyond its two final fields. Every decision is made at click time from the
 * fragment's current flags, so a listener attached once follows later changes to the linked state.
 */
public final class ProfileActionListener implements View.OnClickListener {
    /**
     * Row selector: 0 Facebook, 1 Bluecard, 2 Line, 3 Google. Any other value, including a
     * negative one, falls through to the notification toggle.
     */
    public final int index;
    /**
     * Screen whose flags, callbackManager, child fragment manager and view model each case reads
     * at click time.
     */
    public final SettingFragment fragment;

    // index selects the settings row; linked accounts are unlinked, otherwise the link flow starts.
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                SettingFragment fragment = this.fragment;
                int DEFAULT_ARG = SettingFragment.DEFAULT_ARG;
                // Fails with a Kotlin null-check error if the listener was built with a null
                // fragment, before any dialog is touched; each case repeats this check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The linked flag is read from the fragment on every tap and this listener never
                // writes it, so the row only switches between unlink and link once the fragment
                // updates the flag.
                if (fragment.isFacebookLinked) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // Loading dialog rule, repeated in every case. An existing dialog that is not
                    // showing is shown again. A showing one is dismissed and replaced by a fresh
                    // dialog. With none stored, a fresh one is created.
                    // LoadingDialogManager.loadingDialog is static, so every case reads and replaces the
                    // same shared instance.
                    if (childFragmentManager != null) {
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        // shown stays null only when no dialog was stored. Any stored dialog,
                        // whether reused or replaced, sets it to Unit so the fallback below is
                        // skipped. Trace for a first tap: nothing is stored, shown stays null, and
                        // the fallback creates, stores and shows a new dialog.
                        Unit shown;
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            // isAdded is the showing test: a dialog still attached to a fragment
                            // manager counts as showing.
                            boolean isShowing = currentDialog.isAdded();
                            if (!isShowing) {
                                currentDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (isShowing) {
                                    currentDialog.dismiss();
                                }
                                // The static field is cleared before the replacement is built, so
                                // it is never left pointing at the dismissed dialog.
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                // The content argument is put explicitly as null, and every dialog
                                // created in this listener gets the same arguments and the same
                                // "Loading" tag.
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    // The dialog stays shown after this returns, because this listener never
                    // dismisses it; ending it is left to whatever handles the unlink outcome.
                    fragment.getViewModel().unlinkFacebook();
                    return;
                }
                FragmentManager childFragmentManager2 = fragment.getChildFragmentManager();
                if (childFragmentManager2 != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        boolean isShowing = currentDialog.isAdded();
                        if (!isShowing) {
                            currentDialog.show(childFragmentManager2, "Loading");
                        } else {
                            if (isShowing) {
                                currentDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager2, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        newDialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager2, "Loading");
                    }
                }
                // Link path: the dialog is shown first, then Facebook login starts with the email
                // and public_profile read permissions, attached to the fragment and its
                // callbackManager.
                LoginManager loginManager = LoginManager.getInstance();
                CallbackManager callbackManager = fragment.callbackManager;
                // An unset callbackManager raises UninitializedPropertyAccessException. The throw
                // null after it is never reached, because that helper always throws.
                if (callbackManager != null) {
                    loginManager.logInWithReadPermissions(fragment, callbackManager, CollectionsKt.listOf(new String[]{"email", "public_profile"}));
                    LoginManager loginManager2 = LoginManager.getInstance();
                    CallbackManager callbackManager2 = fragment.callbackManager;
                    if (callbackManager2 != null) {
                        // A new FacebookLoginCallback, given the fragment, is registered on the
                        // same callbackManager the login was started with, and this happens again
                        // on every tap.
                        loginManager2.registerCallback(callbackManager2, new FacebookLoginCallback(fragment));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                    throw null;
                }
                return;
            case 1:
                SettingFragment fragment2 = this.fragment;
                int DEFAULT_ARG2 = SettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Bluecard unlinking follows the same order as the Facebook row: dialog first,
                // then unlinkBluecard on the view model.
                if (fragment2.isBluecardLinked) {
                    FragmentManager childFragmentManager3 = fragment2.getChildFragmentManager();
                    if (childFragmentManager3 != null) {
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean isShowing = currentDialog.isAdded();
                            if (!isShowing) {
                                currentDialog.show(childFragmentManager3, "Loading");
                            } else {
                                if (isShowing) {
                                    currentDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager3, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager3, "Loading");
                        }
                    }
                    fragment2.getViewModel().unlinkBluecard();
                    return;
                }
                // Linking opens LinkToBluecardActivity without showing the loading dialog.
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                fragment2.startActivity(new Intent(fragment2.requireContext(), LinkToBluecardActivity.class));
                return;
            case 2:
                SettingFragment fragment3 = this.fragment;
                int DEFAULT_ARG3 = SettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                // Line unlinking follows the same dialog-then-view-model order; the link branch
                // below shows no dialog.
                if (fragment3.isLineLinked) {
                    FragmentManager childFragmentManager4 = fragment3.getChildFragmentManager();
                    if (childFragmentManager4 != null) {
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean isShowing = currentDialog.isAdded();
                            if (!isShowing) {
                                currentDialog.show(childFragmentManager4, "Loading");
                            } else {
                                if (isShowing) {
                                    currentDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager4, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager4, "Loading");
                        }
                    }
                    fragment3.getViewModel().unlinkLineAccount();
                } else {
                    // An unlinked Line account starts the link flow through errorText: the LINE
                    // channel id (the client id stored under provider type 3) is published there,
                    // and its observer launches the LINE login. It is null when no such entry
                    // exists, and the observer then shows an error instead.
                    AuthViewModel viewModel3 = fragment3.getViewModel();
                    ProfileResult byType = viewModel3.getProviderInfoDao().getByType(3);
                    String str2 = null;
                    if (byType != null) {
                        str2 = byType.clientId;
                    }
                    viewModel3.errorText.setValue(str2);
                }
                return;
            case 3:
                SettingFragment fragment4 = this.fragment;
                int DEFAULT_ARG4 = SettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                // Google unlinking follows the same dialog-then-unlinkGoogle order as the other
                // rows.
                if (fragment4.isGoogleLinked) {
                    FragmentManager childFragmentManager5 = fragment4.getChildFragmentManager();
                    if (childFragmentManager5 != null) {
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean isShowing = currentDialog.isAdded();
                            if (!isShowing) {
                                currentDialog.show(childFragmentManager5, "Loading");
                            } else {
                                if (isShowing) {
                                    currentDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager5, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager5, "Loading");
                        }
                    }
                    fragment4.getViewModel().unlinkGoogle();
                    return;
                }
                FragmentManager childFragmentManager6 = fragment4.getChildFragmentManager();
                if (childFragmentManager6 != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        boolean isShowing = currentDialog.isAdded();
                        if (!isShowing) {
                            currentDialog.show(childFragmentManager6, "Loading");
                        } else {
                            if (isShowing) {
                                currentDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager6, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        newDialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager6, "Loading");
                    }
                }
                // Options start from the default sign-in set and add an ID token requested for the
                // default_web_client_id string resource, plus the profile and email scopes.
                GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                new HashSet<>();
                new HashMap<>();
                Objects.requireNonNull(googleSignInOptions, "null reference");
                String string = fragment4.getString(R.string.default_web_client_id);
                GoogleSignInOptions googleSignInOptions2 = new GoogleSignInOptions.Builder(googleSignInOptions).requestIdToken(string).requestProfile().requestEmail().build();
                Context requireContext = fragment4.requireContext();
                // A new client is built on every tap from the fragment's context, and the same
                // client is handed to the completion listener, so the follow-up step uses these
                // options.
                GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(requireContext, googleSignInOptions2);
                // Signing out first clears any Google account cached for this client before the
                // listener runs.
                Task<Void> task = googleSignInClient.signOut();
                GoogleSignInOnCompleteListener googleSignInOnCompleteListener = new GoogleSignInOnCompleteListener(googleSignInClient, fragment4);
                Task<Void> taskImpl = task;
                Objects.requireNonNull(taskImpl);
                // The listener runs on the main thread, since the task was given
                // TaskExecutors.MAIN_THREAD. OnComplete fires whether sign-out succeeds or fails,
                // so the next step runs in both cases.
                taskImpl.addOnCompleteListener(TaskExecutors.MAIN_THREAD, googleSignInOnCompleteListener);
                return;
            default:
                SettingFragment fragment5 = this.fragment;
                int DEFAULT_ARG5 = SettingFragment.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                // The notification toggle also shows the loading dialog, using the same rule as
                // the linking rows.
                FragmentManager childFragmentManager7 = fragment5.getChildFragmentManager();
                if (childFragmentManager7 != null) {
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
                    if (currentDialog == null) {
                        shown = null;
                    } else {
                        boolean isShowing = currentDialog.isAdded();
                        if (!isShowing) {
                            currentDialog.show(childFragmentManager7, "Loading");
                        } else {
                            if (isShowing) {
                                currentDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager7, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        newDialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager7, "Loading");
                    }
                }
                // Sends the opposite of the fragment's current flag; for example, true leads to
                // setNotificationEnabled(false). The flag is not changed here, so two quick taps
                // send the same value until the fragment updates it.
                boolean enabled = fragment5.isNotificationEnabled;
                fragment5.getViewModel().setNotificationEnabled(!enabled);
                return;
        }
    }

    /**
     * The index is stored as given with no range check, because unmatched values route to the
     * notification toggle.
     */
    public ProfileActionListener(SettingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
