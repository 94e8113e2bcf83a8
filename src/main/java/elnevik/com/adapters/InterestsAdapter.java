/*
 * Lists interests in an AdapterView. Each row shows a name, description, icon and either an add or
 * a remove button, depending on whether the interest's id is selected. Selection lives in the
 * static selectedIds list. It is seeded from the current user's stored interest ids when the
 * adapter is built and changed by the row holders' click handlers, clearSelection and selectAll. A
 * row click swaps the two buttons, updates selectedIds, logs an analytics event and tells the
 * InterestChangeListener. The bulk methods instead refresh the whole list.
 */
package elnevik.com.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Iterator;

import elnevik.com.R;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.Interests;

public class InterestsAdapter extends BaseAdapter
{
	ArrayList<Interests> interests;
	Context context;
	/**
	 * Static so the static ViewHolder can read and change it directly; each new adapter replaces
	 * it, discarding the previous selection.
	 */
	public static ArrayList<Integer> selectedIds;
	private ViewHolder.InterestChangeListener listener;

	public InterestsAdapter(Context context, ArrayList<Interests> interests, ViewHolder.InterestChangeListener listener)
	{
		this.interests = interests;
		this.context = context;
		this.listener = listener;
		selectedIds = new ArrayList<>();

		// Copies the user's saved interest ids, so rows for already chosen interests open with the
		// remove button showing.
		Iterator<Integer> userInterests = RealmHelper.getInstance().getUser().getInterestIdsList().iterator();
		while (userInterests.hasNext())
		{
			int id = userInterests.next();
			selectedIds.add(id);
		}
	}

	@Override
	public int getCount()
	{
		return this.interests.size();
	}

	@Override
	public Object getItem(int position)
	{
		return this.interests.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		// A new row is inflated and its holder stored as the tag; a recycled row reuses the tagged
		// holder, so every field below must be set again for the new position.
		if (convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_interest, parent, false);
			holder = new ViewHolder(convertView, listener);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(this.interests.get(position).getName());
		holder.name.setTextColor(Color.BLACK);
		holder.desc.setText(this.interests.get(position).getDesc());
		// The row keeps the interest id as text, which the click handlers read back to know which
		// interest was tapped.
		holder.interestId.setText(String.valueOf(this.interests.get(position).getId()));
		holder.icon.setImageResource(this.interests.get(position).getColoredImage());

		int interestId = this.interests.get(position).getId();
		// Both buttons are set each time so a recycled row never keeps the previous item's state.
		if (selectedIds.contains(interestId))
		{
			holder.addInterestBtn.setVisibility(View.GONE);
			holder.removeInterestBtn.setVisibility(View.VISIBLE);
		} else
		{
			holder.addInterestBtn.setVisibility(View.VISIBLE);
			holder.removeInterestBtn.setVisibility(View.GONE);
		}

		return convertView;

	}

	public void clearSelection()
	{
		selectedIds.clear();
		notifyDataSetChanged();
	}

	public void selectAll()
	{
		// Adds the ids 1 through the list size, skipping ids already present; for 3 interests it
		// adds 1, 2 and 3.
		for (int i = 0; i < interests.size(); i++)
		{
			if (!selectedIds.contains(i + 1))
			{
				selectedIds.add(i + 1);
			}
		}
		notifyDataSetChanged();
	}

	public int getSelectedCount()
	{
		return selectedIds.size();
	}

	/**
	 * Returns the live shared list, so changes by the caller affect the adapter directly.
	 */
	public ArrayList<Integer> getSelectedIds()
	{
		return selectedIds;
	}

	public static class ViewHolder
	{
		@BindView(R.id.row)
		RelativeLayout row;

		@BindView(R.id.rowItem)
		RelativeLayout rowItem;

		@BindView(R.id.name)
		TextView name;

		@BindView(R.id.desc)
		TextView desc;

		@BindView(R.id.interestId)
		TextView interestId;

		@BindView(R.id.icon)
		ImageView icon;

		@BindView(R.id.add_interest)
		LinearLayout addInterestBtn;

		@BindView(R.id.remove_interest)
		LinearLayout removeInterestBtn;

		private InterestChangeListener listener;

		ViewHolder(View view, InterestChangeListener listener)
		{
			ButterKnife.bind(this, view);

			this.listener = listener;
		}

		@OnClick(R.id.add_interest)
		public void addInterest()
		{
			// Acts only while the add button shows, so a click on a hidden or already toggled
			// button changes nothing.
			if (addInterestBtn.getVisibility() == View.VISIBLE)
			{
				addInterestBtn.setVisibility(View.GONE);
				removeInterestBtn.setVisibility(View.VISIBLE);

				int itemId = Integer.valueOf(interestId
						.getText()
						.toString());

				Mawdoo3App.getInstance().trackEvent(R.string.chooseInterestScreen
						, R.string.action_click
						, "2131689864 " + RealmHelper.getInstance().getInterest(itemId).getName());

				// Guards against duplicate ids, for example if selectAll already added this one.
				if (!selectedIds.contains(itemId))
				{
					selectedIds.add(itemId);
				}
				listener.onInterestsChanged();
			}
		}

		@OnClick(R.id.remove_interest)
		public void removeInterest()
		{
			if (removeInterestBtn.getVisibility() == View.VISIBLE)
			{
				addInterestBtn.setVisibility(View.VISIBLE);
				removeInterestBtn.setVisibility(View.GONE);

				int itemId = Integer.valueOf(interestId
						.getText()
						.toString());
				Mawdoo3App.getInstance().trackEvent(R.string.chooseInterestScreen
						, R.string.action_click
						, "2131689535 " + RealmHelper.getInstance().getInterest(itemId).getName());

				// Removal goes through indexOf because remove with an int argument takes an index;
				// with ids [3, 7], removing 7 means remove(1).
				if (selectedIds.contains(itemId))
				{
					int index = selectedIds.indexOf(itemId);
					selectedIds.remove(index);
				}
				listener.onInterestsChanged();

			}
		}

		public interface InterestChangeListener
		{
			void onInterestsChanged();
		}
	}
}
