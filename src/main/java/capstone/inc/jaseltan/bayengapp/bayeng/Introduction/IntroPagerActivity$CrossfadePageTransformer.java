package capstone.inc.jaseltan.bayengapp.bayeng.Introduction;

import android.annotation.TargetApi;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * Fades each slide's background in place while its intro text scrolls normally. position is the
 * page's offset from the centre: 0 for the current page and ±1 for one page away.
 */
public class IntroPagerActivity$CrossfadePageTransformer implements ViewPager.PageTransformer {

        final IntroPagerActivity activity;

        public IntroPagerActivity$CrossfadePageTransformer(IntroPagerActivity activity) {
            this.activity = activity;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void transformPage(View view, float position) {

            int pageWidth = view.getWidth();


            View backgroundView = view.findViewById(R.id.background);
            View text_header = view.findViewById(R.id.introcontent);

            if (text_header instanceof TextView) {
                // Whichever page was transformed last decides which TextView introText points at.
                activity.introText = (TextView) text_header;
            }

            Typeface mytypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Roadbrush.ttf");
            // This needs introText to have been set by this page or an earlier one. The font asset
            // is loaded again on every call.
            activity.introText.setTypeface(mytypeface);

            if (position <= 1)
            {
                // This cancels the pager's own offset and pins the page in place. For example,
                // position 0.5 with width 1000 gives translationX -500.
                view.setTranslationX(pageWidth * -position);
            }

            if (position <= -1.0f || position >= 1.0f) {
            } else if (position == 0.0f) {
            } else {
                // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                if (backgroundView != null) {
                    // For example, position -0.25 gives an alpha of 0.75.
                    backgroundView.setAlpha(1.0f - Math.abs(position));
                }

                if (text_header != null) {
                    // This undoes the pin for the text only, so the text moves with the swipe
                    // while the background stays put.
                    text_header.setTranslationX(pageWidth * position);
                    text_header.setAlpha(1.0f - Math.abs(position));
                }
            }
        }
    }
