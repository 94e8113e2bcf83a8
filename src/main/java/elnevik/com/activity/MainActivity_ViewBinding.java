package elnevik.com.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

import elnevik.com.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.bottomNavigation = b_2.a(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    }
}
