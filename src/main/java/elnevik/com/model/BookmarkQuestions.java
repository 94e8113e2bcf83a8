/*
 * Mutable holder for one bookmarked question with its answer, interest details, image, counters
 * and voter lists, filled and read through plain getters and setters that perform no checks. It
 * implements Serializable, so a whole instance, every field included, can be written through Java
 * serialization. Every String field starts as null and every counter at 0 until a setter runs.
 */
package elnevik.com.model;

import java.io.Serializable;

public class BookmarkQuestions implements Serializable {


    /**
     * date is kept as a String, so this class neither parses nor checks its format.
     */
    private String question, answer, date, referance;
    /**
     * The counters are plain ints with no bounds check; setters store negatives or any other value
     * as given.
     */
    private int askCounter, shareCounter, voteCounter;

    private String interesteId, interesteName, interesteColor;

    private String image, questionId;

    /**
     * Each of these is a single String, so any list of users it holds is encoded by whoever sets
     * it; no method here splits or merges them.
     */
    private String userIds, usersVoteUp, usersVoteDown;

    public int getAskCounter() {
        return askCounter;
    }

    public void setAskCounter(int askCounter) {
        this.askCounter = askCounter;
    }

    public int getShareCounter() {
        return shareCounter;
    }

    public void setShareCounter(int shareCounter) {
        this.shareCounter = shareCounter;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReferance() {
        return referance;
    }

    public void setReferance(String referance) {
        this.referance = referance;
    }

    public int getVoteCounter() {
        return voteCounter;
    }

    public void setVoteCounter(int voteCounter) {
        this.voteCounter = voteCounter;
    }

    public String getInteresteId() {
        return interesteId;
    }

    public void setInteresteId(String interesteId) {
        this.interesteId = interesteId;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUsersVoteUp() {
        return usersVoteUp;
    }

    public void setUsersVoteUp(String usersVoteUp) {
        this.usersVoteUp = usersVoteUp;
    }

    public String getUsersVoteDown() {
        return usersVoteDown;
    }

    public void setUsersVoteDown(String usersVoteDown) {
        this.usersVoteDown = usersVoteDown;
    }

    public String getInteresteName() {
        return interesteName;
    }

    public void setInteresteName(String interesteName) {
        this.interesteName = interesteName;
    }

    public String getInteresteColor() {
        return interesteColor;
    }

    public void setInteresteColor(String interesteColor) {
        this.interesteColor = interesteColor;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
