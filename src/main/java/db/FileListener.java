/*
 * Receives notice that a file was removed or chosen.
 */
package db;

import com.solvobex.calculator.photo.vault.obj.MyFile;

public interface FileListener {
    void onFileRemoved(MyFile myFile);

    void onFileChosen(MyFile myFile);
}
