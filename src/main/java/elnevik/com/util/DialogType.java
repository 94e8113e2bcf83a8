/*
 * Two dialog kinds with numeric ids: OK 1, YES_NO 2.
 */
package elnevik.com.util;

public enum DialogType {
    OK(1),
    YES_NO(2);

    DialogType(int no) {
        typeID = no;
    }

    private int typeID;
}
