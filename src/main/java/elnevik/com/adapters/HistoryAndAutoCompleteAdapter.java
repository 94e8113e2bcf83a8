/*
 * Shows a list of search strings in a RecyclerView, either as history rows or as autocomplete
 * rows, and reports the tapped string to a listener. The caller sets one view type for the whole
 * list, which getItemViewType returns for every position. onCreateViewHolder inflates the history
 * layout for type 22 and the autocomplete layout for anything else. setItems replaces the list and
 * refreshes all rows. Binding fills each row's title and wires a click that hands the string at
 * that position to the SearchTermListener, if one is set.
 */
package elnevik.com.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import elnevik.com.R;

public class HistoryAndAutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private List<String> items;
	/**
	 * One type for all rows: the list is never a mix of history and autocomplete rows.
	 */
	private int viewType;
	private SearchTermListener listener;

	public void setListener(SearchTermListener listener)
	{
		this.listener = listener;
	}

	/**
	 * No refresh happens here, so a new type only reaches rows created after the next refresh,
	 * such as the one setItems triggers.
	 */
	public void setViewType(int viewType)
	{
		this.viewType = viewType;
	}

	public void setItems(List<String> items)
	{
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position)
	{
		return viewType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// view type 22 shows the search history rows
		if (viewType == 22)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_history, parent, false);
			return new HistoryViewHolder(view);
		} else
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_autocomplete, parent, false);
			// Any value other than 22, including the default 0, gives the autocomplete layout.
			return new AutoCompleteViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The holder's class decides the branch, not the current viewType field, so a holder is
		// always bound with its own layout's views.
		if (holder instanceof HistoryViewHolder)
		{
			HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
			historyViewHolder.searchTitle.setText(items.get(position));

			// The lambda captures the position at bind time and reads items at that position when
			// clicked.
			historyViewHolder.rowItem.setOnClickListener(view -> onHistoryRowClick(position,view));
		} else
		{
			AutoCompleteViewHolder autoCompleteViewHolder = (AutoCompleteViewHolder) holder;
			autoCompleteViewHolder.searchTitle.setText(items.get(position));

			autoCompleteViewHolder.rowItem.setOnClickListener(view -> onAutoCompleteRowClick(position,view));
		}
	}

	private void onHistoryRowClick(int position,View view)
	{
		// Clicks before setListener is called are ignored rather than failing.
		if (listener != null)
		{
			listener.onSearchTermSelected(items.get(position));
		}
	}

	private void onAutoCompleteRowClick(int position,View view)
	{
		if (listener != null)
		{
			listener.onSearchTermSelected(items.get(position));
		}
	}

	@Override
	public int getItemCount()
	{
		// items starts null, so setItems must be called before the RecyclerView asks for the
		// count.
		return items.size();
	}

	class HistoryViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.searchTitle)
		TextView searchTitle;

		@BindView(R.id.searchHistory)
		ImageView searchHistoryIcon;

		@BindView(R.id.rowItem)
		RelativeLayout rowItem;

		HistoryViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	class AutoCompleteViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.searchTitle)
		TextView searchTitle;

		@BindView(R.id.searchHistory)
		ImageView searchHistoryIcon;

		@BindView(R.id.rowItem)
		RelativeLayout rowItem;

		AutoCompleteViewHolder(View view)
		{
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface SearchTermListener
	{
		void onSearchTermSelected(String term);
	}
}
