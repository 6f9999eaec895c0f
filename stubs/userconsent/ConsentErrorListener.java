// Stands in for the User Messaging Platform's consent failure listener (not served here).
package userconsent;

public interface ConsentErrorListener {
    void onConsentError(ConsentError error);
}
