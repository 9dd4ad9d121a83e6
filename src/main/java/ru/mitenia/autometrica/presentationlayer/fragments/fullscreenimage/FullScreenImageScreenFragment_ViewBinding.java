/*
 * Binds and releases the fragment's image view. The constructor runs the base binding, then looks
 * up R.id.image and fails if the view is missing or is not an ImageView. unbind clears the field.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment_ViewBinding;

public class FullScreenImageScreenFragment_ViewBinding<T extends FullScreenImageScreenFragment> extends BaseFragment_ViewBinding<T> {
    @UiThread
    public FullScreenImageScreenFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        // After this the image callback in the fragment sees null and skips attaching zoom.
        target.imageView = null;
    }
}
