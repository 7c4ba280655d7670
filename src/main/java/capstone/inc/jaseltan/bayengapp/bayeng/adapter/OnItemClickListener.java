package capstone.inc.jaseltan.bayengapp.bayeng.adapter;

import android.view.View;

// Used for Onclick listener in CharacterAdapter
public interface OnItemClickListener {
    /**
     * v is the view that was tapped. position identifies the tapped item.
     */
    void onItemClick(View v, int position);
}
