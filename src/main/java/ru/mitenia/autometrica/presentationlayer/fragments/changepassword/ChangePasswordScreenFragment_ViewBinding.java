/*
 * Binds the change-password fragment's four input views and its save button, and undoes that in
 * unbind. The base binding runs first when binding and is unbound before the fields are cleared. A
 * click on the save button is forwarded to onClickSave.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.changepassword;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class ChangePasswordScreenFragment_ViewBinding<T extends ChangePasswordScreenFragment> extends BaseFragment_ViewBinding<T> {
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View saveView;

    @UiThread
    public ChangePasswordScreenFragment_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that error.
        target.oldPassView = Utils.findRequiredViewAsType(source, R.id.change_password_old, "field 'oldPassView'", AppCompatEditText.class);
        target.newPassView = Utils.findRequiredViewAsType(source, R.id.change_password_new, "field 'newPassView'", AppCompatEditText.class);
        target.oldPassTill = Utils.findRequiredViewAsType(source, R.id.change_password_old_till, "field 'oldPassTill'", TextInputLayout.class);
        target.newPassTill = Utils.findRequiredViewAsType(source, R.id.change_password_new_till, "field 'newPassTill'", TextInputLayout.class);
        // Only the save button is kept. DebouncingOnClickListener drops repeat clicks that arrive
        // before the next frame.
        View view = Utils.findRequiredView(source, R.id.change_password_save, "method 'onClickSave'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind(), because the base unbind can clear
        // this.target.
        T target = this.target;
        super.unbind();

        target.oldPassView = null;
        target.newPassView = null;
        target.oldPassTill = null;
        target.newPassTill = null;

        // Removing the listener stops a late click from reaching a fragment whose fields are
        // already null.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
