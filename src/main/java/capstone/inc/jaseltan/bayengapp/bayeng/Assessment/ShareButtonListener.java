package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;

/**
 * Shares the score of this try as a link.
 */
public class ShareButtonListener implements View.OnClickListener {

    final QuizResultBaybayin activity;

    public ShareButtonListener(QuizResultBaybayin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The content is built anew on each tap, so it always reflects the current correctCount.
        activity.shareDialog.show(new ShareLinkContent.Builder()
                .setContentTitle("I got " + activity.correctCount + "/10 in the Baybayin quiz")
                .setContentDescription("Learn the ancient Baybayin script of the Philippines")
                .setContentUrl(Uri.parse("https://share.example/download"))
                .build());
    }
}
