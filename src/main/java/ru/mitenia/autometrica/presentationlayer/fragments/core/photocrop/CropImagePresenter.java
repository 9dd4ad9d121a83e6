/*
 * Carries out the crop screen's actions for its view. Saving writes the view's cropped bitmap as a
 * JPEG to the view's output path, then asks the view to send results. Rotating passes the rotated
 * bitmap back to the view for display.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import android.graphics.Bitmap;

import java.io.File;

import ru.mitenia.autometrica.domainlayer.providers.SchedulersProvider;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BasePresenter;
import ru.mitenia.autometrica.presentationlayer.utils.PhotoUtils;

public class CropImagePresenter extends BasePresenter<CropImageScreenView> {

    public CropImagePresenter(SchedulersProvider schedulersProvider) {
        super(schedulersProvider);
    }

    @Override
    protected void sendAnalyticsOpenScreen() {

    }

    public void savePhoto() {
        Bitmap croppedImage = view().getCroppedBitmap();
        // When the view has no crop, nothing is written and no results are sent.
        if (croppedImage == null) return;

        PhotoUtils.saveToFile(croppedImage, new File(view().getOutPath()), Bitmap.CompressFormat.JPEG);
        view().sendResults();
    }

    public void rotatePhotoTo(Bitmap bitmap, int degree) {
        if (bitmap == null) return;
        view().setRotatedImageBitmap(PhotoUtils.rotateBitmap(bitmap, degree));
    }
}
