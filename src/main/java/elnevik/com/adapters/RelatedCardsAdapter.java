/*
 * Shows related cards as row_related_card rows with the card title, and reports a tapped row's
 * card to a RelatedCardSelectListener. onCreateViewHolder and onBindViewHolder only cast and hand
 * off to createHolder and bindHolder.
 */
package elnevik.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import elnevik.com.R;
import elnevik.com.model.response.card.CardData;

public class RelatedCardsAdapter extends RecyclerView.Adapter {

    private ArrayList<CardData> cards;
    private Context context;
    private RelatedCardSelectListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        RelatedCardViewHolder holder = (RelatedCardViewHolder) h;
        bindHolder(holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }


    /**
     * Callback for a tap on a related card; it receives the card at the tapped row.
     */
    public interface RelatedCardSelectListener {
        void onCardSelected(CardData card);
    }

    public RelatedCardsAdapter(Context context,
                               RelatedCardSelectListener listener,
                               ArrayList<CardData> cards) {

        this.context = context;
        this.listener = listener;
        this.cards = cards;
    }

    /**
     * Holds the views of one related-card row, looked up once when the holder is created.
     */
    class RelatedCardViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rowItem;
        ImageView relatedImage;
        TextView titleText;
        ImageView shareButton;
        ImageView bookmarkButton;

        RelatedCardViewHolder(View v) {
            super(v);

            rowItem = v.findViewById(R.id.rowItem);
            relatedImage = v.findViewById(R.id.relatedQuestionImage);
            titleText = v.findViewById(R.id.relatedQuestionTextView);
            shareButton = v.findViewById(R.id.shareRelatedButton);
            bookmarkButton = v.findViewById(R.id.bookMarkRelatedButton);

        }
    }

    public RelatedCardViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_related_card, parent, false);
        return new RelatedCardViewHolder(v);
    }

    /**
     * Appends a period to the title, so "Why sleep" shows as "Why sleep.". The click handler
     * captures this bind's position and reads cards when the row is tapped.
     */
    public void bindHolder(RelatedCardViewHolder holder, int position) {
        holder.titleText.setText(cards.get(position).getTitle().concat("."));
        holder.rowItem.setOnClickListener((v) -> onRelatedClick(position, v));
    }

    /**
     * Does nothing when no listener was given, so the adapter can be used without one.
     */
    private void onRelatedClick(int position, View v) {
        if (listener != null)
            listener.onCardSelected(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}
