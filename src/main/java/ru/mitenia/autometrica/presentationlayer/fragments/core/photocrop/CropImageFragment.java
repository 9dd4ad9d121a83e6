package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.IOException;
import java.io.InputStream;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;

/**
 * Crops a picture (free or square frame) and writes the result as JPEG to the out path. Its target
 * fragment then gets onActivityResult(target request code, RESULT_OK, null), after this screen is
 * closed.
 */
public class CropImageFragment extends BaseFragment<CropImagePresenter> implements CropImageScreenView {

    public enum MODE {
        FREE,
        SQUARE
    }

    private static final String KEY_SOURCE = "key_source";
    private static final String KEY_OUT_PATH = "key_out_path";
    private static final String KEY_MODE = "key_mode";

    @BindView(R.id.cropImageView)
    CropImageView cropImageView;

    /**
     * @param source  URI of the picture to crop (file or content)
     * @param outPath file the cropped picture is written to
     */
    public static CropImageFragment open(String source, String outPath, MODE mode) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SOURCE, source);
        args.putString(KEY_OUT_PATH, outPath);
        args.putSerializable(KEY_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cropimage_fragment;
    }

    @Override
    public void daggerInject() {
        DaggerCropImageScreenComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        MODE mode = (MODE) getArguments().getSerializable(KEY_MODE);
        cropImageView.setCropMode(mode == MODE.SQUARE ? CropImageView.CropMode.SQUARE : CropImageView.CropMode.FREE);
        try (InputStream in = getContext().getContentResolver()
                .openInputStream(Uri.parse(getArguments().getString(KEY_SOURCE)))) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            handleError(e);
        }
    }

    void onClick() {
        getPresenter().savePhoto();
    }

    void onClickLeft() {
        getPresenter().rotatePhotoTo(cropImageView.getImageBitmap(), -90);
    }

    void onClickRight() {
        getPresenter().rotatePhotoTo(cropImageView.getImageBitmap(), 90);
    }

    @Override
    public Bitmap getCroppedBitmap() {
        return cropImageView.getCroppedBitmap();
    }

    @Override
    public String getOutPath() {
        return getArguments().getString(KEY_OUT_PATH);
    }

    /**
     * Goes back to the calling screen first, so its view is rebuilt before it handles the result.
     */
    @Override
    public void sendResults() {
        Fragment target = getTargetFragment();
        int requestCode = getTargetRequestCode();
        getFragmentManager().popBackStackImmediate();
        target.onActivityResult(requestCode, Activity.RESULT_OK, null);
    }

    @Override
    public void setRotatedImageBitmap(Bitmap bitmap) {
        cropImageView.setImageBitmap(bitmap);
    }
}
