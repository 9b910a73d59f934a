/*
 * Serializable settings for personalizing a key slot: a token holder, the chosen slot factory and
 * a key length. The factory is stored only by its alias, and getSlotFactory searches
 * SmimeLib.getKeyStores() for that alias on each call. When no registered factory has the alias,
 * it returns null.
 */
package pl.meldetro.smimelib.crypto.csr;

import java.io.Serializable;

import pl.meldetro.smimelib.SmimeLib;
import pl.meldetro.smimelib.crypto.keystore.SlotInfo;
import pl.meldetro.smimelib.crypto.keystore.TokenHolder;

public class SlotPersonalizationParameters implements Serializable{
    
    private static final long serialVersionUID = -3913960506895599786L;
    
    protected TokenHolder parameters;
    protected String slotFactoryName;
    protected int keyLength;
    
    public SlotPersonalizationParameters(TokenHolder parameters, SlotInfo slotFactory, int keyLength)
    {
        this.parameters = parameters;
        this.slotFactoryName = slotFactory.getAlias();
        this.keyLength = keyLength;
    }
    
    /**
     * Resolves the name first and then keeps only the found factory's alias; an unknown name
     * yields a null factory, and the other constructor's getAlias call then throws
     * NullPointerException.
     */
    public SlotPersonalizationParameters(TokenHolder parameters, String slotFactoryName, int keyLength)
    {
        this(parameters, findSlotFactory(slotFactoryName), keyLength);
    }
    
    public SlotInfo getSlotFactory() 
    {
        return findSlotFactory(slotFactoryName);
    }
    
    /**
     * Linear search that stops at the first alias match. A null name throws NullPointerException
     * at the first equals call, unless the store list is empty, in which case null is returned.
     */
    private static SlotInfo findSlotFactory(String slotFactoryName) {
        SlotInfo found = null;
        SlotInfo[] slotFactories = SmimeLib.getKeyStores();
        for (SlotInfo sl : slotFactories) {
            if (slotFactoryName.equals(sl.getAlias())) {
                found = sl;
                break;
            }
        }
        return found;
    }
    
    public void setSlotFactory(SlotInfo slotFactory)
    {
        this.slotFactoryName = slotFactory.getAlias();
    }
    
    public int getKeyLength()
    {
        return keyLength;
    }
    
    public void setKeyLength(int keyLength)
    {
        this.keyLength = keyLength;
    }
    
    public TokenHolder getProtectionParamaters() {
        return parameters;
    }
}
