/*
 * onCreate inflates the subclass's layout and then looks up views by id, so each subclass's
 * getLayoutId must return a layout with toolbar, container and progress views. The progress
 * indicator is reference-counted, so overlapping loads share one spinner.
 */
package ru.mitenia.autometrica.presentationlayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.utils.AppToolbar;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

/**
 * Frame of the host activities: a toolbar, the container of the screens and a progress indicator.
 * The screens reach them through BaseActivityView and BaseActivityPresenter.
 */
abstract class HostActivity extends AppCompatActivity implements BaseActivityPresenter, BaseActivityView {

    private IToolbar toolbar;
    /**
     * Number of showProgress calls not yet matched by hideProgress. The spinner stays visible
     * while this is above zero.
     */
    private int progressCount;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById on the next line, because the toolbar view does not
        // exist until the layout is inflated.
        setContentView(getLayoutId());
        // this::onHome is dispatched virtually, so a subclass that overrides onHome also changes
        // what the toolbar's home button does.
        toolbar = new AppToolbar((Toolbar) findViewById(R.id.toolbar), this::onHome);
    }

    /**
     * The toolbar's home button goes back.
     */
    protected void onHome() {
        back();
    }

    /**
     * The opened activity starts a new task and this one finishes.
     */
    @Override
    public void openActivity(Class<? extends FragmentActivity> activityClass, Bundle extras) {
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so back
        // from the opened activity cannot return here.
        Intent intent = new Intent(this, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    /**
     * Clears the back stack and shows the fragment as the only screen; no caller sets a flag.
     */
    @Override
    public void loadRootFragment(BaseFragment fragment, boolean addTabSwitchedEvent,
                                 boolean addBackSystemEvent, boolean shouldSaveState, boolean isAnimated) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, leaving the back
        // stack empty for the new root. The four boolean flags are not read here.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // commitAllowingStateLoss does not throw when the state is already saved, whereas commit
        // would throw an IllegalStateException.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void showProgress() {
        // Two showProgress calls followed by one hideProgress give count 1, so the spinner stays
        // visible until the second hideProgress.
        progressCount++;
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // The count never goes below zero, so an extra hideProgress cannot cause a later
        // showProgress to be cancelled early.
        if (progressCount > 0) progressCount--;
        if (progressCount == 0) findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public void clearProgress() {
        // Drops every pending load at once, whatever the count was.
        progressCount = 0;
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void back() {
        // Goes through onBackPressed, so a subclass override such as the drawer handling applies
        // here too.
        onBackPressed();
    }

    @Override
    public IToolbar getToolbar() {
        return toolbar;
    }
}
