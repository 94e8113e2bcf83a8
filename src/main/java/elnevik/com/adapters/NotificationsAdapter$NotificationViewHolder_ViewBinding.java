/*
 * Fills a notification row holder with its container, title, body and icon views, found by id in
 * the row layout, and clears them on unbind. Each lookup throws, naming the field, if the id is
 * missing or the view has another type. unbind nulls target first, so a second call throws instead
 * of clearing again.
 */
package elnevik.com.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class NotificationsAdapter$NotificationViewHolder_ViewBinding implements Unbinder
{
	private NotificationsAdapter.NotificationViewHolder target;

	public NotificationsAdapter$NotificationViewHolder_ViewBinding(NotificationsAdapter.NotificationViewHolder target, View source)
	{
		this.target = target;

		target.rowItem = Utils.findRequiredViewAsType(source, R.id.rowItem, "field 'rowItem'", RelativeLayout.class);
		target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class);
		target.notificationBody = Utils.findRequiredViewAsType(source, R.id.notificationBody, "field 'notificationBody'", TextView.class);
		// The icon is found under img_notification but stored in notificationIcon, and error
		// messages use that field name.
		target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.img_notification, "field 'notificationIcon'", ImageView.class);
	}

	@Override
	public void unbind()
	{
		NotificationsAdapter.NotificationViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rowItem = null;
		target.notificationTitle = null;
		target.notificationBody = null;
		target.notificationIcon = null;
	}
}
