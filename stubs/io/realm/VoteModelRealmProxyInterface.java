// Stand-in for io.realm.VoteModelRealmProxyInterface, the accessor interface that Realm Java's annotation processor
// generates for VoteModel: the realmGet$/realmSet$ methods the model overrides.
package io.realm;

public interface VoteModelRealmProxyInterface {
    String realmGet$cid();
    int realmGet$version();
    int realmGet$voteDown();
    int realmGet$voteStatus();
    int realmGet$voteUp();
    void realmSet$version(int version);
    void realmSet$voteDown(int down);
    void realmSet$voteStatus(int voteStatus);
    void realmSet$voteUp(int up);
}
