/*
 * Connects a SearchingActivity to its inflated layout. The constructor looks up each required view
 * by id, casts it and stores it in the activity's fields. It also routes back button clicks to
 * setBackButton and search text changes to handleTextChange. The binding keeps its own references
 * to those two views and the watcher so that unbind, allowed once after construction, can detach
 * the listeners after the activity's fields are nulled.
 */
package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;
import elnevik.com.util.LoadingUtils;

/**
 * SearchingActivity_ViewBinding source class
 */
public class SearchingActivity_ViewBinding implements Unbinder {

    /** target */
    private SearchingActivity target;

    /** backButtonView */
    private View backButtonView;

    /** searchEditTextView */
    private View searchEditTextView;

    /** searchTextWatcher */
    private TextWatcher searchTextWatcher;

    /**
     * Instantiates a new Search activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public SearchingActivity_ViewBinding(SearchingActivity target, View source) {
        // The target is kept so unbind can clear its fields; unbind sets it back to null and uses
        // that null to reject a second call.
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has another
        // type, naming the quoted field in the message, so a layout change fails here rather than
        // as a later null field.
        target.loadingUtils = Utils.findRequiredViewAsType(source, R.id.loading_utils, "field 'loadingUtils'", LoadingUtils.class);
        target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.no_internet, "field 'noInternetLinearLayout'", RelativeLayout.class);
        target.searchHistoryAndAutoCompleteRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchHistoryAndAutoCompleteRecyclerView, "field 'searchHistoryAndAutoCompleteRecyclerView'", RecyclerView.class);
        target.articlesRecyclerView = Utils.findRequiredViewAsType(source, R.id.articlesRecyclerView, "field 'articlesRecyclerView'", RecyclerView.class);
        // Found as a plain View first because the same instance is both cast into the activity's
        // field and kept in this binding for listener removal.
        View backButtonView = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'setBackButton'");
        target.backButton = Utils.castView(backButtonView, R.id.backButton, "field 'backButton'", ImageView.class);
        this.backButtonView = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.setBackButton();
            }
        });
        View searchEditText = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText' and method 'handleTextChange'");
        target.searchEditText = Utils.castView(searchEditText, R.id.searchEditText, "field 'searchEditText'", AutoCompleteTextView.class);
        this.searchEditTextView = searchEditText;
        // Only onTextChanged forwards to the activity. The text is cast to Editable, and castParam
        // throws, naming onTextChanged argument 0 and handleTextChange parameter 0, if it is of
        // another type; the other two callbacks stay empty.
        searchTextWatcher =  new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.handleTextChange(Utils.castParam(p0,"onTextChanged",0,"handleTextChange",0,Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };((TextView) searchEditText).addTextChangedListener(searchTextWatcher);

        // These views only fill fields and get no listeners, so unbind just nulls them.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.shortAnswer = Utils.findRequiredViewAsType(source, R.id.shortAnswer, "field 'shortAnswer'", TextView.class);
        target.shortAnswerCardView = Utils.findRequiredViewAsType(source, R.id.shortAnswerCardView, "field 'shortAnswerCardView'", CardView.class);
        target.resultLayout = Utils.findRequiredViewAsType(source, R.id.resultLayout, "field 'resultLayout'", LinearLayout.class);
        target.shadowBackground = Utils.findRequiredViewAsType(source, R.id.shadowBackground, "field 'shadowBackground'", ImageView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.noResultFoundView = Utils.findRequiredViewAsType(source, R.id.noResultFoundView, "field 'noResultFoundView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target and nulling the field first makes a repeated unbind throw instead of
        // working on cleared state.
        SearchingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingUtils = null;
        target.noInternetLinearLayout = null;
        target.searchHistoryAndAutoCompleteRecyclerView = null;
        target.articlesRecyclerView = null;
        target.backButton = null;
        target.searchEditText = null;
        target.progress = null;
        target.shortAnswer = null;
        target.shortAnswerCardView = null;
        target.resultLayout = null;
        target.shadowBackground = null;
        target.cardView = null;
        target.noResultFoundView = null;

        // Listeners are removed through the views held by this binding, since the activity's
        // fields for them were already nulled above; without this the views would keep calling
        // into the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        ((TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
        searchTextWatcher = null;
        searchEditTextView = null;
    }
}
