/*
 * Carries out a card's vote, bookmark and share actions for the current user, sending each to the
 * server and updating the local Realm store and the passed-in views. Each request sends the stored
 * token as a bearer header and runs asynchronously. On success the local store and icons change; a
 * network failure shows a toast only when the device is offline; an error changes nothing.
 * onVoteClicked reads the stored vote to choose a fresh vote, a withdrawal, or a withdrawal
 * followed by the opposite vote. That opposite vote is started from removeVote's success callback,
 * so it is sent only after the delete succeeds.
 */
package elnevik.com.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import elnevik.com.R;
import elnevik.com.activity.BaseActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.activity.MessengerActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.realm.BookmarkModel;
import elnevik.com.model.realm.VoteModel;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.card.CardData;
import elnevik.com.model.response.vote.VoteResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.NetworkUtils;

import retrofit2.Response;

public class CardActions {

    /**
     * Returns a new object on every call; the class has no fields, so any instance behaves the
     * same.
     */
    public static CardActions getInstance() {
        return new CardActions();
    }

    /**
     * Sends an up vote (value 1) for the card under its interest. On success the up icon shows as
     * selected and the down icon as plain gray. Realm stores the server's user value and counts,
     * but the shown up count is raised by one from its current text. Either image may be null and
     * is then skipped. upVoteField must hold a plain integer, or Long.valueOf throws
     * NumberFormatException.
     */
    private void voteUp(final CardData card, final ImageView upvoteImage, final ImageView downvoteImage, final TextView upVoteField, final TextView downVoteField, final Context context) {

        Mawdoo3App.debugMode = true;

        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();

        ApiClient.getInstance().getApiInterface().voteUpDown(token, card.getCid(), card.getCardInterest(), 1)
                .enqueue(new NetworkCallback<VoteResponse>() {
                    @Override
                    public void onSuccess(Response<VoteResponse> response) {

                        if (upvoteImage != null)
                            upvoteImage.setImageResource(R.drawable.vote_up_selected);
                        if (downvoteImage != null)
                            downvoteImage.setImageResource(R.drawable.ic_mood_bad_gray);
                        RealmHelper.getInstance().updateCardVote(card,
                                response.body().getData().getUserValue(),
                                response.body().getData().getCountVoteUp(),
                                response.body().getData().getCountVoteDown());
                        // The shown number comes from the field's own text plus one, not from the
                        // server counts stored just above, so the two can differ.
                        long upVotes = Long.valueOf(upVoteField.getText().toString());
                        upVoteField.setText(String.valueOf(upVotes + 1));
                    }

                    // The toast is shown only if the device is offline when the callback runs;
                    // other failures, like onError below, leave the views and store untouched.
                    @Override
                    public void onNetworkFailure() {
                        if (!NetworkUtils.isConnected()) {
                            BaseActivity.getInternetToast(context).show();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Counterpart of voteUp with value -1: it selects the down icon, grays the up icon and raises
     * the shown down count by one. Note the parameter order: downVoteField comes before
     * upVoteField. Here the count changes before the Realm write, which stores the server's values
     * in either order.
     */
    private void voteDown(final CardData card, final ImageView upvoteImage, final ImageView downvoteImage, final TextView downVoteField, final TextView upVoteField, final Context context) {
        Mawdoo3App.debugMode = true;

        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface().voteUpDown(token, card.getCid(), card.getCardInterest(), -1)
                .enqueue(new NetworkCallback<VoteResponse>() {
                    @Override
                    public void onSuccess(Response<VoteResponse> response) {
                        if (downvoteImage != null)
                            downvoteImage.setImageResource(R.drawable.vote_down_selected);
                        if (upvoteImage != null)
                            upvoteImage.setImageResource(R.drawable.ic_mood_gray);
                        long downVotes = Long.valueOf(downVoteField.getText().toString());
                        downVoteField.setText(String.valueOf(downVotes + 1));
                        RealmHelper.getInstance().updateCardVote(card,
                                response.body().getData().getUserValue(),
                                response.body().getData().getCountVoteUp(),
                                response.body().getData().getCountVoteDown());
                    }

                    @Override
                    public void onNetworkFailure() {
                        if (!NetworkUtils.isConnected()) {
                            BaseActivity.getInternetToast(context).show();
                        }
                    }


                    @Override
                    public void onError() {

                    }
                });
    }

    /**
     * Deletes the user's vote on the card, then optionally sends the opposite vote. vote names the
     * vote being withdrawn ("up" or anything else, taken as down). The first ImageView is the icon
     * of that vote. The later upvoteImage and downImage are only used for the follow-up vote when
     * switchVote is true. onVoteClicked passes a non-null first image only for a plain withdrawal,
     * and null with switchVote true for a switch.
     */
    private void removeVote(final CardData card, final ImageView downvoteImage, final String vote,
                            final boolean switchVote, final ImageView upvoteImage, ImageView downImage,
                            final TextView upVoteField, final TextView downVoteField, final Context context) {
        Mawdoo3App.debugMode = true;

        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();

        ApiClient.getInstance().getApiInterface().deleteVote(token, card.getCid(), card.getCardInterest())
                .enqueue(new NetworkCallback<VoteResponse>() {
                    @Override
                    public void onSuccess(Response<VoteResponse> response) {
                        // Plain withdrawal: resets the withdrawn vote's icon to gray and lowers
                        // its count by one. For example, withdrawing an up vote with 5 shown gives
                        // 4.
                        if (downvoteImage != null) {
                            if (vote.equalsIgnoreCase("up")) {
                                downvoteImage.setImageResource(R.drawable.ic_mood_gray);
                                long upVotes = Long.valueOf(upVoteField.getText().toString());
                                upVoteField.setText(String.valueOf(upVotes - 1));
                            } else {
                                downvoteImage.setImageResource(R.drawable.ic_mood_bad_gray);
                                long downVotes = Long.valueOf(downVoteField.getText().toString());
                                downVoteField.setText(String.valueOf(downVotes - 1));
                            }
                        }
                        // Stores user value 0 with counts parsed from the fields. On the plain
                        // path these are already lowered; on the switch path they are not yet
                        // lowered, and the follow-up vote's success later overwrites them with the
                        // server's counts.
                        RealmHelper.getInstance().updateCardVote(card, 0,
                                Integer.valueOf(upVoteField.getText().toString()),
                                Integer.valueOf(downVoteField.getText().toString()));
                        // Switch path: the first image was null, so the count is lowered here
                        // instead, and the opposite vote starts only after the delete has
                        // succeeded. For example, a card showing 3 down votes that is tapped up
                        // shows 2 down, then voteUp raises the up count on success.
                        if (switchVote) {
                            if (vote.equalsIgnoreCase("up")) {
                                long upvotes = Long.valueOf(upVoteField.getText().toString());
                                upVoteField.setText(String.valueOf(upvotes - 1));
                                // downImage is passed as voteDown's down icon and upvoteImage as
                                // its up icon, so both icons get updated after the switch.
                                voteDown(card, upvoteImage, downImage, downVoteField, upVoteField, context);
                            } else {
                                long downvotes = Long.valueOf(downVoteField.getText().toString());
                                downVoteField.setText(String.valueOf(downvotes - 1));
                                voteUp(card, upvoteImage, downImage, upVoteField, downVoteField, context);
                            }
                        }
                    }

                    @Override
                    public void onNetworkFailure() {
                        if (!NetworkUtils.isConnected()) {
                            BaseActivity.getInternetToast(context).show();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }


    /**
     * vote 1 is an up tap and 0 a down tap; any other value does nothing. Anonymous users are
     * redirected and no request is sent. The action goes ahead when isEmailVerificationRequired
     * returns true; otherwise the verify-email dialog opens over the current activity.
     */
    public void onVoteClicked(Context context, ImageView upvoteImage, ImageView downvoteImage,
                              CardData card, int vote, TextView upVoteField, TextView downVoteField) {
        if (AppHelper.getInstance().redirectIfAnonymous())
            return;

        if (AppHelper.getInstance().isEmailVerificationRequired()) {
            VoteModel voteModel = RealmHelper.getInstance().getVote(card.getCid());

            // With no stored vote, a zero record is written and read back, so the tap is handled
            // as a fresh vote.
            if (voteModel == null) {
                RealmHelper.getInstance().updateCardVote(card, 0, 0, 0);
                voteModel = RealmHelper.getInstance().getVote(card.getCid());
            }

            // Tapping the vote already held withdraws it, tapping the opposite one withdraws and
            // then revotes, and with no vote held it sends a fresh vote.
            if (vote == 1) {

                if (voteModel.getVoteStatus() == 1) {
                    removeVote(card, upvoteImage, "up", false, null, null, upVoteField, downVoteField, context);
                } else if (voteModel.getVoteStatus() == -1) {
                    removeVote(card, null, "down", true, upvoteImage, downvoteImage, upVoteField, downVoteField, context);
                } else {
                    voteUp(card, upvoteImage, downvoteImage, upVoteField, downVoteField, context);
                }
            } else if (vote == 0) {

                if (voteModel.getVoteStatus() == -1) {
                    removeVote(card, downvoteImage, "down", false, null, null, upVoteField, downVoteField, context);
                } else if (voteModel.getVoteStatus() == 1) {
                    removeVote(card, null, "up", true, upvoteImage, downvoteImage, upVoteField, downVoteField, context);
                } else {
                    voteDown(card, upvoteImage, downvoteImage, downVoteField, upVoteField, context);
                }
            }

        } else {
            ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
        }
    }

    /**
     * Whether a local Realm bookmark exists decides whether the server is asked to remove or add
     * one. The local record, icon and toast change only after the server confirms. Errors leave
     * all three as they were; network failures only show the offline toast.
     */
    public void toggleBookmark(Context context, CardData card, ImageView bookmarkImage) {

        if (AppHelper.getInstance().redirectIfAnonymous())
            return;

        if (AppHelper.getInstance().isEmailVerificationRequired()) {
            final String cid = card.getCid();

            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();

            if (RealmHelper.getInstance().getBookmark(cid) != null) {
                ApiClient.getInstance().getApiInterface().removeBookmark(token, card.getCid(), card.getCardInterest())
                        .enqueue(new NetworkCallback<Meta>() {
                            @Override
                            public void onSuccess(Response<Meta> response) {
                                // The local record is toggled only after the server has removed
                                // the bookmark, so the local record and the server stay in step on
                                // failure.
                                RealmHelper.getInstance().toggleBookmark(cid);
                                showBookmarkRemoved(bookmarkImage, cid, context);
                            }

                            @Override
                            public void onNetworkFailure() {
                                if (!NetworkUtils.isConnected()) {
                                    BaseActivity.getInternetToast(context).show();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
            } else {
                ApiClient.getInstance().getApiInterface().bookmarkCard(token, card.getCid(),
                        card.getCardInterest()).enqueue(new NetworkCallback<Meta>() {
                    @Override
                    public void onSuccess(Response<Meta> response) {
                        // The local bookmark record is created inside showBookmarkAdded, and only
                        // on this success path.
                        showBookmarkAdded(cid, bookmarkImage, context);
                    }

                    @Override
                    public void onNetworkFailure() {
                        if (!NetworkUtils.isConnected()) {
                            BaseActivity.getInternetToast(context).show();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        } else {
            ConfirmDialog.showVerifyEmailDialog(AppHelper.getCurrentActivity());
        }

    }

    /**
     * Shows the outline icon and the removed toast; cid is accepted but not read here.
     */
    private void showBookmarkRemoved(ImageView bookmark, String cid, Context context) {
        bookmark.setImageResource(R.drawable.ic_bookmark_outline);
        Toast.makeText(context, R.string.removeSussful, Toast.LENGTH_SHORT).show();
    }

    /**
     * Saves a new local bookmark holding only the cid, then shows the filled icon and the added
     * toast.
     */
    private void showBookmarkAdded(String cid, ImageView bookmark, Context context) {
        BookmarkModel bookmarkModel = new BookmarkModel();
        bookmarkModel.setCid(cid);
        RealmHelper.getInstance().saveBookmark(bookmarkModel);
        bookmark.setImageResource(R.drawable.ic_bookmark_filled);
        Toast.makeText(context, R.string.addedSussful, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reports the share to the server, with an empty third argument, and ignores every outcome of
     * that call. The chooser is opened at once, whatever happens to the report. It offers
     * plain-text sharing of the card link through installed apps plus an in-app messenger screen.
     */
    public void shareCard(Context context, CardData data) {
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        ApiClient.getInstance().getApiInterface().shareCard(token, data.getCid(), "").enqueue(new NetworkCallback<Meta>() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Response<Meta> response) {

            }

            @Override
            public void onNetworkFailure() {

            }
        });


        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Packages whose name contains this string are left out of the list. The in-app
                // MessengerActivity entry added after the loop is offered in their place.
                if (!packageName.toLowerCase().contains("com.facebook.orca")) {

                    Intent targetedShare = new Intent();

                    targetedShare.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));

                    targetedShare.setAction(Intent.ACTION_SEND);

                    targetedShare.setType("text/plain");

                    // The text is the card link, a blank line, a fixed Arabic line, a newline, and
                    // a fixed download link.
                    targetedShare.putExtra(Intent.EXTRA_TEXT, buildShareLink(data)
                            .concat("\n\n")
                            .concat("حمّل تطبيق نبراس")
                            .concat("\n")
                            .concat("https://download.example/app"));

                    targetedShare.setPackage(packageName);

                    targetedShareIntents.add(targetedShare);
                }

            }

            // The in-app screen receives only the bare card link under the "ShareURL" extra,
            // without the extra lines the other apps get.
            Intent messengerShare = new Intent(context, MessengerActivity.class);
            messengerShare.putExtra("ShareURL", buildShareLink(data));
            targetedShareIntents.add(messengerShare);

            Intent chooserIntent;

            if (!targetedShareIntents.isEmpty()) {
                // The first intent becomes the chooser's main target and the rest go in as extra
                // initial intents, so each collected target appears once. The in-app intent is
                // always added above, so the list has at least one entry here.
                chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), context.getResources().getText(R.string.send_to));
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                context.startActivity(chooserIntent);
            } else {
                Log.e("Error", "No Apps can perform your task");
            }

        }

    }

    /**
     * Builds the link from a fixed share base followed by the card interest, a slash and the cid.
     * For example, interest 4 and cid "x9" end the link with 4/x9. The link is also logged at info
     * level.
     */
    public String buildShareLink(CardData data) {
        String dynamicLink = "";
        try {
            URLEncoder.encode(data.getTitle(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dynamicLink = dynamicLink.concat("https://cards.example/share/").concat(String.valueOf(data.getCardInterest())).concat("/").concat(data.getCid());

        Log.i("QueryAdapter", "getDynamicLink: " + dynamicLink);
        return dynamicLink;
    }
}
