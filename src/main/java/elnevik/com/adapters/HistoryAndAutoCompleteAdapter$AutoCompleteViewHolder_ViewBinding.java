/*
 * Binds the title, history icon and row container of an autocomplete row holder by resource id,
 * and clears them again later. The constructor looks up each view in the source view and stores it
 * on the holder. unbind nulls the stored target first and then the three holder fields, so it can
 * run only once per binding.
 */
package elnevik.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class HistoryAndAutoCompleteAdapter$AutoCompleteViewHolder_ViewBinding implements Unbinder
{
	private HistoryAndAutoCompleteAdapter.AutoCompleteViewHolder target;

	public HistoryAndAutoCompleteAdapter$AutoCompleteViewHolder_ViewBinding(HistoryAndAutoCompleteAdapter.AutoCompleteViewHolder target, View source)
	{
		this.target = target;

		// Each lookup throws an exception naming the field if the id is missing from the layout or
		// the view found has a different type.
		target.searchTitle = Utils.findRequiredViewAsType(source, R.id.searchTitle, "field 'searchTitle'", TextView.class);
		target.searchHistoryIcon = Utils.findRequiredViewAsType(source, R.id.searchHistory, "field 'searchHistoryIcon'", ImageView.class);
		target.rowItem = Utils.findRequiredViewAsType(source, R.id.rowItem, "field 'rowItem'", RelativeLayout.class);
	}

	@Override
	public void unbind()
	{
		HistoryAndAutoCompleteAdapter.AutoCompleteViewHolder target = this.target;
		// A second call finds target already null and fails here, before any holder field is
		// touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.searchTitle = null;
		target.searchHistoryIcon = null;
		target.rowItem = null;
	}
}
