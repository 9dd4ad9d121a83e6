/*
 * Connects a CropImageFragment's layout to its code: the constructor finds the crop view and three
 * buttons in the inflated source view, stores the crop view on the fragment and routes each
 * button's click to a fragment method, and unbind reverses this. The button views are kept in
 * fields so unbind can detach their listeners. Unbind must follow the constructor and run only
 * once, because it nulls the fields it dereferences.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class CropImageFragment_ViewBinding<T extends CropImageFragment> extends BaseFragment_ViewBinding<T> {
    private View readyView;
    private View rotateLeftView;
    private View rotateRightView;

    @UiThread
    public CropImageFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ready, "method 'onClick'");
        readyView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on ready
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rotate_left, "method 'onClickLeft'");
        rotateLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.rotate_right, "method 'onClickRight'");
        rotateRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRight();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured first so it stays usable after the base unbind has run.
        T target = this.target;

        super.unbind();

        target.cropImageView = null;

        readyView.setOnClickListener(null);
        readyView = null;
        rotateLeftView.setOnClickListener(null);
        rotateLeftView = null;
        rotateRightView.setOnClickListener(null);
        rotateRightView = null;
    }
}
