package com.or.cafe_amazon.feature.splash_screen;

import android.os.Bundle;

import app.dialog.LoadingDialogManager;
import app.permission.BaseActivity;
import app.register2.CommonKt;
import app.splash.SplashObserver;
import app.splash.SplashViewModel;
import com.or.cafe_amazon.R;

/**
 * The launcher. It checks the app version and the PDPA consent through SplashViewModel and then
 * goes on to Welcome or, with a stored token, to the main screen; SplashObserver handles each step's
 * result (0 update required, 1 where to go, 2 consent to ask, 3 an error with retry).
 */
public final class SplashScreenActivity extends BaseActivity {
    private SplashViewModel viewModel;

    public final SplashViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        viewModel = (SplashViewModel) CommonKt.activityViewModel(this, SplashViewModel.class, null, 2);
        viewModel.updateUrlEvent.observe(this, new SplashObserver(this, 0));
        viewModel.destinationEvent.observe(this, new SplashObserver(this, 1));
        viewModel.pdpaEvent.observe(this, new SplashObserver(this, 2));
        viewModel.errorEvent.observe(this, new SplashObserver(this, 3));
        if (savedInstanceState == null) {
            LoadingDialogManager.INSTANCE.show(getSupportFragmentManager(), null);
            viewModel.checkVersion();
        }
    }
}
