/*
 * Looks up the same three views as the autocomplete binding, this time for a history row holder:
 * the title text, the history icon and the clickable row container. The constructor assigns them
 * to the holder from the source view. unbind clears them and refuses to run twice.
 */
package elnevik.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class HistoryAndAutoCompleteAdapter$HistoryViewHolder_ViewBinding implements Unbinder
{
	private HistoryAndAutoCompleteAdapter.HistoryViewHolder target;

	public HistoryAndAutoCompleteAdapter$HistoryViewHolder_ViewBinding(HistoryAndAutoCompleteAdapter.HistoryViewHolder target, View source)
	{
		this.target = target;

		target.searchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'searchTitle'", TextView.class);
		// The image is found under the searchHistory id but stored in searchHistoryIcon, and a
		// lookup error reports that field name.
		target.searchHistoryIcon = Utils.findRequiredViewAsType(source, R.id.searchHistory, "field 'searchHistoryIcon'", ImageView.class);
		target.rowItem = Utils.findRequiredViewAsType(source, R.id.rowItem, "field 'rowItem'", RelativeLayout.class);
	}

	@Override
	public void unbind()
	{
		HistoryAndAutoCompleteAdapter.HistoryViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchTitle = null;
		target.searchHistoryIcon = null;
		target.rowItem = null;
	}
}
