/*
 * Shows one image full screen: the path travels in the fragment arguments, is loaded with Picasso,
 * and the image can then be zoomed. open stores the path. onCreateView hides the toolbar and sets
 * a reload flag, and the next onStart loads the image and clears the flag. A later onStart without
 * a new view therefore does not load again. A progress indicator is shown for the load and hidden
 * on success and on error.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.fullscreenimage;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FullScreenImageScreenFragment extends BaseFragment<FullScreenImagePresenter> implements FullScreenImageView {
    public static final int CODE_DELETE = 1200;

    @BindView(R.id.image)
    ImageView imageView;

    /**
     * Set on each view creation and cleared after the load in onStart, so each created view leads
     * to one load.
     */
    private boolean needReload;

    private static final String KEY_PATH = "key_path";

    /**
     * Puts the path in the arguments bundle rather than a field so that it is kept when Android
     * recreates the fragment.
     */
    public static FullScreenImageScreenFragment open(String path) {
        FullScreenImageScreenFragment fullScreenImageScreenFragment = new FullScreenImageScreenFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PATH, path);
        fullScreenImageScreenFragment.setArguments(args);
        return fullScreenImageScreenFragment;
    }

    @Override
    public void onCreateView(View view, Bundle state) {
        getToolbar().hide();
        needReload = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (needReload) {
            String path = getArguments().getString(KEY_PATH);
            loadImage(path);
            needReload = false;
        }
    }

    private void loadImage(String path) {
        showProgress();
        Picasso picasso = Picasso.with(getActivity());
        RequestCreator request;

        // paths inside the app's own storage are local files, anything else is parsed as a URI
        if (path.contains("ru.mitenia.autometrica")) {
            request = picasso.load(new File(path));
        } else {
            request = picasso.load(Uri.parse(path));
        }

        // Picasso calls back later, possibly after unbind has set imageView to null, so the check
        // comes before PhotoViewAttacher adds pinch zoom to the view.
        request.into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                if (imageView != null)
                {
                    new PhotoViewAttacher(imageView);
                }
                hideProgress();
            }

            @Override
            public void onError() {
                hideProgress();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fullscreenimagescreen_fragment;
    }

    /**
     * Builds a new component on each call, using the application's AppComponent as the source of
     * shared dependencies.
     */
    @Override
    public void daggerInject() {
        DaggerFullScreenImageScreenComponent.builder().
                appComponent(getAppComponent()).build().
                inject(this);
    }
}
