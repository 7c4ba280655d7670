/*
 * Fills a RecyclerView with dashboard menu cards, one per DashboardItem, each showing a title and
 * a cover image. onCreateViewHolder inflates the card layout and caches its two views in a
 * DashboardViewHolder. onBindViewHolder then copies the item at that position into those views.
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
import capstone.inc.jaseltan.bayengapp.bayeng.model.DashboardItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<DashboardItem> items;
    private Context context;

    public DashboardAdapter(Context context, List<DashboardItem> items)
    {
        this.context = context;
        // The list is kept by reference, and its size drives getItemCount, so changes to it need a
        // notify call before they show.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public DashboardViewHolder inflateViewHolder(ViewGroup parent,final int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_menuitem_layout, parent, false);
        return new DashboardViewHolder(itemView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Every holder comes from inflateViewHolder, so this cast holds for any view type.
        bindDashboardItem((DashboardViewHolder) viewHolder, position);
    }

    public void bindDashboardItem(DashboardViewHolder holder, int position)
    {
        DashboardItem dash_item = items.get(position);
        holder.titleText.setText(dash_item.getTitle());
        // The resource id is passed to Glide, which shows error_icon if the load fails and ties
        // the request to the given context.
        Glide.with(context).load(dash_item.getImageResId()).apply(new RequestOptions().error(R.drawable.error_icon)).into(holder.coverImage);
    }

    public class DashboardViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText;
        public ImageView coverImage;

        public DashboardViewHolder(View itemView)
        {
            super(itemView);
            // The views are looked up once here, so binding a recycled card needs no further
            // searches.
            titleText = (TextView) itemView.findViewById(R.id.dashboardTitle);
            coverImage = (ImageView) itemView.findViewById(R.id.dashboardcoverImg);
        }
    }
}
