/*
 * Connects an interests row holder to its layout. Six views are looked up and stored by type. The
 * add and remove buttons are also given click handlers that call the holder's addInterest and
 * removeInterest. The two button views are kept in their own fields so unbind can detach their
 * listeners after nulling all eight holder fields. A second unbind throws because target is
 * already null.
 */
package elnevik.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class InterestsAdapter$ViewHolder_ViewBinding implements Unbinder
{
	private InterestsAdapter.ViewHolder target;

	/**
	 * Kept only so unbind can remove the click listeners set in the constructor.
	 */
	private View addInterestView;
	private View removeInterestView;

	public InterestsAdapter$ViewHolder_ViewBinding(final InterestsAdapter.ViewHolder target, View source)
	{
		this.target = target;

		target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", RelativeLayout.class);
		target.rowItem = Utils.findRequiredViewAsType(source, R.id.rowItem, "field 'rowItem'", RelativeLayout.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
		target.interestId = Utils.findRequiredViewAsType(source, R.id.interestId, "field 'interestId'", TextView.class);
		target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);

		View view;
		// The view is looked up untyped first, so the same instance both receives the click
		// listener and, after the cast to LinearLayout, fills the holder field.
		view = Utils.findRequiredView(source, R.id.add_interest, "field 'addInterestBtn' and method 'addInterest'");
		target.addInterestBtn = Utils.castView(view, R.id.add_interest, "field 'addInterestBtn'", LinearLayout.class);
		addInterestView = view;
		// ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
		// itself, so a quick double tap produces one addInterest call.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.addInterest();
			}
		});
		view = Utils.findRequiredView(source, R.id.remove_interest, "field 'removeInterestBtn' and method 'removeInterest'");
		target.removeInterestBtn = Utils.castView(view, R.id.remove_interest, "field 'removeInterestBtn'", LinearLayout.class);
		removeInterestView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.removeInterest();
			}
		});
	}

	@Override
	public void unbind()
	{
		InterestsAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.row = null;
		target.rowItem = null;
		target.name = null;
		target.desc = null;
		target.interestId = null;
		target.icon = null;
		target.addInterestBtn = null;
		target.removeInterestBtn = null;

		// Listeners are removed through the saved views, because the holder's button fields were
		// already nulled above.
		addInterestView.setOnClickListener(null);
		addInterestView = null;
		removeInterestView.setOnClickListener(null);
		removeInterestView = null;
	}
}
