/*
 * Contract for showing and hiding a dialog through two calls.
 */
package unnamed;

public interface DialogController2 {
    void showDialog();
    void hideDialog();
}
