/*
 * Lists discussion topics in a RecyclerView, with one card per TopicItem showing its title and
 * image. Each card is inflated and wrapped in a DiscussionViewHolder once and then reused. Each
 * bind reads the TopicItem at the given position and writes its title and image into the holder's
 * cached views.
 */
package capstone.inc.jaseltan.bayengapp.bayeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import capstone.inc.jaseltan.bayengapp.bayeng.R;
import capstone.inc.jaseltan.bayengapp.bayeng.model.TopicItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DiscussionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private List<TopicItem> items;
    private Context context;

    public DiscussionAdapter(Context context, List<TopicItem> items)
    {
        this.context = context;
        // The caller's list is used directly, and both getItemCount and binding read it, so any
        // edit to it must be followed by a notify call.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public DiscussionViewHolder inflateViewHolder(ViewGroup parent,final int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discussion_menu_item_layout, parent, false);
        return new DiscussionViewHolder(itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // The cast always succeeds, since inflateViewHolder is the only source of holders and it
        // ignores viewType.
        bindDiscussion((DiscussionViewHolder)viewHolder, position);
    }

    public void bindDiscussion(DiscussionViewHolder holder, int position)
    {
        TopicItem discuss_item = items.get(position);
        holder.titleText.setText(discuss_item.getTitle());
        // If the image fails to load, the view shows error_icon instead.
        Glide.with(context).load(discuss_item.getImageResId()).apply(new RequestOptions().error(R.drawable.error_icon)).into(holder.imageView);
    }

    public class DiscussionViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText;
        public ImageView imageView;

        public DiscussionViewHolder( View itemView )
        {
            super( itemView );
            // Both views are found once per card rather than on every bind.
            titleText = (TextView)itemView.findViewById(R.id.discussTitle);
            imageView = (ImageView)itemView.findViewById(R.id.dicussImage);

        }
    }




}
