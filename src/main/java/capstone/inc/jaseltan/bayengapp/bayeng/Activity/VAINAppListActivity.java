/*
 * Lists other apps in a ListView. Three parallel arrays of names, logos and descriptions are
 * zipped into one map per row and bound to the row layout by a SimpleAdapter, and taps go to
 * AppItemClickListener. The action bar's up button returns to MainDrawerActivity and closes this
 * screen. A view hit named "VAIN App List" is sent to analytics when the screen is created.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import capstone.inc.jaseltan.bayengapp.bayeng.AnalyticsIds;
import capstone.inc.jaseltan.bayengapp.bayeng.ApplicationBaybayin;
import capstone.inc.jaseltan.bayengapp.bayeng.Drawer.MainDrawerActivity;
import capstone.inc.jaseltan.bayengapp.bayeng.R;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VAINAppListActivity extends AppCompatActivity{

    /**
     * Entry i of names, logos and descriptions describes the same app, so the three arrays must
     * keep the same order and length.
     */
    String names[] = {"Tren",
            "Color Rush",
            "iClassify",
            "Pacquiao VS Mayweather",
            "Prefix",
            "TIP Confessions Mobile"};

    int logos[] = {R.drawable.tren,R.drawable.colorrushlogo, R.drawable.iclassifylogo, R.drawable.pacquiaovsmayweatherlogo, R.drawable.prefixlogo, R.drawable.tipconfessionlogo};

    String descriptions[] = {"Share your opinions about MRT/ LRT", "Dare your mind to think fast" ,
            "Serve as a reference for  basic data mining concepts.", "Fight of the Century for the Pound for Pound Championship", "Check what network carrier of a mobile number by searching the 4-digit prefixes.", "SHARE your resentments, secrets and opinions. Free your mind."};

    @Override
    public void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.vainapp_main_layout);

        //setBackgroundDrawable
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.themecolor)));

        // These two calls show the up arrow, whose click arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);


        Tracker mTracker = ((ApplicationBaybayin)getApplication()).getTracker(AnalyticsIds.APP_TRACKER);
        mTracker.setScreenName("VAIN App List");
        mTracker.send(new HitBuilders.AppViewBuilder().build());



        List<HashMap<String,String>> list = new ArrayList<HashMap<String, String>>();
        HashMap<String,String> temp;

        // The loop runs over names.length, so a shorter logos or descriptions array throws
        // ArrayIndexOutOfBoundsException.
        for(int a =0;a<names.length;a++){
            temp = new HashMap<>();
            temp.put("txt","" + names[a]);
            temp.put("cur","" + descriptions[a]);
            // The drawable ID is stored as text, and SimpleAdapter parses it back to an int and
            // calls setImageResource on the row's ImageView. For example, logos[1] becomes the
            // colorrushlogo image on the second row.
            temp.put("flag",Integer.toString(logos[a]));
            list.add(temp);
        }


        // from and to are matched by position: "flag" fills R.id.flag, "txt" fills R.id.txt and
        // "cur" fills R.id.cur.
        String[] from = {"flag","txt","cur"};
        int[] to = {R.id.flag,R.id.txt,R.id.cur};

        SimpleAdapter sa = new SimpleAdapter(getBaseContext(),list,R.layout.vainapp_listview_layout,from,to);
        ListView lv = (ListView)findViewById(R.id.listview);

        lv.setAdapter(sa);
        lv.setOnItemClickListener(new AppItemClickListener(this));



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home returns true to mark the item handled; other items return whatever the superclass
        // reports.
        boolean superboolean=true;
        switch (item.getItemId()){
            case android.R.id.home:
                startActivity(new Intent(this,MainDrawerActivity.class));
                // finish removes this list from the back stack after the drawer activity is
                // started.
                finish();
                break;
            default:
                superboolean= super.onOptionsItemSelected(item);
                break;
        }
        return superboolean;
    }
}
