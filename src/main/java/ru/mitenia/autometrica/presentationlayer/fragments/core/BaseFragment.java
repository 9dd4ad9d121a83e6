package ru.mitenia.autometrica.presentationlayer.fragments.core;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ru.mitenia.autometrica.di.AppComponent;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityPresenter;
import ru.mitenia.autometrica.presentationlayer.activities.BaseActivityView;
import ru.mitenia.autometrica.presentationlayer.app.App;
import ru.mitenia.autometrica.presentationlayer.fragments.leftmenu.LeftMenuItems;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.ThrowableResolverImpl;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolver;
import ru.mitenia.autometrica.presentationlayer.resolution.UIResolverImpl;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;

/**
 * Frame of every screen. Creating the view inflates getLayoutId(), injects, binds the views,
 * attaches the presenter and then calls onCreateView(View, Bundle); destroying it detaches and
 * unbinds. The host activity must implement BaseActivityView and BaseActivityPresenter: toolbar,
 * progress, back and navigation go through it.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    private static final String LEFT_MENU_ACTION =
            "ru.mitenia.autometrica.presentationlayer.fragments.leftmenu.action";
    private static final String ITEM_MENU_CODE = "ITEM_MENU_CODE";

    @Inject
    P relationPresenter;

    private Unbinder unbinder;
    private UIResolver uiResolver;
    private ThrowableResolver throwableResolver;

    protected abstract int getLayoutId();

    public abstract void daggerInject();

    /**
     * Runs after the views are bound and the presenter is attached.
     */
    protected void onCreateView(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        daggerInject();
        unbinder = ButterKnife.bind(this, view);
        uiResolver = new UIResolverImpl(view, getActivity());
        throwableResolver = new ThrowableResolverImpl(uiResolver);
        getPresenter().attachView(this);
        onCreateView(view, savedInstanceState);

        // Tells the left menu which item this screen belongs to.
        getContext().sendBroadcast(new Intent(LEFT_MENU_ACTION)
                .putExtra(ITEM_MENU_CODE, LeftMenuItems.getMenuItemFromFragmentName(this)));
        return view;
    }

    @Override
    public void onDestroyView() {
        getPresenter().detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    public AppComponent getAppComponent() {
        return App.get(getContext()).getAppComponent();
    }

    @Override
    public P getPresenter() {
        return relationPresenter;
    }

    public BaseActivityView getActivityView() {
        return (BaseActivityView) getActivity();
    }

    public IToolbar getToolbar() {
        return getActivityView().getToolbar();
    }

    /**
     * The simple class name; the left menu matches screens by it.
     */
    public String getName() {
        return getClass().getSimpleName();
    }

    /**
     * Replaces this screen in its container and keeps it on the back stack.
     */
    public void showFragment(BaseFragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(getId(), fragment)
                .addToBackStack(fragment.getName())
                .commit();
    }

    /**
     * Lets the host make the fragment its new root screen, with none of the optional behaviours.
     */
    public void showRootFragment(BaseFragment fragment) {
        ((BaseActivityPresenter) getActivity()).loadRootFragment(fragment, false, false, false, false);
    }

    /**
     * Opens the activity with empty extras.
     */
    public void openActivity(Class<? extends FragmentActivity> activityClass) {
        ((BaseActivityPresenter) getActivity()).openActivity(activityClass, new Bundle());
    }

    public void back() {
        getActivityView().back();
    }

    @Override
    public void showProgress() {
        getActivityView().showProgress();
    }

    @Override
    public void hideProgress() {
        getActivityView().hideProgress();
    }

    @Override
    public void showToast(@StringRes int messageId) {
        uiResolver.showToast(messageId);
    }

    @Override
    public void handleError(Throwable t) {
        throwableResolver.handleError(t);
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        uiResolver.showMessage(messageId);
    }

    @Override
    public void showMessage(String message) {
        uiResolver.showMessage(message);
    }

    @Override
    public void showMessage(@StringRes int messageId, Runnable okAction, Object... args) {
        uiResolver.showMessage(messageId, okAction, args);
    }

    @Override
    public void showMessage(@StringRes int messageId, Object... args) {
        uiResolver.showMessage(messageId, args);
    }

    @Override
    public void showSnackbar(@StringRes int messageId) {
        uiResolver.showSnackbar(messageId);
    }
}
