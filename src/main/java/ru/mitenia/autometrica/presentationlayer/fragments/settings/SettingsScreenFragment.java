/*
 * Shows the profile settings screen and passes user actions to SettingsPresenter, which drives the
 * screen through the SettingsView methods. onCreateView sets up the toolbar and the read-only
 * fields, then asks the presenter for the profile; setName, setEmail, setPhone, setAvatar and
 * setShareRanking fill the screen in. Tapping the avatar starts an image flow: a camera-or-gallery
 * dialog, then PhotoUtils capture with a square crop, then onActivityResult passing the cropped
 * file to uploadImage. Both dialogs are kept in fields so that the matching hide method can close
 * the one currently shown.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.changepassword.ChangePasswordScreenFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop.CropImageFragment;
import ru.mitenia.autometrica.presentationlayer.utils.IToolbar;
import ru.mitenia.autometrica.presentationlayer.utils.PhotoUtils;

public class SettingsScreenFragment extends BaseFragment<SettingsPresenter> implements SettingsView {

    @BindView(R.id.setting_username)
    AppCompatEditText usernameView;
    @BindView(R.id.setting_email)
    AppCompatEditText emailView;
    @BindView(R.id.setting_phone)
    AppCompatEditText phoneView;
    @BindView(R.id.setting_username_till)
    TextInputLayout usernameTill;
    @BindView(R.id.setting_email_till)
    TextInputLayout emailTill;
    @BindView(R.id.setting_phone_till)
    TextInputLayout phoneTill;
    @BindView(R.id.qwer)
    View focusHolder;
    @BindView(R.id.switch_results)
    SwitchCompat switchResults;

    /**
     * Holds the most recent error dialog so hideError can close it; each showErrorDialog call
     * replaces it, and an earlier dialog is no longer tracked.
     */
    private AlertDialog errorDialog;
    private AlertDialog getPictureDealog;


    @BindView(R.id.setting_view_avatar)
    CircleImageView photoImage;

    /**
     * Returns a new fragment with no arguments, because the screen loads everything from the
     * presenter.
     */
    public static SettingsScreenFragment open() {
        SettingsScreenFragment fragment = new SettingsScreenFragment();
        return fragment;
    }

    @Override
    protected void onCreateView(View v, Bundle savedInstanceState) {
        final IToolbar toolbar = getToolbar();
        toolbar.show();
        toolbar.setText(R.string.leftmenu_settings);
        // TYPE_NULL keeps the soft keyboard from opening, so these fields show values but cannot
        // be typed into.
        usernameView.setInputType(InputType.TYPE_NULL);
        emailView.setInputType(InputType.TYPE_NULL);
        phoneView.setInputType(InputType.TYPE_NULL);
        // Gives initial focus to focusHolder so that none of the read-only fields starts focused.
        focusHolder.requestFocus();
        // The profile is requested last, so the fields are configured before any values are set on
        // them.
        getPresenter().getProfileSettings();
    }

    @Override
    public void daggerInject() {
        // Builds the screen's component from the app component and an activity-bound module, then
        // injects this fragment, which supplies its presenter.
        DaggerSettingsScreenComponent.builder()
                .appComponent(getAppComponent())
                .settingsScreenModule((new SettingsScreenComponent.SettingsScreenModule(getActivity())))
                .build()
                .inject(this);

    }

    @Override
    public void setName(String nickName) {
        usernameView.setText(nickName);
    }

    @Override
    public void setEmail(String email) {
        emailView.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        phoneView.setText(phone);
    }

    @Override
    public void setAvatar(String url) {
        // A null or empty url skips loading, so the image already shown stays in place.
        if (!TextUtils.isEmpty(url)) {
            // Requests a square of the setting_image dimension in pixels; onlyScaleDown leaves
            // smaller pictures at their size, and no_photo shows while loading.
            Picasso.with(getContext())
                    .load(url)
                    .resize((int) getResources().getDimension(R.dimen.setting_image),
                            (int) getResources().getDimension(R.dimen.setting_image))
                    .onlyScaleDown()
                    .placeholder(R.drawable.no_photo)
                    .into(photoImage);
        }
    }

    @Override
    public void showError(@StringRes int messageRes) {
        showErrorDialog(getString(messageRes));
    }

    private void showErrorDialog(String message) {
        // A new dialog is built on each call. Its cancel listener fires on back or outside taps
        // and also when hideError cancels it, so the presenter hears about both through
        // onErrorCancel.
        errorDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setOnCancelListener(dialog -> getPresenter().onErrorCancel())
                .show();
    }

    @Override
    public void hideError() {
        if (errorDialog != null && errorDialog.isShowing()) {
            // cancel(), not dismiss(), is used so the cancel listener runs and the presenter is
            // notified.
            errorDialog.cancel();
        }
    }

    @Override
    public void openCamera(String path) {
        PhotoUtils.openCamera(this, path, CropImageFragment.MODE.SQUARE);
    }

    @Override
    public void openGallery(String path) {
        PhotoUtils.openGallery(this, path, CropImageFragment.MODE.SQUARE);
    }

    @Override
    public void showSelectingDialog(String path) {
        // The same path goes to whichever action the user picks. Button taps dismiss the dialog
        // rather than cancel it, so clickCancelChooseImageDialog runs only on back or outside
        // taps.
        getPictureDealog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.settings_view_set_image_dialog_msg)
                .setPositiveButton(R.string.settings_view_take_a_picture, (dialog, which) -> getPresenter().clickTakePhoto(path))
                .setNegativeButton(R.string.settings_view_from_gallery, (dialog, which) -> getPresenter().clickOpenGallery(path))
                .setOnCancelListener(dialog -> getPresenter().clickCancelChooseImageDialog())
                .show();
    }

    @Override
    public void hideSelectingDialog() {
        if (getPictureDealog != null && getPictureDealog.isShowing()) {
            // dismiss() does not fire the cancel listener, so closing from here never reports a
            // cancel to the presenter.
            getPictureDealog.dismiss();
        }
    }

    @OnClick(R.id.setting_view_avatar)
    void clickProfilePhoto() {
        getPresenter().clickPhotoProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result of the image crop screen
        if (PhotoUtils.CROP_RESULT == requestCode && Activity.RESULT_OK == resultCode) {
            String filename = PhotoUtils.getLastFileName();
            // The temp directory and file name are joined without a separator, e.g. "/cache/tmp/"
            // plus "a.jpg" gives "/cache/tmp/a.jpg".
            String imagePath = PhotoUtils.getPathToTempFiles(getActivity()) + filename;
            getPresenter().uploadImage(imagePath);
        }
        // Every result, the crop result included, still goes to PhotoUtils so it can continue its
        // own capture and crop steps.
        PhotoUtils.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void imageLoaded(String avatarUrl) {
        setAvatar(avatarUrl);
        showToast(R.string.setting_image_loaded);
    }

    @Override
    public void setShareRanking(Boolean share) {
        // share is unboxed, so it must not be null. Before setSwitchRankingListener has run, this
        // change does not reach the presenter.
        switchResults.setChecked(share);
    }

    @Override
    public void setSwitchRankingListener() {
        // Once attached, every change of checked state, including a later setShareRanking call, is
        // sent to the presenter.
        switchResults.setOnCheckedChangeListener((buttonView, isChecked) ->
                getPresenter().sendShareRanking(isChecked));
    }


    @OnClick(R.id.setting_change_pass)
    void onClickPass() {
        showFragment(ChangePasswordScreenFragment.open());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_settingsscreen_fragment;
    }


}
