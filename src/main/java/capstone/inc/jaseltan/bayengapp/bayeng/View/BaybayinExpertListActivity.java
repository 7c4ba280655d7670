/*
 * Fills its ListView from a string array resource through an ArrayAdapter that shows each entry in
 * the platform's one-line list item; the entries are fixed in resources and no click handling is
 * set.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;

/**
 * Lists the Baybayin experts named in the baybayin_experts string array.
 */
public class BaybayinExpertListActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baybayin_expert_list_layout);

        ListView expertList = (ListView) findViewById(R.id.expertList);
        expertList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.baybayin_experts)));
    }
}
