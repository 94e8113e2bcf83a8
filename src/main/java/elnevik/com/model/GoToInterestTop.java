/*
 * Carries one interest id, fixed when constructed and read through its getter.
 */
package elnevik.com.model;

public class GoToInterestTop {

    private int interestID;

    public GoToInterestTop(int interestID) {
        this.interestID = interestID;
    }

    public int getInterestID() {
        return interestID;
    }
}
