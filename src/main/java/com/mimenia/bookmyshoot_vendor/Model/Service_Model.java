/*
 * Carries one service's name, price, key, owner and pincode as read from the database. It has only
 * a no-argument constructor, so instances come from snapshots.
 */
package com.mimenia.bookmyshoot_vendor.Model;

/**
 * One service row: the record under Service/<key>/<service name>.
 */
public class Service_Model
{
    /**
     * The price is kept as text, for example "15000".
     */
    public String serviceAmount;
    private String serviceName, serviceKey, userID, pincode;

    public Service_Model()
    {
    }

    public String getServiceName()
    {
        return serviceName;
    }

    public String getServiceAmount()
    {
        return serviceAmount;
    }

    public String getServiceKey()
    {
        return serviceKey;
    }

    public String getUserID()
    {
        return userID;
    }

    public String getPincode()
    {
        return pincode;
    }
}
