/*
 * Updates the zoom that is shared with AboutBaybayinCharActivity through its scaleFactor,
 * imageMatrix and characterImage fields.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.TipsAndTutorials;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of the typography image, kept between a tenth and five times its size.
 */
public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final AboutBaybayinCharActivity activity;

    public ScaleListener(AboutBaybayinCharActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Factors multiply: starting from 1.0, pinches of 2.0 and then 1.5 give 3.0.
        activity.scaleFactor *= detector.getScaleFactor();
        // Clamping after the multiply keeps the limits; a further pinch of 2.0 would give 6.0,
        // which becomes 5.0.
        activity.scaleFactor = Math.max(0.1f, Math.min(activity.scaleFactor, 5.0f));
        activity.imageMatrix.setScale(activity.scaleFactor, activity.scaleFactor);
        activity.characterImage.setImageMatrix(activity.imageMatrix);
        return true;
    }
}
