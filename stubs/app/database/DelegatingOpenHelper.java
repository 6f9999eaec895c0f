// Stand-in for Room's DelegatingOpenHelper over the renamed open helper.
package app.database;

import sqlite.SqliteOpenHelper;

public interface DelegatingOpenHelper {
    SqliteOpenHelper getDelegate();
}
