package pl.meldetro.smimelib.crypto.keystore;

/**
 * Interface that provides information about results of validation rules.
 */
public interface ValidationRule
{
    /**
     * Gets an id of validation message
     * @return an id of validation message
     */
    int getMessageId();

    /**
     * Gets an id of input field being verified by this rule
     * @return an id of input field being verified by this rule
     */
    int getFieldId();
}
