package remote;

/**
 * Stand-in for Google Play services' object wrapper interface (renamed package).
 */
public interface IObjectWrapper {
}
