/*
 * Bundles four strings fixed at construction and read back through getters; the fields have
 * package access, so other classes in this package can still change them.
 */
package elnevik.com.model;

public class BlueKaiData {


    String keyword;
    String  subCat;
    String pageType;
    String catName;

    public BlueKaiData(String keyword, String subCat, String pageType, String catName) {
        this.keyword = keyword;
        this.subCat = subCat;
        this.pageType = pageType;
        this.catName = catName;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSubCat() {
        return subCat;
    }

    public String getPageType() {
        return pageType;
    }

    public String getCatName() {
        return catName;
    }
}
