package pl.meldetro.smimelib.crypto.keystore;

import java.io.Serializable;

/**
 * Protection parameters for a software keystore slot.
 */
public class SoftwareSlotProtectionParameters implements Serializable,TokenHolder{
    
    private static final long serialVersionUID = -298310750468434357L;


    /**
     * Password minimum length.
     */
    private final int MIN_LENGTH = 6;

    /**
     * This is password for keystore
     */
    private String password;
    
    /**
     * This field has only one purpose: to check if the user made a mistake while typing
     * his password.
     */
    private String password2;
    
    public static final int MAX_LENGTH = 16;

    public SoftwareSlotProtectionParameters(String password,String password2) {
        this.password = password;
        this.password2 = password2;
    }

    /**
     * Checks run in order and only the first failure is reported: length, then capital letter,
     * then match with the retyped value.
     */
    @Override
    public SlotState validate() {
        SlotState result = new SlotState();
        result.valid = true;
        if(password.length() < MIN_LENGTH) {
            result.valid = false;
            result.slot = new TooShortPasswordRule(this);
        } else if(password.equals(password.toLowerCase())) {
            //password doesn't contain capital letters
            result.valid = false;
            result.slot = new CapitalLetterRule(this);
        } else if (!password.equals(password2)){
            result.valid = false;
            result.slot = new PasswordMismatchRule(this);
        }
        return result;
    }
    
    SlotState getFeedbackForField(int viewId) {
        SlotState result = new SlotState();
        

        
        return result;
    }

    public String getPassword() {
    	return password;
    }
    
    /**
     * Returns the password as the slot token.
     * 
     * @return password chosen by user
     */
	@Override
	public String getToken() {
		return getPassword();
	}
}
