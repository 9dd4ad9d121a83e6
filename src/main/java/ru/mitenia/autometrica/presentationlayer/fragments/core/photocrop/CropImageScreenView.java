/*
 * What the crop presenter asks of its screen: the cropped image, save path, result delivery and
 * rotated display.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.core.photocrop;

import android.graphics.Bitmap;

import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseView;

public interface CropImageScreenView extends BaseView {
    Bitmap getCroppedBitmap();

    String getOutPath();

    void sendResults();

    void setRotatedImageBitmap(Bitmap bitmap);
}
