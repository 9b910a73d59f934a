package pl.meldetro.securephone.ui.contacts.security;

/**
 * An import screen found nothing to import; the title and message are shown to the user.
 */
public class InitializationException extends Exception {

    private final String title;

    public InitializationException(String title, String message) {
        super(message);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
