/*
 * Feeds a RecyclerView with one card per TopicItem. Each card shows the item's title and a panel
 * drawable that Glide loads by list position, with error_icon shown if the load fails.
 * onCreateViewHolder delegates to createTopicViewHolder, which inflates topics_card_layout and
 * builds a TopicViewHolder, and onBindViewHolder fills it. A tap on a card's image goes to the
 * optional OnItemClickListener with the adapter position; a tap elsewhere on the card only writes
 * a log line.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.View.Discussion;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.adapter.OnItemClickListener;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TopicItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    /**
     * Null when the two-argument constructor is used. The holder checks for null, so image taps
     * then do nothing.
     */
    OnItemClickListener listener;

    /**
     * Stored as passed, not copied, so changes the caller makes to the list are seen by
     * getItemCount and onBindViewHolder.
     */
    private ArrayList<TopicItem> items;
    private Context context;

    public TopicAdapter(Context context, ArrayList<TopicItem> items){
        this.context = context;
        this.items = items;
    }

    public TopicAdapter(Context context, ArrayList<TopicItem> items, OnItemClickListener listener){
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;

        public CardView cardView;

        public TopicViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.topicTitle);
            imageView = (ImageView) view.findViewById(R.id.topicimage);
            cardView = (CardView) view.findViewById(R.id.card_view);
            // Reads getAdapterPosition when the tap happens rather than storing a position at bind
            // time, so moved items report their current index. The value can be
            // RecyclerView.NO_POSITION (-1) if the item was removed or a layout is pending.
            imageView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if (listener != null) {
                        listener.onItemClick(view,getAdapterPosition());
                    }
                }
            });
        }
    }



    @Override
    public int getItemCount(){
        return items.size();
    }

    public TopicViewHolder createTopicViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topics_card_layout, parent, false);
        TopicViewHolder vh = new TopicViewHolder(itemView);

        // This whole-card handler only logs; it never calls listener.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Log.i("onclicks:", "cliclickcard");
            }
        });

        return vh;
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        // The image is chosen by position, not by the item's content. Position 0 gets
        // panel_introduction and position 3 gets panel_vowels, so reordering items changes which
        // panel appears beside which title.
        TopicItem item = items.get(position);
        holder.titleView.setText(item.getTitle());
        // one panel image per topic, in list order
        int[] images = {R.drawable.panel_introduction,R.drawable.panel_history,
                R.drawable.panel_characteristics,R.drawable.panel_vowels,R.drawable.panel_consonants,R.drawable.panel_finalconsonants,
                R.drawable.panel_specialconsonants,R.drawable.panel_kudlit,R.drawable.panel_spanishkudlit,R.drawable.panel_typography};
// images holds ten entries (positions 0 to 9), one per lesson category; an eleventh item would throw
// ArrayIndexOutOfBoundsException here.
Glide.with(context).load(images[position]).apply(new RequestOptions().error(R.drawable.error_icon)).into(holder.imageView);

    }

    /**
     * Delegates to createTopicViewHolder(parent, viewType), so both build the same holder.
     */
    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTopicViewHolder(parent, viewType);
    }




}
