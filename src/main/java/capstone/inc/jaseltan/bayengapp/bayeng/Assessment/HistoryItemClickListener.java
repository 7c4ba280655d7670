/*
 * On a tap of a summary row, looks up that stored answer by the row's id and shows a toast saying
 * whether the user's answer matched the right one.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Assessment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * A tap on a question of the summary tells whether it was answered right.
 */
public class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final QuizResultBaybayin activity;

    public HistoryItemClickListener(QuizResultBaybayin activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list row's id is used as the key of the stored answer.
        Cursor cursor = activity.database.getTempAnswer(id);
        // If no row exists for the id, no toast is shown.
        if (cursor.moveToFirst()) {
            // Columns: _id, quiz number, question ref, question, user answer, right answer.
            if (cursor.getString(4).equals(cursor.getString(5))) {
                Toast.makeText(activity, "You've got the correct Answer!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "Try to Review it Again", Toast.LENGTH_SHORT).show();
            }
        }
        // Closed on every path, so the cursor is always released.
        cursor.close();
    }
}
