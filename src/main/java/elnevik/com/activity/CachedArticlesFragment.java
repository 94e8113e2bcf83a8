/*
 * Lists articles saved for offline reading. Each onResume clears and refills the cards list from
 * the local store and refreshes the adapter, and click positions index into that same list.
 * Tapping a card opens the online page by id when the device is online, and otherwise opens the
 * offline page with the whole card object. The download action deletes the saved copy and reloads
 * the list.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import elnevik.com.R;
import elnevik.com.adapters.CardsListAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.fragments.BaseFragment;
import elnevik.com.model.realm.OfflineCards;
import elnevik.com.model.response.card.CardData;
import elnevik.com.util.AppHelper;
import elnevik.com.util.NetworkUtils;

public class CachedArticlesFragment extends BaseFragment
    implements CardsListAdapter.CardActionListener {

  /**
   * The list is created once and is only cleared and refilled, never replaced. So the instance
   * passed to the adapter in onCreateView is the same one the click handlers index by position.
   */
  private ArrayList<CardData> cards = new ArrayList<CardData>();
  @BindView(R.id.cached_articles_recyclerView) RecyclerView cachedRecyclerView;
  @BindView(R.id.noCachedArticals) TextView noCached;

  CardsListAdapter adapter;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The parent is null, so the layout_* attributes on the layout's root are not resolved against
    // the container.
    View view = inflater.inflate(R.layout.cached_article_activity, null);
    ButterKnife.bind(this, view);

    adapter = new CardsListAdapter(getActivity(), "");
    cachedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // A fixed size tells RecyclerView that item changes do not alter its own dimensions, so it can
    // skip re-measuring on updates.
    cachedRecyclerView.setHasFixedSize(true);

    adapter.setCards(cards);
    cachedRecyclerView.setAdapter(adapter);
    adapter.setListener(this);
    adapter.notifyDataSetChanged();

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    reloadCards();
  }

  private void reloadCards() {
    cards.clear();
    // Reads every stored offline card. The empty-state text is shown when there are none and
    // hidden otherwise, before the list is refilled.
    List<OfflineCards> offlineCards = RealmHelper.getInstance().getOfflineCards();
    if(offlineCards.isEmpty()){
      noCached.setVisibility(View.VISIBLE);
    }else {
      noCached.setVisibility(View.GONE);
    }
    for (OfflineCards card : offlineCards){
      CardData cardData  = card.getCardData();
      cards.add(cardData);
    }

    adapter.notifyDataSetChanged();

  }

  @Override
  public void onCardClicked(int position) {

    // When online, the card page opens by card id and is flagged as coming from the home screen.
    // When offline, the whole CardData is passed as an extra, which requires it to be Parcelable
    // or Serializable.
    if(NetworkUtils.isOnline()){
      startActivity(new Intent(getActivity(), CardPageActivity.class)
              .putExtra("card_id", cards.get(position).getCid())
              .putExtra("fromHomeActivity", true));
    }
    else {
      startActivity(new Intent(getActivity(), OfflineCardPageActivity.class)
              .putExtra("card", cards.get(position)));
    }
  }

  @Override
  public void onSaveClicked(int position, ImageView saveButton) {

  }

  @Override
  public void onDownloadClicked(int position) {

    // Returns early if the helper reports that it redirected an anonymous user, so nothing is
    // deleted.
    if (AppHelper.getInstance().redirectIfAnonymous()) {
      return;
    }

    // The delete uses the card id and the event logs the title, and both read cards at this
    // position. They must run before reloadCards refills the list, because the position may then
    // point to a different card.
    RealmHelper.getInstance().deleteOfflineCard(cards.get(position).getCid());
    Mawdoo3App.getInstance().trackEvent(R.string.downloaded, R.string.action_remove_download, cards.get(position).getTitle());

    reloadCards();
    adapter.setCards(cards);
    adapter.notifyItemRemoved(position);
    showSnackbar(cachedRecyclerView, "تم حذف المقال");
  }

  @Override
  public void onVoteUpClicked(int position, ImageView voteUpButton, ImageView voteDownButton,
                              TextView voteUpCountTextView, TextView voteDownCountTextView) {

  }

  @Override
  public void onVoteDownClicked(int position, ImageView voteUpButton, ImageView voteDownButton,
                                TextView voteUpCountTextView, TextView voteDownCountTextView) {

  }

  @Override
  public void onCommentClicked(int position) {

  }

  @Override
  public void onShareClicked(int position) {

  }

  @OnClick(R.id.backButton)
  public void back(){
    getActivity().onBackPressed();
  }

  /**
   * Hides the host's progress indicator before reloading. The cast requires the fragment to be
   * attached to a BaseActivity.
   */
  public void refresh() {
    AppHelper.getInstance().loadBlueKaiData("","","","");
    ((BaseActivity) getActivity()).hideProgress();
    reloadCards();
  }

}
