// Stands in for the entry type of an unidentified library's table; only named as CachedSets' element type.
package util;

public class TableEntry {
}
