// Stands in for the User Messaging Platform's FormError (not served here): the error's message.
package userconsent;

public class ConsentError {
    public final String message;

    public ConsentError(String message) {
        this.message = message;
    }
}
