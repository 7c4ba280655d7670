/*
 * Shows a list of characters in a RecyclerView, where each card holds the item's letter and an
 * image loaded by Glide. onCreateViewHolder inflates a card and builds a CharacterViewHolder for
 * it, and onBindViewHolder fills that holder from the list entry at the given position. Taps on a
 * card's image go to the optional OnItemClickListener, together with the holder's adapter
 * position.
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
import capstone.inc.jaseltan.bayengapp.bayeng.model.CharacterItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CharacterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // This is the array containing the characters
    private ArrayList<CharacterItem> characters;

    /**
     * Stays null when the two-argument constructor is used, so the holder checks for null before
     * calling it.
     */
    OnItemClickListener listener;

    private Context context;

    public CharacterAdapter(Context context, ArrayList<CharacterItem> characters){
        this.context = context;
        // The list is kept by reference, so items added to it later appear only after a notify
        // call on this adapter.
        this.characters = characters;
    }

    public CharacterAdapter(final Context context, ArrayList<CharacterItem> characters, final OnItemClickListener listener) {
        this.characters = characters;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return characters.size();
    }

    public CharacterViewHolder inflateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.character_card_layout, parent, false);
        CharacterViewHolder holder = new CharacterViewHolder(itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
            }
        });
        return holder;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds a CharacterViewHolder,
        // whatever the view type.
        bindCharacter( (CharacterViewHolder) viewHolder, position);
    }

    public void bindCharacter(CharacterViewHolder holder, int position)
    {
        CharacterItem character = characters.get(position);
        holder.letterText.setText(character.getLetter());
        // If Glide cannot load the drawable, the card shows error_icon in its place.
        Glide.with(context).load(character.getStaticDrawable()).apply(new RequestOptions().error(R.drawable.error_icon)).into(holder.characterImage);

    }


// CharacterViewHolder Class
    public class CharacterViewHolder extends RecyclerView.ViewHolder
    {
        public TextView letterText;
        public ImageView characterImage;

        CharacterViewHolder(final View itemView)
        {
            super(itemView);
            // A process-wide switch that lets vector drawables load from resources on older
            // platforms, and it is set again each time a holder is created.
            android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            letterText = (TextView) itemView.findViewById(R.id.letter);
            characterImage = (ImageView) itemView.findViewById(R.id.characterImg);
            characterImage.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (listener != null) {
                        // The position is read when the tap happens rather than at bind time, so
                        // it follows items that have moved since the card was bound.
                        listener.onItemClick(v, getAdapterPosition() );
                    }

                }
            } );
        }

    }


}
