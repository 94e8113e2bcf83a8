// Stand-in for io.realm.UsersRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for Users: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface UsersRealmProxyInterface {
    String realmGet$country();
    String realmGet$email();
    String realmGet$fcm();
    String realmGet$gender();
    String realmGet$image();
    RealmList realmGet$interestIdsList();
    String realmGet$name();
    boolean realmGet$optCommentNotification();
    String realmGet$provider();
    String realmGet$savedCardsIds();
    String realmGet$uid();
    boolean realmGet$verifyEmail();
    boolean realmGet$verifyProfile();
    long realmGet$visitsCount();
    String realmGet$yob();
    void realmSet$country(String country);
    void realmSet$email(String email);
    void realmSet$fcm(String fcm);
    void realmSet$gender(String gender);
    void realmSet$image(String image);
    void realmSet$interestIdsList(RealmList interestIdsList);
    void realmSet$name(String name);
    void realmSet$optCommentNotification(boolean optCommentNotification);
    void realmSet$provider(String provider);
    void realmSet$savedCardsIds(String savedCardsIds);
    void realmSet$verifyEmail(boolean verifyEmail);
    void realmSet$verifyProfile(boolean verifyProfile);
    void realmSet$visitsCount(long visitsCount);
    void realmSet$yob(String yob);
}
