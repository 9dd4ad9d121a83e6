/*
 * Binds the settings layout's views to the fragment's fields and wires the avatar and
 * change-password clicks. The constructor runs once per inflated view; unbind reverses every
 * assignment.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.settings;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class SettingsScreenFragment_ViewBinding<T extends SettingsScreenFragment> extends BaseFragment_ViewBinding<T> {
    private View profilePhotoView;
    private View changePassView;

    @UiThread
    public SettingsScreenFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // Each lookup needs the id to be present with the stated type; the quoted text names the
        // field in the failure message.
        target.usernameView = Utils.findRequiredViewAsType(source, R.id.setting_username, "field 'usernameView'", AppCompatEditText.class);
        target.emailView = Utils.findRequiredViewAsType(source, R.id.setting_email, "field 'emailView'", AppCompatEditText.class);
        target.phoneView = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'phoneView'", AppCompatEditText.class);
        target.usernameTill = Utils.findRequiredViewAsType(source, R.id.setting_username_till, "field 'usernameTill'", TextInputLayout.class);
        target.emailTill = Utils.findRequiredViewAsType(source, R.id.setting_email_till, "field 'emailTill'", TextInputLayout.class);
        target.phoneTill = Utils.findRequiredViewAsType(source, R.id.setting_phone_till, "field 'phoneTill'", TextInputLayout.class);
        target.focusHolder = Utils.findRequiredView(source, R.id.qwer, "field 'focusHolder'");
        target.switchResults = Utils.findRequiredViewAsType(source, R.id.switch_results, "field 'switchResults'", SwitchCompat.class);
        View view;
        // One view serves both as the photoImage field and as the click target for
        // clickProfilePhoto, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.setting_view_avatar, "field 'photoImage' and method 'clickProfilePhoto'");
        target.photoImage = Utils.castView(view, R.id.setting_view_avatar, "field 'photoImage'", CircleImageView.class);
        // Kept so unbind can remove the click listener later.
        profilePhotoView = view;
        // The debouncing listener drops rapid repeated clicks, so a double tap starts the image
        // flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickProfilePhoto();
            }
        });
        // The change-password view is only a click target and is not stored in any fragment field.
        view = Utils.findRequiredView(source, R.id.setting_change_pass, "method 'onClickPass'");
        changePassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPass();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the clearing below still has
        // it after the base class unbinds.
        T target = this.target;
        super.unbind();

        target.usernameView = null;
        target.emailView = null;
        target.phoneView = null;
        target.usernameTill = null;
        target.emailTill = null;
        target.phoneTill = null;
        target.focusHolder = null;
        target.switchResults = null;
        target.photoImage = null;

        // Removing the listeners stops the views from keeping references to the fragment after
        // unbinding.
        profilePhotoView.setOnClickListener(null);
        profilePhotoView = null;
        changePassView.setOnClickListener(null);
        changePassView = null;
    }
}
