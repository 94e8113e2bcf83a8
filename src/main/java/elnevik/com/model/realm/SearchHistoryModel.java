package elnevik.com.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.au;
import io.realm.internal.l;

/**
 * Realm record of one search entry. title stays null until setTitle runs.
 */
public class SearchHistoryModel extends RealmObject implements au {

    @PrimaryKey
    private String title;

    @SuppressWarnings("unused")
    public SearchHistoryModel() {
        // managed Realm proxies set up their state first
        if (this instanceof l) {
            ((l) this).a();
        }
    }

    /**
     * Reads through realmGet$title, so an overriding accessor supplies the value.
     */
    public String getTitle() {
        return realmGet$title();
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }
}
