// Stand-in for io.realm.CardDataRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for CardData: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface CardDataRealmProxyInterface {
    boolean realmGet$adIsLoaded();
    void realmSet$adIsLoaded(boolean adIsLoaded);
    String realmGet$cid();
    void realmSet$cid(String cid);
    Integer realmGet$countComment();
    void realmSet$countComment(Integer countComment);
    Integer realmGet$countVote();
    void realmSet$countVote(Integer countVote);
    String realmGet$title();
    void realmSet$title(String title);
    String realmGet$thumbImage();
    void realmSet$thumbImage(String thumbImage);
    String realmGet$type();
    void realmSet$type(String type);
    String realmGet$snippet();
    void realmSet$snippet(String snippet);
    String realmGet$body();
    void realmSet$body(String body);
    Integer realmGet$countShare();
    void realmSet$countShare(Integer countShare);
    Integer realmGet$countSearchClick();
    void realmSet$countSearchClick(Integer countSearchClick);
    Integer realmGet$countView();
    void realmSet$countView(Integer countView);
    String realmGet$createdAt();
    void realmSet$createdAt(String createdAt);
    String realmGet$source();
    void realmSet$source(String source);
    String realmGet$reference();
    void realmSet$reference(String reference);
    Integer realmGet$referencePageId();
    void realmSet$referencePageId(Integer referencePageId);
    String realmGet$referencePageTitle();
    void realmSet$referencePageTitle(String referencePageTitle);
    Integer realmGet$cardInterest();
    void realmSet$cardInterest(Integer cardInterest);
    String realmGet$uid();
    void realmSet$uid(String uid);
    String realmGet$updatedAt();
    void realmSet$updatedAt(String updatedAt);
    Integer realmGet$countVoteUp();
    void realmSet$countVoteUp(Integer countVoteUp);
    Integer realmGet$countVoteDown();
    void realmSet$countVoteDown(Integer countVoteDown);
    /**
     * Raw RealmList here, where the generated interface returns RealmList<String>, matching the
     * setter.
     */
    RealmList realmGet$subCats();
    void realmSet$subCats(RealmList<String> subCats);
    Integer realmGet$engagement();
    void realmSet$engagement(Integer engagement);
    String realmGet$engagementMessage();
    void realmSet$engagementMessage(String engagementMessage);
    String realmGet$customViewType();
    void realmSet$customViewType(String customViewType);
}
