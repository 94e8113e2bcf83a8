/*
 * Stores one interest's id, name, color, description, icon, three int image values and a selection
 * flag as a Realm-persisted object, with a getter and setter per field. Extending RealmObject lets
 * Realm store instances and hand back managed copies whose accessors read and write the database.
 */
package elnevik.com.model;

import io.realm.RealmObject;

public class Interests extends RealmObject {

    /**
     * No field carries a primary-key annotation, so Realm itself does not keep id values unique
     * across stored objects.
     */
    private int id;
    private String name;
    private String color;
    private String desc;
    /**
     * The three image fields are plain ints that default to 0; nothing here checks their values.
     */
    private int whiteImage;
    private int coloredImage;
    private boolean interest;
    private String icon;
    private int grayImage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getWhiteImage() {
        return whiteImage;
    }

    public void setWhiteImage(int whiteImage) {
        this.whiteImage = whiteImage;
    }

    public int getColoredImage() {
        return coloredImage;
    }

    public void setColoredImage(int coloredImage) {
        this.coloredImage = coloredImage;
    }

    public boolean isInterest() {
        return interest;
    }

    public void setInterest(boolean interest) {
        this.interest = interest;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getGrayImage() {
        return grayImage;
    }

    public void setGrayImage(int grayImage) {
        this.grayImage = grayImage;
    }
}
