/*
 * Shows notifications in a RecyclerView, one row per item, with a trimmed title, a quoted body and
 * an icon that marks whether the notification was seen. The list comes from the constructor or
 * from setNotifications, which also refreshes all rows. Tapping a row passes that notification to
 * a listener kept in a static field, so every adapter instance shares it.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import elnevik.com.R;
import elnevik.com.model.response.notifications.NotificationData;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	private List<NotificationData> notifications;
	Context context;
	/**
	 * Static: setListener on any instance replaces the listener used by all of them.
	 */
	static NotificationClickListener listener;


	public NotificationsAdapter(Context context, List<NotificationData> notifications)
	{
		this.context = context;
		this.notifications = notifications;
	}

	public void setNotifications(List<NotificationData> notifications)
	{
		this.notifications = notifications;
		notifyDataSetChanged();
	}

	public void setListener(NotificationClickListener listener)
	{
		NotificationsAdapter.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false);
		return new NotificationViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
	{
		// onCreateViewHolder only ever creates NotificationViewHolder, so this cast holds for
		// every row.
		NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
		notificationViewHolder.notificationTitle.setText(notifications.get(position)
				.getTitle()
				.trim());
		notificationViewHolder.notificationBody.setText("\"" + notifications.get(position)
				.getBody() + "\"");
		// A seen value of 0 shows the active icon; any other value shows the outlined one.
		if (notifications.get(position)
				.getSeen() == 0)
		{
			notificationViewHolder.notificationIcon.setImageResource(R.drawable.ic_notification_active);
		} else
		{
			notificationViewHolder.notificationIcon.setImageResource(R.drawable.ic_notification_border);
		}

		notificationViewHolder.rowItem.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// There is no null check, so setListener must be called before the first row is
				// tapped.
				listener.onNotificationClick(notifications.get(position));
			}
		});
	}

	@Override
	public int getItemCount()
	{
		return notifications.size();
	}

	public static class NotificationViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.notificationTitle)
		TextView notificationTitle;

		@BindView(R.id.rowItem)
		RelativeLayout rowItem;

		@BindView(R.id.notificationBody)
		TextView notificationBody;

		@BindView(R.id.img_notification)
		ImageView notificationIcon;

		public NotificationViewHolder(View itemView)
		{
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface NotificationClickListener
	{
		void onNotificationClick(NotificationData notification);
	}
}
